/*
 * Holds one search-history word, with a setter but no getter.
 */
package com.sc.karcher.banana_android.entitty;

/**
 * 本地搜索历史的一条记录
 */
public class SearchHistorysBean {
    private String historyword;

    public void setHistoryword(String historyword) {
        this.historyword = historyword;
    }

    @Override
    public String toString() {
        // The only way to read the word back. Returns null if it was never set.
        return historyword;
    }
}
