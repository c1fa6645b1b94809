package com.valratix.sdk.core.client.base.model;

import com.valratix.sdk.core.client.base.definition.IRequestDefinition;

import java.util.Map;

import lombok.Data;

/**
 * 一次http请求的内容
 */
@Data
public class ApiRequestModel {

    /**
     * 接口完整地址
     */
    private String apiURL;

    /**
     * 请求头
     */
    private Map<String, String> headMap;

    /**
     * 业务请求对象
     */
    private IRequestDefinition request;

    /**
     * 发送的请求体
     */
    private String requestBody;

    /**
     * 无请求体时以表单发送
     */
    private Map<String, Object> requestForm;

    /**
     * 请求签名
     */
    private String requestSign;
}
