/*
 * Entry that exposes an index string for sorting.
 */
package com.lannerio.sent.basic.CustomView.indexrecycleview.widget;

/**
 * 可按索引字符排序的条目（PinyinComparator 用）。
 */
public interface Indexable {
    String getIndex();
}
