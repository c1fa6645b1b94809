/*
 * Request to look up the WeChat payment directory bound to a merchant in a channel. Merchant
 * number and channel number are both required, each at most 32 characters.
 */
package com.valratix.request.merchant;

import com.valratix.request.LzccbBaseRequest;

import javax.validation.constraints.NotBlank;

import lombok.Data;
import lombok.EqualsAndHashCode;
import org.hibernate.validator.constraints.Length;

/**
 * The generated equals and hashCode also call the superclass versions.
 */
@EqualsAndHashCode(callSuper = true)
@Data
public class LzccbMerchantPayIndexQueryReq extends LzccbBaseRequest {
    private static final long serialVersionUID = -1130079442828423974L;
    /**
     * 商户编号,为此商户在平台进件时分配到的唯一商户标识
     */
    @NotBlank
    @Length(max = 32, message = "mchtNo长度不能超过32")
    private String mchtNo;
    /**
     * 渠道编号
     */
    @NotBlank
    @Length(max = 32, message = "channelNo长度不能超过32")
    private String channelNo;
}
