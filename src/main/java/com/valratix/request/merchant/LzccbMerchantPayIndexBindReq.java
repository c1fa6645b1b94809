/*
 * Request that binds a WeChat payment directory to a merchant within a channel. All three fields
 * are required and length-bounded, and the directory may be up to 128 characters.
 */
package com.valratix.request.merchant;

import com.valratix.request.LzccbBaseRequest;

import javax.validation.constraints.NotBlank;

import lombok.Data;
import lombok.EqualsAndHashCode;
import org.hibernate.validator.constraints.Length;

/**
 * callSuper = true makes the generated equals and hashCode also use the superclass versions, so
 * inherited state takes part in comparisons.
 */
@EqualsAndHashCode(callSuper = true)
@Data
public class LzccbMerchantPayIndexBindReq extends LzccbBaseRequest {
    private static final long serialVersionUID = -2882953030001492132L;
    /**
     * 商户编号,为此商户在平台进件时分配到的唯一商户标识
     */
    @NotBlank
    @Length(max = 32, message = "mchtNo长度不能超过32")
    private String mchtNo;
    /**
     * 微信支付目录
     */
    @NotBlank
    @Length(max = 128, message = "微信支付目录长度不能超过128")
    private String payIndex;
    /**
     * 渠道编号
     */
    @NotBlank
    @Length(max = 32, message = "channelNo长度不能超过32")
    private String channelNo;
}
