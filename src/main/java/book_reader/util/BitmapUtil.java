/*
 * Shrinks a bitmap step by step until its PNG encoding fits a kilobyte budget, stopping early once
 * a side reaches 1 pixel.
 */
package book_reader.util;

import android.graphics.Bitmap;

import java.io.ByteArrayOutputStream;

/**
 * 图片缩放
 */
public class BitmapUtil {

    /**
     * 按比例缩小，直到压缩后不超过 targetKb KB（微信分享缩略图要小于 32K）
     */
    public static Bitmap toTargetSize(Bitmap bitmap, int targetKb) {
        while (true) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            if (out.size() <= targetKb * 1024 || bitmap.getWidth() <= 1 || bitmap.getHeight() <= 1) {
                return bitmap;
            }
            // Encoded size follows pixel area, so the side scale is the square root of the size
            // ratio, capped at 0.9 so every pass shrinks. Example: 128 KB against a 32 KB target
            // gives sqrt(0.25) = 0.5.
            float scale = Math.min(0.9f, (float) Math.sqrt(targetKb * 1024f / out.size()));
            bitmap = Bitmap.createScaledBitmap(bitmap, Math.max(1, (int) (bitmap.getWidth() * scale)),
                    Math.max(1, (int) (bitmap.getHeight() * scale)), true);
        }
    }
}
