/*
 * Renders change records as RecyclerView rows showing an amount, a date and a check status, with
 * an optional reason and remark. onBindViewHolder first resets every view it may alter, then
 * chooses colors and visibility by comparing the status text with three fixed strings. The
 * ViewHolder stores the status view's original colors so that reset can restore them.
 */
package com.altetro.bee.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.altetro.bee.R;
import com.altetro.bee.bean.SecurityRecordBean;

import java.util.List;

public class SecurityRecordAdapter extends RecyclerView.Adapter<SecurityRecordAdapter.ViewHolder> {
    private Context mContext;
    private List<SecurityRecordBean.DataBean.ListBean> list;
    /**
     * Status texts matched exactly against getCheckStatus; any other non-empty status is shown
     * with the default color and takes the remark path.
     */
    private String statusType = "待审核";
    private String statusTypeTongguo = "通过";
    private String statusTypeJujue = "拒绝";
    private OnItemClickListener mOnItemClickListener;

    public void setOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    public SecurityRecordAdapter(Context context, List<SecurityRecordBean.DataBean.ListBean> list) {
        this.mContext = context;
        this.list = list;
    }

    public void setList(List<SecurityRecordBean.DataBean.ListBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recurity_record, parent, false);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        //金额
        String jine = formatFloatNumber(list.get(position).getChangeAmount());
        // Amount is formatted to two decimals, e.g. 1234.5 becomes "1234.50元".
        holder.tvItemRecurityPrice.setText(jine + "元");
        String time = list.get(position).getExactChangeAt(); //变动时间
        // Remark text and visibility, status color and the two status views are reset here because
        // holders are reused and the branches below only set some of them.
        holder.tvItemRecurityYijian.setText("");
        holder.tvItemRecurityYijian.setVisibility(View.VISIBLE);
        if (!TextUtils.isEmpty(time)) {
            // Keeps the first ten characters, so any non-empty time must be at least ten
            // characters long.
            holder.tvItemRecurityDate.setText(time.substring(0, 10));
        } else {
            holder.tvItemRecurityDate.setText("");
        }
        //审核状态
        String refundStatusStr = "";
        refundStatusStr = list.get(position).getCheckStatus();
        holder.tvItemRecurityType.setText("");
        holder.tvItemRecurityType.setTextColor(holder.defaultTypeColors);
        holder.tvstatus.setVisibility(View.GONE);
        holder.tvItemRecurityStatus.setVisibility(View.GONE);
        // An empty status leaves the type text blank, the default color and only an empty remark
        // view showing.
        if (!TextUtils.isEmpty(refundStatusStr)) {
            if (statusType.equals(refundStatusStr)) {
                holder.tvItemRecurityType.setTextColor(Color.parseColor("#6B77FF"));
            }
            // For the pass status the two status views show only when a refund description exists,
            // and the remark is then shown if present; without a description the remark view stays
            // visible but empty.
            if (statusTypeTongguo.equals(refundStatusStr)) {  //已同意
                holder.tvItemRecurityType.setTextColor(Color.parseColor("#00C260"));
                String reason = list.get(position).getRefundStatusDesc();
                if (!TextUtils.isEmpty(reason)) {
                    holder.tvstatus.setVisibility(View.VISIBLE);
                    holder.tvItemRecurityStatus.setVisibility(View.VISIBLE);
                    holder.tvItemRecurityStatus.setText(reason);
                    String tblrefuse = list.get(position).getCheckRemark();//审核意见
                    if (!TextUtils.isEmpty(tblrefuse)) {
                        holder.tvstatus.setVisibility(View.VISIBLE);
                        holder.tvItemRecurityYijian.setText(tblrefuse);
                    } else {
                        holder.tvstatus.setVisibility(View.GONE);
                        holder.tvItemRecurityYijian.setVisibility(View.GONE);
                        holder.tvItemRecurityYijian.setText("");
                    }
                } else {
                    holder.tvstatus.setVisibility(View.GONE);
                    holder.tvItemRecurityStatus.setVisibility(View.GONE);
                }
            } else {
                // Pending, refused and unknown statuses take this branch: both status views stay
                // hidden and a non-empty check remark fills the remark view.
                holder.tvstatus.setVisibility(View.GONE);
                holder.tvItemRecurityStatus.setVisibility(View.GONE);
                String complex = list.get(position).getCheckRemark();//审核意见
                if (!TextUtils.isEmpty(complex)) {
                    holder.tvItemRecurityYijian.setText(complex);
                }
            }
            // Runs after the pass/else choice, so a refused row only changes color here; its
            // remark was already set above.
            if (statusTypeJujue.equals(refundStatusStr)) {  //拒绝
                holder.tvItemRecurityType.setTextColor(Color.parseColor("#FF5E5E"));
                holder.tvstatus.setVisibility(View.GONE);
                holder.tvItemRecurityStatus.setVisibility(View.GONE);
            }
            holder.tvItemRecurityType.setText(refundStatusStr);
        }
    }

    public static String formatFloatNumber(double value) {
        // Uses the default locale's format, e.g. 3.0 gives "3.00".
        return String.format("%.2f", value);
    }


    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvItemRecurityText;
        TextView tvItemRecurityPrice;
        TextView tvItemRecurityDate;
        TextView tvItemRecurityType;
        TextView tvItemRecurityYijian;
        TextView tvItemRecurityStatus;
        TextView tvstatus;
        ColorStateList defaultTypeColors;

        public ViewHolder(View itemView) {
            super(itemView);
            tvItemRecurityText = (TextView) itemView.findViewById(R.id.tv_item_recurity_text);
            tvItemRecurityPrice = (TextView) itemView.findViewById(R.id.tv_item_recurity_price);
            tvItemRecurityDate = (TextView) itemView.findViewById(R.id.tv_item_recurity_date);
            tvItemRecurityType = (TextView) itemView.findViewById(R.id.tv_item_recurity_type);
            // Captured before any bind changes the color, so onBindViewHolder can restore it on a
            // reused row.
            defaultTypeColors = tvItemRecurityType.getTextColors();
            tvItemRecurityYijian = (TextView) itemView.findViewById(R.id.tv_item_recurity_yuanyin);
            tvItemRecurityStatus = (TextView) itemView.findViewById(R.id.tv_item_recurity_status);
            tvstatus = (TextView) itemView.findViewById(R.id.tvstatus);
        }
    }

    public interface OnItemClickListener {
        void onItemClickListener(View v, int position);
    }
}
