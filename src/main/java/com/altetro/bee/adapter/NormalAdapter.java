/*
 * Lists plain strings in a RecyclerView, one list_item row per entry. The holder finds its text
 * view once, when it is built, and setData writes each bound string into that view.
 */
package com.altetro.bee.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.altetro.bee.R;

import java.util.List;

public class NormalAdapter extends RecyclerView.Adapter<NormalAdapter.InnerHolder> {
    /**
     * The given list is used directly. A null list shows no rows.
     */
    private final List<String> mData;
    private Context mContext;

    public NormalAdapter(Context mContext, List<String> data) {
        this.mContext = mContext;
        this.mData = data;
    }

    @Override
    public NormalAdapter.InnerHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The row is inflated with the Context passed to the constructor, not with the parent's
        // context.
        View view = LayoutInflater.from(mContext).inflate(R.layout.list_item, parent, false);
        return new InnerHolder(view);
    }

    @Override
    public void onBindViewHolder(NormalAdapter.InnerHolder holder, int position) {
        String text = mData.get(position);
        holder.setData(text);
    }

    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }

    public class InnerHolder extends RecyclerView.ViewHolder {
        /**
         * Field initializers run after super(itemView) has set itemView, so this lookup already
         * sees the row view.
         */
        private TextView mTextView = itemView.findViewById(R.id.tv_index);
        public InnerHolder(View itemView) {
            super(itemView);
        }

        public void setData(String text) {
            mTextView.setText(text);
        }
    }


}
