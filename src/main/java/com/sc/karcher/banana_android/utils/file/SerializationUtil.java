/*
 * Saves a serializable object to a file with Java object serialization and reads it back. I/O and
 * class errors are logged through ExceptionUtil instead of being thrown. A failed read returns
 * null, the same result as a missing file, and a failed write returns with no signal to the
 * caller.
 */
package com.sc.karcher.banana_android.utils.file;

import com.sc.karcher.banana_android.utils.ExceptionUtil;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

/**
 * 用 Java 序列化把对象存到文件 / 从文件读出。
 */
public class SerializationUtil {

    /**
     * 文件不存在或读不出时返回 null
     */
    public static Object readObject(String path) {
        if (!new File(path).exists()) {
            return null;
        }
        // try-with-resources closes the stream even when readObject throws.
        try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(path))) {
            return in.readObject();
        } catch (IOException | ClassNotFoundException e) {
            ExceptionUtil.logException(e);
            return null;
        }
    }

    /**
     * 写入 path，父目录不存在时创建
     */
    public static void writeObject(Object object, String path) {
        // The result of mkdirs is not checked; if the directory cannot be made, opening the stream
        // below fails and that error is logged.
        new File(path).getParentFile().mkdirs();
        try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(path))) {
            out.writeObject(object);
        } catch (IOException e) {
            ExceptionUtil.logException(e);
        }
    }
}
