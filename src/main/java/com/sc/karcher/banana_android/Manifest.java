/*
 * Holds a custom permission name as a string constant for code to reference.
 */
package com.sc.karcher.banana_android;

public final class Manifest {
    public static final class permission {
        public static final String JPUSH_MESSAGE="com.laingkewangluo.kuyueyun.permission.JPUSH_MESSAGE";
    }
}
