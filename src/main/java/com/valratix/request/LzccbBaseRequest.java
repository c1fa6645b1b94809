/*
 * Common parent of every request type here, making each one an IRequestDefinition for the SDK.
 */
package com.valratix.request;

import com.valratix.sdk.core.client.base.definition.IRequestDefinition;
import lombok.Data;

/**
 * 此对象作为所有Request的顶层基类
 *
 */
@Data
public class LzccbBaseRequest implements IRequestDefinition {

    private static final long serialVersionUID = -5244829912663227109L;
}
