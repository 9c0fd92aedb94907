/*
 * Shows special-sale new cars in a RecyclerView, each row with an image, a title, a colour
 * subtitle, a price and a countdown to the sale's end. onBindViewHolder fills the text and image
 * views, then passes the bean to the holder's bindData. bindData parses the end time and the
 * current time carried by the bean and lets refreshTime start or hide the countdown. The time
 * strings and Calendars live in adapter fields shared by all holders, so they hold whatever the
 * most recently bound row set. setList only swaps the data; callers notify the adapter themselves.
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

import cn.iwgang.countdownview.CountdownView;

import com.altetro.bee.R;
import com.altetro.bee.bean.NewCarSpecialBean;
import com.altetro.bee.utils.GlideUtils;
import com.altetro.bee.utils.StringUtil;

import java.util.Calendar;
import java.util.List;

/**
 * 特卖车Adapter
 */
public class NewCarSpecialAdapter extends RecyclerView.Adapter<NewCarSpecialAdapter.ViewHolder> implements Filterable {
    private Context mContext;
    private List<NewCarSpecialBean> list;
    private String mRoles;
    private OnItemClickListener mOnItemClickListener;
    private static final String EMPTY_NULL = "null";
    private static final String LINE = " | ";

    /**
     * 截止日期
     */
    private String endTime;
    /**
     * 现在日期
     */
    private String serviceTime;

    /**
     * Parsed from endTime and serviceTime in bindData. A bean with an empty or "null" time leaves
     * the old value here, but in that case the branch that reads these Calendars is not taken.
     */
    private Calendar endCalender;
    private Calendar serviceCalender;

    public interface OnItemClickListener {
        void onItemClickListener(View view, int position);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    public NewCarSpecialAdapter(Context context, List<NewCarSpecialBean> list, String mRoles) {
        this.mContext = context;
        this.list = list;
        this.mRoles = mRoles;
    }
    /**
     * Replaces the data only. The RecyclerView sees the change once the caller notifies the
     * adapter.
     */
    public void setList(List<NewCarSpecialBean> list) {
        this.list = list;
    }

    @Override
    public Filter getFilter() {
        return null;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_newcar_special_adapter, parent, false);
        ViewHolder holder = new ViewHolder(itemView);
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // The image request uses the same 144 by 108 resize query as the other car lists. An empty
        // URL skips the image call entirely.
        NewCarSpecialBean bean = list.get(position);

        // 车辆图片
        if (!TextUtils.isEmpty(bean.getUrl()))
            GlideUtils.showImage(mContext, bean.getUrl() + "?x-oss-process=image/resize,m_fill,h_108,w_144", holder.iv_item_car, R.mipmap.no_car_img);

        String mileage1 = "" + bean.getMileage();//里程
        bean.getEmission();
        String emissionStandards = bean.getEmissionStandards();//排放标准
        String carNumber = bean.getCarNumber();//车牌号
        String mColor = bean.getColor();//颜色

        boolean hidePrice = bean.isSpecialPrice();

        if (!TextUtils.isEmpty(mileage1) && !EMPTY_NULL.equals(mileage1)) {
            if (!"".equals(mileage1)) {
            }
        }
        // A colour of "Black" becomes "Black | ". The subtitle step below trims this to "Black ".
        String color1 = "";
        // Colour is also checked against "null", so that text is not shown as a colour.
        if (!TextUtils.isEmpty(mColor) && !EMPTY_NULL.equals(mColor)) {
            color1 = mColor + LINE;
        }
        String EmissionStandards = "";
        if (!TextUtils.isEmpty(emissionStandards) && !EMPTY_NULL.equals(emissionStandards)) {
            if (!"".equals(emissionStandards)) {
                EmissionStandards = "" + emissionStandards;
            }
        }
        if (!TextUtils.isEmpty(carNumber) && !EMPTY_NULL.equals(carNumber)) {
            if (!"".equals(carNumber)) {
            }
        }

        // Example: brand "A", series "B", type "C", year 2021 and standard "X" give "A B C 2021款
        // X". Without a standard the title ends in "款 ".
        String title = bean.getBrand() + " " + bean.getBrandSerial() + " " + bean.getVehicleType() + " " + bean.getYear() + "款 " + EmissionStandards;
        holder.tv_item_car.setText(title);
        String subTitle = color1;
        // Cutting two chars leaves the leading space: "Black | " becomes "Black ". With no colour
        // the subtitle view is set to empty text.
        if (subTitle.endsWith(LINE)) {
            subTitle = subTitle.substring(0, subTitle.length() - 2);
        }
        holder.tv_item_province.setText(subTitle);
        // The price text is set when a floor price exists, and cleared otherwise.
        if (!TextUtils.isEmpty(bean.getFloorPrice()) && !EMPTY_NULL.equals(bean.getFloorPrice())) {
            // A floor price of "98000" shows as the currency sign followed by 98000. A
            // special-price bean shows six asterisks in its place.
            if(hidePrice){
                holder.tv_item_jiage.setText("￥" +  "******");
            }else {
                holder.tv_item_jiage.setText("￥" + bean.getFloorPrice());
            }
        } else {
            holder.tv_item_jiage.setText("");
        }

        // The click listener is attached only if it was set before this bind. It reports the
        // position captured here.
        if (mOnItemClickListener != null) {
            holder.itemView.setOnClickListener(v -> mOnItemClickListener.onItemClickListener(holder.itemView, position));
        }

        // This runs after all text views are set. It records the bean on the holder and sets up
        // the countdown for this row.
        holder.bindData(bean);

    }


    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    /**
     * This holder finds its views directly by id, without ButterKnife. The countdown view sits
     * under the id tv_item_time.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        private ImageView iv_item_car;
        private TextView tv_item_car;
        private TextView tv_item_province;
        private TextView tv_item_jiage;
        private CountdownView mCvCountdownView;
        private ImageView image_icon;


        /**
         * The bean last passed to bindData, returned by getBean.
         */
        private NewCarSpecialBean mItemInfo;


        public ViewHolder(View itemView) {
            super(itemView);

            iv_item_car = itemView.findViewById(R.id.iv_item_car);
            tv_item_car = itemView.findViewById(R.id.tv_item_car);
            tv_item_province = itemView.findViewById(R.id.tv_item_province);
            tv_item_jiage = itemView.findViewById(R.id.tv_item_jiage);
            mCvCountdownView = itemView.findViewById(R.id.tv_item_time);
            image_icon = itemView.findViewById(R.id.image_icon);
        }

        /**
         * Stores the bean, then copies its two time strings into the shared adapter fields before
         * parsing them.
         */
        public void bindData(NewCarSpecialBean itemInfo) {

            this.mItemInfo = itemInfo;
            endTime = itemInfo.getEndTime();
            serviceTime = itemInfo.getServiceTime();
            // Each time string is parsed only when it is non-empty and not "null".
            if (!TextUtils.isEmpty(endTime) && !"null".equals(endTime)) {
                endCalender = StringUtil.parseServerTime(endTime);
            }

            if (!TextUtils.isEmpty(serviceTime) && !"null".equals(serviceTime)) {
                serviceCalender = StringUtil.parseServerTime(serviceTime);
            }


            // A countdown needs both times. Example: an end of 10:00:00 and a current time of
            // 09:30:00 on the same day give 1,800,000 ms, that is 30 minutes.
            if (!TextUtils.isEmpty(endTime) && !"null".equals(endTime)
                    && !TextUtils.isEmpty(serviceTime) && !"null".equals(serviceTime)) {
                long endLong = endCalender.getTimeInMillis();
                long serviceLong = serviceCalender.getTimeInMillis();
                // The remaining time is measured against the time carried in the bean, not the
                // device clock.
                long finalLong = endLong - serviceLong;

                refreshTime(finalLong);
            } else {
                // If either time is missing, the icon and the countdown are hidden.
                image_icon.setVisibility(View.GONE);
                mCvCountdownView.setVisibility(View.GONE);
            }


        }

        /**
         * A positive remaining time starts the countdown and shows it with its icon. Zero or a
         * negative value hides both, stops the countdown and calls allShowZero.
         */
        public void refreshTime(long ms) {
            if (ms > 0) {
                mCvCountdownView.start(ms);
                image_icon.setVisibility(View.VISIBLE);
                mCvCountdownView.setVisibility(View.VISIBLE);
            } else {
                image_icon.setVisibility(View.GONE);
                mCvCountdownView.setVisibility(View.GONE);
                mCvCountdownView.stop();
                mCvCountdownView.allShowZero();
            }
        }

        public NewCarSpecialBean getBean() {
            return mItemInfo;
        }

        /**
         * These getters let callers reach the holder's bean and its countdown view.
         */
        public CountdownView getCvCountdownView() {
            return mCvCountdownView;
        }


    }

}
