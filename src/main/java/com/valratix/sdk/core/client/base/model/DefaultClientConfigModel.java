/*
 * Settings for calling the bank: identity and keys, the base URL, flags for request checking and
 * reply verification, HTTP timeouts and charset. A call may pass its own instance in place of the
 * client's.
 */
package com.valratix.sdk.core.client.base.model;

import java.util.HashMap;
import java.util.Map;

import lombok.Data;

/**
 * 客户端配置
 */
@Data
public class DefaultClientConfigModel {

    /**
     * 应用id，作为请求头Mer-Id
     */
    private String appId;

    private String agentId;

    /**
     * 私钥（SM2）
     */
    private String fubeiPrivateKey;

    /**
     * 平台公钥
     */
    private String payCompanyPublicKey;

    private String password;

    /**
     * 请求域名
     */
    private String apiParentURL;

    /**
     * 签名密钥（SM3）
     */
    private String md5SignKey;

    private String signTypeEnum;

    /**
     * 是否验证返回签名
     */
    private boolean vrifySignResponse;

    /**
     * 是否校验请求参数
     */
    private boolean checkParam;

    /**
     * 连接超时（毫秒）
     */
    private int connectionTimeout = 10000;

    /**
     * 读取超时（毫秒）
     */
    private int readTimeout = 30000;

    /**
     * Used as the HTTP request charset by PostHttpRequestHandler.
     */
    private String charset = "UTF-8";

    private boolean hump;

    /**
     * 扩展参数，不能为null
     */
    private Map<String, Object> extendParam = new HashMap<>();

    private boolean singIgnoreNull;
}
