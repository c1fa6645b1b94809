/*
 * Thin wrappers over an slf4j logger; info and debug skip the call entirely when that level is
 * off.
 */
package com.valratix.sdk.core.util;

import java.util.Arrays;

import org.slf4j.Logger;

/**
 * 日志工具
 */
public class LogUtil {

    public static void info(Logger log, String format, Object... args) {
        if (log.isInfoEnabled()) {
            log.info(format, args);
        }
    }

    public static void debug(Logger log, String format, Object... args) {
        if (log.isDebugEnabled()) {
            log.debug(format, args);
        }
    }

    /**
     * 异常放在参数最后，由slf4j打印堆栈
     */
    public static void error(Logger log, String format, Throwable e, Object... args) {
        // Appends the throwable after the format arguments; slf4j treats a trailing throwable with
        // no placeholder left for it as the exception and prints its stack trace.
        Object[] argsWithError = Arrays.copyOf(args, args.length + 1);
        argsWithError[args.length] = e;
        log.error(format, argsWithError);
    }
}
