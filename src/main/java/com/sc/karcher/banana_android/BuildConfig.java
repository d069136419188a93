package com.sc.karcher.banana_android;

/**
 * 构建配置（Gradle 不在时手写提交，只含代码读到的项）。
 */
public final class BuildConfig {
    public static final boolean DEBUG = true;
}
