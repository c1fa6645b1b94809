/*
 * Carries an order query result with every value held as a string. Lombok @Data generates
 * accessors plus equals, hashCode and toString over this class's own fields only. @NotBlank fields
 * fail validation when null or blank, while serviceNo, transCompleteTime and oldTrxNo may be
 * absent.
 */
package com.valratix.response;

import java.io.Serializable;

import lombok.Data;
import org.hibernate.validator.constraints.NotBlank;

@Data
public class LzccbOrderQueryRes extends LzccbBaseResponse implements Serializable {
	private static final long serialVersionUID = -2213838555161827480L;

	@NotBlank
	private String orderStatus;

	@NotBlank
	private String refundStatus;

	@NotBlank
	private String settlementStatus;

	@NotBlank
	private String trxMode;

	@NotBlank
	private String trxType;

	private String serviceNo;

	@NotBlank
	private String tradeAmount;

	@NotBlank
	private String merchantOrderNo;

	@NotBlank
	private String merchantNo;

	@NotBlank
	private String trxNo;

	@NotBlank
	private String reconciliationStatus;

	private String transCompleteTime;

	@NotBlank
	private String platIncome;

	private String oldTrxNo;

	@NotBlank
	private String userAgent;

	@NotBlank
	private String terminalId;


}
