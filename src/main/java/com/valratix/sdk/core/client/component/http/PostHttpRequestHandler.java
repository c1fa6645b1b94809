/*
 * Sends a request model as a POST using the charset, timeouts and headers from the call's config,
 * and returns the reply body as text, leaving binding to the caller.
 */
package com.valratix.sdk.core.client.component.http;

import cn.hutool.http.HttpRequest;
import cn.hutool.http.HttpResponse;

import com.valratix.sdk.core.client.base.handler.IHttpRequestHandler;
import com.valratix.sdk.core.client.base.model.ApiRequestModel;
import com.valratix.sdk.core.client.base.model.ApiResponseModel;
import com.valratix.sdk.core.client.base.model.DefaultClientConfigModel;
import com.valratix.sdk.core.client.base.model.DefaultRequestContext;

import java.io.IOException;

/**
 * POST请求：有请求体时发送请求体，否则发送表单
 */
public class PostHttpRequestHandler implements IHttpRequestHandler {

    @Override
    public ApiResponseModel httpRequest(ApiRequestModel apiRequestModel, DefaultRequestContext requestContext) throws IOException {
        DefaultClientConfigModel config = requestContext.getApiClientConfig();
        HttpRequest httpRequest = HttpRequest.post(apiRequestModel.getApiURL())
                .charset(config.getCharset())
                .setConnectionTimeout(config.getConnectionTimeout())
                .setReadTimeout(config.getReadTimeout())
                .addHeaders(apiRequestModel.getHeadMap());
        // A non-null body is always sent, even an empty one; requestForm is sent as form fields
        // only when the body is null.
        if (apiRequestModel.getRequestBody() != null) {
            httpRequest.body(apiRequestModel.getRequestBody());
        } else {
            httpRequest.form(apiRequestModel.getRequestForm());
        }
        ApiResponseModel apiResponseModel = new ApiResponseModel();
        // Try-with-resources closes the response once the body is read; the body is taken whatever
        // the HTTP status.
        try (HttpResponse httpResponse = httpRequest.execute()) {
            apiResponseModel.setResponseBody(httpResponse.body());
        }
        // Only responseBody is set here; the bound response object stays null.
        return apiResponseModel;
    }
}
