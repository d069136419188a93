/*
 * Shows the current page and animates page turns over two bitmaps that PageFactory paints into. A
 * tap or drag starts a flip through TouchListener.nextPage or prePage. When that returns true, a
 * Scroller animates the offset mDx, and endTurn swaps the bitmaps unless the flip was canceled.
 * mDir is 0 whenever no flip is running, and onDraw places the bitmaps from mDir, mDx and the page
 * mode.
 */
package book_reader.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.Scroller;

import book_reader.config.Config;
import book_reader.util.PageFactory;

/**
 * 翻页控件：显示当前页；点中间呼出菜单，点或滑左右两边翻页（覆盖 / 平移）
 */
public class PageWidget extends View {
    /**
     * Both bitmaps are kept at the view's size, and PageFactory lays out text from mCurPage's
     * width and height.
     */
    private Bitmap mCurPage, mNextPage; //PageFactory 往这两张图上画
    private int mPageMode = Config.PAGE_MODE_COVER;
    private TouchListener mTouchListener;
    private PageFactory mFactory;
    private final Scroller mScroller;
    private final int mSlop;
    /**
     * mDx is the moving page's horizontal offset: 0 at rest, heading to minus the width for a
     * forward flip and plus the width for a backward one.
     */
    private float mDownX, mLastX, mDx;
    private int mDir; //1 下一页，-1 上一页，0 没在翻
    /**
     * mMoved means the finger passed the touch slop, so the gesture is a drag and not a tap;
     * mCancel means the flip rolls back on release.
     */
    private boolean mMoved, mCancel;

    public interface TouchListener {
        void center();

        Boolean prePage();

        Boolean nextPage();

        void cancel();
    }

    public PageWidget(Context context) {
        this(context, null);
    }

    public PageWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
        mScroller = new Scroller(context);
        mSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        // 还没布局时先按屏幕大小
        DisplayMetrics dm = getResources().getDisplayMetrics();
        // Screen-sized bitmaps give PageFactory a surface to lay out against before onSizeChanged
        // reports the real size.
        createPages(dm.widthPixels, dm.heightPixels);
    }

    private void createPages(int w, int h) {
        mCurPage = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        mNextPage = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Bitmaps are rebuilt only on a real, non-zero size change. Aborting without endTurn drops
        // any half-done flip, and the factory then lays out again onto the new mCurPage.
        if (w > 0 && h > 0 && (w != mCurPage.getWidth() || h != mCurPage.getHeight())) {
            mScroller.abortAnimation();
            mDir = 0;
            createPages(w, h);
            if (mFactory != null) {
                mFactory.relayout();
            }
        }
    }

    public Bitmap getCurPage() {
        return mCurPage;
    }

    public Bitmap getNextPage() {
        return mNextPage;
    }

    public void setPageFactory(PageFactory factory) {
        mFactory = factory;
    }

    public void setPageMode(int pageMode) {
        mPageMode = pageMode;
    }

    public void setTouchListener(TouchListener touchListener) {
        mTouchListener = touchListener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        int w = mCurPage.getWidth();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // A touch during an animation finishes that flip at once, including the bitmap
                // swap.
                if (!mScroller.isFinished()) {
                    mScroller.abortAnimation();
                    endTurn();
                }
                mDownX = mLastX = x;
                mMoved = mCancel = false;
                mDir = 0;
                break;
            case MotionEvent.ACTION_MOVE:
                if (!mMoved && Math.abs(x - mDownX) > mSlop) {
                    mMoved = true;
                    // A finger moving left asks for the next page and one moving right for the
                    // previous; turn leaves mDir at 0 if the listener refuses.
                    turn(x < mDownX ? 1 : -1);
                }
                if (mDir != 0) {
                    // 最后一次移动和翻页方向相反，松手时就放弃
                    if (x != mLastX) {
                        // Example: during a forward flip (mDir 1), a last move to the right makes
                        // the product positive, so release will roll back.
                        mCancel = mDir * (x - mLastX) > 0;
                    }
                    // Clamped so the page cannot be dragged past its rest position in the wrong
                    // direction.
                    mDx = mDir == 1 ? Math.min(0, x - mDownX) : Math.max(0, x - mDownX);
                    invalidate();
                }
                mLastX = x;
                break;
            case MotionEvent.ACTION_CANCEL:
                // A canceled gesture counts as a drag, so it never triggers tap handling and any
                // running flip rolls back.
                mMoved = mCancel = true;
                // fall through
            case MotionEvent.ACTION_UP:
                if (!mMoved) {
                    // The middle third of the width opens the menu and starts no flip; the right
                    // third flips forward and the left third back.
                    if (x > w / 3f && x < w * 2 / 3f) {
                        mTouchListener.center();
                        break;
                    }
                    mDx = 0;
                    turn(x >= w * 2 / 3f ? 1 : -1);
                }
                if (mDir != 0) {
                    if (mCancel) {
                        mTouchListener.cancel();
                    }
                    // The target is 0 to roll back, minus the width for forward (old page leaves
                    // to the left) and plus the width for backward (new page fully in); the scroll
                    // lasts 300 ms.
                    float to = mCancel ? 0 : -mDir * w;
                    mScroller.startScroll((int) mDx, 0, (int) (to - mDx), 0, 300);
                    invalidate();
                }
                break;
        }
        return true;
    }

    private void turn(int dir) {
        // The listener's Boolean decides the flip; false leaves mDir at 0, so no animation runs.
        mDir = (dir == 1 ? mTouchListener.nextPage() : mTouchListener.prePage()) ? dir : 0;
    }

    private void endTurn() {
        // The swap makes the newly painted page current; on cancel mCurPage still holds the old
        // page.
        if (mDir != 0 && !mCancel) {
            Bitmap page = mCurPage;
            mCurPage = mNextPage;
            mNextPage = page;
        }
        mDir = 0;
        invalidate();
    }

    @Override
    public void computeScroll() {
        if (mScroller.computeScrollOffset()) {
            mDx = mScroller.getCurrX();
            if (mScroller.isFinished()) {
                endTurn();
            } else {
                invalidate();
            }
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int w = mCurPage.getWidth();
        if (mDir == 1) { //旧页向左移走，露出新页
            // Cover mode keeps the new page fixed under the sliding old page; slide mode moves it
            // along one width to the right.
            canvas.drawBitmap(mNextPage, mPageMode == Config.PAGE_MODE_SLIDE ? mDx + w : 0, 0, null);
            canvas.drawBitmap(mCurPage, mDx, 0, null);
        } else if (mDir == -1) { //上一页从左边移进来
            canvas.drawBitmap(mCurPage, mPageMode == Config.PAGE_MODE_SLIDE ? mDx : 0, 0, null);
            // Example: width 1080 and mDx 300 draw the previous page at -780, so 300 pixels of it
            // show.
            canvas.drawBitmap(mNextPage, mDx - w, 0, null);
        } else {
            canvas.drawBitmap(mCurPage, 0, 0, null);
        }
    }
}
