/*
 * Query reply linking a merchant number to its WeChat, Alipay and UnionPay sub-merchant numbers,
 * the WeChat and Alipay channel numbers, and both filing statuses; no field has a validation
 * constraint.
 */
package com.valratix.response.merchant;

import com.valratix.response.LzccbBaseResponse;

import java.io.Serializable;

import lombok.Data;
import lombok.ToString;

/**
 * Lombok generates getters, setters, equals and hashCode, and toString also includes the parent's
 * toString output.
 */
@Data
@ToString(callSuper = true)
public class LzccbMerchantMchIdQueryRes extends LzccbBaseResponse implements Serializable{

    /**
     * A fixed id keeps the serialized form compatible.
     */
    private static final long serialVersionUID = -2108590556507235755L;
	
	/**
    * 功能描述: 商户号
    */
    private String merchantNo;

    /**
    * 功能描述: 微信子商户号
    */
    private String wexinSubMerchantNo;

    /**
    * 功能描述: 支付宝子商户号
    */
    private String aliSubMerchantNo;

    /**
    * 功能描述: 银联子商户号
    */
    private String unionSubMerchantNo;

    /**
    * 功能描述: 微信通道号
    */
    private String wexinChannelNo;

    /**
    * 功能描述: 支付宝通道号
    */
    private String aliChannelNo;

    /**
     * 功能描述: 微信报备状态
     */
    private String wxDesireStatus;

    /**
     * 功能描述: 支付宝报备状态
     */
    private String aliDesireStatus;

}
