/*
 * Holds a merchant's settlement account data as a Lombok @Data bean. Its Hibernate Validator
 * constraints take effect only when a validator is run on it. Six fields must be non-blank, and
 * only cnapsOpenBankCode and acctLevel may be left out. Every field has a maximum length in
 * characters, so an acctNo of 23 characters is rejected while one of 22 is accepted.
 */
package com.valratix.request.merchant;

import java.io.Serializable;

import lombok.Data;
import org.hibernate.validator.constraints.Length;
import org.hibernate.validator.constraints.NotBlank;

/**
 * <p>
 * 结算账户基础数据
 * </p>
 *
 */
@Data
public class LzccbMerchantSettleInfoReq implements Serializable {

    /**
     * Fixed serialization version; changing it stops earlier serialized copies from deserializing.
     */
    private static final long serialVersionUID = 8089018532167343307L;

    /**
     * 结算账户
     */
    @NotBlank
    @Length(max = 22, message = "acctNo长度不能超过22")
    private String acctNo;

    /**
     * 法人、股东、受益人、商户负责人姓名
     */
    @NotBlank
    @Length(max = 32, message = "acctName长度不能超过32")
    private String acctName;

    @NotBlank
    @Length(max = 11, message = "phone长度不能超过11")
    private String phone;

    /**
     * 审核类型，详见字典【制卡时提交】
     */
    @NotBlank
    @Length(max = 10, message = "type长度不能超过10")
    private String type;

    /**
     * 法人证件号码、股东证件号码、受益人证件号码、商户负责人证件号码
     */
    @NotBlank
    @Length(max = 18, message = "cerNo长度不能超过18")
    private String cerNo;

    /**
     * 清算行号
     */
    @NotBlank
    @Length(max = 15, message = "cnapsClearBankCode长度不能超过15")
    private String cnapsClearBankCode;

    /**
     * 开户行行号
     */
    @Length(max = 15, message = "cnapsOpenBankCode长度不能超过15")
    private String cnapsOpenBankCode;

    /**
     * 账户级别
     */
    @Length(max = 1, message = "acctLevel长度不能超过1")
    private String acctLevel;
}
