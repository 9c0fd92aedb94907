/*
 * Caches item child views by resource id so that repeated getView calls on a holder skip
 * findViewById.
 */
package com.altetro.bee.base;

import android.view.View;

import androidx.collection.SparseArrayCompat;
import androidx.recyclerview.widget.RecyclerView;

public class BaseRecyclerHolder extends RecyclerView.ViewHolder {
    private SparseArrayCompat<View> mViews;


    public BaseRecyclerHolder(View itemView) {
        super(itemView);
        mViews = new SparseArrayCompat<>();
    }


    /**
     * The cast to V is unchecked, so asking for the wrong type fails with ClassCastException at
     * the caller's assignment.
     */
    @SuppressWarnings("unchecked")
    public <V extends View> V getView(int res) {
        View view = mViews.get(res);
        if (view == null) {
            view = itemView.findViewById(res);
            mViews.put(res, view);
        }
        return (V) view;
    }
}
