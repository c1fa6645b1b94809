/*
 * Holds the data part of a key reply, a single SM4 key string with Lombok-generated accessors.
 */
package com.valratix.response;

import java.io.Serializable;

import lombok.Data;

/**
 * <p>
 * 功能描述: 获取密钥返回data数据实体类
 * </p>
 */
@Data
public class LzccbGetSm4KeyDataRes implements Serializable {
    private static final long serialVersionUID = -1691548357853369878L;
    private String sm4Key;
}
