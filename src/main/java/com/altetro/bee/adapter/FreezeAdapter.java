/*
 * Lists freeze records in a RecyclerView, one row per FreezeBean.DataBean.ListBean. Each row shows
 * frozen and unfrozen times, auction code, vehicle code and the frozen amount formatted to two
 * decimals. setList swaps in a new list and redraws everything, and a null list gives zero rows.
 * Empty text fields are set to empty strings, so a reused row does not keep its old text.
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
import com.altetro.bee.bean.FreezeBean;

import java.util.List;

public class FreezeAdapter extends RecyclerView.Adapter<FreezeAdapter.ViewHolder> {

    private Context mContext;
    private List<FreezeBean.DataBean.ListBean> mlist;
    private OnItemClickListener mOnItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    public FreezeAdapter(Context context, List<FreezeBean.DataBean.ListBean> mBeanList) {
        mContext = context;
        mlist = mBeanList;
    }

    public void setList(List<FreezeBean.DataBean.ListBean> mlist) {
        this.mlist = mlist;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated against the parent with attachToRoot false, so the parent's layout params apply
        // and the RecyclerView adds the view itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_dongjie_jilu, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {

   FreezeBean.DataBean.ListBean bean = mlist.get(position);


        String frozenAt = bean.getFrozenAt(); //冻结时间
        String unFrozenAt = bean.getUnFrozenAt(); //解冻时间
        String auctionCode = bean.getAuctionCode(); //拍卖编号
        // Concatenating with "" turns the amount into text, so it can go through the same
        // emptiness check and then Double.parseDouble.
        String frozenAmount = bean.getFrozenAmount()+""; //冻结金额
        String vehicleCode = bean.getVehicleCode(); //车辆编号

        if (!TextUtils.isEmpty(vehicleCode) && !"".equals(vehicleCode))
            holder.tv_item_vehicleCode.setText(vehicleCode);
        else
            holder.tv_item_vehicleCode.setText("");
        if (!TextUtils.isEmpty(frozenAt) && !"".equals(frozenAt))
            holder.tv_item_frozenAt.setText(frozenAt);
        else
            holder.tv_item_frozenAt.setText("");
        if (!TextUtils.isEmpty(unFrozenAt) && !"".equals(unFrozenAt))
            holder.tv_item_unFrozenAt.setText(unFrozenAt);
        else
            holder.tv_item_unFrozenAt.setText("");
        if (!TextUtils.isEmpty(auctionCode) && !"".equals(auctionCode))
            holder.tv_item_auctionCode.setText(auctionCode);
        else
            holder.tv_item_auctionCode.setText("");
        if (!TextUtils.isEmpty(frozenAmount) && !"".equals(frozenAmount)){
            // The amount is parsed back to a double and formatted, e.g. 1234.5 shows as "1234.50"
            // and 7 as "7.00".
            double doubleFreezeAount = Double.parseDouble(frozenAmount);
            String formatAmount = formatFloatNumber(doubleFreezeAount);
            holder.tv_item_frozenAmount.setText(formatAmount);
        }
        else

            holder.tv_item_frozenAmount.setText("");
    }
    /**
     * 四舍五入保留小数点后两位
     */
    public static String formatFloatNumber(double value) {
        // String.format uses the default locale, so the decimal separator may be a comma, as in
        // "7,00". Rounding is half-up.
        String formatPattern = "%.2f";
        return String.format(formatPattern, value);
    }

    @Override
    public int getItemCount() {
        return mlist == null ? 0 : mlist.size();
    }

    /**
     * An inner, non-static class, so each holder keeps a reference to its adapter; ButterKnife
     * fills the five fields in the constructor.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_item_frozenAt)
        TextView tv_item_frozenAt;
        @BindView(R.id.tv_item_unFrozenAt)
        TextView tv_item_unFrozenAt;
        @BindView(R.id.tv_item_auctionCode)
        TextView tv_item_auctionCode;
        @BindView(R.id.tv_item_frozenAmount)
        TextView tv_item_frozenAmount;
        @BindView(R.id.tv_item_vehicleCode)
        TextView tv_item_vehicleCode;


        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);

        }


    }

    public interface OnItemClickListener {
        void onItemClickListener(View view, int position);
    }

}
