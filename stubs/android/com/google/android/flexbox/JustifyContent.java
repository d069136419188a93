// Stand-in for flexbox-layout (com.google.android.flexbox), written from the app's calls: not the library.
package com.google.android.flexbox;

/**
 * Placement of the items along a row of a FlexboxLayoutManager.
 */
public interface JustifyContent {
    /** Packed at the start of the row. */
    int FLEX_START = 0;
}
