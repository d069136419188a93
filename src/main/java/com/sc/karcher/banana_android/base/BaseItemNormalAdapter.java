/*
 * Base adapter for list-style widgets (android.widget.BaseAdapter) that holds a list of T and an
 * inflater for subclasses, which still have to supply getView. Count and item lookup accept a null
 * list and bad indexes, and addData appends items and then redraws.
 */
package com.sc.karcher.banana_android.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseItemNormalAdapter<T> extends BaseAdapter {

    protected List<T> listdata;
    protected LayoutInflater minflater;// 提供视图控件
    protected Context context;

    public BaseItemNormalAdapter(Context context) {
        listdata=new ArrayList<T>();
        this.context = context;
        this.minflater = LayoutInflater.from(this.context);
    }

    public BaseItemNormalAdapter(Context context, List<T> listdata) {
        this.listdata = listdata;
        this.context = context;
        this.minflater = LayoutInflater.from(this.context);
    }

    /**
     * Appends to the existing list, so the list given to the constructor must be non-null and
     * modifiable.
     */
    public void addData(List<T> list){
        this.listdata.addAll(list);
        notifyDataSetChanged();
    }

    public List<T> getListdata() {
        return listdata;
    }

    @Override
    public int getCount() {
        return listdata != null ? listdata.size() : 0;
    }

    @Override
    public Object getItem(int i) {
        // Out-of-range positions give null instead of throwing: with 3 items, i = 3 or i = -1
        // returns null.
        if (listdata != null && i >= 0 && i < listdata.size()) {
            return listdata.get(i);
        }
        return null;
    }

    @Override
    public long getItemId(int i) {
        // The row position serves as the id, so an item's id changes when rows above it are added
        // or removed.
        return i;
    }
}
