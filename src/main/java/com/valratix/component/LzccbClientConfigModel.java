/*
 * Holds client settings, adding the SM4 key for requests to the inherited defaults; the
 * Lombok-generated equals and hashCode compare only sm4Key and ignore inherited fields.
 */
package com.valratix.component;

import com.valratix.sdk.core.client.base.model.DefaultClientConfigModel;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

@Getter
@Setter
@EqualsAndHashCode(callSuper = false)
@ToString
public class LzccbClientConfigModel extends DefaultClientConfigModel {

    /**
     * 请求的sm4密钥
     */
    private String sm4Key;
}
