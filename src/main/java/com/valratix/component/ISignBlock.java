package com.valratix.component;

/**
 * 拼凑签名明文块.
 *
 */
@FunctionalInterface
public interface ISignBlock {
    /**
     * 返回签名明文.
     *
     * @return 签名明文
     */
    String getSignBlock();
}
