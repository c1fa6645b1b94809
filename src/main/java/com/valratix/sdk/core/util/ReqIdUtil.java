/*
 * Makes a random request id: a UUID written as 32 hex characters without hyphens.
 */
package com.valratix.sdk.core.util;

import cn.hutool.core.util.IdUtil;

/**
 * 请求id生成
 */
public class ReqIdUtil {

    public static String getId() {
        return IdUtil.fastSimpleUUID();
    }
}
