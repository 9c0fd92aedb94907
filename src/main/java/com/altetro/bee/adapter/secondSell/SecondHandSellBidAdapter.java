/*
 * Shows cars for sale as rows with editable floor and reserve prices. It keeps an InfoListener
 * told of the car count and the total floor price. Each edit goes straight into the bound
 * SellSecondHandCarBean through watchers kept on the holder. Every edit, deletion and the
 * constructor call moneyChangeListener, which recounts the whole list. A unit label reads '00 元'
 * after a positive amount, so a typed number reads as hundreds. The label reads ' 元' when the
 * field is empty.
 */
package com.altetro.bee.adapter.secondSell;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.altetro.bee.R;
import com.altetro.bee.bean.SellSecondHandCarBean;

import java.util.List;

public class SecondHandSellBidAdapter extends RecyclerView.Adapter<SecondHandSellBidAdapter.MyViewHolder> {
    Context mContext;
    List<SellSecondHandCarBean> mList;
    private InfoListener mListener;

    /**
     * The listener is stored before moneyChangeListener runs because that call reports the first
     * count and sum to it at once. A non-null list therefore needs a non-null listener.
     */
    public SecondHandSellBidAdapter(Context context, List<SellSecondHandCarBean> dataList, InfoListener listener) {
        this.mContext = context;
        this.mList = dataList;
        this.mListener = listener;
        moneyChangeListener();
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_second_hand_sell_bid, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        SellSecondHandCarBean bindData = mList.get(position);
        // The old watchers are removed before setText. Otherwise, rebinding a recycled row would
        // write this car's prices into the item that row showed before.
        holder.edCarStartPrice.removeTextChangedListener(holder.startWatcher);
        holder.edCarEndPrice.removeTextChangedListener(holder.endWatcher);
        holder.tvCarInfoTitle.setText(bindData.getTitle());
        holder.edCarStartPrice.setText(bindData.getFloorPrice());
        if (!TextUtils.isEmpty(holder.edCarStartPrice.getText())) {
            // A stored floor price of 5 sets the label to '00 元', so the row reads 500 元. A stored
            // 0 leaves the label text as it was.
            if (Long.parseLong(holder.edCarStartPrice.getText().toString()) > 0) {
                holder.tvCarStartYuan.setText("00 元");
            }
        } else {
            holder.tvCarStartYuan.setText(" 元");
        }

        holder.edCarEndPrice.setText(bindData.getReservePrice());
        if (!TextUtils.isEmpty(holder.edCarEndPrice.getText())) {
            if (Long.parseLong(holder.edCarEndPrice.getText().toString()) > 0) {
                holder.tvCarEndYuan.setText("00 元");
            }
        } else {
            holder.tvCarEndYuan.setText(" 元");
        }
        setEditListener(holder, position, bindData);

        holder.ivDelete.setOnClickListener(view -> {
            // Removes the item at the position captured at bind time, then redraws all rows so
            // each one rebinds with its new position. It then reports the new count and sum.
            mList.remove(position);
            notifyDataSetChanged();
            moneyChangeListener();
        });
    }

    private void setEditListener(@NonNull MyViewHolder holder, int position, SellSecondHandCarBean bindData) {

        // New watchers capture this bind's item and are stored on the holder, so the next bind can
        // detach them.
        holder.edCarStartPrice.addTextChangedListener(holder.startWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The cursor moves to the end. A leading zero is then stripped when there are at
                // least two characters, so '05' becomes '5'. The setText call re-enters this
                // watcher with the new text, and that inner call does the saving. The return keeps
                // '05' from being saved.
                holder.edCarStartPrice.setSelection(editable.toString().length());
                if (!TextUtils.isEmpty(editable.toString()) && (editable.toString().length() >= 2 && editable.toString().indexOf("0") == 0)) {
                    holder.edCarStartPrice.setText(editable.toString().substring(1, editable.toString().length()));
                    return;
                }
                if (!TextUtils.isEmpty(editable.toString())){
                    if(Long.parseLong(editable.toString()) > 0){
                        holder.tvCarStartYuan.setText("00 元");
                    }
                }else {
                    holder.tvCarStartYuan.setText(" 元");
                }
                bindData.setFloorPrice(editable.toString());
                moneyChangeListener();
            }
        });

        holder.edCarEndPrice.addTextChangedListener(holder.endWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Only an exact '0' is cleared, and leading zeros such as '05' are kept. clear()
                // re-enters this watcher with empty text, and the outer call then continues with
                // the emptied text as well.
                if (TextUtils.equals("0", editable.toString()))
                    editable.clear();

                if (!TextUtils.isEmpty(editable.toString())) {
                    if (Long.parseLong(editable.toString()) > 0) {
                        holder.tvCarEndYuan.setText("00 元");
                    }
                } else {
                    holder.tvCarEndYuan.setText(" 元");
                }
                bindData.setReservePrice(editable.toString());
                // The reserve price is not part of the total, so this call reports an unchanged
                // sum.
                moneyChangeListener();
            }
        });
    }

    /**
     * Counts items whose delete flag is unset and sums their non-empty floor prices times 100. For
     * example, floors '5', '12' and '' give carNum 3 and startSum 1700.
     */
    private void moneyChangeListener() {
        if (mList == null)
            return;
        long startSum = 0;
        int carNum = 0;
        for (SellSecondHandCarBean item : mList) {
            if (!item.isDelete()) {
                carNum++;
                if (!TextUtils.isEmpty(item.getFloorPrice())){
                    startSum = startSum + Long.parseLong(item.getFloorPrice()) * 100;
                }
            }
        }
        mListener.textChange(carNum + "", startSum + "");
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
        @BindView(R.id.ed_car_start_price)
        EditText edCarStartPrice;
        @BindView(R.id.tv_car_end_yuan)
        TextView tvCarEndYuan;
        @BindView(R.id.ed_car_end_price)
        EditText edCarEndPrice;
        @BindView(R.id.iv_delete_sell_car)
        ImageView ivDelete;
        @BindView(R.id.ll_parent)
        LinearLayout linearLayout;
        /**
         * The watchers from the last bind, kept so onBindViewHolder can detach them before the
         * holder is reused.
         */
        TextWatcher startWatcher;
        TextWatcher endWatcher;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public List<SellSecondHandCarBean> getmList() {
        return mList;
    }

    public interface InfoListener {
        void textChange(String sumCar, String sumStartPrice);
    }
}
