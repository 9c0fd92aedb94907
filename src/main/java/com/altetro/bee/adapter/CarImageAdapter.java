/*
 * RecyclerView adapter for a list of detection photo slots. Each CarDetectionImageBean shows its
 * attachment name and, if its annex list has an entry, that first entry's image with a delete
 * button; otherwise it shows an upload placeholder. Image taps go to the ClickListener as
 * uploadImageClick for an empty slot or seeBigImage for a filled one. Delete empties the slot's
 * annex list in place and redraws that row. The adapter keeps the caller's list, so getListData
 * returns the same objects with those edits.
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
import com.altetro.bee.bean.CarDetectionImageBean;
import com.altetro.bee.utils.GlideUtils;

import java.util.List;

//RecyclerView 的适配器
public class CarImageAdapter extends RecyclerView.Adapter<CarImageAdapter.MyViewHolder> {
    Context mContext;
    List<CarDetectionImageBean> mList;
    private ClickListener mClickListener;


    public CarImageAdapter(Context context, ClickListener clickListener, List<CarDetectionImageBean> list) {
        super();
        this.mContext = context;
        this.mClickListener = clickListener;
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
        CarDetectionImageBean carDetectionImageBean = mList.get(position);

        List<CarDetectionImageBean.CarDetectionChildImageBean> dtoVehicleAnnexList = carDetectionImageBean.getDtoVehicleAnnexList();
        CarDetectionImageBean.CarDetectionChildImageBean carDetectionChildImageBean = null;
        // Only the first annex entry is shown; a null or empty list leaves
        // carDetectionChildImageBean null, which selects the placeholder branch below.
        if (dtoVehicleAnnexList != null && dtoVehicleAnnexList.size() > 0) {
            carDetectionChildImageBean = carDetectionImageBean.getDtoVehicleAnnexList().get(0);
        }
        // An empty name clears the label, so a recycled holder does not keep its earlier one.
        if (!TextUtils.isEmpty(carDetectionImageBean.getAttachmentName()))
            holder.tvCarImageInfo.setText(carDetectionImageBean.getAttachmentName());
        else
            holder.tvCarImageInfo.setText("");

        if (carDetectionChildImageBean != null) {
            // Appends a fixed resize query to the URL, then loads it as a rounded image.
            GlideUtils.showRoundImage(mContext, carDetectionChildImageBean.getUrl() + "?x-oss-process=image/resize,m_fill,h_81,w_105", holder.ivDrivingLicense);
            holder.btnDeleteImg.setVisibility(View.VISIBLE);
        } else {
            holder.btnDeleteImg.setVisibility(View.GONE);
            // Setting the placeholder also replaces any image a recycled holder still showed.
            holder.ivDrivingLicense.setImageResource(R.mipmap.img_upload);
        }

        // The annex list is read again at tap time, so a slot emptied by delete counts as empty; a
        // filled slot whose first URL is empty ignores the tap.
        holder.ivDrivingLicense.setOnClickListener(view -> {
                    List<CarDetectionImageBean.CarDetectionChildImageBean> dtoVehicleAnnexList1 = carDetectionImageBean.getDtoVehicleAnnexList();
                    if (dtoVehicleAnnexList1 == null || dtoVehicleAnnexList1.size() == 0) {
                        mClickListener.uploadImageClick(holder, position, carDetectionImageBean);
                    } else {

                        String imgUrl = dtoVehicleAnnexList1.get(0).getUrl();
                        if (!TextUtils.isEmpty(imgUrl)) {
                            mClickListener.seeBigImage(holder, position, carDetectionImageBean);
                        }
                    }
                }
        );
        // Clears the bean's annex list, an object the caller's list shares, then rebinds only this
        // row, which now takes the placeholder branch; position is the one captured at bind time.
        holder.btnDeleteImg.setOnClickListener(view -> {
            holder.btnDeleteImg.setVisibility(View.GONE);
            carDetectionImageBean.getDtoVehicleAnnexList().clear();
            notifyItemChanged(position);
        });
    }

    /**
     * A null list counts as zero items.
     */
    @Override
    public int getItemCount() {
        //RecyclerView内的item个数
        if (mList == null)
            return 0;
        return mList.size();
    }

    public List<CarDetectionImageBean> getListData() {
        return this.mList;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.img_delete)
        ImageView btnDeleteImg;
        @BindView(R.id.iv_driving_license)
        ImageView ivDrivingLicense;
        @BindView(R.id.tv_car_image_info)
        TextView tvCarImageInfo;


        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public interface ClickListener {
        void uploadImageClick(MyViewHolder holder, int position, CarDetectionImageBean carDetectionImageBean);

        void seeBigImage(MyViewHolder holder, int position, CarDetectionImageBean carDetectionImageBean);
    }
}
