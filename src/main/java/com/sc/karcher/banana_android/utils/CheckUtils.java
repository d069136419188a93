/*
 * Checks that a string is a mainland mobile number.
 */
package com.sc.karcher.banana_android.utils;

/**
 * 输入校验。
 */
public class CheckUtils {

    /**
     * 大陆手机号：11位，1开头，第二位3-9
     */
    public static boolean isMobile(String mobile) {
        // matches tests the whole string, so extra characters fail; a null argument throws.
        return mobile.matches("1[3-9]\\d{9}");
    }
}
