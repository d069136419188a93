/*
 * Base RecyclerView adapter that keeps a list of items of type T, inflates one row layout chosen
 * by the subclass, and passes row clicks to one listener. Subclasses supply getItemLayoutId and
 * getViewHolder: onCreateViewHolder inflates that layout and hands the view to getViewHolder,
 * whose BaseItemHolder binds its views with ButterKnife and sets the click handler. Each list
 * change calls notifyDataSetChanged, so the whole list is redrawn instead of single rows.
 */
package com.sc.karcher.banana_android.base;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseItemClickAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    protected Context context;
    private LayoutInflater inflater;// 提供视图控件
    /**
     * getItemCount treats a null list as zero rows, but addData, add, remove and ClearData call
     * the list directly, so they need a non-null, modifiable list.
     */
    public List<T> dataList;
    /**
     * Stores the caller's list itself rather than a copy, so later changes the caller makes to it
     * show up on the next redraw; refreshData does the same.
     */
    public void setData(List<T> data){
        this.dataList=data;
        notifyDataSetChanged();
    }

    public void addData(List<T> data){
        dataList.addAll(data);
        notifyDataSetChanged();
    }
    public void add(T data){
        dataList.add(data);
        notifyDataSetChanged();
    }

    /**
     * List.remove(Object) uses equals and drops only the first matching element; with no match the
     * list is unchanged but the adapter still redraws.
     */
    public void remove(T data){
        dataList.remove(data);
        notifyDataSetChanged();
    }

    public void refreshData(List<T> data){
        this.dataList=data;
        notifyDataSetChanged();
    }
    public List<T> getDataList() {
        return this.dataList;
    }
    public void ClearData(){
        this.dataList.clear();
        notifyDataSetChanged();
    }
    public BaseItemClickAdapter(Context context) {
        dataList=new ArrayList<T>();
        this.context = context;
        this.inflater = LayoutInflater.from(this.context);
    }

    public BaseItemClickAdapter(Context context, List<T> dataBeen) {
        this.dataList = dataBeen;
        this.context = context;
        this.inflater = LayoutInflater.from(this.context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        //参数说明，参数1:资源Id,参数2:父容器，一般传入的是RecyclerView,参数3:是否立即添加到父容器中,一般传入的是false
        return getViewHolder(inflater.inflate(getItemLayoutId(),parent,false));
    }

    @Override
    public int getItemCount() {
        return dataList != null ? dataList.size() : 0;
    }

    public abstract BaseItemHolder getViewHolder(View holderview);

    public abstract int getItemLayoutId();

    public void setOnItemClickListener(OnItemClickListener listener){
        this.listener=listener;
    }

    /**
     * Read when a row is tapped, not when a holder is created, so a listener set after rows exist
     * still gets clicks.
     */
    protected OnItemClickListener listener;
    public interface OnItemClickListener{
        void onItemClick(int position,View view);
    }

    /**
     * Declared as an inner, non-static class so each holder can reach its adapter's listener
     * field.
     */
    public abstract class BaseItemHolder extends RecyclerView.ViewHolder {
        public BaseItemHolder(final View holderview) {
            super(holderview);
            ButterKnife.bind(this, holderview);
            itemView.setOnClickListener(v -> {
                if (listener!=null){
                    // getAdapterPosition can be RecyclerView.NO_POSITION (-1) while the row is
                    // being removed or laid out, and the listener receives that value as is.
                    listener.onItemClick(getAdapterPosition(), holderview);
                }
            });
        }
    }
}
