/*
 * Request body for querying a merchant's balance, identified only by merchant number.
 */
package com.valratix.request;

import java.io.Serializable;

import lombok.Data;
import org.hibernate.validator.constraints.Length;
import org.hibernate.validator.constraints.NotBlank;

/**
 * 查询商户余额
 *
 */
@Data
public class LzccbBalanceQueryReq extends LzccbBaseRequest implements Serializable {

    private static final long serialVersionUID = -2213838555660674952L;

    /**
     * Validation rejects null, empty or whitespace-only values, and values longer than 32
     * characters.
     */
    @NotBlank
    @Length(max = 32, message = "merchantNo长度不能超过32")
    private String merchantNo;
}
