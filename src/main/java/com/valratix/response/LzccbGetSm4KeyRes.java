/*
 * Reply to the key requests; on success data holds the SM4 key, which callers read through
 * getData().getSm4Key().
 */
package com.valratix.response;

import java.io.Serializable;

import lombok.Data;
import lombok.ToString;

/**
 * 获取sm4密钥返回
 */
@Data
@ToString(callSuper = true)
public class LzccbGetSm4KeyRes extends LzccbBaseResponse implements Serializable {

    private static final long serialVersionUID = -3729476101826466731L;

    private LzccbGetSm4KeyDataRes data;
}
