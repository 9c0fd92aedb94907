/*
 * Shows trade-in vehicles in a RecyclerView with an optional selection mode, and hands row actions
 * to a listener supplied by the caller. Each bind sets the checkbox's visibility, enabled state
 * and checked state, then the image, the title, a mileage and plate tag, and the status view. It
 * then resets three buttons and lets the status code reveal and relabel them. Selection lives on
 * the beans: a checkbox tap writes to the bean and passes the whole list to the listener.
 * setShowCheck and setListData change adapter state and redraw every row.
 */
package com.altetro.bee.adapter;

import android.annotation.SuppressLint;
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
import com.altetro.bee.bean.TradeInsBean;
import com.altetro.bee.utils.GlideUtils;
import com.altetro.bee.view.CarStateImageTitle;

import java.util.List;

/**
 * 以旧换新适配器
 */
public class TradeInsAdapter extends RecyclerView.Adapter<TradeInsAdapter.MyViewHolder> {

    /**
     * Status code of a vehicle that can be selected in check mode.
     */
    private final int CAN_SALL_CAR = 2;

    Context mContext;
    List<TradeInsBean.TradeInsItemBean> mList;

    private TradeInsClickListener mListener;
    /**
     * Off by default. When it is off, checkboxes are hidden, but their enabled and checked states
     * are still applied.
     */
    private boolean isShowCheck = false;

    public TradeInsAdapter(Context context, List<TradeInsBean.TradeInsItemBean> list, TradeInsClickListener listener) {
        this.mContext = context;
        this.mList = list;
        this.mListener = listener;

    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_car_manager, parent, false);
        MyViewHolder holder = new MyViewHolder(view);
        return holder;
    }

    @SuppressLint({"ClickableViewAccessibility", "CheckResult"})
    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        TradeInsBean.TradeInsItemBean bean = mList.get(position);

        if (isShowCheck) {
            holder.cbCarSelect.setVisibility(View.VISIBLE);
        } else {
            holder.cbCarSelect.setVisibility(View.GONE);
        }

        // Only status 2 rows can be ticked; in check mode, other rows show a checkbox that is
        // visible but disabled.
        if (bean.getStatusCode() == CAN_SALL_CAR) {
            holder.cbCarSelect.setEnabled(true);
        } else {
            //不可选
            holder.cbCarSelect.setEnabled(false);
        }

        // The checked state is restored from the bean on every bind, because a reused holder
        // carries the previous row's state.
        if (bean.isSelected()) {
            holder.cbCarSelect.setChecked(true);
        } else {
            holder.cbCarSelect.setChecked(false);
        }

        // By the time of the click the checkbox has already toggled, so its new state is copied to
        // the bean. The whole list goes to the listener so it can gather every selected bean.
        holder.cbCarSelect.setOnClickListener(v -> {
            bean.setSelected(holder.cbCarSelect.isChecked());

            mListener.checked(mList);
        });


        //设置车辆图标
        if (TextUtils.isEmpty(bean.getUrl())) {

            Glide.with(mContext)
                    .load(R.mipmap.no_car_img)
                    .transform(new CenterCrop(), new RoundedCorners(10))
                    .into(holder.ivCarImage);
        } else {

            GlideUtils.showRoundImage(mContext, bean.getUrl() + "?x-oss-process=image/resize,m_fill,h_432,w_576", holder.ivCarImage);
        }


        //设置车辆标题款型
        String emissionStandards = "";

        if (!TextUtils.isEmpty(bean.getEmissionStandards())) {
            emissionStandards = bean.getEmissionStandards();
        }

        String titleText = (bean.getBrand() + " " + bean.getBrandSerial() + " " + bean.getVehicleType() + " " + bean.getYear() + "款" + " " + emissionStandards);
        // Missing fields become the text null and are stripped. For example, brand A with the rest
        // null and no emission standard gives "A   款 ".
        titleText = titleText.replaceAll("null", "");

        //是否标包车
        boolean batchVehicle = bean.isBatchVehicle();
        String auctionName = bean.getAuctionName();

        if (batchVehicle) {
            holder.tvCarManagerTitle.setText(auctionName);
        } else {
            holder.tvCarManagerTitle.setText(titleText);
        }


        //设置车辆标签
        String plateNumber = "";
        // Only the first two characters of the plate are shown, e.g. XY123 gives XY; a null car
        // number throws here.
        if (bean.getCarNumber().length() > 2) {
            plateNumber = bean.getCarNumber().substring(0, 2);
        } else {
            plateNumber = bean.getCarNumber();
        }


        //里程
        String mileage = "";
        // Mileage is in units of ten thousand kilometres, and the text ends with a separator bar.
        if (!TextUtils.isEmpty(bean.getMileage())) {
            //万公里
            mileage = bean.getMileage() + "万公里｜";
            // Drops a .00 fraction, e.g. 3.00 gives 3万公里｜, while 3.50 stays 3.50万公里｜.
            mileage = mileage.replace(".00", "");

        }

        String textTag = mileage + plateNumber;
        // With mileage 3.00 and plate XY123 the tag is 3万公里｜XY; without mileage it is just XY.
        textTag = textTag.replaceAll("null", "");

        holder.tvCarType.setText(textTag);

        //车辆状态传值
        holder.carStateImageTitle.setImageByState(bean.getStatusCode());

        // Buttons are hidden and the close label restored because status 6 relabels that button as
        // 激活. Without this reset, a reused holder would keep that label or stay visible.
        holder.btnSellCar.setVisibility(View.GONE);
        holder.btnEditCar.setVisibility(View.GONE);
        holder.btnCloseCar.setVisibility(View.GONE);
        holder.btnCloseCar.setText("关闭");


        //设置显示
        setButtonShow(holder, bean);

        //检测
        holder.btnSellCar.setOnClickListener(v -> {
            // The sell button reads 检测 or 卖车 depending on status, but both labels call the
            // detection callback.
            mListener.goToCarDetection(bean);
        });

        //编辑车辆
        holder.btnEditCar.setOnClickListener(v -> {
            mListener.goEdit(bean);
        });

        //跳转详情
        holder.ivCarImage.setOnClickListener(v -> mListener.goDetail(bean));

        holder.tvCarManagerTitle.setOnClickListener(v -> mListener.goDetail(bean));

        holder.tvCarType.setOnClickListener(v -> mListener.goDetail(bean));

        //关闭
        holder.btnCloseCar.setOnClickListener(v -> mListener.closeOrActivate(bean));

    }


    /**
     * Switching selection mode redraws every row so all checkboxes appear or hide together;
     * selections stored on the beans are left as they are.
     */
    public void setShowCheck(boolean isShowCheck) {

        this.isShowCheck = isShowCheck;

        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }

    /**
     * Replaces the list reference and redraws all rows.
     */
    public void setListData(List<TradeInsBean.TradeInsItemBean> list) {
        this.mList = list;
        notifyDataSetChanged();
    }

    public List<TradeInsBean.TradeInsItemBean> getmList() {
        return mList;
    }

    /**
     * 按车辆状态显示按钮
     *
     * @param holder
     * @param bean
     */
    public void setButtonShow(MyViewHolder holder, TradeInsBean.TradeInsItemBean bean) {
        // Status 1 and status 2 show all three buttons and differ only in the sell label. Status 6
        // shows only the close button, relabelled to activate, which still calls closeOrActivate.
        // Any other status leaves all three buttons hidden.
        switch (bean.getStatusCode()) {
            case 1:
                holder.btnSellCar.setVisibility(View.VISIBLE);
                holder.btnSellCar.setText("检测");
                holder.btnEditCar.setVisibility(View.VISIBLE);
                holder.btnCloseCar.setVisibility(View.VISIBLE);
                break;
            case 2:
                holder.btnSellCar.setVisibility(View.VISIBLE);
                holder.btnSellCar.setText("卖车");
                holder.btnEditCar.setVisibility(View.VISIBLE);
                holder.btnCloseCar.setVisibility(View.VISIBLE);
                break;
            case 6:
                holder.btnCloseCar.setVisibility(View.VISIBLE);
                holder.btnCloseCar.setText("激活");
                break;
        }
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
        @BindView(R.id.cs_car_state)
        CarStateImageTitle carStateImageTitle;


        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public interface TradeInsClickListener {
        void goDetail(TradeInsBean.TradeInsItemBean bean);

        /**
         * 车辆检测
         *
         * @param bean
         */
        void goToCarDetection(TradeInsBean.TradeInsItemBean bean);

        /**
         * 打开车辆编辑页面
         *
         * @param bean
         */
        void goEdit(TradeInsBean.TradeInsItemBean bean);


        /**
         * Called with the full list after each checkbox tap, not only with the bean that changed.
         */
        void checked(List<TradeInsBean.TradeInsItemBean> list);

        /**
         * 用于 「关闭」/「激活」按钮 -- 关闭或激活车辆
         *
         * @param bean
         */
        void closeOrActivate(TradeInsBean.TradeInsItemBean bean);

    }
}
