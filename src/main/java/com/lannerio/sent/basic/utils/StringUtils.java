/*
 * Text helpers; here, repeated MD5 hashing.
 */
package com.lannerio.sent.basic.utils;

import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * 字符串工具。
 */
public class StringUtils {

    /**
     * 对 str 连续做 number 次 MD5，返回 32 位小写十六进制（用作缓存文件名）。
     */
    public static String md5Number(String str, int number) {
        try {
            MessageDigest md5 = MessageDigest.getInstance("MD5");
            for (int i = 0; i < number; i++) {
                // Each round hashes the previous round's hex text. %032x restores the leading
                // zeros BigInteger drops, so the length stays 32. With number 0 the input comes
                // back unchanged.
                str = String.format("%032x", new BigInteger(1, md5.digest(str.getBytes("UTF-8"))));
            }
            return str;
        } catch (NoSuchAlgorithmException | java.io.UnsupportedEncodingException e) {
            // Wrapped as unchecked because MD5 and UTF-8 are always present on the platform.
            throw new IllegalStateException(e);
        }
    }
}
