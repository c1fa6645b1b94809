/*
 * Request for an SM4 key. The merchant number and the SM2 and SM3 keys travel on the object but
 * are left out of fastjson's serialized body, so isRefresh is the only field here that is sent.
 */
package com.valratix.request;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

import lombok.Data;
import lombok.NoArgsConstructor;
import lombok.ToString;

/**
 * 获取sm4密钥
 *
 */
@Data
@ToString(exclude = {"sm2Key", "sm3Key"})
@NoArgsConstructor
public class LzccbGetSm4KeyReq extends LzccbBaseRequest implements Serializable {

    private static final long serialVersionUID = -3372875306325235775L;

    @JSONField(serialize=false)
    private String merchantNo;

    /**
     * sm2密钥
     */
    @JSONField(serialize=false)
    private String sm2Key;

    // Like sm2Key, this is excluded from toString output.
    @JSONField(serialize=false)
    private String sm3Key;

    // Defaults to "0", and the constructors leave it there.
    private String isRefresh = "0";

    public LzccbGetSm4KeyReq(String merchantNo, String sm2Key, String sm3Key) {
        this.merchantNo = merchantNo;
        this.sm2Key = sm2Key;
        this.sm3Key = sm3Key;
    }
}
