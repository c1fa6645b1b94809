/*
 * Signs outgoing API requests. sign gathers the API URI, app id, the request's timestamp header
 * and its body into a BodySignBlock, then hands that block and the configured MD5 sign key to an
 * SMSaltSigner held by the handler. Any failure is logged and rethrown as FsApiException.
 * verifySign accepts every response.
 */
package com.valratix.component;

import com.valratix.constant.LzccbConstant;
import com.valratix.sdk.core.client.base.definition.IApiDefinition;
import com.valratix.sdk.core.client.base.handler.IApiSignHandler;
import com.valratix.sdk.core.client.base.model.ApiRequestModel;
import com.valratix.sdk.core.client.base.model.ApiResponseModel;
import com.valratix.sdk.core.client.base.model.DefaultClientConfigModel;
import com.valratix.sdk.core.client.base.model.DefaultRequestContext;
import com.valratix.sdk.core.exception.FsApiException;
import com.valratix.sdk.core.util.LogUtil;
import com.valratix.util.SMSaltSigner;
import lombok.extern.slf4j.Slf4j;

import java.util.Map;

/**
 * Sm3ApiSign加签.
 *
 */
@Slf4j
public class Sm3ApiSignHandler implements IApiSignHandler {

    private SMSaltSigner signer;

    private static final String WITH = "&";

    /**
     * Each handler creates its own signer, which is then reused for every sign call.
     */
    public Sm3ApiSignHandler() {
        this.signer = new SMSaltSigner();
    }

    @Override
    public String sign(ApiRequestModel apiRequestModel, DefaultRequestContext requestContext) {

        String waitSignStr = null;
        try {
            DefaultClientConfigModel apiClientConfig = requestContext.getApiClientConfig();
            IApiDefinition apiDefinition = requestContext.getIApiDefinition();

            Map<String, String> headMap = apiRequestModel.getHeadMap();
            // The timestamp header must already be in the head map when sign is called; if it is
            // missing, null goes into the sign block.
            String timestamp = headMap.get(LzccbConstant.HTTP_HEAD_TIMESTAMP);

            // The URI, app id, timestamp and raw request body, in that argument order, are the
            // signer's only input besides the key.
            ISignBlock signBlock = new BodySignBlock(apiDefinition.getApiURI(), apiClientConfig.getAppId(), timestamp, apiRequestModel.getRequestBody());
            return signer.sign(signBlock,apiClientConfig.getMd5SignKey());
        } catch (Exception e) {
            // Any exception, including a null config or definition, is logged with the client
            // description and request, then wrapped, so callers see a single exception type.
            LogUtil.error(log, "{} >> 请求加签失败 >> apiRequestModel={}, waitSignStr={}", e, requestContext.getClientInfoModel().getClientDesc(), apiRequestModel, waitSignStr);
            throw new FsApiException("请求加签失败", e);
        }
    }

    @Override
    public Boolean verifySign(ApiResponseModel apiResponseModel, ApiRequestModel apiRequestModel, DefaultRequestContext defaultRequestContext) {
        // Returns TRUE for every response, so no response signature is checked here.
        return Boolean.TRUE;
    }
}
