package com.altetro.bee.adapter;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.BaseExpandableListAdapter;

import java.util.List;

/**
 * The expandable counterpart of BasedAdapter: holds the group list and the view helpers.
 * Subclasses supply the group and child views and the children of each group.
 */
public abstract class BasedExpandableListAdapter extends BaseExpandableListAdapter {
    private List<?> mList;
    private LayoutInflater mLayoutInflater;

    public BasedExpandableListAdapter(List<?> list, Context context) {
        this.mList = list;
        mLayoutInflater = LayoutInflater.from(context);
    }

    protected List<?> getList() {
        return mList;
    }

    protected View inflate(int resource) {
        return mLayoutInflater.inflate(resource, null);
    }

    /**
     * Caches child views in a SparseArray kept as the row view's tag, like BasedAdapter.get.
     */
    @SuppressWarnings("unchecked")
    protected <T extends View> T get(View view, int id) {
        SparseArray<View> viewHolder = (SparseArray<View>) view.getTag();
        if (viewHolder == null) {
            viewHolder = new SparseArray<>();
            view.setTag(viewHolder);
        }
        View childView = viewHolder.get(id);
        if (childView == null) {
            childView = view.findViewById(id);
            viewHolder.put(id, childView);
        }
        return (T) childView;
    }

    @Override
    public int getGroupCount() {
        return mList.size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return mList.get(groupPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }
}
