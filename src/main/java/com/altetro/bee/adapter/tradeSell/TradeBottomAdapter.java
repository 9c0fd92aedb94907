/*
 * Displays title/value pairs as item_trade_info rows. No list exists until setListData is called;
 * the adapter keeps the caller's list reference and rebuilds every row from it on each refresh.
 */
package com.altetro.bee.adapter.tradeSell;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.altetro.bee.R;
import com.altetro.bee.bean.trade.BottomBean;

import java.util.List;

public class TradeBottomAdapter extends RecyclerView.Adapter<TradeBottomAdapter.MyViewHolder> {
    Context mContext;
    List<BottomBean> mList;

    public TradeBottomAdapter(Context context) {
        this.mContext = context;
    }

    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_trade_info, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int i) {
        // Assumes a non-null list here, which holds because getItemCount reports zero rows while
        // the list is null.
        BottomBean bottomBean = mList.get(i);
        holder.title.setText(bottomBean.getTitle());
        holder.value.setText(bottomBean.getValue());
    }

    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }


    /**
     * Holds the two text views of one row.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_info_title)
        TextView title;
        @BindView(R.id.tv_info_data)
        TextView value;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            // Fills title and value through the generated binding class.
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Swaps in the new list and redraws all rows; null empties the view.
     */
    public void setListData(List<BottomBean> mList) {
        this.mList = mList;
        notifyDataSetChanged();
    }
}
