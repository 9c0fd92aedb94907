/*
 * Base for list-style adapters that keeps the item list, a Context and a LayoutInflater, and gives
 * subclasses helpers for inflating rows, finding child views, reading resources and starting
 * activities. getCount and getItem read mList, which the constructors set and which setList or
 * updateListView replace before calling notifyDataSetChanged. Subclasses still write getView. The
 * get helper keeps a SparseArray of child views in each row's tag, so binding a recycled row again
 * skips findViewById for ids it has already found.
 */
package com.altetro.bee.adapter;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.BaseAdapter;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 用于集中处理adpater的数据集以及它的view
 */
public abstract class BasedAdapter extends BaseAdapter {
    private Context mContext;
    /**
     * Public, and replaced by reference in setList and updateListView, so a caller that keeps the
     * passed list shares it with the adapter; the unchecked cast lets a list of any element type
     * be stored.
     */
    public List<Object> mList;
    private LayoutInflater mLayoutInflater;
    /**
     * Read by getCount only when mList is null; set through setCount and 0 until then.
     */
    private int mCount;


    public BasedAdapter(Context context, List<? extends Object> list) {
        this.mContext = context;
        mLayoutInflater = LayoutInflater.from(context);
        this.mList = (List<Object>) list;
    }

    /**
     * Copies the array elements one by one into a new ArrayList; a null or empty array leaves an
     * empty list, so getCount returns 0 and never falls back to mCount.
     */
    public BasedAdapter(Context context, Object[] data) {
        this.mContext = context;
        mLayoutInflater = LayoutInflater.from(context);
        mList = new ArrayList<>();

        if (data != null && data.length > 0) {
            for (int i = 0; i < data.length; i++) {
                mList.add(data[i]);
            }
        }
    }

    public void setCount(int count) {
        mCount = count;
    }

    public void updateListView(List<?> list) {
        this.mList = (List<Object>) list;
        notifyDataSetChanged();
    }
    public void setList(List<? extends Object> mList) {
        try {
            this.mList = (List<Object>) mList;
            notifyDataSetChanged();
        }catch (Exception e){
            e.printStackTrace();
        }

    }

    /**
     * On first use it stores a SparseArray keyed by view id in the row's tag, then serves later
     * lookups of the same id from it. The row's tag must hold nothing else, or the cast fails.
     */
    protected <T extends View> T get(View view, int id) {
        SparseArray<View> viewHolder = (SparseArray<View>) view.getTag();
        if (viewHolder == null) {
            viewHolder = new SparseArray<View>();
            view.setTag(viewHolder);
        }
        View chileView = viewHolder.get(id);
        if (chileView == null) {
            chileView = view.findViewById(id);
            viewHolder.put(id, chileView);
        }
        return (T) chileView;
    }

    protected Resources getResources() {
        return mContext.getResources();
    }

    protected void startActivity(Class<?> clazz) {
        Intent intent = new Intent(mContext, clazz);
        mContext.startActivity(intent);
    }

    protected void startActivity(Class<?> clazz, String name, Serializable serializable) {
        Intent intent = new Intent(mContext, clazz);
        intent.putExtra(name, serializable);
        getContext().startActivity(intent);
    }

    protected void startActivity(Class<?> clazz, Bundle bundle) {
        Intent intent = new Intent(mContext, clazz);
        intent.putExtras(bundle);
        mContext.startActivity(intent);
    }

    protected String getString(int id) {
        return mContext.getString(id);
    }

    protected LayoutInflater getLayoutInflater() {
        return mLayoutInflater;
    }

    /**
     * Inflates with a null parent, so layout params on the root of the resource are not applied.
     */
    protected View inflate(int resource) {
        return mLayoutInflater.inflate(resource, null);
    }

    protected Context getContext() {
        return mContext;
    }

    protected List<? extends Object> getList() {
        return mList;
    }

    /**
     * With a list set, the count is its size; with none, it is the value given to setCount.
     */
    @Override
    public int getCount() {
        if (mList != null) {
            return mList.size();
        } else {
            if (mCount < 0) {
                throw new RuntimeException("Please set the count of the items first!");
            } else {
                return mCount;
            }
        }
    }

    /**
     * Empties the current list in place without notifying the view; a list shared with the caller
     * is emptied too.
     */
    public void clear() {
        mList.clear();
    }

    /**
     * With no list set, a new placeholder Object is returned; with a list, an out-of-range
     * position throws from List.get.
     */
    @Override
    public Object getItem(int position) {
        if (mList != null) {
            return mList.get(position);
        }
        return new Object();
    }

    /**
     * The id is the position itself, so ids change whenever rows are inserted or removed.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

}
