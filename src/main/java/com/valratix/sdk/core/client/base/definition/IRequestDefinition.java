package com.valratix.sdk.core.client.base.definition;

import java.io.Serializable;

/**
 * 请求参数定义
 */
public interface IRequestDefinition extends Serializable {
}
