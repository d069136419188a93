/*
 * Turns a chapter file into pages and paints them onto the two bitmaps owned by PageWidget.
 * openBook decodes the text, then layout measures each character, breakLines splits paragraphs
 * into lines, breakPages groups lines into pages, and draw paints one page plus a status bar. The
 * reading position is kept as the character offset mBegin, so relayout after a size or font change
 * lands on the page holding the same text. setPageWidget must be called before openBook because
 * every path reads the widget's bitmaps, and prePage, nextPage and cancelPage move mPage in step
 * with the widget's drag.
 */
package book_reader.util;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.BatteryManager;

import com.learn.exo.player.readerlibrary.R;

import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import book_reader.config.Config;
import book_reader.db.BookList;
import book_reader.view.PageWidget;

/**
 * 分页引擎：读一章文本，按控件大小和字号排成行、分成页，把当前页画到 PageWidget 的位图上
 */
public class PageFactory {
    // 背景 0..3：淡紫、纸张、黑、白（与阅读页的色块对应）
    private static final int[] BG = {R.color.read_bg_3, R.drawable.paper, R.color.read_bg_4, R.color.read_bg_default};
    /**
     * Indexed by the same background number as BG, so each background gets its own text color;
     * both have four entries for the values 0..3.
     */
    private static final int[] FONT = {R.color.read_font_3, R.color.read_font_1, R.color.read_font_4, R.color.read_font_default};

    private final Context mContext;
    private final Resources mRes;
    private final Config mConfig;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mStatusPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Bitmap mPaper;
    private final float mMarginW, mMarginH, mLineSpace, mParaSpace, mStatusMargin, mBorder;
    private float mFontSize;
    private int mBg;
    private PageWidget mWidget;
    private Listener mListener;

    private String mText = "";
    /**
     * Offset into the text after line-ending conversion, not into the file bytes.
     */
    private long mBegin; //当前页第一个字在章节里的位置
    private final List<String> mLines = new ArrayList<>();
    private final List<Integer> mLineStarts = new ArrayList<>(); //每行第一个字的位置
    private final List<Boolean> mParaEnds = new ArrayList<>(); //该行是否段尾
    /**
     * After layout it always starts with 0, and each entry is the first line of a page; a page
     * ends where the next entry begins.
     */
    private List<Integer> mPages = new ArrayList<>(); //每页第一行的下标
    /**
     * mCancelPage holds the page index from before the last flip so cancelPage can go back to it.
     */
    private int mPage, mCancelPage;
    private boolean mFirst, mLast;

    public interface Listener {
        void flipWhenLastPage();

        void flipWhenFirstPage();
    }

    private PageFactory(Context context) {
        // The application context is used for the battery sticky broadcast, so the factory holds
        // no Activity.
        mContext = context.getApplicationContext();
        mRes = context.getResources();
        mConfig = Config.getInstance();
        mMarginW = mRes.getDimension(R.dimen.readingMarginWidth);
        mMarginH = mRes.getDimension(R.dimen.readingMarginHeight);
        mLineSpace = mRes.getDimension(R.dimen.reading_line_spacing);
        mParaSpace = mRes.getDimension(R.dimen.reading_paragraph_spacing);
        mStatusMargin = mRes.getDimension(R.dimen.reading_status_margin_bottom);
        mBorder = mRes.getDimension(R.dimen.reading_board_battery_border_width);
        mStatusPaint.setTextSize(mRes.getDimension(R.dimen.reading_min_text_size));
        mPaper = BitmapFactory.decodeResource(mRes, R.drawable.paper);
        // Font size and background are read once here; later changes go through changeFontSize and
        // changeBookBg.
        mFontSize = mConfig.getFontSize();
        mPaint.setTextSize(mFontSize);
        mBg = mConfig.getBookBg();
    }

    /**
     * 需先调用 Config.createConfig
     */
    public static PageFactory createPageFactory(Context context) {
        return new PageFactory(context);
    }

    public void setListener(Listener listener) {
        mListener = listener;
    }

    public void setPageWidget(PageWidget widget) {
        mWidget = widget;
        // Links both ways so the widget can call relayout when its size changes.
        widget.setPageFactory(this);
    }

    /**
     * 读入章节文件，从 book.getBegin() 所在的页开始显示
     */
    public void openBook(BookList book) throws IOException {
        File file = new File(book.getBookpath());
        // The whole chapter is read into memory, with the file length cast to int.
        byte[] bytes = new byte[(int) file.length()];
        DataInputStream in = new DataInputStream(new FileInputStream(file));
        try {
            in.readFully(bytes);
        } finally {
            in.close();
        }
        // CRLF is replaced before lone CR. In the other order each CRLF would become two newlines,
        // adding empty paragraphs and shifting every later character offset.
        mText = new String(bytes, book.getCharset()).replace("\r\n", "\n").replace('\r', '\n');
        mBegin = book.getBegin();
        mFirst = mLast = false;
        show();
    }

    /**
     * 按当前控件大小和字号重新排版，停在原来读到的位置
     */
    public void relayout() {
        if (!mLines.isEmpty()) {
            // Saves the first character of the page now shown. Before the first layout there are
            // no lines, so the mBegin set by openBook stands.
            mBegin = mLineStarts.get(mPages.get(mPage));
        }
        show();
    }

    private void show() {
        layout();
        draw(mWidget.getCurPage());
        mWidget.postInvalidate();
    }

    /**
     * 排版：文字 → 行 → 页
     */
    private void layout() {
        Bitmap page = mWidget.getCurPage();
        float width = page.getWidth() - 2 * mMarginW;
        // The text area excludes the margins on both sides, and its height also leaves room for
        // the status line and its bottom margin.
        float height = page.getHeight() - 2 * mMarginH - mStatusPaint.getTextSize() - mStatusMargin;
        mLines.clear();
        mLineStarts.clear();
        mParaEnds.clear();
        int start = 0;
        // Limit -1 keeps trailing empty strings, so every newline is counted in start; empty
        // paragraphs produce no lines but still advance the offsets.
        for (String para : mText.split("\n", -1)) {
            float[] widths = new float[para.length()];
            for (int i = 0; i < widths.length; i++) {
                widths[i] = mPaint.measureText(para, i, i + 1);
            }
            int from = 0;
            for (int end : breakLines(widths, width)) {
                mLines.add(para.substring(from, end));
                mLineStarts.add(start + from);
                // True for a paragraph's last line, which gets paraSpace below it in breakPages
                // and draw.
                mParaEnds.add(end == para.length());
                from = end;
            }
            // The +1 accounts for the '\n' that split removed.
            start += para.length() + 1;
        }
        mPages = breakPages(mParaEnds, mFontSize, mLineSpace, mParaSpace, height);
        mPage = 0;
        // Picks the last page whose first line starts at or before mBegin. Example: pages starting
        // at characters 0, 480 and 960 with mBegin 700 give mPage 1.
        while (mPage + 1 < mPages.size() && mLineStarts.get(mPages.get(mPage + 1)) <= mBegin) {
            mPage++;
        }
    }

    /**
     * 断行：widths 是一段里每个字的宽度，返回每行的结束下标（空段没有行）
     */
    static List<Integer> breakLines(float[] widths, float maxWidth) {
        List<Integer> ends = new ArrayList<>();
        float x = 0;
        for (int i = 0; i < widths.length; i++) {
            // The x > 0 test lets a character wider than the line take a line of its own instead
            // of producing empty lines. Example: widths 30, 30, 30 with maxWidth 70 give ends [2,
            // 3].
            if (x + widths[i] > maxWidth && x > 0) {
                ends.add(i);
                x = 0;
            }
            x += widths[i];
        }
        // An empty paragraph returns an empty list and so contributes no line.
        if (widths.length > 0) {
            ends.add(widths.length);
        }
        return ends;
    }

    /**
     * 分页：paraEnds 标出段尾的行（段后多空 paraSpace），返回每页第一行的下标（至少一页）
     */
    static List<Integer> breakPages(List<Boolean> paraEnds, float fontSize, float lineSpace, float paraSpace, float maxHeight) {
        List<Integer> pages = new ArrayList<>();
        pages.add(0);
        float y = 0;
        for (int i = 0; i < paraEnds.size(); i++) {
            if (y + fontSize > maxHeight && y > 0) {
                pages.add(i);
                y = 0;
            }
            y += fontSize + lineSpace + (paraEnds.get(i) ? paraSpace : 0);
        }
        return pages;
    }

    /**
     * 当前页的各行文字
     */
    public List<String> getPageLines() {
        // The end index is the next page's first line, or the line count on the last page; empty
        // text gives an empty list.
        return mLines.subList(mPages.get(mPage), mPage + 1 < mPages.size() ? mPages.get(mPage + 1) : mLines.size());
    }

    /**
     * 画当前页：背景、正文、状态栏（电量、时间、本章进度）
     */
    private void draw(Bitmap bitmap) {
        Canvas c = new Canvas(bitmap);
        int w = bitmap.getWidth(), h = bitmap.getHeight();
        // The paper drawable is stretched over the whole bitmap; the other entries are solid
        // colors.
        if (BG[mBg] == R.drawable.paper) {
            c.drawBitmap(mPaper, null, new Rect(0, 0, w, h), null);
        } else {
            c.drawColor(mRes.getColor(BG[mBg]));
        }
        mPaint.setColor(mRes.getColor(FONT[mBg]));
        mStatusPaint.setColor(mPaint.getColor());
        float y = mMarginH;
        // first walks mParaEnds alongside the page's lines so that spacing is added after
        // paragraph ends exactly as breakPages counted it.
        int first = mPages.get(mPage);
        for (String line : getPageLines()) {
            // drawText takes the baseline, so adding the font size puts the top of the text near
            // y.
            c.drawText(line, mMarginW, y + mFontSize, mPaint);
            y += mFontSize + mLineSpace + (mParaEnds.get(first++) ? mParaSpace : 0);
        }

        float base = h - mStatusMargin, size = mStatusPaint.getTextSize();
        // The battery outline is 1.8 by 0.8 status-text heights, with its bottom on the status
        // baseline.
        RectF box = new RectF(mMarginW, base - size * 0.8f, mMarginW + size * 1.8f, base);
        mStatusPaint.setStyle(Paint.Style.STROKE);
        mStatusPaint.setStrokeWidth(mBorder);
        c.drawRect(box, mStatusPaint);
        mStatusPaint.setStyle(Paint.Style.FILL);
        // Small nub on the outline's right edge.
        c.drawRect(box.right, base - size * 0.55f, box.right + mBorder * 2, base - size * 0.25f, mStatusPaint);
        // The fill is inset by two border widths and scaled by the battery percent; at 50 it
        // covers half the inner width.
        c.drawRect(box.left + mBorder * 2, box.top + mBorder * 2,
                box.left + mBorder * 2 + (box.width() - mBorder * 4) * battery() / 100, box.bottom - mBorder * 2, mStatusPaint);
        c.drawText(new SimpleDateFormat("HH:mm").format(new Date()), box.right + size, base, mStatusPaint);
        // Progress within the chapter by page count. Example: page index 2 of 8 pages shows 37.5%.
        String progress = String.format("%.1f%%", (mPage + 1) * 100f / mPages.size());
        c.drawText(progress, w - mMarginW - mStatusPaint.measureText(progress), base, mStatusPaint);
    }

    private int battery() {
        // With a null receiver, registerReceiver registers nothing and returns the last sticky
        // battery intent.
        Intent intent = mContext.registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        // Level is turned into a percentage with integer division. Example: level 45 on scale 50
        // gives 90.
        return intent == null ? 0 : intent.getIntExtra(BatteryManager.EXTRA_LEVEL, 0) * 100 / intent.getIntExtra(BatteryManager.EXTRA_SCALE, 100);
    }

    /**
     * 上一页：旧页画到 curPage，新页画到 nextPage；已是第一页时通知 flipWhenFirstPage
     */
    public void prePage() {
        mLast = false;
        mFirst = mPage == 0;
        if (mFirst) {
            if (mListener != null) {
                mListener.flipWhenFirstPage();
            }
            return;
        }
        // The page being left is repainted onto curPage first and the new page goes to nextPage;
        // PageWidget swaps the two when the flip completes.
        draw(mWidget.getCurPage());
        // The old index is stored before the decrement so a canceled drag can restore it.
        mCancelPage = mPage--;
        draw(mWidget.getNextPage());
    }

    /**
     * 下一页：同上；已是最后一页时通知 flipWhenLastPage
     */
    public void nextPage() {
        mFirst = false;
        // Checked before any drawing, so nothing is painted when the flip is refused.
        mLast = mPage + 1 >= mPages.size();
        if (mLast) {
            if (mListener != null) {
                mListener.flipWhenLastPage();
            }
            return;
        }
        draw(mWidget.getCurPage());
        mCancelPage = mPage++;
        draw(mWidget.getNextPage());
    }

    /**
     * 上一次 prePage 是否因已在第一页而没翻
     */
    public boolean isfirstPage() {
        return mFirst;
    }

    /**
     * 上一次 nextPage 是否因已在最后一页而没翻
     */
    public boolean islastPage() {
        return mLast;
    }

    /**
     * 放弃了的翻页：回到翻之前的那页
     */
    public void cancelPage() {
        // Only the index goes back; PageWidget does not swap bitmaps on a canceled flip, so
        // curPage already shows this page.
        mPage = mCancelPage;
    }

    public void changeBookBg(int type) {
        mBg = type;
        // The background does not affect layout, so only the current page is repainted.
        draw(mWidget.getCurPage());
        mWidget.postInvalidate();
    }

    public float getFontSize() {
        return mFontSize;
    }

    public void changeFontSize(int fontSize) {
        mFontSize = fontSize;
        mPaint.setTextSize(fontSize);
        mConfig.setFontSize(fontSize);
        // Calling relayout after the paint update keeps the reading position at the first
        // character of the page that was shown.
        relayout();
    }
}
