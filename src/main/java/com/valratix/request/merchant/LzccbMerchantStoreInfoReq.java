/*
 * Describes one merchant store as a Lombok @Data bean whose constraints take effect only when
 * Hibernate Validator is run on it. Name, abbreviation, business address, the three region codes,
 * latitude, longitude and MCC are required and must not be blank. The picture, phone, online
 * platform, ICP and network fields are optional. Every field has a maximum length in characters,
 * and because no minimum is set, an optional field left null or empty passes. Coordinates are held
 * as text of at most 10 characters, so "116.397128" just fits while "116.3971285" is rejected.
 */
package com.valratix.request.merchant;

import java.io.Serializable;

import lombok.Data;
import org.hibernate.validator.constraints.Length;
import org.hibernate.validator.constraints.NotBlank;

/**
 * <p>
 * 门店信息
 * </p>
 *
 */
@Data
public class LzccbMerchantStoreInfoReq implements Serializable {

    /**
     * Fixed serialization version; a negative value works as well as a positive one, and changing
     * it breaks deserialization of earlier serialized copies.
     */
    private static final long serialVersionUID = -96031659104550465L;

    /**
     * 门店名称
     */
    @NotBlank
    @Length(max = 64, message = "storeName长度不能超过64")
    private String storeName;

    /**
     * 门店简称
     */
    @NotBlank
    @Length(max = 40, message = "storeBrief长度不能超过40")
    private String storeBrief;

    /**
     * 经营地址
     */
    @NotBlank
    @Length(max = 64, message = "address长度不能超过64")
    private String address;

    /**
     * 公司实际经营地址，省份编号映射
     */
    @NotBlank
    @Length(max = 6, message = "provinceCode长度不能超过6")
    private String provinceCode;

    /**
     * 公司实际经营地址，地市编号映射
     */
    @NotBlank
    @Length(max = 6, message = "cityCode长度不能超过6")
    private String cityCode;

    /**
     * 公司实际经营地址，地址编号映射
     */
    @NotBlank
    @Length(max = 6, message = "areaCode长度不能超过6")
    private String areaCode;

    /**
     * 纬度
     */
    @NotBlank
    @Length(max = 10, message = "latitude长度不能超过10")
    private String latitude;

    /**
     * 经度
     */
    @NotBlank
    @Length(max = 10, message = "longitude长度不能超过10")
    private String longitude;

    /**
     * mcc号
     */
    @NotBlank
    @Length(max = 10, message = "mccType长度不能超过10")
    private String mccType;

    /**
     * 门店门头图片
     */
    @Length(max = 128, message = "headPic长度不能超过128")
    private String headPic;

    /**
     * 门店内景图片
     */
    @Length(max = 128, message = "innerPic长度不能超过128")
    private String innerPic;

    /**
     * 门店实景图片
     */
    @Length(max = 128, message = "detailPic长度不能超过128")
    private String detailPic;

    /**
     * 账户预留手机号
     */
    @Length(max = 11, message = "phone长度不能超过11")
    private String phone;

    /**
     * 收银台图片
     */
    @Length(max = 128, message = "cashierPic长度不能超过128")
    private String cashierPic;

    /**
     * 经营实景图片
     */
    @Length(max = 128, message = "inspectionPic长度不能超过128")
    private String inspectionPic;

    /**
     * 网络平台名称
     */
    @Length(max = 64, message = "netPlatformName长度不能超过64")
    private String netPlatformName;

    /**
     * 网络平台链接
     */
    @Length(max = 128, message = "netPlatformUrl长度不能超过128")
    private String netPlatformUrl;

    /**
     * ICP备案号
     */
    @Length(max = 32, message = "icpNo长度不能超过32")
    private String icpNo;

    /**
     * 网络平台外部IP
     */
    @Length(max = 32, message = "netIp长度不能超过32")
    private String netIp;

    /**
     * 连接网络环境
     */
    @Length(max = 32, message = "netType长度不能超过32")
    private String netType;
}
