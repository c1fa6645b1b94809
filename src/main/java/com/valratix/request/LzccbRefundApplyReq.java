/*
 * Holds a refund request's parameters, with Lombok generating accessors. Declared constraints
 * require the merchant, notice URL, request serial number, amount, store, terminal, IP and user
 * agent to be non-blank. They cap most identifiers at 32 characters and the URL at 200. The
 * original transaction is referenced by merchant order number or platform trade number. Length
 * checks accept null, so both of those may be absent. The amount is a string with no format check.
 */
package com.valratix.request;

import java.io.Serializable;

import lombok.Data;
import org.hibernate.validator.constraints.Length;
import org.hibernate.validator.constraints.NotBlank;

/**
 * <p>
 * 退款申请请求参数
 * </p>
 */
@Data
public class LzccbRefundApplyReq extends LzccbBaseRequest implements Serializable {

    /**
     * A fixed serialization version keeps serialized refund requests compatible while the field
     * set stays the same.
     */
    private static final long serialVersionUID = -2213838555132051129L;

    /**
     * 商户号
     */
    @NotBlank
    @Length(max = 32, message = "merchantNo长度不能超过32")
    private String merchantNo;

    /**
     * 通知地址
     */
    @NotBlank
    @Length(max = 200, message = "merchantNoticeUrl长度不能超过200")
    private String merchantNoticeUrl;

    /**
     * 退款请求流水号
     */
    @NotBlank
    @Length(max = 32, message = "outRequestNo长度不能超过32")
    private String outRequestNo;

    /**
     * 商户交易订单号
     */
    @Length(max = 32, message = "outTradeNo长度不能超过32")
    private String outTradeNo;

    /**
     * 退款金额
     */
    @NotBlank
    private String refundAmount;

    /**
     * 退款理由
     */
    private String refundReason;

    /**
     * 商户编号(门店号)
     */
    @NotBlank
    @Length(max = 32, message = "storeId长度不能超过32")
    private String storeId;

    /**
     * 终端号
     */
    @NotBlank
    @Length(max = 32, message = "terminalId长度不能超过32")
    private String terminalId;

    /**
     * 退款的原交易号
     */
    @Length(max = 32, message = "tradeNo长度不能超过32")
    private String tradeNo;

    /**
     * 请求IP地址
     */
    @NotBlank
    private String reqIp;

    /**
     * 系统标识
     */
    @NotBlank
    private String userAgent;

    /**
     * 订单发起日期(退款的原交易的发起日期)
     */
    private String orderDate;

}
