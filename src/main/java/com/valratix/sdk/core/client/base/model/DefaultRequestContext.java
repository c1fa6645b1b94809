/*
 * State for one call that is handed to each handler: the API definition being called, the config
 * in force for this call, and client info used in log text.
 */
package com.valratix.sdk.core.client.base.model;

import com.valratix.sdk.core.client.base.definition.IApiDefinition;

import lombok.Data;

/**
 * 请求上下文
 */
@Data
public class DefaultRequestContext {

    private String requestId;

    /**
     * 接口定义
     */
    private IApiDefinition iApiDefinition;

    /**
     * 本次请求使用的配置
     */
    private DefaultClientConfigModel apiClientConfig;

    private ClientInfoModel clientInfoModel;
}
