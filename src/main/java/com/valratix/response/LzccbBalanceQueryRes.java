/*
 * Response body for a balance query, adding the merchant number, the balance and the
 * pending-settlement amount to the base response fields, each marked non-blank for validation.
 */
package com.valratix.response;

import java.io.Serializable;

import lombok.Data;
import org.hibernate.validator.constraints.NotBlank;

@Data
public class LzccbBalanceQueryRes extends LzccbBaseResponse implements Serializable {

    private static final long serialVersionUID = -2213838555689426894L;

    /**
     * 商户号
     */
    @NotBlank
    private String merchantNo;

    /**
     * 金额信息（分）
     */
    @NotBlank
    private String  balance;

    /**
     * 待结算金额  （增加下发量）
     */
    @NotBlank
    private String  waitSettAmount;
}
