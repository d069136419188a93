// Stand-in for SmartRefreshLayout 1.1 (com.scwang.smartrefresh.layout), written from the app's calls: not the library.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * Wraps one content child. A pull down at its top calls onRefresh, a pull up at its bottom calls
 * onLoadMore, once pulled past a threshold and released; the content stays moved until finished.
 */
public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {
    private final int touchSlop, threshold;
    private View content;
    private OnRefreshListener onRefreshListener;
    private OnLoadMoreListener onLoadMoreListener;
    /** Drag direction: 1 pulling down, -1 pulling up, 0 none. */
    private int direction;
    private boolean dragging, busy;
    private float startY;

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        threshold = (int) (60 * context.getResources().getDisplayMetrics().density);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        content = getChildAt(0);
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        onRefreshListener = listener;
    }

    /** Setting a listener turns load-more on. */
    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        onLoadMoreListener = listener;
    }

    /** Load-more here only follows an explicit pull, which is what false asks for. */
    public void setEnableAutoLoadMore(boolean enabled) {
    }

    public void finishRefresh() {
        finish();
    }

    public void finishLoadMore() {
        finish();
    }

    private void finish() {
        busy = false;
        content.setTranslationY(0);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        track(ev);
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        track(ev);
        return dragging || ev.getActionMasked() == MotionEvent.ACTION_DOWN;
    }

    private void track(MotionEvent ev) {
        float y = ev.getY();
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                startY = y;
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (!dragging) {
                    if (busy || content == null) break;
                    float dy = y - startY;
                    if (dy > touchSlop && onRefreshListener != null && !content.canScrollVertically(-1)) {
                        direction = 1;
                    } else if (dy < -touchSlop && onLoadMoreListener != null && !content.canScrollVertically(1)) {
                        direction = -1;
                    } else {
                        break;
                    }
                    dragging = true;
                    startY = y;
                    if (getParent() != null) getParent().requestDisallowInterceptTouchEvent(true);
                }
                content.setTranslationY(Math.max((y - startY) * direction / 2, 0) * direction);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (!dragging) break;
                dragging = false;
                if (Math.abs(content.getTranslationY()) < threshold) {
                    content.setTranslationY(0);
                    break;
                }
                // busy before the listener, which may finish at once
                busy = true;
                content.setTranslationY(threshold * direction);
                if (direction > 0) onRefreshListener.onRefresh(this);
                else onLoadMoreListener.onLoadMore(this);
                break;
        }
    }
}
