package com.altetro.bee.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * RecyclerView adapter over a list of T with one row layout. Subclasses fill a row in convert;
 * a row tap goes to the listener set with setOnItemClickListener. The list may be null until
 * setData gives one.
 */
public abstract class BaseRecyclerViewAdater<T> extends RecyclerView.Adapter<BaseRecyclerHolder> {
    protected Context context;
    private int layoutId;
    private List<T> mData;
    private OnItemClickListener onItemClickListener;

    public BaseRecyclerViewAdater(Context context, int layoutId, List<T> mData) {
        this.context = context;
        this.layoutId = layoutId;
        this.mData = mData;
    }

    public abstract void convert(BaseRecyclerHolder holder, int position);

    public List<T> getmData() {
        return mData;
    }

    public void setData(List<T> data) {
        mData = data;
        notifyDataSetChanged();
    }

    /**
     * Nothing to keep: the caller sets the adapter on the RecyclerView itself.
     */
    public void bindToRecyclerView(RecyclerView recyclerView) {
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @NonNull
    @Override
    public BaseRecyclerHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(layoutId, parent, false);
        return new BaseRecyclerHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull BaseRecyclerHolder holder, int position) {
        holder.itemView.setOnClickListener(v -> {
            if (onItemClickListener != null) {
                onItemClickListener.onItemClick(v, holder.getAdapterPosition());
            }
        });
        convert(holder, position);
    }

    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }
}
