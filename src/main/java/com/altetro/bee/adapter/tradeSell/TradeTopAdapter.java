/*
 * Shows one row per round of a trade pattern, each with a title and an editable numeric duration,
 * and reports the sum of all durations to a TimeChangeListener. setmList supplies the rounds and
 * reports their total at once. onBindViewHolder fills a row and attaches a TextWatcher that cleans
 * each edit, writes it back into that round's bean with setPeriod and recomputes the total over
 * the whole list. Each holder keeps its current watcher so that a recycled row can detach it
 * before being rebound.
 */
package com.altetro.bee.adapter.tradeSell;

import android.content.Context;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.altetro.bee.R;
import com.altetro.bee.bean.trade.PatternDropDetailResponseBean;

import java.util.List;

public class TradeTopAdapter extends RecyclerView.Adapter<TradeTopAdapter.MyViewHolder> {
    private Context mContext;
    private List<PatternDropDetailResponseBean.PatternDropDetailBean.PatternRoundsBean> mList;
    /**
     * Upper limit for one round's value, checked with parseInt when the text has no decimal point
     * and with parseDouble when it has one.
     */
    private static final int MAX_SIZE = 720;
    /**
     * Called with no null check after every accepted edit and from setmList, so it must be
     * non-null.
     */
    private TimeChangeListener listener;


    public TradeTopAdapter(Context mContext,TimeChangeListener listener) {
        this.mContext = mContext;
        this.listener = listener;

    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_car_lun_ci, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        PatternDropDetailResponseBean.PatternDropDetailBean.PatternRoundsBean bindData = mList.get(position);
        holder.tvTitle.setText(bindData.getRoundName());
        // Detach the watcher from this holder's previous binding before setText, otherwise setting
        // this round's period would fire it and overwrite the bean of the round shown before.
        if (holder.watcher != null) {
            holder.edTime.removeTextChangedListener(holder.watcher);
        }
        //绑定数据
        holder.edTime.setText(bindData.getPeriod());
        //输入类型设置
        holder.edTime.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        // The new watcher holds this position's bean, and it is saved in holder.watcher so the
        // next rebind can remove it.
        setEditTimeListener(holder, bindData,position);
    }

    @Override
    public int getItemCount() {
        // The list stays null until setmList is called, and then no rows are shown.
        return mList == null ? 0 : mList.size();
    }

    private void setEditTimeListener(final MyViewHolder holder, final PatternDropDetailResponseBean.PatternDropDetailBean.PatternRoundsBean bindData, final int position) {
        holder.edTime.addTextChangedListener(holder.watcher = new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                String temp = editable.toString();
                // 删除第一个为0的数字
                // 判断小数点后只能输入1位
                int posDot = temp.indexOf(".");
                // Whole-number path: a leading zero is dropped, the value is capped at MAX_SIZE,
                // then saved and reported.
                if (posDot < 0) {
                    holder. edTime.setSelection(editable.toString().length());
                    if(!TextUtils.isEmpty(editable.toString())) {
                        /**
                         * 首位为0且有多位时，去掉首位的0
                         */
                        if (editable.toString().length() >= 2 && editable.toString().indexOf("0") == 0) {

                            // "05" becomes "5". setText runs this watcher again on the new text,
                            // which saves it there, so returning here keeps the old value from
                            // being saved.
                            holder.edTime.setText(editable.toString().substring(1, editable.toString().length()));
                            return;

                        }
                    }

                    //最后控制输入的值不超过最大值

                    if (!TextUtils.isEmpty(editable.toString()) && (Integer.parseInt(editable.toString())) > MAX_SIZE) {
                        // Removes the third character, so "800" becomes "80". Changing the
                        // Editable runs this watcher again on the shorter text before the lines
                        // below continue.
                        editable.delete(2, 3);
                    }
                    //保存输入的时长
                    bindData.setPeriod(editable.toString());
                    timeChangeListen();
                    return;
                }
                // Decimal path from here on. A leading dot gets a zero in front, so ".5" becomes
                // "0.5", and the nested call handles that text.
                if (temp.startsWith(".") && posDot == 0) {
                    editable.insert(0, "0");
                    return;
                }

                // A zero before a longer integer part is removed, so "05.5" becomes "5.5"; "0.5"
                // stays because posDot is 1.
                if (temp.startsWith("0") && temp.length() > 1 && (posDot == -1 || posDot > 1)) {
                    editable.delete(0, 1);
                    return;
                }
                // temp still holds the text from before any deletion in this call. With one
                // decimal digit only 0 or 5 is kept: "3.7" becomes "3.", while "3.5" stays.
                if ((temp.length() - posDot - 1) == 1 && !(temp.endsWith("0") || temp.endsWith("5"))) {
                    editable.delete(posDot + 1, posDot + 2);
                }
                // A second decimal digit is removed, so "3.55" becomes "3.5", and the nested call
                // then applies the 0-or-5 rule to it.
                if ((temp.length() - posDot - 1) > 1) {
                    editable.delete(posDot + 2, posDot + 3);
                }
                // Same cap as the whole-number path, applied to the decimal value: "800.5" becomes
                // "80.5".
                if (!TextUtils.isEmpty(editable.toString()) && (Double.parseDouble(editable.toString())) > MAX_SIZE) {
                    editable.delete(2, 3);
                }
                bindData.setPeriod(editable.toString());
                timeChangeListen();
            }
        });
    }

    /**
     * Adds every round's period and skips empty ones, then sends the double as a string: "10" and
     * "2.5" give "12.5", and an all-empty list gives "0.0". With no list it sends an empty string.
     */
    private void timeChangeListen() {
        // 计算出对应的值
        if (mList == null){
            listener.timeChange("");
            return;
        }
        double sum = 0.0D;
        for (PatternDropDetailResponseBean.PatternDropDetailBean.PatternRoundsBean value : mList) {
            if (!TextUtils.isEmpty(value.getPeriod())){
                sum +=Double.parseDouble(value.getPeriod());
            }
        }
        listener.timeChange(""+sum);
    }

    public List<PatternDropDetailResponseBean.PatternDropDetailBean.PatternRoundsBean> getmList() {
        return mList;
    }

    /**
     * Stores the caller's list itself, whose beans the watchers then edit in place, and reports
     * the new total before notifyDataSetChanged redraws the rows.
     */
    public void setmList(List<PatternDropDetailResponseBean.PatternDropDetailBean.PatternRoundsBean> mList) {
        this.mList = mList;
        //改变了后给个回调
        timeChangeListen();
        notifyDataSetChanged();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_lun_title)
        TextView tvTitle;
        @BindView(R.id.ed_lun_time)
        EditText edTime;
        /**
         * The watcher attached to edTime at the moment, or null before the first bind.
         */
        TextWatcher watcher;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }



    /**
     * 时间变化回调
     */
    public interface TimeChangeListener{
        /**
         * time is the summed period as a string, or empty when no list is set.
         */
        void timeChange(String time);
    }

}
