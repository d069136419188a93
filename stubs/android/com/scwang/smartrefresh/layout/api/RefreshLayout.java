// Stand-in for SmartRefreshLayout 1.1 (com.scwang.smartrefresh.layout), written from the app's calls: not the library.
package com.scwang.smartrefresh.layout.api;

/**
 * The refresh layout as handed to the listeners.
 */
public interface RefreshLayout {
}
