/*
 * Throttles clicks using one static timestamp shared by every caller.
 */
package book_reader.util;

/**
 * 防止重复点击
 */
public class BookUtil {
    private static long lastClickTime;

    /**
     * 距上次放行不到 2 秒时返回 true
     */
    public static boolean isFastDoubleClick2000() {
        long time = System.currentTimeMillis();
        if (time - lastClickTime < 2000) {
            return true;
        }
        // Updated only when a click is let through, so blocked taps do not extend the 2-second
        // window.
        lastClickTime = time;
        return false;
    }
}
