/*
 * Request body with five required string fields. Each field fails validation when it is null,
 * empty or only whitespace, or longer than 32 characters. It extends LzccbBaseRequest, so a
 * validator checks these rules together with any declared on the base class.
 */
package com.valratix.request.merchant;

import com.valratix.request.LzccbBaseRequest;

import javax.validation.constraints.NotBlank;

import lombok.Data;
import lombok.EqualsAndHashCode;
import org.hibernate.validator.constraints.Length;

/**
 * With callSuper = true, equals and hashCode also compare inherited LzccbBaseRequest state, so two
 * requests with identical fields here but different base fields are unequal.
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class LzccbMerchantAppidBindReq extends LzccbBaseRequest {

    private static final long serialVersionUID = -530846300444550868L;
    /**
     *商户号
     */
    @NotBlank
    @Length(max = 32, message = "mchtNo长度不能超过32")
    private String mchtNo;
    /**
     *渠道appid
     */
    @NotBlank
    @Length(max = 32, message = "appid长度不能超过32")
	private String appid;
    /**
     *应用名称
     */
    @NotBlank
    @Length(max = 32, message = "appName长度不能超过32")
    private String appName;
    /**
     *应用类型
     */
    @NotBlank
    @Length(max = 32, message = "appType长度不能超过32")
    private String appType;
    /**
     *渠道号
     */
    @NotBlank
    @Length(max = 32, message = "channelNo长度不能超过32")
    private String channelNo;

}
