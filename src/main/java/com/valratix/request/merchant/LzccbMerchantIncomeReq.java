/*
 * Groups nested merchant, settlement, store and attachment requests with a channel number. @Valid
 * cascades validation into each nested object and every attachList element; a null nested object
 * or list is skipped, and productNos has no constraints.
 */
package com.valratix.request.merchant;

import com.valratix.request.LzccbBaseRequest;

import java.io.Serializable;
import java.util.List;

import javax.validation.Valid;

import lombok.Data;
import org.hibernate.validator.constraints.Length;
import org.hibernate.validator.constraints.NotBlank;

@Data
public class LzccbMerchantIncomeReq extends LzccbBaseRequest implements Serializable {

    private static final long serialVersionUID = -7856808108978623351L;
    /**
     *商户信息
     */
    @Valid
    private LzccbMerchantInfoReq merchantInfo;
    /**
     *商户结算信息
     */
    @Valid
    private LzccbMerchantSettleInfoReq merchantSettleInfo;
    /**
     *商户店铺信息
     */
    @Valid
    private LzccbMerchantStoreInfoReq storeInfo;
    /**
     *附件信息
     */
    @Valid
    private List<LzccbMerchantAttachInfoReq> attachList;
    /**
     *支持的支付方式
     */
    private List<String> productNos;
    /**
     *渠道号
     */
    @NotBlank
    @Length(max = 50, message = "channelNo长度不能超过50")
    private String channelNo;

}
