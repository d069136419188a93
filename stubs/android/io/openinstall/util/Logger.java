package io.openinstall.util;

// Stand-in for the OpenInstall SDK: logger (the stand-in writes nothing)
public class Logger {

    public static Logger getLogger(Class<?> cls) {
        return new Logger();
    }
}
