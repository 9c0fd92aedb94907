/*
 * Shows second-hand car items as RecyclerView rows with a checkbox, thumbnail, title, mileage and
 * plate line, status image and up to four action buttons. onBindViewHolder resets each stateful
 * view of a reused row and then lets setButtonShow choose buttons from the status code. User
 * actions go back through SecondHandCarClickListener, and the checkbox writes its state into the
 * item itself, so the list handed in is changed in place.
 */
package com.altetro.bee.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.altetro.bee.R;
import com.altetro.bee.bean.SecondHandCarBean;
import com.altetro.bee.utils.GlideUtils;
import com.altetro.bee.view.CarStateImageTitle;

import java.util.List;

public class SecondHandCarAdapter extends RecyclerView.Adapter<SecondHandCarAdapter.MyViewHolder> {

    Context mContext;
    List<SecondHandCarBean.SecondHandItemBean> mList;
    private SecondHandCarClickListener mListener;
    private boolean isShowCheck = false;
    /**
     * Status code at which a row's checkbox is enabled; rows with any other code show a disabled
     * box.
     */
    private final int CAN_SALL_CAR = 2;

    public SecondHandCarAdapter(Context mContext, List<SecondHandCarBean.SecondHandItemBean> mList, SecondHandCarClickListener mListener) {
        this.mContext = mContext;
        this.mList = mList;
        this.mListener = mListener;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_car_manager, viewGroup, false);
        MyViewHolder viewHolder = new MyViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder myViewHolder, int i) {
        SecondHandCarBean.SecondHandItemBean bean = mList.get(i);
        // Visibility, enabled and checked state are set on every bind in both directions because
        // holders are reused and would otherwise keep the previous item's checkbox state.
        if (isShowCheck) {
            myViewHolder.cbCarSelect.setVisibility(View.VISIBLE);
        } else {
            myViewHolder.cbCarSelect.setVisibility(View.GONE);
        }
        if (bean.getStatusCode() == CAN_SALL_CAR) {
            myViewHolder.cbCarSelect.setEnabled(true);
        } else {
            myViewHolder.cbCarSelect.setEnabled(false);
        }
        if (bean.isSelected()) {
            myViewHolder.cbCarSelect.setChecked(true);
        } else {
            myViewHolder.cbCarSelect.setChecked(false);
        }
        // The click copies the box's new checked state into the bean and hands the whole list to
        // the listener, which can then read every selected item from it.
        myViewHolder.cbCarSelect.setOnClickListener(v -> {
            bean.setSelected(myViewHolder.cbCarSelect.isChecked());
            mListener.checked(mList);
        });
        // Items with an empty URL get the local placeholder with the same rounded crop; others
        // load through GlideUtils with a fixed resize query appended to the URL.
        if (TextUtils.isEmpty(bean.getUrl())) {
            Glide.with(mContext).load(R.mipmap.no_car_img)
                    .transform(new CenterCrop(), new RoundedCorners(10))
                    .into(myViewHolder.ivCarImage);
        } else {
            GlideUtils.showRoundImage(mContext, bean.getUrl() + "?x-oss-process=image/resize,m_fill,h_432,w_576", myViewHolder.ivCarImage);
        }
        //排放标准
        String emissionStandards = "";
        if (!TextUtils.isEmpty(bean.getEmissionStandards())) {
            emissionStandards = bean.getEmissionStandards();
        }
        //判断是否批量车
        boolean isBatch = bean.isBatchVehicle();
        //批量车名称
        String auctionName = bean.getAuctionName();
        // Null fields are concatenated as the text "null" and removed on the next line, leaving
        // their spaces, e.g. brand A, serial null, type B, year 2019 and no emission standard give
        // "A  B 2019款 ". Batch vehicles show the auction name instead.
        String stringTitle = bean.getBrand() + " " + bean.getBrandSerial() + " " + bean.getVehicleType() + " " + bean.getYear() + "款 " + emissionStandards;
        stringTitle = stringTitle.replaceAll("null", "");
        if (isBatch) {
            myViewHolder.tvCarManagerTitle.setText(auctionName);
        } else {
            myViewHolder.tvCarManagerTitle.setText(stringTitle);
        }
        //车牌号前两位
        String cityCode = "";
        // Only the first two characters of the plate are kept; plates of two or fewer characters
        // are shown whole.
        if (bean.getCarNumber().length() > 2) {
            cityCode = bean.getCarNumber().substring(0, 2);
        } else {
            cityCode = bean.getCarNumber();
        }
        String miles = "";
        if (!TextUtils.isEmpty(bean.getMileage())) {
            miles = bean.getMileage() + "万公里｜";
            // Drops a whole-number suffix, so mileage "3.00" becomes "3万公里｜" while "3.50" is kept
            // as is.
            miles = miles.replace(".00", "");
        }
        String typeOfCar = miles + cityCode;
        // Clears "null" text; with no mileage the line is just the plate prefix.
        typeOfCar = typeOfCar.replaceAll("null", "");
        myViewHolder.tvCarType.setText(typeOfCar);
        myViewHolder.carStateImageTitle.setImageByState(bean.getStatusCode());
        // All four buttons are hidden and the close label reset before setButtonShow, which only
        // turns buttons on; without this reset a recycled row would keep the buttons or the "激活"
        // label of an earlier item.
        myViewHolder.btnSellCar.setVisibility(View.GONE);
        myViewHolder.btnEditCar.setVisibility(View.GONE);
        myViewHolder.btnCloseCar.setVisibility(View.GONE);
        myViewHolder.btnDismountCar.setVisibility(View.GONE);
        myViewHolder.btnCloseCar.setText("关闭");
        setButtonShow(myViewHolder, bean);
        // The sell button calls goToCarDetection whatever its label, and the close button calls
        // closeOrActivate for both its labels.
        myViewHolder.btnSellCar.setOnClickListener(v -> mListener.goToCarDetection(bean));
        myViewHolder.btnEditCar.setOnClickListener(v -> mListener.goEdit(bean));
        myViewHolder.ivCarImage.setOnClickListener(v -> mListener.goDetail(bean));
        myViewHolder.tvCarManagerTitle.setOnClickListener(view -> mListener.goDetail(bean));
        myViewHolder.tvCarType.setOnClickListener(view -> mListener.goDetail(bean));
        //关闭或激活车辆
        myViewHolder.btnCloseCar.setOnClickListener(view -> mListener.closeOrActivate(bean));
        myViewHolder.btnDismountCar.setOnClickListener(v -> mListener.dismountCar(bean));
    }

    /**
     * 显示选择框
     *
     * @param isShowCheck 是否显示选择框
     */
    public void setShowCheck(boolean isShowCheck) {
        this.isShowCheck = isShowCheck;
        // Rebinds all rows so each checkbox picks up the new visibility.
        notifyDataSetChanged();
    }

    /**
     * Replaces the list reference and redraws all rows; later checkbox clicks change beans of this
     * new list.
     */
    public void setListData(List<SecondHandCarBean.SecondHandItemBean> mList) {
        this.mList = mList;
        notifyDataSetChanged();
    }

    public List<SecondHandCarBean.SecondHandItemBean> getmList() {
        return mList;
    }

    /**
     * 设置按钮显示隐藏
     */
    public void setButtonShow(MyViewHolder myViewHolder, SecondHandCarBean.SecondHandItemBean bean) {
        // Statuses 1 and 2 show sell, edit and close, differing only in the sell label; status 6
        // shows only the close button relabelled "激活"; status 4 shows dismount only when
        // getDismount is true; other codes add nothing. Callers must hide the buttons first, as
        // onBindViewHolder does.
        int state = bean.getStatusCode();
        switch (state) {
            case 1: {
                myViewHolder.btnSellCar.setVisibility(View.VISIBLE);
                myViewHolder.btnSellCar.setText("检测");
                myViewHolder.btnEditCar.setVisibility(View.VISIBLE);
                myViewHolder.btnCloseCar.setVisibility(View.VISIBLE);
                break;
            }
            case 2: {
                myViewHolder.btnSellCar.setVisibility(View.VISIBLE);
                myViewHolder.btnSellCar.setText("卖车");
                myViewHolder.btnEditCar.setVisibility(View.VISIBLE);
                myViewHolder.btnCloseCar.setVisibility(View.VISIBLE);
                break;
            }
            case 6: {
                myViewHolder.btnCloseCar.setVisibility(View.VISIBLE);
                myViewHolder.btnCloseCar.setText("激活");
                break;
            }
            case 4: {
                if (bean.getDismount()) {
                    myViewHolder.btnDismountCar.setVisibility(View.VISIBLE);
                }
                break;
            }
            default: {
                break;
            }
        }
    }

    @Override
    public int getItemCount() {
        if (mList == null) {
            return 0;
        }
        return mList.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.cb_car_select)
        CheckBox cbCarSelect;
        @BindView(R.id.iv_car_image)
        ImageView ivCarImage;
        @BindView(R.id.tv_car_manager_title)
        TextView tvCarManagerTitle;
        @BindView(R.id.tv_car_type)
        TextView tvCarType;
        @BindView(R.id.btn_close_car)
        Button btnCloseCar;
        @BindView(R.id.btn_edit_car)
        Button btnEditCar;
        @BindView(R.id.btn_sell_car)
        Button btnSellCar;
        @BindView(R.id.btn_dismount_car)
        Button btnDismountCar;
        @BindView(R.id.cs_car_state)
        CarStateImageTitle carStateImageTitle;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            // Fills the @BindView fields through the MyViewHolder_ViewBinding class found by
            // naming convention.
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Receives every row action; checked gets the full list rather than the tapped item.
     */
    public interface SecondHandCarClickListener {
        void goToCarDetection(SecondHandCarBean.SecondHandItemBean bean);

        void goEdit(SecondHandCarBean.SecondHandItemBean bean);

        void goDetail(SecondHandCarBean.SecondHandItemBean bean);

        void closeOrActivate(SecondHandCarBean.SecondHandItemBean bean);

        void checked(List<SecondHandCarBean.SecondHandItemBean> list);

        void dismountCar(SecondHandCarBean.SecondHandItemBean bean);
    }
}
