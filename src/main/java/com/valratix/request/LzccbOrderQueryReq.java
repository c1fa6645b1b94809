/*
 * Carries the parameters of an order query, with Lombok generating accessors. Declared constraints
 * require a non-blank merchant number of at most 32 characters and a non-blank order date. The
 * order numbers carry no constraints, so either may be absent.
 */
package com.valratix.request;

import java.io.Serializable;

import lombok.Data;
import org.hibernate.validator.constraints.Length;
import org.hibernate.validator.constraints.NotBlank;

/**
 * <p>
 * 订单查询请求参数
 * </p>
 */
@Data
public class LzccbOrderQueryReq extends LzccbBaseRequest implements Serializable {

    /**
     * A fixed serialization version keeps serialized instances compatible while the fields stay
     * unchanged.
     */
    private static final long serialVersionUID = -2213838555212307672L;

    /**
     * 商户号
     */
    @NotBlank
    @Length(max = 32, message = "merchantNo长度不能超过32")
    private String merchantNo;

    /**
     * 商户订单号
     */
    private String outTradeNo;

    /**
     * 平台订单号
     */
    private String tradeNo;

    /**
     * 交易来源
     */
    @Length(max = 32, message = "source长度不能超过32")
    private String source;

    /**
     * 商户订单发起日期
     */
    @NotBlank
    private String orderDate;

}
