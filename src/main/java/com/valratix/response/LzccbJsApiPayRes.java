/*
 * Response body for a JSAPI payment, carrying trade numbers and the payment parameters: timestamp,
 * nonce, package, sign type, signature and app id. When fastjson parses a reply, a JSON key named
 * package is also accepted into payPackage, the only field here without a non-blank constraint.
 */
package com.valratix.response;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

import lombok.Data;
import lombok.ToString;
import org.hibernate.validator.constraints.NotBlank;

/**
 * toString includes the base-response fields, while equals and hashCode still use only this
 * class's own fields.
 */
@Data
@ToString(callSuper = true)
public class LzccbJsApiPayRes extends LzccbBaseResponse implements Serializable  {

    private static final long serialVersionUID = -2213838555824465547L;

    /**
     * 交易流水号
     */
    @NotBlank
    private String trxNo;

    /**
     * 商户交易订单号
     */
    @NotBlank
    private String outTradeNo;

    /**
     * 微信返回商户订单号
     */
    @NotBlank
    private String tradeNo;

    /**
     * 时间戳
     */
    @NotBlank
    private String timeStamp;

    /**
     * 统一下单接口返回 prepay_id 参数值
     */
    @JSONField(alternateNames = "package")
    private String payPackage;

    /**
     * 签名
     */
    @NotBlank
    private String paySign;

    /**
     * 服务商公众号id
     */
    @NotBlank
    private String appId;

    /**
     * 签名类型
     */
    @NotBlank
    private String signType;

    /**
     * 随机字符串
     */
    @NotBlank
    private String nonceStr;
}
