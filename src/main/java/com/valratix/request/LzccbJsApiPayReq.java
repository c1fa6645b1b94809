/*
 * Request for a JSAPI payment, with validation on each field. merchantNo, userAgent, totalAmount,
 * posNum, userId, reqIp, outTradeNo and storeNo must be non-blank, while successUrl, subAppid,
 * remark and merchantNoticeUrl are optional. The length of each field is capped, except for reqIp
 * and subAppid, which have no limit, and totalAmount is held as a string of at most 32 characters.
 */
package com.valratix.request;

import java.io.Serializable;

import lombok.Data;
import org.hibernate.validator.constraints.Length;
import org.hibernate.validator.constraints.NotBlank;

/**
 * JSAPI支付请求
 *
 */
@Data
public class LzccbJsApiPayReq extends LzccbBaseRequest implements Serializable {

    /**
     * A fixed value keeps serialized instances compatible; change it only when the serialized form
     * changes incompatibly.
     */
    private static final long serialVersionUID = -2213838555740263960L;
    /**
     * 商户号
     */
    @NotBlank
    @Length(max = 64, message = "merchantNo长度不能超过32")
    private String merchantNo;
    /**
     * 浏览器（系统信息）
     */
    @NotBlank
    @Length(max = 32, message = "userAgent长度不能超过32")
    private String userAgent;
    /**
     * 订单总金额
     */
    @NotBlank
    @Length(max = 32, message = "totalAmount长度不能超过32")
    private String totalAmount;
    /**
     * 支付完成后跳转的前端页面
     */
    @Length(max = 200, message = "successUrl长度不能超过200")
    private String successUrl;
    /**
     * 设备号
     */
    @NotBlank
    @Length(max = 32, message = "posNum长度不能超过32")
    private String posNum;
    /**
     * 消费者用户编号
     */
    @NotBlank
    @Length(max = 50, message = "userId长度不能超过50")
    private String userId;
    /**
     * 客户端ip
     */
    @NotBlank
    private String reqIp;
    /**
     * 交易流水号
     */
    @NotBlank
    @Length(max = 32, message = "outTradeNo长度不能超过32")
    private String outTradeNo;
    /**
     * 第三方appid
     */
    private String subAppid;
    /**
     * 门店号
     */
    @NotBlank
    @Length(max = 32, message = "storeNo长度不能超过32")
    private String storeNo;
    /**
     * 商品描述
     */
    @Length(max = 50, message = "remark长度不能超过50")
    private String remark;
    /**
     * 异步通知url
     */
    @Length(max = 200, message = "merchantNoticeUrl长度不能超过200")
    private String merchantNoticeUrl;
}
