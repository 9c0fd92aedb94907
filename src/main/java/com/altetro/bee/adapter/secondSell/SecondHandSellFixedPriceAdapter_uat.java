/*
 * Shows fixed-price cars with one editable price per row. Each edit is written back into the
 * shared bean list, and the listener receives the count and total. Binding detaches the holder's
 * previous watcher, fills the field from the bean, then attaches a fresh watcher. That watcher
 * strips a leading zero, updates the unit suffix, stores the text and recomputes. Unlike the other
 * fixed-price adapter, prices are parsed as decimals and summed without scaling, and the suffix
 * has no "00".
 */
package com.altetro.bee.adapter.secondSell;

import android.annotation.SuppressLint;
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
import com.altetro.bee.bean.SellSecondHandCarBean;

import java.util.List;

/**
 * <pre>
 *     desc   ：二手车出售（一口价）的adapter
 * </pre>
 */
public class SecondHandSellFixedPriceAdapter_uat extends RecyclerView.Adapter<SecondHandSellFixedPriceAdapter_uat.MyViewHolder> {

    Context mContext;
    List<SellSecondHandCarBean> mList;
    /**
     * This must be non-null, since the constructor reports the first count and total before any
     * row is bound.
     */
    private SecondHandSellBidAdapter.InfoListener mListener;

    public SecondHandSellFixedPriceAdapter_uat(Context context, List<SellSecondHandCarBean> secondHandCarSellBeanArrayList, SecondHandSellBidAdapter.InfoListener mListener) {
        mContext = context;
        mList = secondHandCarSellBeanArrayList;
        this.mListener = mListener;
        moneyChangeListener();
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_second_hand_sell_fixed_price, parent, false);
        return new MyViewHolder(view);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        SellSecondHandCarBean bindData = mList.get(position);
        holder.tvCarInfoTitle.setText(bindData.getTitle());
        // Detaching before setText keeps the previous watcher from copying this row's price into
        // the bean it was made for.
        holder.edCarStartPrice.removeTextChangedListener(holder.priceWatcher);
        holder.edCarStartPrice.setText(bindData.getPurchasePrice());  //一口价

        //edCarStartPrice的value>0或为空时设置尾标
        if (!TextUtils.isEmpty(holder.edCarStartPrice.getText())){
            // parseDouble accepts decimal text such as "12.5". A value of zero leaves the suffix
            // as it was.
            if (Double.parseDouble(holder.edCarStartPrice.getText().toString()) > 0){
                holder.tvCarStartYuan.setText(" \u5143");
            }
        } else {
            holder.tvCarStartYuan.setText(" \u5143");
        }

        //给edit设置监听
        setEditListener(holder, position, bindData);
        // Deletes the bean at the bind-time position, rebinds all rows, then reports the new count
        // and total.
        holder.ivDeleteSellCar.setOnClickListener(v -> {
            mList.remove(position);
            notifyDataSetChanged();
            moneyChangeListener();
        });
    }

    //给edit设置监听。1：去除首位的0;2：元标尾的显示;3:数组的数值赋值;4:计算数值的变化(个数,金钱)
    private void setEditListener(MyViewHolder holder, int position, SellSecondHandCarBean bindData) {
        // The new watcher is stored on the holder as it is attached, so the next bind can remove
        // exactly this one.
        holder.edCarStartPrice.addTextChangedListener(holder.priceWatcher = new TextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                holder.edCarStartPrice.setSelection(s.toString().length());
                // Any text of two or more characters starting with 0 loses that zero. For example,
                // "0.5" becomes ".5", which re-enters this watcher, parses to 0.5 and is stored as
                // ".5".
                if (!TextUtils.isEmpty(s.toString()) && s.toString().length() >= 2 && s.toString().indexOf("0") == 0) {
                    String value = s.toString().substring(1);
                    holder.edCarStartPrice.setText(value);
                    // This runs after the re-entrant call and puts the cursor after the shortened
                    // text.
                    holder.edCarStartPrice.setSelection(holder.edCarStartPrice.getText().toString().length());
                    return;
                }
                //edCarStartPrice的value>0或为空时设置尾标
                if (!TextUtils.isEmpty(s.toString())){
                    if (Double.parseDouble(s.toString()) > 0){
                        holder.tvCarStartYuan.setText(" \u5143");
                    }
                } else {
                    holder.tvCarStartYuan.setText(" \u5143");
                }
                bindData.setPurchasePrice(s.toString());
                moneyChangeListener();
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }
        });
    }

    //金额的变化监听
    private void moneyChangeListener() {
        if (mList == null) {
            return;
        }
        long totalPrice = 0;
        int visibleCount = 0;
        for (SellSecondHandCarBean bean : mList) {
            if (!bean.isDelete()) {
                visibleCount++;
                if (!(TextUtils.isEmpty(bean.getPurchasePrice()))) {//一口价
                    // The compound assignment converts each running sum back to long, dropping its
                    // fraction. Prices "1.5" then "2.5" give 0 + 1.5 → 1, then 1 + 2.5 → 3.
                    totalPrice += Double.parseDouble(bean.getPurchasePrice());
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
        //标题
        @BindView(R.id.tv_car_info_title)
        TextView tvCarInfoTitle;
        //删除按钮
        @BindView(R.id.iv_delete_sell_car)
        ImageView ivDeleteSellCar;
        //元(一口价)
        @BindView(R.id.tv_car_start_yuan)
        TextView tvCarStartYuan;
        //价格(一口价)
        @BindView(R.id.ed_car_start_price)
        EditText edCarStartPrice;
        //当前绑定的价格监听
        TextWatcher priceWatcher;

        /**
         * Bind fills the annotated view fields. priceWatcher stays null until setEditListener
         * runs.
         */
        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public interface InfoListener {
        void textChange(String str, String totalPrice);
    }


}
