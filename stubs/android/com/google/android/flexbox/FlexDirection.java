// Stand-in for flexbox-layout (com.google.android.flexbox), written from the app's calls: not the library.
package com.google.android.flexbox;

/**
 * Main axis of a FlexboxLayoutManager.
 */
public interface FlexDirection {
    /** Left to right, rows wrapping downwards. */
    int ROW = 0;
}
