/*
 * Keeps reader settings in a private preferences file behind one shared instance. createConfig
 * must run before getInstance, which returns null until then. PageFactory reads the background and
 * font size from it when it is built.
 */
package book_reader.config;

import android.content.Context;
import android.content.SharedPreferences;

import com.learn.exo.player.readerlibrary.R;

/**
 * 阅读设置：翻页模式、背景、字号，存在自己的 SharedPreferences 文件里
 */
public class Config {
    public static final int PAGE_MODE_COVER = 0; //覆盖翻页
    public static final int PAGE_MODE_SLIDE = 1; //平移翻页

    private static Config config;
    private final SharedPreferences sp;
    private final float defaultFontSize;

    private Config(Context context) {
        sp = context.getSharedPreferences("book_reader_config", Context.MODE_PRIVATE);
        // getDimension returns pixels, so this fallback and any stored size share the unit that
        // Paint.setTextSize expects.
        defaultFontSize = context.getResources().getDimension(R.dimen.reading_default_text_size);
    }

    public static void createConfig(Context context) {
        config = new Config(context);
    }

    public static Config getInstance() {
        return config;
    }

    public int getPageMode() {
        return sp.getInt("pageMode", PAGE_MODE_COVER);
    }

    /**
     * 背景 0..3，见 PageFactory
     */
    public int getBookBg() {
        return sp.getInt("bookBg", 0);
    }

    public void setBookBg(int type) {
        // apply updates the in-memory preferences at once, so the next getBookBg sees the value
        // while the disk write finishes in the background.
        sp.edit().putInt("bookBg", type).apply();
    }

    /**
     * 字号（像素），默认 reading_default_text_size
     */
    public float getFontSize() {
        return sp.getFloat("fontSize", defaultFontSize);
    }

    public void setFontSize(float size) {
        sp.edit().putFloat("fontSize", size).apply();
    }
}
