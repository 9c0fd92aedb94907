/*
 * Lists transaction entries from MingxiBean in a RecyclerView. Each row shows a trade number,
 * goods name, trade date and a coloured status word. onBindViewHolder turns a null item or null
 * fields into empty text, and maps the trade status code to a text and colour. setList swaps the
 * list and redraws every row. An optional OnItemClickListener receives row clicks for rows bound
 * after it was set.
 */
package com.altetro.bee.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.altetro.bee.R;
import com.altetro.bee.bean.MingxiBean;

import java.util.List;

public class MingxiAdapter extends RecyclerView.Adapter<MingxiAdapter.ViewHolder> {

    private List<MingxiBean.Data.Item> mlist;
    private OnItemClickListener mOnItemClickListener;
    private Context mContext;


    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    public MingxiAdapter(Context context, List<MingxiBean.Data.Item> list) {
        this.mContext = context;
        this.mlist = list;
    }

    public void setList(List<MingxiBean.Data.Item> list) {
        this.mlist = list;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View root = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_mingxi, parent, false);
        return new ViewHolder(root);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // The item itself may be null, so every field read below checks it first and falls back to
        // "".
        MingxiBean.Data.Item itemBean = mlist.get(position);
        String sTradeNo = "";
        if (itemBean != null && itemBean.getTradeNo() != null) {
            sTradeNo = itemBean.getTradeNo();
        }
        String sName = "";
        if (itemBean != null && itemBean.getGoodsName() != null) {
            sName = itemBean.getGoodsName();
        }
        String sTradeDate = "";
        if (itemBean != null && itemBean.getTradeDate() != null) {
            sTradeDate = itemBean.getTradeDate();
        }
        int colorid = 0;
        String s = "";
        // A null item or a null status becomes -1 so the switch can use the default branch.
        // Example: status 1 gives "交易成功" in #00b578, and status 7 or null gives empty text in
        // black.
        Integer status = itemBean != null ? itemBean.getTradeStatus() : null;
        switch (status != null ? status : -1) {
            case 0:
                colorid = Color.parseColor("#5393ed");
                s = "银行处理中";
                break;
            case 1:
                colorid = Color.parseColor("#00b578");
                s = "交易成功";
                break;
            case 2:
                colorid = Color.parseColor("#f56570");
                s = "交易失败";
                break;
            default:
                colorid = Color.BLACK;
                break;
        }
        holder.tvBianhao.setText(sTradeNo);
        // The " >" suffix is always appended, so an empty name still shows " >".
        holder.tvShangpin.setText(sName + " >");
        holder.tvJiaoyi.setText(sTradeDate);
        holder.tvStatus.setText(s);
        holder.tvStatus.setTextColor(colorid);
        //增加点击事件
        if (mOnItemClickListener != null) {
            // The lambda captures the position of this bind. The handler is installed only when a
            // listener exists at bind time.
            holder.itemView.setOnClickListener(view -> mOnItemClickListener.onItemClickListener(holder.itemView, position));
        }

    }


    @Override
    public int getItemCount() {
        return mlist == null ? 0 : mlist.size();
    }


    /**
     * As a non-static inner class, each holder carries a reference to the adapter that created it
     * in onCreateViewHolder.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tvStatus)
        TextView tvStatus;
        @BindView(R.id.tv_item_bianhao)
        TextView tvBianhao;
        @BindView(R.id.tv_item_shangpin)
        TextView tvShangpin;
        @BindView(R.id.tv_item_jiaoyi)
        TextView tvJiaoyi;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public interface OnItemClickListener {
        void onItemClickListener(View itemView, int position);
    }
}
