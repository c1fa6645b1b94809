/*
 * Request to register a device under a merchant, store and channel; all five fields are required.
 */
package com.valratix.request;

import java.io.Serializable;

import lombok.Data;
import org.hibernate.validator.constraints.Length;
import org.hibernate.validator.constraints.NotBlank;

/**
 * 设备注册
 *
 */
@Data
public class LzccbDeviceRegisterReq extends LzccbBaseRequest implements Serializable {

    private static final long serialVersionUID = -2213838555817760615L;

    /**
     * NotBlank rejects null and whitespace-only values, and Length then caps the character count.
     */
    @NotBlank
    @Length(max = 32, message = "deviceSn长度不能超过32")
    private String deviceSn;

    /**
     * Device type allows at most 10 characters, while the other fields allow 32.
     */
    @NotBlank
    @Length(max = 10, message = "deviceType长度不能超过10")
    private String deviceType;

    @NotBlank
    @Length(max = 32, message = "merchantNo长度不能超过32")
    private String merchantNo;

    @NotBlank
    @Length(max = 32, message = "storeNo长度不能超过32")
    private String storeNo;

    @NotBlank
    @Length(max = 32, message = "channelNo长度不能超过32")
    private String channelNo;
}
