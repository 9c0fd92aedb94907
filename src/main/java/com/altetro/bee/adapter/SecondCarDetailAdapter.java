/*
 * Binds second-hand car detail records into RecyclerView rows that add an auction time area to the
 * image, title, location line and price. onBindViewHolder fills the image, state badge, price,
 * title and location. It then calls ViewHolder.bindData, which parses the item's end and server
 * times and either shows a start time or runs a countdown for their difference. The price label
 * and text depend on the quotations mode given to the constructor, with the guest role applied
 * first. The time strings and Calendars are adapter fields, so every bindData call overwrites
 * values shared by all rows.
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

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cn.iwgang.countdownview.CountdownView;

import com.altetro.bee.R;
import com.altetro.bee.bean.SecondCarDetialBean;
import com.altetro.bee.utils.GlideUtils;
import com.altetro.bee.utils.StringUtil;

import java.util.Calendar;
import java.util.List;

public class SecondCarDetailAdapter extends RecyclerView.Adapter<SecondCarDetailAdapter.ViewHolder> implements Filterable {
    private Context mContext;
    private String mRoles;
    //拼接字段
    private static final String LINE = " | ";
    private static final String EMPTY_NULL = "null";
    private static final String YOUKE = "游客";
    private static final String SELLER = "卖家";
    private static final String CAR_SHOP = "车商";
    /**
     * May be null, in which case getItemCount reports zero rows.
     */
    private List<SecondCarDetialBean> list;
    //计算时间用的
    private Calendar endCalender;
    /**
     * Shared by all ViewHolders, like endCalender and the time strings, and rewritten by each
     * bindData call. A Calendar keeps the previous item's value when the current item's time is
     * empty or "null".
     */
    private Calendar serviceCalender;
    private String endTime;
    private String serviceTime;
    private String startTime;
    private String itemShowTimeStatus;
    /**
     * The quotations mode is fixed for the adapter's lifetime. "1" shows the purchase price
     * labelled 起购价 and "2" the floor price labelled 当前价. An empty mode leaves both price views
     * untouched.
     */
    private String quotations;
    private static final String ONE = "1";
    private static final String TWO = "2";

    public void setList(List<SecondCarDetialBean> list) {
        // Only replaces the reference; the caller must notify the adapter for rows to redraw.
        this.list = list;
    }

    private OnItemClickListener mOnItemClickListener;

    public void setOnItemClickListener(
            SecondCarDetailAdapter.OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    public SecondCarDetailAdapter(Context mContext, List<SecondCarDetialBean> list, String roles,String quotations) {
        this.mContext = mContext;
        this.list = list;
        this.mRoles = roles;
        this.quotations = quotations;
    }


    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // Inflates the detail row layout without attaching it, since RecyclerView attaches the row
        // itself.
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_second_car_adapter, parent, false);
        return new ViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

            SecondCarDetialBean secondCarBean = list.get(position);

            String urlIv = secondCarBean.getUrl();

            // Only an empty URL falls back to the placeholder here; otherwise the resize query for
            // a 144 by 108 fill-cropped copy is appended.
            if (!TextUtils.isEmpty(urlIv)){
                //加载压缩后的图片
                GlideUtils.showImage(mContext,secondCarBean.getUrl()+"?x-oss-process=image/resize,m_fill,h_108,w_144",holder.ivItemCar,R.mipmap.no_car_img);
            }else {
                holder.ivItemCar.setImageResource(R.mipmap.no_car_img);
            }
            // Two null ids count as equal under TextUtils.equals, which shows the badge.
            if (TextUtils.equals(secondCarBean.getDisposerId(), secondCarBean.getFinanceCompanyId())) {
                holder.iv_my_state.setVisibility(View.VISIBLE);
            }else {
                holder.iv_my_state.setVisibility(View.GONE);
            }
            String parkingCity = secondCarBean.getParkingCity();//停放城市

            // A null from the getter would become "null" here and be dropped below. A present
            // mileage gets " 万公里" with a leading space.
            String mileage = secondCarBean.getMileage()+"";//表显里程

            secondCarBean.getEmission();

            String emissionl = secondCarBean.getEmissionStandards();//排放标准

            String carNumber = secondCarBean.getCarNumber();//车牌号

            String startTime = secondCarBean.getStartTime();
            secondCarBean.getShowTimeStatus();

            // Each present part ends in " | " and each absent one is empty, so the joined location
            // line has no doubled separator.
            if (!TextUtils.isEmpty(parkingCity) && !EMPTY_NULL.equals(parkingCity) && !"".equals(parkingCity)){
                parkingCity = parkingCity + LINE;
            }else {
                parkingCity = "";
            }

            if (!TextUtils.isEmpty(mileage) && !TextUtils.isEmpty(mileage) && !"".equals(mileage)&&!EMPTY_NULL.equals(mileage)){
                mileage= mileage + " 万公里"+ LINE;
            }else {
                mileage = "";
            }

            if (!TextUtils.isEmpty(carNumber) && !TextUtils.isEmpty(carNumber) && !EMPTY_NULL.equals(carNumber)  && !"".equals(carNumber)){
                carNumber = carNumber + LINE;
            }else {
                carNumber = "";
            }


            if (!TextUtils.isEmpty(startTime) && !TextUtils.isEmpty(startTime) && !EMPTY_NULL.equals(startTime) && !"".equals(startTime)){

            }else {

            }

            if (!TextUtils.isEmpty(emissionl) && !TextUtils.isEmpty(emissionl) && !EMPTY_NULL.equals(emissionl) && !"".equals(emissionl)) {
                emissionl = emissionl;
            } else {
                emissionl = "";
            }

            // Price logic runs only with a quotations mode. The guest branch sets the floor price
            // first, and the mode branches below may overwrite it.
            if (!TextUtils.isEmpty(quotations) && !"".equals(quotations)){
                holder.tvItemJiage.setText("");
                // Example: a guest with mode "1" and no purchase price keeps the floor price set
                // here, shown under the 起购价 label.
                if (YOUKE.equals(mRoles)) {
                    holder.tvPrice.setText("当前价");
                    boolean specialPrice =  secondCarBean.isSpecialPrice();
                    if (specialPrice){
                        holder.tvItemJiage.setText("￥*******");
                    }else {
                        //  展示保留价
                        if (!TextUtils.isEmpty(secondCarBean.getFloorPrice()) && !EMPTY_NULL.equals(secondCarBean.getFloorPrice())){
                            holder.tvItemJiage.setText("￥"+secondCarBean.getFloorPrice());
                        }
                    }
                }

                // Mode "2": the floor price, masked for special-price cars; a missing floor price
                // leaves the price empty.
                if (quotations.equals(TWO)){
                    holder.tvPrice.setText("当前价");
                    boolean specialPrice =  secondCarBean.isSpecialPrice();
                    if (specialPrice){
                        holder.tvItemJiage.setText("￥*******");
                    }else {
                        //  展示保留价
                        if (!TextUtils.isEmpty(secondCarBean.getFloorPrice()) && !EMPTY_NULL.equals(secondCarBean.getFloorPrice())){
                            holder.tvItemJiage.setText("￥"+secondCarBean.getFloorPrice());
                        }
                    }
                }
                // Mode "1": the purchase price, masked for special-price cars; a missing purchase
                // price leaves the price empty.
                if (quotations.equals(ONE)){
                    holder.tvPrice.setText("起购价");
                    boolean specialPrice =  secondCarBean.isSpecialPrice();
                    if (specialPrice){
                        holder.tvItemJiage.setText("￥*******");
                    }else {
                        //  展示起购价
                        if (!TextUtils.isEmpty(secondCarBean.getPurchasePrice()) && !EMPTY_NULL.equals(secondCarBean.getPurchasePrice())){
                            holder.tvItemJiage.setText("￥"+secondCarBean.getPurchasePrice());
                        }
                    }
                }
            }


            // The title reads brand, series, type, then the year plus "款 " and the emission
            // standard, which is empty when absent.
            String oneTitle = secondCarBean.getBrand() + " " + secondCarBean.getBrandSerial() + " " + secondCarBean.getVehicleType()+ " " + secondCarBean.getYear() + "款 "+emissionl;


            boolean batchVehicle = secondCarBean.isBatchVehicle();
            String auctionName = secondCarBean.getAuctionName();
            if (batchVehicle){
            //批次车辆显示批次名称
                holder.tvItemCar.setText(auctionName);
            }else {
            //散车显示标题
                holder.tvItemCar.setText(oneTitle);
            }

            String all = parkingCity + mileage + carNumber;

            // Example: "Hangzhou | 3.5 万公里 | " becomes "Hangzhou | 3.5 万公里 ", keeping one trailing
            // space. With no part present the text is cleared.
            if (all.endsWith(LINE)){
                all = all.substring(0,all.length()-2);
                holder.tvItemProvince.setText(all);
            } else {
                holder.tvItemProvince.setText("");
            }


            if (mOnItemClickListener != null){
                // Captures position at bind time. Rows bound before the listener is set get none
                // until they are rebound.
                holder.itemView.setOnClickListener(v -> mOnItemClickListener.onItemClickListener(holder.itemView, position));
            }


            //配置item详情
            holder.bindData(secondCarBean);


    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }


    /**
     * Non-static so bindData can read and write the adapter's time fields. Every view is looked up
     * once by id in the constructor.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        private ImageView ivItemCar;//图片
        private TextView tvItemCar;
        private TextView tvItemProvince;
        private TextView tvItemJiage;
        private TextView tvStartTime,tvPrice;

        private CountdownView mCvCountdownView;
        private ImageView imageIcon;
        private TextView tvItemTime;
        private ImageView iv_my_state;
        /**
         * The item last passed to bindData, returned by getBean.
         */
        private SecondCarDetialBean mItemInfo;
        private String time ;

        public ViewHolder(View view) {
            super(view);
            ivItemCar = (ImageView) view.findViewById(R.id.iv_item_car);
            tvItemCar = (TextView) view.findViewById(R.id.tv_item_car);
            tvItemProvince = (TextView) view.findViewById(R.id.tv_item_province);
            tvItemJiage = (TextView) view.findViewById(R.id.tv_item_jiage);
            mCvCountdownView = (CountdownView) view.findViewById(R.id.tv_item_time);
            imageIcon = (ImageView) view.findViewById(R.id.image_icon);
            tvStartTime = (TextView) view.findViewById(R.id.tvStartTime);
            tvPrice = (TextView) view.findViewById(R.id.tv_item_jiage2);
            tvItemTime = (TextView) view.findViewById(R.id.tvItemTime);
            iv_my_state = (ImageView) view.findViewById(R.id.iv_my_state);
        }


        /**
         * Status "1" shows the formatted start time and hides the countdown. Status "2" starts a
         * countdown to the end time when both times are present and hides it otherwise. An empty
         * status hides only the icon. Any other status changes no visibility.
         */
        public void bindData(SecondCarDetialBean bean){

            this.mItemInfo = bean;
            endTime = mItemInfo.getEndTime();
            serviceTime = mItemInfo.getServiceTime();
            startTime = mItemInfo.getStartTime();
            itemShowTimeStatus = mItemInfo.getShowTimeStatus();


            //截止时间
            if (!TextUtils.isEmpty(endTime) && !EMPTY_NULL.equals(endTime)){
                // Parsed only when present, so endCalender may still hold an earlier row's end
                // time; the status "2" branch checks the same strings before using it.
                endCalender = StringUtil.parseServerTime(endTime);

            }
            //当前时间
            if (!TextUtils.isEmpty(serviceTime) && !EMPTY_NULL.equals(serviceTime)){
                serviceCalender = StringUtil.parseServerTime(serviceTime);

            }


            if (ONE.equals(itemShowTimeStatus)){
                tvStartTime.setVisibility(View.VISIBLE);
                tvItemTime.setVisibility(View.VISIBLE);

                imageIcon.setVisibility(View.GONE);
                mCvCountdownView.setVisibility(View.GONE);

                if (!TextUtils.isEmpty(startTime) && !"".equals(startTime)){
                    time = StringUtil.getTimeByHour(startTime);
                    tvStartTime.setText(time);
                }

            }

            if(TWO.equals(itemShowTimeStatus)){
                if (!TextUtils.isEmpty(endTime)&&!TextUtils.isEmpty(serviceTime)&&!EMPTY_NULL.equals(endTime)&&!EMPTY_NULL.equals(serviceTime)){
                    // Uses the server-reported time rather than the device clock. Example: end
                    // 10:30:00 and service 10:00:00 give 1,800,000 ms. Both Calendars were set
                    // from this item above.
                    refreshTime(endCalender.getTimeInMillis()-serviceCalender.getTimeInMillis());
                }else {
                    imageIcon.setVisibility(View.GONE);
                    mCvCountdownView.setVisibility(View.GONE);

                }
            }
            if ("".equals(itemShowTimeStatus)){
                imageIcon.setVisibility(View.GONE);
            }

        }

        /**
         * A positive count in milliseconds starts the countdown and shows it with its icon in
         * place of the start and time texts. Zero or a negative count stops it, sets it to all
         * zeros and shows the start text. Example: end 10:00:00 with service 10:00:05 gives -5,000
         * ms and takes the stop branch.
         */
        public void refreshTime(long count){
            if (count > 0){
                //设置倒计时时间
                mCvCountdownView.start(count);
                imageIcon.setVisibility(View.VISIBLE);
                mCvCountdownView.setVisibility(View.VISIBLE);
                tvStartTime.setVisibility(View.GONE);
                tvItemTime.setVisibility(View.GONE);
            }else {
                tvStartTime.setVisibility(View.VISIBLE);
                imageIcon.setVisibility(View.GONE);
                mCvCountdownView.setVisibility(View.GONE);
                mCvCountdownView.stop();
                mCvCountdownView.allShowZero();
            }
        }



        public SecondCarDetialBean getBean(){

            return mItemInfo;
        }

        /**
         * Returns the same CountdownView that refreshTime starts and stops.
         */
        public CountdownView getCvCountdownView(){

            return mCvCountdownView;
        }


    }

    @Override
    public Filter getFilter() {
        return null;
    }

    /**
     * Receives the row view and the position captured when the row was bound.
     */
    public interface OnItemClickListener {
        void onItemClickListener(View view, int position);
    }
}
