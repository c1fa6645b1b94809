/*
 * Success reply for a merchant onboarding request, carrying the assigned merchant number; Lombok
 * generates accessors, and toString also prints the inherited base fields.
 */
package com.valratix.response.merchant;

import com.valratix.response.LzccbBaseResponse;

import java.io.Serializable;

import lombok.Data;
import lombok.ToString;
import org.hibernate.validator.constraints.NotBlank;

/**
 * <p>
 * 备注内容:  商户入驻申请结果（正常回复）
 *
 * 功能描述:  用来返回成功受理记录
 */

@Data
@ToString(callSuper = true)
public class LzccbMerchantIncomeRes extends LzccbBaseResponse implements Serializable{

    /**
     * A fixed serial id keeps the serialized form compatible when the class is rebuilt.
     */
    private static final long serialVersionUID = -3300397595902783915L;

    /**
     * 功能描述: 商户号
     */
    @NotBlank
    private String merchantNo;


}
