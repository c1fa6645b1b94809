/*
 * Turns the business request held in a request model into the text sent as the body.
 */
package com.valratix.sdk.core.client.base.handler;

import com.valratix.sdk.core.client.base.model.ApiRequestModel;
import com.valratix.sdk.core.client.base.model.DefaultRequestContext;

/**
 * 请求参数序列化处理器
 */
public interface ISerializableHandler {

    String serializeObject(ApiRequestModel apiRequestModel, DefaultRequestContext requestContext);
}
