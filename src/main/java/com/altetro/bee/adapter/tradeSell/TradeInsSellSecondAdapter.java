/*
 * Lets the user enter whole-number floor and reserve prices for each car row of
 * item_trade_ins_sell, writing them straight into the shared TradeInsCarSellBean list. Binding
 * removes the row's previous watchers, fills the views from the bean, then attaches fresh watchers
 * tied to that bean. After construction, each edit and each deletion, moneyChangeListener counts
 * rows not flagged deleted, sums their floor prices and passes both to InfoListener as strings.
 */
package com.altetro.bee.adapter.tradeSell;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.altetro.bee.R;
import com.altetro.bee.bean.TradeInsCarSellBean;

import java.util.List;

public class TradeInsSellSecondAdapter extends RecyclerView.Adapter<TradeInsSellSecondAdapter.MyViewHolder> {
    Context mContext;
    List<TradeInsCarSellBean> mList;
    /**
     * Receives the live-row count and floor-price sum; it is called whenever the list is non-null,
     * starting in the constructor, so it must not be null.
     */
    private InfoListener mListener;

    public TradeInsSellSecondAdapter(Context context, List<TradeInsCarSellBean> allData, InfoListener mListener) {
        this.mContext = context;
        this.mList = allData;
        this.mListener = mListener;

        moneyChangeListener();
    }

    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_trade_ins_sell, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int i) {

        TradeInsCarSellBean item = mList.get(i);
        // Old watchers come off before setText; otherwise filling a recycled row would fire the
        // previous item's watchers and write this item's prices into the previous bean.
        holder.edCarStartPrice.removeTextChangedListener(holder.startWatcher);
        holder.edCarEndPrice.removeTextChangedListener(holder.endWatcher);
        holder.tvCarInfoTitle.setText(item.getTitle());
        holder.edCarStartPrice.setText(item.getFloorPrice());
        // The floor price must be digits only, since Long.parseLong throws on anything else,
        // including a dot. The " 元" suffix is set only for a positive value; zero leaves
        // whatever suffix the view had.
        if (!TextUtils.isEmpty(holder.edCarStartPrice.getText())) {

            final long car_start_money = Long.parseLong(holder.edCarStartPrice.getText().toString());

            if (car_start_money > 0) {
                holder.tvCarStartYuan.setText(" 元");
            }
        } else {
            holder.tvCarStartYuan.setText(" 元");
        }

        holder.edCarEndPrice.setText(item.getReservePrice());
        // The reserve suffix becomes " 元" whenever the text is non-empty, without checking its
        // value.
        if (!TextUtils.isEmpty(holder.edCarEndPrice.getText())) {
            holder.tvCarEndYuan.setText(" 元");
        } else {
            holder.tvCarEndYuan.setText(" 元");
        }

        // Watchers attach only after the fields hold this item's values, so the fill itself is not
        // written back.
        setEditListener(holder, i, item);

        // Deletes by the position captured at bind time, redraws every row, then reports the new
        // count and total.
        holder.ivDelete.setOnClickListener(v -> {

            mList.remove(i);
            notifyDataSetChanged();

            moneyChangeListener();

        });

    }


    private void setEditListener(MyViewHolder holder, int index, TradeInsCarSellBean bindData) {

        // Each watcher closes over this holder and bean and is kept on the holder so the next bind
        // can detach it.
        holder.edCarStartPrice.addTextChangedListener(holder.startWatcher = new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                // drop a leading zero
                if (!TextUtils.isEmpty(s.toString())) {
                    // Example: typing "05" resets the field to "5" with the cursor at the end;
                    // that setText runs this watcher again on the new text. A lone "0" is kept.
                    if (s.toString().length() >= 2 && s.toString().indexOf("0") == 0) {
                        String data_1 = s.toString().substring(1);
                        holder.edCarStartPrice.setText(data_1);
                        holder.edCarStartPrice.setSelection(holder.edCarStartPrice.getText().toString().length());
                    }
                }

                if (!TextUtils.isEmpty(s.toString())) {
                    final long car_start_money = Long.parseLong(s.toString());
                    if (car_start_money > 0) {
                        holder.tvCarStartYuan.setText(" 元");
                    }
                } else {
                    holder.tvCarStartYuan.setText(" 元");
                }

                // Stores the raw text, possibly empty, then recomputes totals over the whole list.
                bindData.setFloorPrice(s.toString());
                moneyChangeListener();
            }
        });

        holder.edCarEndPrice.addTextChangedListener(holder.endWatcher = new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                // Example: a lone "0" is cleared; the clear re-runs this watcher on empty text,
                // and the reserve price is stored as an empty string.
                if (TextUtils.equals("0",s.toString())){
                    s.clear();
                }

                if (!TextUtils.isEmpty(s.toString())) {
                    final long car_end_money = Long.parseLong(s.toString());
                    if (car_end_money > 0) {
                        holder.tvCarEndYuan.setText(" 元");
                    }
                } else {
                    holder.tvCarEndYuan.setText(" 元");
                }

                // The reserve price is not part of the total, but its edits still trigger a
                // report.
                bindData.setReservePrice(s.toString());
                moneyChangeListener();
            }
        });
    }

    /**
     * Rows whose bean is flagged deleted are skipped for both count and sum. Example: floor prices
     * "100" and "" on live rows plus "300" on a deleted one report count "2" and money "100".
     * Stored floor prices must parse as a long.
     */
    private void moneyChangeListener() {

        if (mList == null) {
            return;
        }

        int count_num = 0;
        long money = 0;
        for (TradeInsCarSellBean item : mList) {
            if (!item.isDelete()) {
                count_num++;
                if (!TextUtils.isEmpty(item.getFloorPrice())){
                    money += Long.parseLong(item.getFloorPrice()) * 1;
                }
            }
        }

        mListener.textChange(count_num + "", money + "");

    }

    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }


    public class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_car_info_title)
        TextView tvCarInfoTitle;
        @BindView(R.id.tv_car_start_yuan)
        TextView tvCarStartYuan;
        @BindView(R.id.tv_car_end_yuan)
        TextView tvCarEndYuan;
        @BindView(R.id.ed_car_start_price)
        EditText edCarStartPrice;
        @BindView(R.id.ed_car_end_price)
        EditText edCarEndPrice;
        @BindView(R.id.iv_delete_sell_car)
        ImageView ivDelete;
        /**
         * Watchers attached at the last bind, removed at the start of the next one.
         */
        TextWatcher startWatcher;
        TextWatcher endWatcher;


        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Implemented by the host to receive the count and the sum, both as decimal strings.
     */
    public interface InfoListener {
        void textChange(String count, String money);
    }

    /**
     * Returns the adapter's own list, which row edits and deletions change in place.
     */
    public List<TradeInsCarSellBean> getmList() {
        return mList;
    }
}
