/*
 * Carries a merchant status query made of a channel number and a channel merchant number, on top
 * of the fields inherited from LzccbBaseRequest. Each of the two is required to be non-blank and
 * may have at most 32 characters.
 */
package com.valratix.request.merchant;

import com.valratix.request.LzccbBaseRequest;

import java.io.Serializable;

import lombok.Data;
import org.hibernate.validator.constraints.Length;
import org.hibernate.validator.constraints.NotBlank;

/**
 * <p>
 * 商户状态查询
 * </p>
 *
 */
@Data
public class LzccbMerchantStatusQueryReq extends LzccbBaseRequest implements Serializable {

    /**
     * Fixed serialization version for this subclass; changing it breaks deserialization of earlier
     * serialized copies.
     */
    private static final long serialVersionUID = 8622151425925681906L;

    /**
     * 渠道编号
     */
    @NotBlank
    @Length(max = 32, message = "channelNo长度不能超过32")
    private String channelNo;

    /**
     * 渠道商户编号
     */
    @NotBlank
    @Length(max = 32, message = "merchantNo长度不能超过32")
    private String merchantNo;

}
