/*
 * Shows detection code options as tappable text rows and reports taps to a registered listener.
 * Each row shows the option's value, and its background and text colour switch between a blue and
 * a gray style by the option's selected flag. The adapter does not change any selection itself.
 * The listener gets the tapped position, the flag as it stood at tap time, and the whole list. It
 * has to update the items and refresh through setData or a notify call before the colours change.
 */
package com.altetro.bee.adapter.popup;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.altetro.bee.R;
import com.altetro.bee.bean.CarDetectionBean.CarChileDetectionBean.CarChildDetectionCode;

import java.util.List;

public class SelectStateAdapter extends RecyclerView.Adapter<SelectStateAdapter.MyViewHolder> {
    private SelectStateListener mListener;
    Context mContext;
    List<CarChildDetectionCode> mList;

    public SelectStateAdapter(Context context, List<CarChildDetectionCode> dataList) {
        mContext = context;
        mList = dataList;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_decetion_state_select, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        CarChildDetectionCode bindData = mList.get(position);
        holder.tvSelectState.setText(bindData.getValue());
        if (bindData.isSelected()) {
            holder.tvSelectState.setBackgroundResource(R.drawable.ripple_blue_bg);
            holder.tvSelectState.setTextColor(mContext.getResources().getColor(R.color.blue_selectbankcar));
        } else {
            holder.tvSelectState.setBackgroundResource(R.drawable.ripple_gray_white_bg);
            holder.tvSelectState.setTextColor(mContext.getResources().getColor(R.color.grayButton));
        }
        // The handler captures this bind's position and item. It reads mListener only at tap time,
        // so setListener may be called after rows are bound.
        holder.tvSelectState.setOnClickListener(view -> {
            if (mListener != null)
                mListener.selectItem(position, bindData.isSelected(), mList);
        });
    }

    @Override
    public int getItemCount() {
        // A null list shows as empty instead of throwing.
        return mList == null ? 0 : mList.size();
    }

    public static class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_select_state)
        TextView tvSelectState;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Stores the caller's list reference as it is and redraws every row, so later changes the
     * caller makes to that list appear on the next bind.
     */
    public void setData(List<CarChildDetectionCode> dataList) {
        mList = dataList;
        notifyDataSetChanged();
    }

    public List<CarChildDetectionCode> getData() {
        return mList;
    }

    public void setListener(SelectStateListener listener) {
        mListener = listener;
    }

    public interface SelectStateListener {
        void selectItem(int position, boolean selected, List<CarChildDetectionCode> mList);
    }
}
