/*
 * Wraps Hutool's national cipher helpers: SM4 for message bodies, SM2 to decrypt a key delivered
 * in encrypted form, and salted SM3 for request signatures.
 */
package com.valratix.util;

import cn.hutool.core.util.HexUtil;
import cn.hutool.crypto.SmUtil;
import cn.hutool.crypto.asymmetric.KeyType;

import com.valratix.component.ISignBlock;

import java.nio.charset.StandardCharsets;

/**
 * 国密工具：SM4加解密报文，SM2解密下发的sm4密钥，SM3加盐签名
 *
 */
public class SMSaltSigner {

    /**
     * SM4/ECB/PKCS5Padding加密，返回Base64
     *
     * @param sm4Key 32位十六进制sm4密钥
     */
    public String encryptData(String sm4Key, String data) {
        // The 32 hex characters decode to the 16-byte key SM4 works with; the same key must be
        // used by decryptData.
        return SmUtil.sm4(HexUtil.decodeHex(sm4Key)).encryptBase64(data, StandardCharsets.UTF_8);
    }

    /**
     * 解密Base64的SM4密文
     *
     * @param sm4Key 32位十六进制sm4密钥
     */
    public String decryptData(String sm4Key, String data) {
        return SmUtil.sm4(HexUtil.decodeHex(sm4Key)).decryptStr(data, StandardCharsets.UTF_8);
    }

    /**
     * SM2（C1C3C2）解密十六进制密文
     *
     * @param privateKey 十六进制私钥d
     */
    public String decryptSm2(String privateKey, String data) {
        // No public key is given, so this SM2 instance can only decrypt.
        return SmUtil.sm2(privateKey, null).decryptStr(data, KeyType.PrivateKey, StandardCharsets.UTF_8);
    }

    /**
     * SM3加盐签名：sm3(key + 签名明文)，小写十六进制
     */
    public String sign(ISignBlock signBlock, String key) {
        // Key and text are taken as UTF-8; SM3 gives 32 bytes, so the signature is 64 hex
        // characters.
        return SmUtil.sm3WithSalt(key.getBytes(StandardCharsets.UTF_8)).digestHex(signBlock.getSignBlock());
    }
}
