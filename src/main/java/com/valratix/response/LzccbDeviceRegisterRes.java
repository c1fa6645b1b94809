/*
 * Response body for device registration, carrying device identifiers and a status and message pair
 * for each of three payment channels, all marked non-blank for validation.
 */
package com.valratix.response;

import java.io.Serializable;

import lombok.Data;
import org.hibernate.validator.constraints.NotBlank;

/**
 * Lombok's equals, hashCode and toString here use only the fields declared in this class, not the
 * inherited base-response fields.
 */
@Data
public class LzccbDeviceRegisterRes extends LzccbBaseResponse implements Serializable {

    private static final long serialVersionUID = -2213838555609803390L;

    /**
     * 设备号
     */
    @NotBlank
    private String deviceNo;

    /**
     * 设备号sn
     */
    @NotBlank
    private String deviceSn;

    /**
     * 微信注册状态
     */
    @NotBlank
    private String wexinStatus;

    /**
     * 微信注册描述
     */
    @NotBlank
    private String wexinMsg;

    /**
     * 支付宝注册状态
     */
    @NotBlank
    private String aliStatus;

    /**
     * 支付宝注册描述
     */
    @NotBlank
    private String aliMsg;

    /**
     * 银联注册状态
     */
    @NotBlank
    private String unionSttaus;

    /**
     * 银联注册描述
     */
    @NotBlank
    private String unionMsg;
}
