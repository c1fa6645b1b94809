/*
 * Request body with two required strings, each rejected when blank or longer than 32 characters;
 * each message names the field and its limit.
 */
package com.valratix.request.merchant;

import com.valratix.request.LzccbBaseRequest;

import javax.validation.constraints.NotBlank;

import lombok.Data;
import lombok.EqualsAndHashCode;
import org.hibernate.validator.constraints.Length;

/**
 * With callSuper = true, inherited LzccbBaseRequest state also counts in equals and hashCode.
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class LzccbMerchantAppidQueryReq extends LzccbBaseRequest {

    private static final long serialVersionUID = 6722882563407909528L;
    /**
     *商户号
     */
    @NotBlank
    @Length(max = 32, message = "mchtNo长度不能超过32")
    private String mchtNo;
    /**
     *渠道号
     */
    @NotBlank
    @Length(max = 32, message = "channelNo长度不能超过32")
    private String channelNo;

}
