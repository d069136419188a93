package io.openinstall.config;

// Stand-in for the OpenInstall SDK: attribution server host (a local name; nothing outside is called)
public class ApiHostConfig {
    public static String host = System.getProperty("openinstall.host", "127.0.0.1");
}
