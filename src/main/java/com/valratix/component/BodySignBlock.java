/*
 * Builds the plain text that a request signature is computed over, joining the API path, app id,
 * timestamp and body with ampersands in that fixed order.
 */
package com.valratix.component;

/**
 * 请求签名明文：apiURI &amp; Mer-Id &amp; Time-Stamp &amp; 请求体
 *
 */
public class BodySignBlock implements ISignBlock {

    private static final String WITH = "&";

    private final String apiURI;

    private final String appId;

    private final String timestamp;

    private final String body;

    public BodySignBlock(String apiURI, String appId, String timestamp, String body) {
        this.apiURI = apiURI;
        this.appId = appId;
        this.timestamp = timestamp;
        this.body = body;
    }

    @Override
    public String getSignBlock() {
        // Order and separator are part of the signature: "/api/trade/balanceQuery", "M0001",
        // "123", "{}" give "/api/trade/balanceQuery&M0001&123&{}", and a null part is written as
        // the text null.
        return String.join(WITH, apiURI, appId, timestamp, body);
    }
}
