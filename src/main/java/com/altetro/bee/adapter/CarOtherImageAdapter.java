/*
 * RecyclerView adapter for the extra photo entries of one detection bean: mList holds the child
 * entries, and bottomBean is the parent bean they are written back to. Entries with a URL show the
 * image and a delete button; entries without one show the upload placeholder, and only an empty
 * entry named "其他附件" passes taps on to uploadOtherImageClick. Delete removes the entry and
 * refreshes every row. getBottomBean puts the entries that have URLs into a new list, stores it on
 * bottomBean and returns that bean.
 */
package com.altetro.bee.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.altetro.bee.R;
import com.altetro.bee.bean.CarDetectionImageBean;
import com.altetro.bee.utils.GlideUtils;

import java.util.ArrayList;
import java.util.List;

//RecyclerView 的适配器
public class CarOtherImageAdapter extends RecyclerView.Adapter<CarOtherImageAdapter.MyViewHolder> {
    CarDetectionImageBean bottomBean;
    Context mContext;
    List<CarDetectionImageBean.CarDetectionChildImageBean> mList;
    private ClickListener mClickListener;
    /**
     * Entries at position 10 and beyond are hidden, and upload taps are passed on only while the
     * list holds at most 10 entries.
     */
    private int MAX_COUNT = 10;
    public CarOtherImageAdapter(Context context, ClickListener clickListener, CarDetectionImageBean bottomBean1, List<CarDetectionImageBean.CarDetectionChildImageBean> list) {
        super();
        this.mContext = context;
        this.mClickListener = clickListener;
        this.bottomBean = bottomBean1;
        this.mList = list;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        //实例化展示的view
        View v = LayoutInflater.from(mContext).inflate(R.layout.item_car_image, parent, false);
        //实例化viewholder
        MyViewHolder viewHolder = new MyViewHolder(v);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        //绑定数据
        CarDetectionImageBean.CarDetectionChildImageBean carDetectionChildImageBean = mList.get(position);

        if (!TextUtils.isEmpty(carDetectionChildImageBean.getUrl())) {
            GlideUtils.showRoundImage(mContext, carDetectionChildImageBean.getUrl() + "?x-oss-process=image/resize,m_fill,h_81,w_105", holder.ivDrivingLicense);
            holder.btnDeleteImg.setVisibility(View.VISIBLE);
        } else {
            holder.btnDeleteImg.setVisibility(View.GONE);
            holder.ivDrivingLicense.setImageResource(R.mipmap.img_upload);
        }
        // The name is set on every bind, so a recycled holder never keeps an older label.
        holder.tvCarImageInfo.setText(carDetectionChildImageBean.getName());

        // With MAX_COUNT 10, positions 0 to 9 are shown; position 10, the eleventh entry, is
        // hidden.
        if (position>MAX_COUNT-1){
            holder.linearLayoutAll.setVisibility(View.GONE);

        } else {
            holder.linearLayoutAll.setVisibility(View.VISIBLE);
        }

        holder.ivDrivingLicense.setOnClickListener(view -> {
                    if (TextUtils.isEmpty(carDetectionChildImageBean.getUrl())) {
                        // The size check counts all entries, filled or empty; with 10 entries the
                        // upload slot still responds, with 11 it does not.
                        if (TextUtils.equals("其他附件",carDetectionChildImageBean.getName())&&mList.size()<=MAX_COUNT) {
                            mClickListener.uploadOtherImageClick(holder, position, carDetectionChildImageBean);
                        }
                    } else {
                        mClickListener.seeOtherBigImage(holder, position,carDetectionChildImageBean);
                    }
                }
        );
        // Removes by the position captured at bind time, then rebinds every row so that positions
        // captured in the other rows' listeners are refreshed.
        holder.btnDeleteImg.setOnClickListener(view -> {
            mList.remove(position);
            CarOtherImageAdapter.this.notifyDataSetChanged();
        });
    }

    @Override
    public int getItemCount() {
        //RecyclerView内的item个数
        if (mList == null)
            return 0;
        return mList.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.img_delete)
        ImageView btnDeleteImg;
        @BindView(R.id.iv_driving_license)
        ImageView ivDrivingLicense;
        @BindView(R.id.tv_car_image_info)
        TextView tvCarImageInfo;
        @BindView(R.id.ll_all)
        LinearLayout linearLayoutAll;


        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public interface ClickListener {
        void uploadOtherImageClick(MyViewHolder holder, int position, CarDetectionImageBean.CarDetectionChildImageBean carDetectionImageBean);

        void seeOtherBigImage(CarOtherImageAdapter.MyViewHolder holder, int position, CarDetectionImageBean.CarDetectionChildImageBean carDetectionImageBean);
    }

    /**
     * Leaves out entries with an empty URL, such as the upload slot, and replaces bottomBean's
     * annex list with the rest; it changes and returns the bean given to the constructor.
     */
    public CarDetectionImageBean getBottomBean() {
        List<CarDetectionImageBean.CarDetectionChildImageBean> carDetectionChildImageBeanList = new ArrayList<>();
        for (CarDetectionImageBean.CarDetectionChildImageBean carDetectionChildImageBean : mList) {
            if (!TextUtils.isEmpty(carDetectionChildImageBean.getUrl())) {
                carDetectionChildImageBeanList.add(carDetectionChildImageBean);
            }
        }
        bottomBean.setDtoVehicleAnnexList(carDetectionChildImageBeanList);
        return bottomBean;
    }
}
