/*
 * Query request for a merchant's mch_id, keyed by channel number and merchant number, with further
 * request fields inherited from LzccbBaseRequest.
 */
package com.valratix.request.merchant;

import com.valratix.request.LzccbBaseRequest;

import java.io.Serializable;

import lombok.Data;
import org.hibernate.validator.constraints.Length;
import org.hibernate.validator.constraints.NotBlank;

/**
 * 商户mch_id查询接口
 */
@Data
public class LzccbMerchantMchIdQueryReq extends LzccbBaseRequest implements Serializable {

    private static final long serialVersionUID = 1755720156061128721L;
    /**
     * Required: a blank or whitespace-only value fails, as does one over 32 characters.
     */
    @NotBlank
    @Length(max = 32, message = "channelNo长度不能超过32")
    private String channelNo;

    /**
     * 商户编号,为此商户在平台进件时分配到的唯一商户标识
     */
    @NotBlank
    @Length(max = 32, message = "merchantNo长度不能超过32")
    private String merchantNo;


    @Length(max = 32, message = "pmcType长度不能超过32")
    private String pmcType;
}
