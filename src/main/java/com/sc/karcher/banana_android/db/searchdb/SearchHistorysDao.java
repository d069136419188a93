/*
 * Every call opens the database through one SQLiteOpenHelper, which creates the single table on
 * first use. The UNIQUE word column plus INSERT OR REPLACE keeps one row per word, and ordering by
 * _id descending puts the most recent search first. The version stays 1 and onUpgrade does
 * nothing.
 */
package com.sc.karcher.banana_android.db.searchdb;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.sc.karcher.banana_android.entitty.SearchHistorysBean;

import java.util.ArrayList;

/**
 * Search words kept in SQLite (search_history.db), newest first; searching a word again moves it to the top.
 */
public class SearchHistorysDao {
    private final SQLiteOpenHelper helper;

    public SearchHistorysDao(Context context) {
        helper = new SQLiteOpenHelper(context, "search_history.db", null, 1) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                db.execSQL("CREATE TABLE search_history(_id INTEGER PRIMARY KEY, word TEXT UNIQUE)");
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
    }

    public ArrayList<SearchHistorysBean> findAll() {
        ArrayList<SearchHistorysBean> list = new ArrayList<>();
        // Searching a, then b, then a leaves rows b and a, with a having the larger _id, so the
        // list reads a, b.
        Cursor cursor = helper.getReadableDatabase().rawQuery("SELECT word FROM search_history ORDER BY _id DESC", null);
        while (cursor.moveToNext()) {
            SearchHistorysBean bean = new SearchHistorysBean();
            // Column 0 is word, the only column selected.
            bean.setHistoryword(cursor.getString(0));
            list.add(bean);
        }
        cursor.close();
        return list;
    }

    public void addOrUpdate(String word) {
        // 已有的词被替换成新行，_id 最大，排到最前
        helper.getWritableDatabase().execSQL("INSERT OR REPLACE INTO search_history(word) VALUES(?)", new Object[]{word});
    }

    public void deleteAll() {
        // A null where clause deletes every row.
        helper.getWritableDatabase().delete("search_history", null, null);
    }
}
