/*
 * Header names and the response code that marks a successful SM4 key request, shared by signing
 * and key retrieval.
 */
package com.valratix.constant;

public class LzccbConstant {

    /**
     * 时间戳
     */
    public static final String HTTP_HEAD_TIMESTAMP = "Time-Stamp";

    /**
     * 签名
     */
    public static final String HTTP_HEAD_SIGN = "Sign";

    /**
     * 提示请求国密密钥成功code
     */
    public static final String GET_SM4KEY_RES_CODE = "00000200";
}
