/*
 * Describes one attachment entry, outside the LzccbBaseRequest hierarchy. It is validated only
 * when an enclosing object marks it @Valid, as LzccbMerchantIncomeReq does for each element of
 * attachList.
 */
package com.valratix.request.merchant;

import java.io.Serializable;

import lombok.Data;
import org.hibernate.validator.constraints.Length;
import org.hibernate.validator.constraints.NotBlank;

@Data
public class LzccbMerchantAttachInfoReq implements Serializable {

	private static final long serialVersionUID = -165323278865314333L;
	/**
	 *附件件编号
	 */
	@Length(max = 32, message = "attachNo长度不能超过32")
	private String attachNo;
	/**
	 *图片类型
	 */
	@NotBlank
	@Length(max = 32, message = "attachPic长度不能超过32")
	private String attachPic;
	/**
	 *证书类型
	 */
	@NotBlank
	@Length(max = 32, message = "attachType长度不能超过32")
	private String attachType;
	/**
	 *证书生效日期
	 */
	@Length(max = 8, message = "beginDate长度不能超过8")
	private String beginDate;
	/**
	 *证书失效日期
	 */
	@Length(max = 8, message = "endDate长度不能超过8")
	private String endDate;
	/**
	 *附件原因说明
	 */
	@Length(max = 128, message = "remark长度不能超过128")
	private String remark;
}
