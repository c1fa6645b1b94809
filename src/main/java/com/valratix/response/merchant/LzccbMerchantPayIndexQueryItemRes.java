/*
 * Holds one payment product code as a list entry; it extends no base response, so it has no shared
 * reply fields.
 */
package com.valratix.response.merchant;

import java.io.Serializable;

import lombok.Data;

@Data
public class LzccbMerchantPayIndexQueryItemRes implements Serializable {


    private static final long serialVersionUID = 6180666913113696118L;
	
	/**
     * 功能描述: 支付产品代码
     */
    private String payIndex;

}
