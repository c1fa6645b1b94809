package com.valratix.sdk.core.client.base.model;

import lombok.Data;

/**
 * 一次http请求的返回
 */
@Data
public class ApiResponseModel {

    /**
     * 返回报文
     */
    private String responseBody;

    /**
     * 绑定后的业务返回对象
     */
    private Object response;
}
