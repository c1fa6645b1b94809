package com.valratix.request;

import java.io.Serializable;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;
import org.hibernate.validator.constraints.Length;
import org.hibernate.validator.constraints.NotBlank;

/**
 * 统一下单请求
 */
@ToString
@EqualsAndHashCode(callSuper = false)
public class LzccbUnifiedOrderCreateReq extends LzccbBaseRequest implements Serializable {
	/**
	 * Fixed so the serialized form stays stable when fields are added or reordered; changing this
	 * value makes bytes written under the old value fail to deserialize with
	 * InvalidClassException. Adding a field keeps old data readable, with the new field left null.
	 * The validation limits below come from the Hibernate Validator annotations and are checked
	 * only when a validator runs; serialization does not enforce them.
	 */
	private static final long serialVersionUID = -2213838555347429210L;

	/**
	 * 接口方法 max=32 true
	 */
	@NotBlank
	@Length(max = 32, message = "method长度不能超过32")
	@Getter @Setter private String method;
	
	/**
	 * 用户支付后刷卡信息 max=200 false
	 */
	@Length(max = 200, message = "authCode长度不能超过200")
	@Getter @Setter private String authCode;
	
	/**
	 * 业务参数 max=200 false
	 */
	@Length(max = 200, message = "businessParams长度不能超过200")
	@Getter @Setter private String businessParams;
	
	/**
	 * 可优惠金额 false
	 */
	@Getter @Setter private String discountableAmount;
	
	/**
	 * 商品描述拓展 max=100 false
	 */
	@Length(max = 100, message = "goodsExpandInstruction长度不能超过100")
	@Getter @Setter private String goodsExpandInstruction;
	
	/**
	 * 商品描述 max=100 false
	 */
	@Length(max = 100, message = "goodsInstruction长度不能超过100")
	@Getter @Setter private String goodsInstruction;
	
	/**
	 * 商品名称 max=100 false
	 */
	@Length(max = 100, message = "goodsName长度不能超过100")
	@Getter @Setter private String goodsName;
	
	/**
	 * 合作商编号 max=32 true
	 */
	@NotBlank
	@Length(max = 32, message = "merchantNo长度不能超过32")
	@Getter @Setter private String merchantNo;
	
	/**
	 * 通知回调地址 max=200 true
	 */
	@NotBlank
	@Length(max = 200, message = "merchantNoticeUrl长度不能超过200")
	@Getter @Setter private String merchantNoticeUrl;
	
	/**
	 * 商户前台通知地址 max=200 false
	 */
	@Length(max = 200, message = "merchantFrontNoticeUrl长度不能超过200")
	@Getter @Setter private String merchantFrontNoticeUrl;
	
	/**
	 * 操作员ID max=50 false
	 */
	@Length(max = 50, message = "operatorId长度不能超过50")
	@Getter @Setter private String operatorId;
	
	/**
	 * 订单号 max=32 true
	 */
	@NotBlank
	@Length(max = 32, message = "outTradeNo长度不能超过32")
	@Getter @Setter private String outTradeNo;
	
	/**
	 * 子商户公众账号ID false
	 */
	@Getter @Setter private String subAppid;
	
	/**
	 * 请求ip true
	 */
	@NotBlank
	@Getter @Setter private String reqIp;
	
	/**
	 * 门店ID max=32 true
	 */
	@NotBlank
	@Length(max = 32, message = "storeId长度不能超过32")
	@Getter @Setter private String storeId;
	
	/**
	 * 终端ID max=32 true
	 */
	@NotBlank
	@Length(max = 32, message = "terminalId长度不能超过32")
	@Getter @Setter private String terminalId;
	
	/**
	 * 交易金额 max=32 true
	 */
	@NotBlank
	@Length(max = 32, message = "totalAmount长度不能超过32")
	@Getter @Setter private String totalAmount;
	
	/**
	 * 终端类型 max=32 false
	 */
	@Length(max = 32, message = "userAgent长度不能超过32")
	@Getter @Setter private String userAgent;
	
	/**
	 * 终端详情 false
	 */
	@Getter @Setter private String terminalInfo;
	
	/**
	 * 有效期 max=12 false
	 */
	@Length(max = 12, message = "deadline长度不能超过12")
	@Getter @Setter private String deadline;
	
	/**
	 * 备注 max=50 false
	 */
	@Length(max = 50, message = "remark长度不能超过50")
	@Getter @Setter private String remark;
}
