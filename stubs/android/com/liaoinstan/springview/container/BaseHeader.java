// Stand-in for SpringView (com.liaoinstan.springview), written from the app's calls: not the library.
package com.liaoinstan.springview.container;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Header or footer of a SpringView. getView must add its view to the given SpringView (it becomes
 * the last child); the other methods follow the drag.
 */
public abstract class BaseHeader {

    public abstract View getView(LayoutInflater inflater, ViewGroup viewGroup);

    /** A drag towards this header starts. */
    public abstract void onPreDrag(View rootView);

    /** The drag moved; dy is how far the content is pulled (negative for a footer). */
    public abstract void onDropAnim(View rootView, int dy);

    /** The pull crossed the header's height: true going past it, false coming back under it. */
    public abstract void onLimitDes(View rootView, boolean upORdown);

    /** Released past the limit: the refresh or load starts. */
    public abstract void onStartAnim();

    /** The refresh or load ended (onFinishFreshAndLoad). */
    public abstract void onFinishAnim();
}
