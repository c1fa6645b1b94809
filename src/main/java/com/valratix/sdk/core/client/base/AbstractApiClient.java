/*
 * Defines the steps a concrete client supplies (running a call, building the request context,
 * turning the request into an HTTP request model, binding the reply) and gives them shared
 * parameter checking. Config lives in two places: the client config given at construction, and a
 * per-call config that the three-argument methods accept in its place. Parameter checking reads
 * its flag from the context built for the call, so the context must be built before checkParam
 * runs.
 */
package com.valratix.sdk.core.client.base;

import com.valratix.sdk.core.client.base.definition.IApiDefinition;
import com.valratix.sdk.core.client.base.definition.IRequestDefinition;
import com.valratix.sdk.core.client.base.model.ApiRequestModel;
import com.valratix.sdk.core.client.base.model.ApiResponseModel;
import com.valratix.sdk.core.client.base.model.DefaultClientConfigModel;
import com.valratix.sdk.core.client.base.model.DefaultRequestContext;
import com.valratix.sdk.core.exception.FsApiException;

import java.util.Set;

import javax.validation.ConstraintViolation;
import javax.validation.Validation;
import javax.validation.Validator;

/**
 * 接口客户端基类：上下文、参数校验、请求构造与返回解析由子类实现
 *
 * @param <Req> 请求类型
 * @param <Res> 返回类型
 * @param <Def> 接口定义类型
 */
public abstract class AbstractApiClient<Req extends IRequestDefinition, Res, Def extends IApiDefinition> {

    /**
     * Built once from the default Bean Validation factory and shared by every client instance.
     */
    private static final Validator VALIDATOR = Validation.buildDefaultValidatorFactory().getValidator();

    /**
     * 客户端配置
     */
    protected DefaultClientConfigModel apiClientConfig;

    public AbstractApiClient(final DefaultClientConfigModel apiClientConfig) throws FsApiException {
        this.apiClientConfig = apiClientConfig;
    }

    public abstract Res execute(Req request, Def apiDefinition) throws FsApiException;

    public abstract Res execute(Req request, Def apiDefinition, DefaultClientConfigModel configModel) throws FsApiException;

    /**
     * 使用客户端配置执行请求
     */
    protected Res doExecute(Req request, Def apiDefinition) throws FsApiException {
        // Passes null as the per-call config, leaving the three-argument implementation to decide
        // which config applies.
        return doExecute(request, apiDefinition, null);
    }

    protected abstract Res doExecute(Req request, Def apiDefinition, DefaultClientConfigModel merchantConfigModel) throws FsApiException;

    /**
     * Combines the API definition, the request and the config for this call into the context that
     * the later steps read.
     */
    protected abstract DefaultRequestContext buildRequestContext(Def apiDefinition, Req request, DefaultClientConfigModel merchantConfig);

    /**
     * 配置开启checkParam时，按请求上的注解校验参数
     */
    protected void checkParam(Req request, DefaultRequestContext requestContext) {
        // The flag comes from the context's config rather than from apiClientConfig, so a per-call
        // config can turn checking on or off for that call alone.
        if (!requestContext.getApiClientConfig().isCheckParam()) {
            return;
        }
        Set<ConstraintViolation<Req>> violations = VALIDATOR.validate(request);
        if (!violations.isEmpty()) {
            // Only the first violation's message is raised, with no cause attached; when several
            // constraints fail, which one comes first follows the set's iteration order.
            throw new FsApiException(violations.iterator().next().getMessage());
        }
    }

    protected abstract ApiRequestModel buildApiRequestModel(Req request, DefaultRequestContext requestContext);

    protected abstract Res buildApiResponse(ApiResponseModel apiResponseModel, ApiRequestModel apiRequestModel, DefaultRequestContext requestContext);
}
