/*
 * One appid bound to a merchant, with its app name and app type, as one element of the appid query
 * reply's list.
 */
package com.valratix.response.merchant;
import java.io.Serializable;
import lombok.Data;
/**
 * 已绑定的一个appid
 */
@Data
public class LzccbMerchantAppidQueryItemRes implements Serializable {
    private static final long serialVersionUID = -6385950178826471202L;
    /**
     * 功能描述: 渠道appid
     */
    private String appid;
    /**
     * 功能描述: 应用名称
     */
    private String appName;
    /**
     * 功能描述: 应用类型
     */
    private String appType;
}
