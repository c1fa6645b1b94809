/*
 * Serializes only the business request held in the model, using fastjson's defaults, under which
 * null fields are left out of the JSON text.
 */
package com.valratix.sdk.core.client.component.serializable;

import com.alibaba.fastjson.JSON;
import com.valratix.sdk.core.client.base.handler.ISerializableHandler;
import com.valratix.sdk.core.client.base.model.ApiRequestModel;
import com.valratix.sdk.core.client.base.model.DefaultRequestContext;

/**
 * 请求对象序列化为JSON
 */
public class JsonSerializableHandler implements ISerializableHandler {

    @Override
    public String serializeObject(ApiRequestModel apiRequestModel, DefaultRequestContext requestContext) {
        return JSON.toJSONString(apiRequestModel.getRequest());
    }
}
