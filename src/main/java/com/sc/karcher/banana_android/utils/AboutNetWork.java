package com.sc.karcher.banana_android.utils;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Map;
import java.util.TreeMap;

/**
 * 请求签名：时间戳与签名串。
 * The signature is the lower-case hex MD5 of the parameters sorted by key and joined as
 * "k1=v1&k2=v2&..." (a null value counts as ""); the server checks it the same way.
 */
public class AboutNetWork {

    /**
     * 当前时间戳（秒）
     */
    public int dateStamp() {
        return (int) (System.currentTimeMillis() / 1000);
    }

    /**
     * 对请求参数签名
     */
    public String signatureMap(Map<String, String> params) {
        StringBuilder plain = new StringBuilder();
        for (Map.Entry<String, String> entry : new TreeMap<>(params).entrySet()) {
            if (plain.length() > 0) {
                plain.append('&');
            }
            plain.append(entry.getKey()).append('=').append(entry.getValue() == null ? "" : entry.getValue());
        }
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(plain.toString().getBytes("UTF-8"))) {
                hex.append(String.format("%02x", b & 0xff));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException | java.io.UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }
}
