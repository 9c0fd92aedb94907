/*
 * Shows a list of cars offered for bid sale and keeps the shared bean list in step with what the
 * user types. Each row has a title, a floor price field, a reserve price field and a delete
 * button. Binding a row detaches its old watchers, writes the bean's prices into the fields, then
 * attaches new watchers. Those watchers strip a leading zero, refresh the unit suffix, copy the
 * text back into the bean and recompute totals. moneyChangeListener reports the count and floor
 * price total to InfoListener at construction, after each edit and after each delete.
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

/**
 * <pre>
 *     desc   ：二手车出售（竞价）的adapter
 * </pre>
 */
public class SecondHandSellBidAdapter_uat extends RecyclerView.Adapter<SecondHandSellBidAdapter_uat.MyViewHolder> {

    Context mContext;
    /**
     * This list is shared with the caller. Edits and deletions change it in place, and getmList
     * hands back the same list.
     */
    List<SellSecondHandCarBean> mList;
    private InfoListener mListener;

    /**
     * mListener must be non-null, because the first count and total are reported from here, before
     * any row is bound.
     */
    public SecondHandSellBidAdapter_uat(Context context, List<SellSecondHandCarBean> secondHandCarSellBeanArrayList, InfoListener mListener) {
        mContext = context;
        mList = secondHandCarSellBeanArrayList;
        this.mListener = mListener;
        moneyChangeListener();
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_second_hand_sell_bid, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, final int position) {
        SellSecondHandCarBean bindData = mList.get(position);
        holder.tvCarInfoTitle.setText(bindData.getTitle());
        // The old watchers come off first. Otherwise the setText calls below would fire them and
        // write this row's prices into the bean they captured at an earlier bind.
        holder.edCarStartPrice.removeTextChangedListener(holder.startWatcher);
        holder.edCarEndPrice.removeTextChangedListener(holder.endWatcher);
        holder.edCarStartPrice.setText(bindData.getFloorPrice());  //地板价

        //edCarStartPrice的value>0或为空时设置尾标
        if (!TextUtils.isEmpty(holder.edCarStartPrice.getText())){
            // The field must hold only digits here, since parseLong throws on anything else. A
            // value of zero leaves the suffix text as it was.
            if (Long.parseLong(holder.edCarStartPrice.getText().toString()) > 0){
                holder.tvCarStartYuan.setText(" \u5143");
            }
        } else {
            holder.tvCarStartYuan.setText(" \u5143");
        }

        holder.edCarEndPrice.setText(bindData.getReservePrice()); //保留价

        //edCarEndPrice的value>0或为空时设置尾标
        if (!TextUtils.isEmpty(holder.edCarEndPrice.getText())){
            if (Long.parseLong(holder.edCarEndPrice.getText().toString()) > 0){
                holder.tvCarEndYuan.setText(" \u5143");
            }
        } else {
            holder.tvCarEndYuan.setText(" \u5143");
        }



        //给edit设置监听
        setEditListener(holder, position, bindData);
        // Removes the bean at the position captured when this row was bound, rebinds every row,
        // then reports the new count and total.
        holder.ivDelete.setOnClickListener(v -> {
            mList.remove(position);
            notifyDataSetChanged();
            moneyChangeListener();
        });

    }

    //给edit设置监听。1：去除首位的0;2：元标尾的显示;3:数组的数值赋值;4:计算数值的变化(个数,金钱)
    private void setEditListener(MyViewHolder holder, int position, SellSecondHandCarBean bindData) {
        // A new watcher is made on each bind and captures this holder and bean. It is kept on the
        // holder so that the next bind can remove it.
        holder.startWatcher = new TextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                holder.edCarStartPrice.setSelection(s.toString().length());
                // Text of two or more characters that starts with 0 loses that zero, so "05"
                // becomes "5". setText re-enters this watcher with "5", which stores it, and the
                // return keeps "05" from being stored.
                if (!TextUtils.isEmpty(s.toString()) && s.toString().length() >= 2 && s.toString().indexOf("0") == 0) {
                    holder.edCarStartPrice.setText(s.toString().substring(1, s.toString().length()));
                    return;
                }
                //edCarStartPrice的value>0或为空时设置尾标
                if (!TextUtils.isEmpty(s.toString())){
                    if (Long.parseLong(s.toString()) > 0){
                        holder.tvCarStartYuan.setText(" \u5143");
                    }
                } else {
                    holder.tvCarStartYuan.setText(" \u5143");
                }

                bindData.setFloorPrice(s.toString());
                moneyChangeListener();
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }
        };
        holder.edCarStartPrice.addTextChangedListener(holder.startWatcher);

        holder.endWatcher = new TextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                // A lone "0" is cleared in place. Clearing re-enters this watcher with empty text.
                // The outer call then goes on with the now empty s, so the reserve price is stored
                // as an empty string.
                if (TextUtils.equals("0", s.toString())) {
                    s.clear();
                }
                //edCarEndPrice的value>0或为空时设置尾标
                if (!TextUtils.isEmpty(s.toString())){
                    if (Long.parseLong(s.toString()) > 0){
                        holder.tvCarEndYuan.setText(" \u5143");
                    }
                } else {
                    holder.tvCarEndYuan.setText(" \u5143");
                }

                bindData.setReservePrice(s.toString());
                moneyChangeListener();
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }
        };
        holder.edCarEndPrice.addTextChangedListener(holder.endWatcher);

    }

    //金额的变化监听
    private void moneyChangeListener() {
        // Without a list nothing is reported, and the listener keeps its last values.
        if (mList == null) {
            return;
        }

        // For example, beans with floor prices "300" and "" that are not flagged deleted give
        // count 2 and total 300. A bean flagged deleted adds to neither.
        long totalPrice = 0;
        int visibleCount = 0;
        for (SellSecondHandCarBean bean : mList) {
            if (!bean.isDelete()) {
                visibleCount++;
                if (!(TextUtils.isEmpty(bean.getFloorPrice()))) {//地板价
                    totalPrice += Long.parseLong(bean.getFloorPrice()) * 1;
                }
            }
        }
        mListener.textChange(visibleCount + "", totalPrice + "");

    }

    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }

    public List<SellSecondHandCarBean> getmList() {
        return mList;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.ll_parent)
        LinearLayout linearLayout;
        //标题
        @BindView(R.id.tv_car_info_title)
        TextView tvCarInfoTitle;
        //元(地板价)
        @BindView(R.id.tv_car_start_yuan)
        TextView tvCarStartYuan;
        //元（保留价）
        @BindView(R.id.tv_car_end_yuan)
        TextView tvCarEndYuan;
        //价格(地板价)
        @BindView(R.id.ed_car_start_price)
        EditText edCarStartPrice;
        //价格(保留价)
        @BindView(R.id.ed_car_end_price)
        EditText edCarEndPrice;
        //删除按钮
        @BindView(R.id.iv_delete_sell_car)
        ImageView ivDelete;

        /**
         * These are the watchers attached at the last bind. They are null until the first bind.
         */
        TextWatcher startWatcher;
        TextWatcher endWatcher;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * str receives the number of beans not flagged deleted, and totalPrice receives the floor
     * price sum. Both are passed as decimal strings.
     */
    public interface InfoListener {
        void textChange(String str, String totalPrice);
    }

}
