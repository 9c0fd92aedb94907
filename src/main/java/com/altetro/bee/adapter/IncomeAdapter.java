/*
 * Shows balance-change records in a RecyclerView, one row per record with a status label, remark,
 * time and signed amount. The adapter reads the list passed in, or the one given to setList,
 * directly by position, and setList redraws every row. onCreateViewHolder inflates a row and its
 * ViewHolder binds the four text views through ButterKnife. onBindViewHolder then clears those
 * views and refills them from the record at that position.
 */
package com.altetro.bee.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.altetro.bee.R;
import com.altetro.bee.bean.IncomBean;

import java.util.List;

public class IncomeAdapter extends RecyclerView.Adapter<IncomeAdapter.ViewHolder> {
    private Context mContext;
    private List<IncomBean.DataBean.ListBean> mlist;
    private IncomeAdapter.OnItemClickListener mOnItemClickListener;
    /**
     * Operation-type values compared against each record. A record that matches neither these nor
     * the deduction value gets only its amount shown.
     */
    private String extract = "提取";
    private String recharge = "充值";

    public IncomeAdapter(Context context, List<IncomBean.DataBean.ListBean> list) {
        this.mContext = context;
        this.mlist = list;
    }

    public void setOnItemClickListener(IncomeAdapter.OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    /**
     * Keeps the given list itself rather than a copy, so later changes to it appear on the next
     * redraw. A null list gives zero rows.
     */
    public void setList(List<IncomBean.DataBean.ListBean> mlist) {
        this.mlist = mlist;
        notifyDataSetChanged();
    }

    @Override
    public IncomeAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_shouzhi_jilu, parent, false);
        IncomeAdapter.ViewHolder viewHolder =
                new IncomeAdapter.ViewHolder(view);
        return viewHolder;
    }

    /**
     * The three type tests are separate ifs, but the compared values differ, so at most one branch
     * fills status, remark and date.
     */
    @Override
    public void onBindViewHolder(IncomeAdapter.ViewHolder holder, int position) {
        // Rows are recycled. Status, remark, date and price are cleared first so an earlier item's
        // text cannot remain when this item has an empty field or an unknown type.
        IncomBean.DataBean.ListBean getBean = mlist.get(position);
        //操作类型
        String operationType = getBean.getOperationType();
        //申请备注
        String applyRemark = getBean.getApplyRemark();
        //时间
        String exactChangeAt = getBean.getExactChangeAt();
        //变动金额
        double changeAmount = getBean.getChangeAmount();
        holder.tv_item_shouzhi_status.setText("");
        holder.tv_item_shouzhi_remark.setText("");
        holder.tv_item_shouzhi_date.setText("");
        holder.tv_item_shouzhi_price.setText("");

        // 处理提取字段
        if ((extract).equals(operationType)) {
            // This branch shows a fixed status label, while the other two branches show the
            // operation type itself.
            holder.tv_item_shouzhi_status.setText("提现");
            // TextUtils.isEmpty already covers null and "". A remark or time is written only when
            // it has at least one character; otherwise the field stays cleared.
            if (!TextUtils.isEmpty(applyRemark) && !"".equals(applyRemark)) {
                holder.tv_item_shouzhi_remark.setText(applyRemark);
            }
            if (!TextUtils.isEmpty(exactChangeAt) && !"".equals(exactChangeAt)) {
                holder.tv_item_shouzhi_date.setText(exactChangeAt);
            }
        }

        // 充值
        if ((recharge).equals(operationType)) {
            holder.tv_item_shouzhi_status.setText(operationType);
            if (!TextUtils.isEmpty(applyRemark) && !"".equals(applyRemark)) {
                holder.tv_item_shouzhi_remark.setText(applyRemark);
            }
            if (!TextUtils.isEmpty(exactChangeAt) && !"".equals(exactChangeAt)) {
                holder.tv_item_shouzhi_date.setText(exactChangeAt);
            }
        }

        // 扣除
        if (("扣除").equals(operationType)) {
            holder.tv_item_shouzhi_status.setText(operationType);
            if (!TextUtils.isEmpty(applyRemark) && !"".equals(applyRemark)) {
                holder.tv_item_shouzhi_remark.setText(applyRemark);
            }
            if (!TextUtils.isEmpty(exactChangeAt) && !"".equals(exactChangeAt)) {
                holder.tv_item_shouzhi_date.setText(exactChangeAt);
            }
        }
        // Two decimals are kept, so 12.5 becomes "12.50" and a negative amount keeps its minus
        // sign. Extract and deduction rows show this text as is. Every other type, unknown ones
        // included, gets a leading "+", so 12.5 shows as "+12.50".
        String strdou = formatFloatNumber(changeAmount);
        if ((extract).equals(operationType)) {
            holder.tv_item_shouzhi_price.setText("" + strdou);
        } else if (("扣除").equals(operationType)) {
            holder.tv_item_shouzhi_price.setText(strdou);
        } else {
            holder.tv_item_shouzhi_price.setText("+" + strdou);
        }
    }


    /**
     * double转String,保留小数点后两位
     */
    public static String formatFloatNumber(double num) {
        // String.format without a Locale uses the device's default locale for the decimal
        // separator. Rounding is half-up, so 3.14159 gives "3.14" and 2.005 is rounded from its
        // binary value.
        return String.format("%.2f", Double.valueOf(num));
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so onBindViewHolder is never asked for a position in
        // it.
        return mlist == null ? 0 : mlist.size();
    }

    /**
     * ButterKnife.bind fills the four annotated fields from the row view and throws if any id is
     * missing from the layout.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_item_shouzhi_status)
        TextView tv_item_shouzhi_status;//状态
        @BindView(R.id.tv_item_shouzhi_date)
        TextView tv_item_shouzhi_date;//日期
        @BindView(R.id.tv_item_shouzhi_remark)
        TextView tv_item_shouzhi_remark;//备注
        @BindView(R.id.tv_item_shouzhi_price)
        TextView tv_item_shouzhi_price;//价格


        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }


    }

    /**
     * Callback that takes the row view and its adapter position.
     */
    public interface OnItemClickListener {
        void onItemClickListener(View view, int position);
    }
}
