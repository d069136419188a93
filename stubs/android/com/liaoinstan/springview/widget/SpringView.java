// Stand-in for SpringView (com.liaoinstan.springview), written from the app's calls: not the library.
package com.liaoinstan.springview.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import com.liaoinstan.springview.container.BaseHeader;

/**
 * Wraps one content child. Pulling down at its top (with a header set) calls onRefresh, pulling
 * up at its bottom (with a footer set) calls onLoadmore; the header/footer stays shown until
 * onFinishFreshAndLoad.
 */
public class SpringView extends FrameLayout {

    public enum Type { FOLLOW, OVERLAP }

    public interface OnFreshListener {
        void onRefresh();

        void onLoadmore();
    }

    private final int touchSlop;
    private View content, headerView, footerView;
    private BaseHeader header, footer;
    /** Header or footer being dragged or shown busy; null when idle. */
    private BaseHeader active;
    private Type type = Type.FOLLOW;
    private OnFreshListener listener;
    private boolean dragging, busy, pastLimit;
    private float startY;
    private int offset;

    public SpringView(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        content = getChildAt(0);
    }

    public void setHeader(BaseHeader header) {
        if (headerView != null) removeView(headerView);
        this.header = header;
        headerView = attach(header);
    }

    public void setFooter(BaseHeader footer) {
        if (footerView != null) removeView(footerView);
        this.footer = footer;
        footerView = attach(footer);
        ((LayoutParams) footerView.getLayoutParams()).gravity = Gravity.BOTTOM;
    }

    /** The header adds its own view; it is the last child. */
    private View attach(BaseHeader h) {
        h.getView(LayoutInflater.from(getContext()), this);
        return getChildAt(getChildCount() - 1);
    }

    public void setType(Type type) {
        this.type = type;
    }

    public void setListener(OnFreshListener listener) {
        this.listener = listener;
    }

    /** Shows the header and calls onRefresh, as a pull would. */
    public void callFresh() {
        start(true);
    }

    /** Ends a refresh or load; nothing happens when idle. */
    public void onFinishFreshAndLoad() {
        if (!busy) return;
        busy = false;
        if (active != null) active.onFinishAnim();
        active = null;
        settle();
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
                    if (dy > touchSlop && header != null && !content.canScrollVertically(-1)) {
                        active = header;
                    } else if (dy < -touchSlop && footer != null && !content.canScrollVertically(1)) {
                        active = footer;
                    } else {
                        break;
                    }
                    dragging = true;
                    pastLimit = false;
                    startY = y;
                    if (getParent() != null) getParent().requestDisallowInterceptTouchEvent(true);
                    active.onPreDrag(view(active));
                }
                int d = (int) (y - startY) / 2;
                move(active == header ? Math.max(d, 0) : Math.min(d, 0));
                active.onDropAnim(view(active), offset);
                boolean past = Math.abs(offset) >= Math.max(view(active).getHeight(), touchSlop);
                if (past != pastLimit) {
                    pastLimit = past;
                    active.onLimitDes(view(active), past);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (!dragging) break;
                dragging = false;
                if (pastLimit) {
                    start(active == header);
                } else {
                    active = null;
                    settle();
                }
                break;
        }
    }

    /** Busy state first, then the listener (which may finish at once). */
    private void start(boolean refresh) {
        active = refresh ? header : footer;
        busy = true;
        settle();
        if (active != null) active.onStartAnim();
        if (listener != null) {
            if (refresh) listener.onRefresh();
            else listener.onLoadmore();
        }
    }

    private View view(BaseHeader h) {
        return h == header ? headerView : footerView;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (!dragging) settle();
    }

    /** Busy: the active header/footer fully shown; idle: both hidden. */
    private void settle() {
        View v = busy && active != null ? view(active) : null;
        move(v == null ? 0 : active == header ? v.getHeight() : -v.getHeight());
    }

    /** Offsets the content (FOLLOW) and slides the header in from the top, the footer from the bottom. */
    private void move(int y) {
        offset = y;
        if (content != null) content.setTranslationY(type == Type.FOLLOW ? y : 0);
        if (headerView != null) headerView.setTranslationY(y - headerView.getHeight());
        if (footerView != null) footerView.setTranslationY(y + footerView.getHeight());
    }
}
