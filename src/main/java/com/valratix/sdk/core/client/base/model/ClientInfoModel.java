/*
 * Name and code that identify a client in log text.
 */
package com.valratix.sdk.core.client.base.model;

import lombok.Data;

/**
 * 客户端信息
 */
@Data
public class ClientInfoModel {

    private String clientName;

    private String clientCode;

    /**
     * 日志中的客户端描述
     */
    public String getClientDesc() {
        // Name "pay" and code "01" give "pay(01)"; a null field is printed as null.
        return clientName + "(" + clientCode + ")";
    }
}
