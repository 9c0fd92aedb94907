/*
 * Shows cars in bidding as RecyclerView rows, each with a photo, a name, a location line, a price
 * and a countdown. onBindViewHolder reads the MaiJingjiaBean at the position, formats its text and
 * hands it to ViewHolder.bindData. bindData works out the remaining time from the item's end and
 * server times, then starts or hides the countdown. ViewHolder is an inner class, so every holder
 * writes the same adapter fields for those times. Clicks reach the OnItemClickListener only in
 * rows bound after it is set.
 */
package com.altetro.bee.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.iwgang.countdownview.CountdownView;

import com.altetro.bee.R;
import com.altetro.bee.bean.MaiJingjiaBean;
import com.altetro.bee.utils.GlideUtils;
import com.altetro.bee.utils.LogUtil;
import com.altetro.bee.utils.StringUtil;

import java.util.Calendar;
import java.util.List;

/**买车竞价中列表适配器 */
public class MaiJingjiaAdapter_uat extends RecyclerView.Adapter<MaiJingjiaAdapter_uat.ViewHolder> implements Filterable {

    /**
     * Used only to load row images through GlideUtils.
     */
    private Context mContext;
    private List<MaiJingjiaBean> list;
    private String mRoles;
    private String saleStatus;
    /**
     * ViewHolder.bindData writes these four fields on every bind, so they hold the values of the
     * row bound last, not of any one row.
     */
    private Calendar serviceCalender;//当前时间 日历
    private Calendar endCalender;//结束时间 日历
    private String endTime;//拍卖结束时间
    private String serviceTime;//当前时间

    private static final String CARHOP = "车商";
    private static final String SELLER = "卖家";
    private static final String YOKE = "游客";
    private static final String LINE = " | ";

    private OnItemClickListener mOnItemClickListener;
    /**
     * Fields equal to this literal text are treated like empty ones.
     */
    private static final String EMPTY_NULL = "null";

    /**
     * Keeps the caller's list by reference, not as a copy, and redraws every row.
     */
    public void setList(List<MaiJingjiaBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    /**
     * Only rows bound after this call get a click handler, because onBindViewHolder attaches one
     * only when a listener is present.
     */
    public void setOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    public MaiJingjiaAdapter_uat(Context context, List<MaiJingjiaBean> list, String roles, String saleStatus) {
        this.mContext = context;
        this.list = list;
        this.mRoles = roles;
        this.saleStatus = saleStatus;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row to the parent itself. The parent
        // is still passed so that the layout's params apply.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_mai_adapter_uat, parent, false);
        ViewHolder vh = new ViewHolder(view);
        return vh;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        MaiJingjiaBean jingjiaBean = this.list.get(position);
        // A null entry skips binding, and the row keeps what it showed before.
        if (jingjiaBean == null) return;

        // The query string asks the image service for a 576x432 fill-crop, so the list downloads a
        // smaller copy. With no URL, the placeholder is shown.
        if (!TextUtils.isEmpty(jingjiaBean.getUrl())) {
            //加载车辆列表图片(加载压缩后的图片)
            GlideUtils.showImage(mContext, jingjiaBean.getUrl() +
                    "?x-oss-process=image/resize,m_fill,h_432,w_576", holder.iv_item_car, R.mipmap.no_car_img);
        } else {
            holder.iv_item_car.setImageResource(R.mipmap.no_car_img);
        }
        String parkingCity = jingjiaBean.getParkingCity();//地址
        String carMileage = jingjiaBean.getMileage();//里程
        jingjiaBean.getEmission();//排放量
        String emissionSt = jingjiaBean.getEmissionStandards();//排放标准
        String carNum = jingjiaBean.getCarNumber();//车牌号
        // TextUtils.equals treats two nulls as equal, so an item with neither id also shows the
        // badge. Otherwise the badge is hidden.
        if (TextUtils.equals(jingjiaBean.getDisposerId(), jingjiaBean.getFinanceCompanyId())) {
            holder.imagte_state.setVisibility(View.VISIBLE);
        } else {
            holder.imagte_state.setVisibility(View.GONE);
        }

        // A segment is kept only when it is not null, not empty and not the literal "null". A kept
        // city gains the " | " separator, and a missing one becomes "".
        if (!TextUtils.isEmpty(parkingCity) && !EMPTY_NULL.equals(parkingCity) && !"".equals(parkingCity)) {
            parkingCity += LINE;
        } else {
            parkingCity = "";
        }

        // Mileage gets the unit and its own "| " separator, so "5" becomes "5 万公里| ".
        if (!TextUtils.isEmpty(carMileage) && !EMPTY_NULL.equals(carMileage) && !"".equals(carMileage)) {
            carMileage += " 万公里| ";
        } else {
            carMileage = "";
        }

        if (!TextUtils.isEmpty(carNum) && !EMPTY_NULL.equals(carNum) && !"".equals(carNum)) {
            carNum += LINE;
        } else {
            carNum = "";
        }

        if (!TextUtils.isEmpty(emissionSt) && !EMPTY_NULL.equals(emissionSt) && !"".equals(emissionSt)) {
            emissionSt = emissionSt + "";
        } else {
            emissionSt = "";
        }
        //设置文字值
        holder.tv_item_text.setText("当前价");

        String brandname = jingjiaBean.getBrand();
        String brandSerial = jingjiaBean.getBrandSerial();//车系
        String vehicleType = jingjiaBean.getVehicleType();//车型
        String year = jingjiaBean.getYear();//年份
        // Only emissionSt is cleaned beforehand. A missing standard leaves the name ending in "款
        // ".
        String carName = brandname + " " + brandSerial + " " +
                vehicleType + " " + year + "款 " + emissionSt;

        boolean batchVehicle = jingjiaBean.isBatchVehicle();
        String auctionName = jingjiaBean.getAuctionName();
        if (batchVehicle) {
            holder.tv_item_car.setText(auctionName);
        } else {
            holder.tv_item_car.setText(carName);
        }
        // Each present segment carries its own separator: city A, mileage 5 and plate X give "A |
        // 5 万公里| X | ".
        String provinceCity = parkingCity + carMileage + carNum;
        // Cutting 2 characters removes "| ", so "A | " becomes "A ".
        // With no plate, the string ends in "万公里| ", which also matches; with no segments the text is cleared.
        if (provinceCity.endsWith("| ")) {
            //去掉末尾的 "| "
            String province = provinceCity.substring(0, provinceCity.length() - 2);
            holder.tv_item_province.setText(province);
        } else {
            holder.tv_item_province.setText(provinceCity);
        }
        //设置最低价文字值
        if (jingjiaBean.isSpecialPrice()) {
            LogUtil.d("进来了----");
            // Special-price items mask the price with a fixed row of asterisks, whatever the floor
            // price is.
            holder.tv_item_jiage.setText("￥*******");
        } else {
            // With no floor price, the label is cleared.
            if (!TextUtils.isEmpty(jingjiaBean.getFloorPrice())
                    && !EMPTY_NULL.equals(jingjiaBean.getFloorPrice())) {
                // A floor price of "1000" shows as "￥1000元".
                holder.tv_item_jiage.setText("￥" + jingjiaBean.getFloorPrice() + "元");
            } else {
                holder.tv_item_jiage.setText("");
            }
        }
        if (mOnItemClickListener != null) {
            // The lambda keeps the position from this bind and sends the whole row view to the
            // listener.
            holder.itemView.setOnClickListener(v -> {
                mOnItemClickListener.onItemClickListener(holder.itemView, position);
            });
        }
        //绑定倒计时数据
        holder.bindData(jingjiaBean);
        // The end background is shown only for items flagged with the end tag. It is hidden
        // otherwise, so a recycled row does not keep it.
        if (jingjiaBean.isShowEndTag()) {
            holder.clEndBg.setVisibility(View.VISIBLE);
        } else {
            holder.clEndBg.setVisibility(View.GONE);
        }

    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so no row is requested.
        return (this.list == null) ? 0 : this.list.size();
    }

    @Override
    public Filter getFilter() {
        return null;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_item_car)
        ImageView iv_item_car;//车辆图片
        @BindView(R.id.tv_item_car)
        TextView tv_item_car;//车辆名称
        @BindView(R.id.tv_item_province)
        TextView tv_item_province;//车辆所在地 | 里程 | 车牌号
        @BindView(R.id.tv_item_jiage)
        TextView tv_item_jiage;//竞拍价
        @BindView(R.id.image_icon)
        ImageView image_icon;//倒计时图标

        @BindView(R.id.iv_my_state)
        ImageView imagte_state;

        @BindView(R.id.cl_end_bg)
        ConstraintLayout clEndBg;
        @BindView(R.id.tv_item_jiage2)
        TextView tv_item_text;

        /**
         * Found with findViewById rather than ButterKnife, so the binding class never touches it.
         */
        private CountdownView mCvCountdownView;
        /**
         * The item last passed to bindData, or null until the first bind.
         */
        private MaiJingjiaBean mItemInfo;

        public ViewHolder(View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);

            mCvCountdownView = itemView.findViewById(R.id.tv_item_time);
        }

        /**
         * The countdown needs both times. Each non-empty, non-"null" string is parsed by
         * StringUtil.parseServerTime, and the difference in milliseconds goes to refreshTime.
         * Because the server time comes with the item, the device clock plays no part: an end one
         * hour after the server time gives 3600000.
         */
        public void bindData(MaiJingjiaBean info) {
            mItemInfo = info;
            endTime = info.getEndTime();
            serviceTime = info.getServiceTime();
            if (!TextUtils.isEmpty(endTime) && !EMPTY_NULL.equals(endTime)) {
                endCalender = StringUtil.parseServerTime(endTime);
            }
            if (!TextUtils.isEmpty(serviceTime) && !EMPTY_NULL.equals(serviceTime)) {
                serviceCalender = StringUtil.parseServerTime(serviceTime);
            }
            if (!TextUtils.isEmpty(endTime) && !EMPTY_NULL.equals(endTime)
                    && !TextUtils.isEmpty(serviceTime) && !EMPTY_NULL.equals(serviceTime)) {
                // 开始倒计时
                long miao = endCalender.getTimeInMillis() - serviceCalender.getTimeInMillis();
                refreshTime(miao);
            } else {
                //不可用状态
                image_icon.setVisibility(View.GONE);
                mCvCountdownView.setVisibility(View.GONE);
            }
        }

        /**
         * A positive count starts the countdown with that many milliseconds and shows it with its
         * icon. Zero or a past end hides both, stops any running count and sets the digits to
         * zero, so a recycled row stops counting.
         */
        public void refreshTime(long miao) {
            if (miao > 0) {
                mCvCountdownView.start(miao);
                image_icon.setVisibility(View.VISIBLE);
                mCvCountdownView.setVisibility(View.VISIBLE);
            } else {
                //不可用状态
                image_icon.setVisibility(View.GONE);
                mCvCountdownView.setVisibility(View.GONE);
                mCvCountdownView.stop();
                mCvCountdownView.allShowZero();
            }
        }

        /**
         * Returns the item from the last bindData call, or null before any.
         */
        public MaiJingjiaBean getBean() {
            return mItemInfo;
        }

        /**
         * Returns the countdown view that refreshTime starts and stops.
         */
        public CountdownView getCvCountdownView() {
            return mCvCountdownView;
        }
    }

    /**
     * Called with the clicked row view and the position that row had when it was bound.
     */
    public interface OnItemClickListener {
        void onItemClickListener(View v, int position);
    }

}
