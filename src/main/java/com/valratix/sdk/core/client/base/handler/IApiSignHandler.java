/*
 * Computes the signature for an outgoing request and checks the one on a reply, both against the
 * request context that carries the config for this call.
 */
package com.valratix.sdk.core.client.base.handler;

import com.valratix.sdk.core.client.base.model.ApiRequestModel;
import com.valratix.sdk.core.client.base.model.ApiResponseModel;
import com.valratix.sdk.core.client.base.model.DefaultRequestContext;

/**
 * 签名处理器
 */
public interface IApiSignHandler {

    String sign(ApiRequestModel apiRequestModel, DefaultRequestContext requestContext);

    Boolean verifySign(ApiResponseModel apiResponseModel, ApiRequestModel apiRequestModel, DefaultRequestContext requestContext);
}
