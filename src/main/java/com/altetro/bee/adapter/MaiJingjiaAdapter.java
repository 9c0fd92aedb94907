/*
 * Shows vehicle-sale entries in a RecyclerView. Each row gets an image, a title, a subtitle built
 * from city, mileage and plate, a price and a countdown. onBindViewHolder reads the entry at the
 * position, fills the texts and finally calls the holder's bindData. bindData parses the end and
 * server times and passes their difference to refreshTime, which starts or hides the countdown.
 * The parsed times live in adapter fields that every holder writes, so they always hold the values
 * of the most recently bound entry.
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

/*
    卖车团队ADapter
 */
public class MaiJingjiaAdapter extends RecyclerView.Adapter<MaiJingjiaAdapter.ViewHolder> implements Filterable {
    private Context mContext;
    private List<MaiJingjiaBean> list;
    private OnItemClickListener mOnItemClickListener;
    private static final String EMPTY_NULL = "null";//判断空字符串
    private String mRoles;//角色id
    private static final String SELLER = "卖家";//卖家
    private static final String CARHOP = "车商";//车商
    private static final String YOKE = "游客";//游客
    /**
     * Written by a holder's bindData on each bind and read back within that same call.
     */
    private String saleStatus;
    private String serviceTime;
    private String endTime;
    private Calendar serviceCalender;
    private Calendar endCalender;

    /**
     * Separator appended after each subtitle part.
     */
    private static final String LINE = " | ";

    /**
     * 刷新list数组
     */
    public void setList(List<MaiJingjiaBean> list) {
        // Keeps the given list itself rather than a copy. A null list gives zero rows.
        this.list = list;
        notifyDataSetChanged();
    }

    /**
     * 设置父View的点击监听
     */
    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    public MaiJingjiaAdapter(Context context, List<MaiJingjiaBean> list, String roles, String saleStatus) {
        this.mContext = context;
        this.list = list;
        this.mRoles = roles;
        this.saleStatus = saleStatus;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_mai_adapter, parent, false);
        ViewHolder viewHolder =
                new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        final MaiJingjiaBean getBean = list.get(position);
        // A null entry returns at once, leaving the recycled row's earlier image, texts and click
        // handler in place.
        if (getBean == null) return;

        //车辆图片url
        String carUrl = getBean.getUrl();
        //url不为空时加载图片
        if (!TextUtils.isEmpty(carUrl)) {
            GlideUtils.showImage(mContext, carUrl + "?x-oss-process=image/resize,m_fill,h_432,w_576",
                    holder.iv_item_car, R.mipmap.no_car_img);
        } else {
            // A null or empty URL skips loading and shows the default car image, so the row does
            // not keep an earlier picture.
            holder.iv_item_car.setImageResource(R.mipmap.no_car_img);
        }
        //地址
        String address = getBean.getParkingCity();
        //里程
        String mileage = getBean.getMileage();
        // Concatenation turns a null mileage into the text "null". The check below rejects that
        // text, so a missing mileage adds nothing to the subtitle.
        String mileageStr = "" + mileage;
        //排量
        getBean.getEmission();
        //排放标准
        String emissionStandards = getBean.getEmissionStandards();

        //车牌号
        String carNumber = getBean.getCarNumber();

        String disposerId = getBean.getDisposerId();//处置方id
        String financeCompanyId = getBean.getFinanceCompanyId();//资方id
        // TextUtils.equals treats two nulls as equal, so the state icon also shows when both ids
        // are missing.
        if (TextUtils.equals(disposerId, financeCompanyId)) {//相当
            holder.imagte_state.setVisibility(View.VISIBLE);
        } else {
            holder.imagte_state.setVisibility(View.GONE);
        }

        //车辆信息(标题)
        String carBrand = "";//品牌
        String ciciBrand = " ";//品牌系列
        String carType = "";//车型
        String year = "";//年款

        String subTitle = "";//拼接----副标题
        String strCarMessage = "";//拼接----标题
        String standards = "";//拼接----排放标准

        //判断车辆信息不能为空
        if (!TextUtils.isEmpty(address) && !"null".equals(address) && !"".equals(address)) {
            // The city starts the subtitle. Each later part is appended only when it is non-empty
            // and not the text "null".
            subTitle = address + LINE;
        }
        if (!TextUtils.isEmpty(mileageStr) && !"null".equals(mileageStr) && !"".equals(mileageStr)) {
            subTitle = subTitle + mileageStr + " 万公里| ";
        }

        if (!TextUtils.isEmpty(carNumber) && !"null".equals(carNumber) && !"".equals(carNumber)) {
            subTitle = subTitle + carNumber + LINE;
        }

        if (!TextUtils.isEmpty(emissionStandards) && !"null".equals(emissionStandards) && !"".equals(emissionStandards)) {
            // With no emission standard, standards stays empty and the built title ends in a
            // space.
            standards = emissionStandards;
        }

        holder.tv_item_text.setText("当前价");
        carBrand = getBean.getBrand();
        ciciBrand = getBean.getBrandSerial();
        carType = getBean.getVehicleType();
        year = getBean.getYear();
        // Brand "A", series "B", type "C", year "Y" and no standard give "A B C Y款 ". A null part
        // appears as the text "null".
        strCarMessage = carBrand + " " + ciciBrand + " " + carType + " " + year + "款" + " " + standards;
        boolean batchVehicle = getBean.isBatchVehicle();
        String auctionName = getBean.getAuctionName();
        //如果是车组信息，就替换掉车辆信息
        if (batchVehicle) {
            // A batch entry shows its auction name instead of the built title.
            holder.tv_item_car.setText(auctionName);
        } else {
            holder.tv_item_car.setText(strCarMessage);
        }

        //判断最后一位是否带"|"
        String allStr = subTitle;
        // Example: "青岛 | 5 万公里| 鲁B1 | " becomes "青岛 | 5 万公里| 鲁B1 ". Only the final "| " is cut.
        // The text is always set, and is empty when no part is present.
        if (allStr.endsWith("| ")) {
            // Only one trailing separator is removed, because the check runs once.
            allStr = allStr.substring(0, allStr.length() - 2);
        }
        holder.tv_item_province.setText(allStr);

        // Special-price entries show a masked amount. Otherwise the floor price is shown after a
        // currency sign, or the field is cleared when the price is empty or "null".
        if (getBean.isSpecialPrice()) {
            LogUtil.d("进来了----");
            holder.tv_item_jiage.setText("￥*******");
        } else {
            if (!TextUtils.isEmpty(getBean.getFloorPrice()) && !"null".equals(getBean.getFloorPrice())) {
                holder.tv_item_jiage.setText("￥" + getBean.getFloorPrice());
            } else {
                holder.tv_item_jiage.setText("");
            }
        }


        // The listener is read at bind time, so a listener set later reaches a row only when that
        // row is bound again. With no listener, a recycled row keeps the click handler from an
        // earlier bind.
        if (mOnItemClickListener != null) {
            holder.itemView.setOnClickListener(v -> {
                mOnItemClickListener.onItemClickListener(holder.itemView, position);
            });
        }
        // bindData runs last and sets the countdown and watch icon from the same entry.
        holder.bindData(getBean);
    }


    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    // 创建ViewHolder
    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_item_car)
        ImageView iv_item_car;//图片
        /**
         * The entry last bound to this holder, returned by getBean.
         */
        private MaiJingjiaBean mItemInfo;

        @BindView(R.id.tv_item_car)
        TextView tv_item_car;//标题

        @BindView(R.id.tv_item_province)
        TextView tv_item_province;//内容

        @BindView(R.id.tv_item_jiage)
        TextView tv_item_jiage;//价格

        @BindView(R.id.image_icon)
        ImageView image_icon;//手表图片


        @BindView(R.id.iv_my_state)
        ImageView imagte_state;//审核状态---是否是报名失败 (相当报名)

        @BindView(R.id.tv_item_jiage2)
        TextView tv_item_text;//当前价

        /**
         * Looked up with findViewById rather than ButterKnife, so it is null if the layout lacks
         * the id.
         */
        private CountdownView mCvCountdownView;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            mCvCountdownView = itemView.findViewById(R.id.tv_item_time);
        }

        public void bindData(MaiJingjiaBean itemInfo) {
            mItemInfo = itemInfo;

            // endTime and serviceTime are adapter fields shared by all holders, so each call
            // overwrites them before reading them back.
            endTime = itemInfo.getEndTime();//结束时间
            serviceTime = itemInfo.getServiceTime();//系统时间
            if (!TextUtils.isEmpty(endTime) && !"null".equals(endTime)) {
                endCalender = StringUtil.parseServerTime(endTime);//结束时间
            }

            if (!TextUtils.isEmpty(serviceTime) && !"null".equals(serviceTime)) {
                serviceCalender = StringUtil.parseServerTime(serviceTime);//系统时间
            }

            // Both times must be present, or the watch icon and countdown are hidden. If the end
            // is 90000 ms after the server time, refreshTime(90000) starts a 90-second countdown.
            if (!TextUtils.isEmpty(endTime) && !"null".equals(endTime)
                    && !TextUtils.isEmpty(serviceTime) && !"null".equals(serviceTime)) {
                long timeInMillis = endCalender.getTimeInMillis() - serviceCalender.getTimeInMillis();
                refreshTime(timeInMillis);
            } else {
                image_icon.setVisibility(View.GONE);
                mCvCountdownView.setVisibility(View.GONE);
            }
        }

        /**
         * 刷新时间
         *
         * @param time 剩余毫秒数
         */
        public void refreshTime(long time) {
            // A remaining time of zero or less counts as ended. The countdown is stopped, set to
            // all zeros and hidden along with the icon.
            if (time > 0) {//没过期
                mCvCountdownView.start(time);
                image_icon.setVisibility(View.VISIBLE);
                mCvCountdownView.setVisibility(View.VISIBLE);
            } else {//过期了就显示为0
                image_icon.setVisibility(View.GONE);
                mCvCountdownView.setVisibility(View.GONE);
                mCvCountdownView.stop();
                mCvCountdownView.allShowZero();
            }
        }

        public MaiJingjiaBean getBean() {
            return mItemInfo;
        }

        /**
         * Gives outside code access to the row's countdown view.
         */
        public CountdownView getCvCountdownView() {
            return mCvCountdownView;
        }
    }


    @Override
    public Filter getFilter() {
        return null;
    }

    /**
     * Callback that receives the row view and the position captured when the row was bound.
     */
    public interface OnItemClickListener {
        void onItemClickListener(View view, int position);
    }
}
