/*
 * Unchecked error for SDK calls, so throws clauses are optional; the message-only form carries no
 * cause.
 */
package com.valratix.sdk.core.exception;

/**
 * SDK调用异常
 */
public class FsApiException extends RuntimeException {

    private static final long serialVersionUID = 1L;

    public FsApiException(String message) {
        super(message);
    }

    public FsApiException(String message, Throwable cause) {
        super(message, cause);
    }
}
