/*
 * Lets the user edit a floor price and a reserve price with up to two decimal places for each car
 * row of item_trade_ins_sell_uat, writing each value straight into the shared TradeInsCarSellBean
 * list. Binding detaches the holder's old watchers, fills the row, locks the floor input once the
 * bean has a floor price, and attaches watchers tied to the current bean. Each watcher normalises
 * the text, stores it and triggers moneyChangeListener. That method sends InfoListener the count
 * of rows not flagged deleted and the sum of their floor prices as a plain decimal string without
 * trailing zeros.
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

import java.math.BigDecimal;
import java.util.List;

public class TradeInsSellSecondAdapter_uat extends RecyclerView.Adapter<TradeInsSellSecondAdapter_uat.MyViewHolder> {
    Context mContext;
    List<TradeInsCarSellBean> mList;
    private InfoListener mListener;

    public TradeInsSellSecondAdapter_uat(Context context, List<TradeInsCarSellBean> allData, InfoListener mListener) {
        this.mContext = context;
        this.mList = allData;
        this.mListener = mListener;

        // Reports the starting count and total before any row is bound.
        moneyChangeListener();
    }

    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_trade_ins_sell_uat, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int i) {

        TradeInsCarSellBean item = mList.get(i);

        // Detached first so the setText calls below cannot write this row's values into the
        // previously bound bean.
        holder.edCarStartPrice.removeTextChangedListener(holder.startWatcher);
        holder.edCarEndPrice.removeTextChangedListener(holder.endWatcher);

        // Enabled states are reset on each bind because recycled holders keep whatever state their
        // last row left.
        holder.tvCarEndYuan.setEnabled(true);

        holder.tvCarInfoTitle.setText(item.getTitle());

        // The suffix is always " 元", as in the whole-number adapter.
        holder.tvCarStartYuan.setText(" 元");
        holder.edCarStartPrice.setText(item.getFloorPrice());
        // The floor input is editable only while the bean has no floor price; a price typed in
        // this row locks the field once the row is rebound.
        holder.edCarStartPrice.setEnabled(TextUtils.isEmpty(item.getFloorPrice()));

        holder.edCarEndPrice.setText(item.getReservePrice());

        holder.edCarEndPrice.setEnabled(true);

        holder.tvCarEndYuan.setText(" 元");

        setEditListener(holder, i, item);

        // Removes the position captured at bind, redraws every row and reports the new count and
        // total.
        holder.ivDelete.setOnClickListener(v -> {

            mList.remove(i);
            notifyDataSetChanged();

            moneyChangeListener();

        });

        // Every bind also reports, so scrolling rows into view triggers the callback.
        moneyChangeListener();
    }


    private void setEditListener(MyViewHolder holder, int index, TradeInsCarSellBean bindData) {

        // Floor-price watcher: whole numbers take the first branch. Text with a dot is normalised
        // step by step, each edit to s re-running this watcher, and the outer call returns where
        // the nested call has already stored the result.
        holder.edCarStartPrice.addTextChangedListener(holder.startWatcher = new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                String temp = s.toString();

                // no decimal point: whole-number input
                int posDot = temp.indexOf(".");
                if (posDot < 0) {

                    if (!TextUtils.isEmpty(s.toString())) {
                        // Example: "05" becomes "5" with the cursor moved to the end.
                        if (s.toString().length() >= 2 && s.toString().indexOf("0") == 0) {
                            String data_1 = s.toString().substring(1);
                            holder.edCarStartPrice.setText(data_1);
                            holder.edCarStartPrice.setSelection(holder.edCarStartPrice.getText().toString().length());
                        }
                    }

                    if (!TextUtils.isEmpty(s.toString())) {
                        final double car_start_money = Double.parseDouble(s.toString());
                        if (car_start_money > 0) {
                            holder.tvCarStartYuan.setText(" 元");
                        }
                    } else {
                        holder.tvCarStartYuan.setText(" 元");
                    }

                    bindData.setFloorPrice(s.toString());
                    moneyChangeListener();


                    return;
                }

                // Example: ".5" becomes "0.5"; the insert re-runs this watcher, which stores the
                // result, so this call returns.
                if (temp.startsWith(".") && posDot == 0) {

                    s.insert(0, "0");
                    return;
                }

                // Example: "05.3" has its dot at index 2, so the zero is dropped to give "5.3";
                // "0.5" keeps its zero since the dot sits at index 1.
                if (temp.startsWith("0") && temp.length() > 1 && (posDot == -1 || posDot > 1)) {

                    s.delete(0, 1);
                    return;
                }
                // Example: "1.234" has three digits after the dot at index 1, so the character at
                // index 4 is deleted, leaving "1.23".
                if ((temp.length() - posDot - 1) > 2) {

                    //删除多余的小数位，保持只有两位小数
                    s.delete(posDot + 3, posDot + 4);
                }

                if (!TextUtils.isEmpty(s.toString())) {
                    final double car_start_money = Double.parseDouble(s.toString());
                    if (car_start_money > 0) {
                        holder.tvCarStartYuan.setText(" 元");
                    }
                } else {
                    holder.tvCarStartYuan.setText(" 元");
                }

                // Reached for text already in normal form, or after extra decimals were cut, since
                // that delete changes s in place.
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

                // Example: a lone "0" is cleared and stored as empty; the next "." then becomes
                // "0.", so typing "0.5" still ends as "0.5".
                if (TextUtils.equals("0", s.toString())) {
                    s.clear();
                }

                String temp = s.toString();

                // no decimal point: whole-number input
                int posDot = temp.indexOf(".");
                // The remaining steps match the floor-price watcher and write the reserve price
                // instead.
                if (posDot < 0) {

                    if (!TextUtils.isEmpty(s.toString())) {
                        if (s.toString().length() >= 2 && s.toString().indexOf("0") == 0) {
                            String data_1 = s.toString().substring(1);
                            holder.edCarEndPrice.setText(data_1);
                            holder.edCarEndPrice.setSelection(holder.edCarEndPrice.getText().toString().length());
                        }
                    }

                    if (!TextUtils.isEmpty(s.toString())) {
                        final double car_end_money = Double.parseDouble(s.toString());
                        if (car_end_money > 0) {
                            holder.tvCarEndYuan.setText(" 元");
                        }
                    } else {
                        holder.tvCarEndYuan.setText(" 元");
                    }

                    bindData.setReservePrice(s.toString());
                    moneyChangeListener();


                    return;
                }

                if (temp.startsWith(".") && posDot == 0) {

                    s.insert(0, "0");
                    return;
                }

                if (temp.startsWith("0") && temp.length() > 1 && (posDot == -1 || posDot > 1)) {

                    s.delete(0, 1);
                    return;
                }
                if ((temp.length() - posDot - 1) > 2) {

                    //删除多余的小数位，保持只有两位小数
                    s.delete(posDot + 3, posDot + 4);
                }

                if (!TextUtils.isEmpty(s.toString())) {
                    final double car_end_money = Double.parseDouble(s.toString());
                    if (car_end_money > 0) {
                        holder.tvCarEndYuan.setText(" 元");
                    }
                } else {
                    holder.tvCarEndYuan.setText(" 元");
                }

                bindData.setReservePrice(s.toString());
                moneyChangeListener();
            }
        });
    }

    /**
     * Counts rows not flagged deleted and adds up their floor prices as BigDecimal, so stored
     * floor prices must parse as double.
     */
    private void moneyChangeListener() {

        if (mList == null) {
            return;
        }

        int count_num = 0;
        BigDecimal money = BigDecimal.ZERO;
        for (TradeInsCarSellBean item : mList) {
            if (!item.isDelete()) {
                count_num++;
                if (!TextUtils.isEmpty(item.getFloorPrice())){
                    // BigDecimal.valueOf goes through the double's shortest decimal string, so
                    // "0.1" plus "0.2" sums to exactly 0.3.
                    money = money.add(BigDecimal.valueOf(Double.parseDouble(item.getFloorPrice())));
                }
            }
        }

        // Example: a single floor price "100" becomes 100.0, strips to 1E+2 and prints as "100";
        // "12.50" prints as "12.5".
        mListener.textChange(count_num + "", money.stripTrailingZeros().toPlainString());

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
         * Watchers from the last bind, removed before the next one.
         */
        TextWatcher startWatcher;
        TextWatcher endWatcher;


        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Host callback for the live-row count and the floor-price sum.
     */
    public interface InfoListener {
        void textChange(String count, String money);
    }

    /**
     * Exposes the live list that row edits and deletions modify in place.
     */
    public List<TradeInsCarSellBean> getmList() {
        return mList;
    }
}
