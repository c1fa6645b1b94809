/*
 * Carries the merchant details sent at registration: names, legal representative identity and
 * phone, type and category codes, MCC data, address with region codes and account manager. Every
 * field except merchantNo is @NotBlank, so null, empty or whitespace-only values fail validation.
 * Each field also has a @Length maximum, which counts characters and lets null pass. So merchantNo
 * may be left out, but if given it must be at most 32 characters. For legalPhone, an 11-digit
 * number passes and a 12-digit one fails.
 */
package com.valratix.request.merchant;

import java.io.Serializable;

import lombok.Data;
import org.hibernate.validator.constraints.Length;
import org.hibernate.validator.constraints.NotBlank;

/**
 * Lombok generates getters, setters, equals, hashCode and toString over all fields; unlike the
 * other merchant requests, this class does not extend LzccbBaseRequest.
 */
@Data
public class LzccbMerchantInfoReq implements Serializable {


    /**
     * Fixed serialization id, which keeps serialized instances readable as long as the field
     * layout is unchanged.
     */
    private static final long serialVersionUID = 6248058573353689686L;

    /**
     * 商户编号,为此商户在平台进件时分配到的唯一商户标识
     */
    @Length(max = 32, message = "merchantNo长度不能超过32")
    private String merchantNo;

    /**
     * 商户名称,跟营业执照一致
     */
    @NotBlank
    @Length(max = 64, message = "mchtName长度不能超过64")
    private String mchtName;

    /**
     * 商户简称
     */
    @NotBlank
    @Length(max = 40, message = "brief长度不能超过40")
    private String brief;

    /**
     * 法人名字
     */
    @NotBlank
    @Length(max = 32, message = "legalName长度不能超过32")
    private String legalName;

    /**
     * 法人身份证号码
     */
    @NotBlank
    @Length(max = 18, message = "legalCerNo长度不能超过18")
    private String legalCerNo;

    /**
     * 法人手机
     */
    @NotBlank
    @Length(max = 11, message = "legalPhone长度不能超过11")
    private String legalPhone;

    /**
     * 商户类型:
     * 01-企业；
     * 02-个体工商户；
     * 03-小微商户
     */
    @NotBlank
    @Length(max = 10, message = "type长度不能超过10")
    private String type;

    /**
     * 经营类目: 0-餐饮；1-其他
     */
    @NotBlank
    @Length(max = 10, message = "category长度不能超过10")
    private String category;

    /**
     * mcc编码
     */
    @NotBlank
    @Length(max = 4, message = "mccCode长度不能超过4")
    private String mccCode;

    /**
     * 商户地址
     */
    @NotBlank
    @Length(max = 64, message = "address长度不能超过64")
    private String address;

    /**
     * 省份编号
     */
    @NotBlank
    @Length(max = 6, message = "provinceCode长度不能超过6")
    private String provinceCode;

    /**
     * 城市编号
     */
    @NotBlank
    @Length(max = 6, message = "cityCode长度不能超过6")
    private String cityCode;

    /**
     * 地区编号
     */
    @NotBlank
    @Length(max = 6, message = "areaCode长度不能超过6")
    private String areaCode;

    /**
     * 客户经理
     */
    @NotBlank
    @Length(max = 32, message = "customManager长度不能超过32")
    private String customManager;



    /**
     *  MCC类型: 0-非金融  1-放贷 2-金融其他
     */
    @NotBlank
    @Length(max = 10, message = "mccType长度不能超过10")
    private String mccType;
}
