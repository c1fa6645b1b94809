/*
 * Sends a prepared request model and returns the raw reply; network and I/O failures reach the
 * caller as IOException.
 */
package com.valratix.sdk.core.client.base.handler;

import com.valratix.sdk.core.client.base.model.ApiRequestModel;
import com.valratix.sdk.core.client.base.model.ApiResponseModel;
import com.valratix.sdk.core.client.base.model.DefaultRequestContext;

import java.io.IOException;

/**
 * http请求处理器
 */
public interface IHttpRequestHandler {

    ApiResponseModel httpRequest(ApiRequestModel apiRequestModel, DefaultRequestContext requestContext) throws IOException;
}
