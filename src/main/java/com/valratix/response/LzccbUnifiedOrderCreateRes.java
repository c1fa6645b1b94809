/*
 * Holds the result of creating a unified order, parsed from JSON by fastjson and checked by
 * @NotBlank constraints; codeUrl is the one unconstrained field.
 */
package com.valratix.response;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

import lombok.Data;
import lombok.ToString;
import org.hibernate.validator.constraints.NotBlank;

@Data
@ToString(callSuper = true)
public class LzccbUnifiedOrderCreateRes extends LzccbBaseResponse implements Serializable {
	
	private static final long serialVersionUID = -2213838555615773047L;
	
	@NotBlank
	private String tradeNo;
	
	@NotBlank
	private String merchantNo;
	
	@NotBlank
	private String outTradeNo;
	
	@NotBlank
	private String totalAmount;
	
	@NotBlank
	private String receiptAmount;
	
	@NotBlank
	private String gmtPayment;
	
	private String codeUrl;
	
	/**
	 * Fills from a JSON key named either statu or status.
	 */
	@NotBlank
	@JSONField(alternateNames = {"statu", "status"})
	private String statu;
	
	@NotBlank
	@JSONField(alternateNames = {"statuMsg", "statusMsg"})
	private String statuMsg;
}
