/*
 * Holds a refund application result as strings; @Data supplies accessors, and @NotBlank fields
 * fail validation when null or blank.
 */
package com.valratix.response;

import java.io.Serializable;

import javax.validation.constraints.NotNull;

import lombok.Data;
import org.hibernate.validator.constraints.NotBlank;

@Data
public class LzccbRefundApplyRes extends LzccbBaseResponse implements Serializable{

	private static final long serialVersionUID = -2213838555326515286L;
	
	@NotBlank
	private String tradeNo;
	
	@NotBlank
	private String merchantNo;
	
	@NotBlank
	private String outTradeNo;
	
	@NotBlank
	private String refundAmount;
	
	/**
	 * Only null is rejected here, so an empty refund time string still passes.
	 */
	@NotNull
	private String gmtRefundPay;
	
	@NotBlank
	private String statu;
	
	@NotBlank
	private String statuMsg;
	
}
