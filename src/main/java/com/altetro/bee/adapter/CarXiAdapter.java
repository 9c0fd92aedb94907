/*
 * Shows a RecyclerView list of CarXiBean entries, each with a name and a logo loaded through
 * GlideUtils, and reports taps to one OnItemClickListener. The click handler is attached once per
 * holder when it is created and reads the holder's layout position at tap time, so it stays
 * correct after recycling. The tapped index is also kept in mSelectedPosition. setList replaces
 * the data and sorts it by name.
 */
package com.altetro.bee.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.altetro.bee.R;
import com.altetro.bee.bean.CarXiBean;
import com.altetro.bee.utils.GlideUtils;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class CarXiAdapter extends RecyclerView.Adapter<CarXiAdapter.MyViewHolder> {

    List<CarXiBean> mList;
    private Context mContext;
    public  int mSelectedPosition;

    public CarXiAdapter(Context context, List<CarXiBean> mList) {
        this.mContext = context;
        this.mList = mList;
    }


    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_carlist_child, parent, false);
        final MyViewHolder holder = new MyViewHolder(view);

        //添加点击事件
        view.setOnClickListener(v -> {
            if (listener != null) {
                // The position is read at tap time, not bind time. It can be -1 while the holder
                // has no position, which the bounds check below filters out.
                mSelectedPosition = holder.getLayoutPosition();
                if (mList != null && mSelectedPosition >= 0 && mSelectedPosition < mList.size()){
                    listener.onClick(mList.get(mSelectedPosition));
                }
            }

        });
        return holder;
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {

        if ( position < 0)
            return;
        CarXiBean bean = mList.get(position);

        holder.tvName.setText(bean.getName());

        if (!TextUtils.isEmpty(bean.getImageUrl())&& bean.getImageUrl().startsWith("http")){
            String url = bean.getImageUrl();
            GlideUtils.showImage(mContext, url, holder.ivLogo, R.mipmap.default_car);
        }else {
            String url = "http:" + bean.getImageUrl();
            GlideUtils.showImage(mContext, url, holder.ivLogo, R.mipmap.default_car);
        }
    }


    public void setList(List<CarXiBean> mList) {
        this.mList = mList;
        // Sorts the caller's list in place, ascending by String.compareTo of the names; the list
        // passed to the constructor is not sorted.
        Collections.sort(mList, new Comparator<CarXiBean>() {//升序
            @Override
            public int compare(CarXiBean o1, CarXiBean o2) {
                return o1.getName().compareTo(o2.getName());
            }
        });
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }


    public static class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_carName2)
        TextView tvName;
        @BindView(R.id.item_car_logo2)
        ImageView ivLogo;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    //创建一个回调接口
    public interface OnItemClickListener {
        void onClick(CarXiBean bean);
    }

    public OnItemClickListener listener;

    //设置点击事件的方法
    public void setOnClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }
}
