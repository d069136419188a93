/*
 * Orders Indexable items by their index string for an indexed list. "@" sorts before everything,
 * "#" after everything, and all other strings sort with String.compareTo.
 */
package com.lannerio.sent.basic.CustomView.indexrecycleview;

import com.lannerio.sent.basic.CustomView.indexrecycleview.widget.Indexable;

import java.util.Comparator;

public class PinyinComparator<T extends Indexable> implements Comparator<T> {
    /**
     * 定义比较的算法。
     * "@" 排在最前，"#" 排在最后，其余按索引字符串比较
     */
    @Override
    public int compare(T a, T b) {

        // Checked first so that "@" vs "@" and "#" vs "#" return 0 and not -1.
        if(a.getIndex().equals(b.getIndex())){
            return 0;
        }else if(a.getIndex().equals("@")
                || b.getIndex().equals("#")){
            // For example, "@" vs "B" gives -1, and "B" vs "#" also gives -1.
            return -1;
        }else if(a.getIndex().equals("#")
                || b.getIndex().equals("@")){
            // For example, "#" vs "A" gives 1, and "A" vs "@" also gives 1.
            return 1;
        }
        else{
            // Plain lexicographic order by UTF-16 code units, e.g. "A" vs "C" gives -2.
            return a.getIndex().compareTo(b.getIndex());
        }

    }
}
