/*
 * Shows cars being prepared for bidding as RecyclerView rows, each with a photo, a name, a
 * location line, a price and a start time. onBindViewHolder reads the MaiJingjiaZhunbeiBean at the
 * position and sets every view directly, with no countdown. ViewHolder only binds its views
 * through ButterKnife. Clicks reach the OnItemClickListener only in rows bound after it is set.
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

import com.altetro.bee.R;
import com.altetro.bee.bean.MaiJingjiaZhunbeiBean;
import com.altetro.bee.utils.GlideUtils;
import com.altetro.bee.utils.StringUtil;

import java.util.List;

public class MaiZhunbeiAdapter extends RecyclerView.Adapter<MaiZhunbeiAdapter.ViewHolder> implements Filterable {

    private Context mContext;
    private List<MaiJingjiaZhunbeiBean> list;

    private String mRoles;
    private String saleStatus;

    private static final String CARHOP = "车商";
    private static final String SELLER = "卖家";
    private static final String YOKE = "游客";
    private static final String LINE = " | ";

    private OnItemClickListener mOnItemClickListener;
    private static final String EMPTY_NULL = "null";


    /**
     * Keeps the caller's list by reference and redraws all rows.
     */
    public void setList(List<MaiJingjiaZhunbeiBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    public MaiZhunbeiAdapter(Context context, List<MaiJingjiaZhunbeiBean> list, String roles, String saleStatus) {
        this.mContext = context;
        this.list = list;
        this.mRoles = roles;
        this.saleStatus = saleStatus;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The parent is passed for layout params but not attached to, because RecyclerView adds
        // the row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_mai_zhunbei_adapter, parent, false);
        ViewHolder vh = new ViewHolder(view);
        return vh;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        MaiJingjiaZhunbeiBean jingjiaBean = this.list.get(position);

        // Requests the same 576x432 fill-crop as the bidding list. A missing URL shows the
        // placeholder.
        if (!TextUtils.isEmpty(jingjiaBean.getUrl())) {
            //加载车辆列表图片
            GlideUtils.showImage(mContext, jingjiaBean.getUrl() +
                    "?x-oss-process=image/resize,m_fill,h_432,w_576", holder.ivItemCar, R.mipmap.no_car_img);
        } else {
            holder.ivItemCar.setImageResource(R.mipmap.no_car_img);
        }
        String parkingCity = jingjiaBean.getParkingCity();//地址
        // Appending "" makes the mileage a String. If the getter returns null, the result is the
        // text "null", which the check below drops.
        String carMileage = jingjiaBean.getMileage() + "";//里程
        jingjiaBean.getEmission();//排放量
        String emissionSt = jingjiaBean.getEmissionStandards();//排放标准
        String carNum = jingjiaBean.getCarNumber();//车牌号
        String startTime = jingjiaBean.getStartTime();//开始时间
        // Two null ids count as equal here. The badge is shown for equal ids and hidden otherwise.
        if (TextUtils.equals(jingjiaBean.getDisposerId(), jingjiaBean.getFinanceCompanyId())) {
            holder.imagte_state.setVisibility(View.VISIBLE);
        } else {
            holder.imagte_state.setVisibility(View.GONE);
        }

        // A segment is kept only when it is not null, not empty and not the literal "null". City
        // and plate gain " | ", and mileage gains " 万公里| ".
        if (!TextUtils.isEmpty(parkingCity) && !EMPTY_NULL.equals(parkingCity) && !"".equals(parkingCity)) {
            parkingCity += LINE;
        } else {
            parkingCity = "";
        }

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
        holder.tvItemText.setText("当前价");

        String brandname = jingjiaBean.getBrand();
        String brandSerial = jingjiaBean.getBrandSerial();//车系
        String vehicleType = jingjiaBean.getVehicleType();//车型
        String year = jingjiaBean.getYear();//年份
        // emissionSt is cleaned to "" when missing, so a car with no standard ends its name in "款
        // ".
        String carName = brandname + " " + brandSerial + " " +
                vehicleType + " " + year + "款 " + emissionSt;

        boolean batchVehicle = jingjiaBean.isBatchVehicle();
        String auctionName = jingjiaBean.getAuctionName();
        // Batch vehicles show the auction name in place of the car name.
        if (batchVehicle) {
            holder.tvItemCar.setText(auctionName);
        } else {
            holder.tvItemCar.setText(carName);
        }
        // For city A, mileage 5 and plate X, this builds "A | 5 万公里| X | ".
        String provinceCity = parkingCity + carMileage + carNum;
        // Removing the final "| " leaves one trailing space after a city or plate, none after the
        // mileage. A row with no segments is set to the empty text.
        if (provinceCity.endsWith("| ")) {
            //去掉末尾的 "| "
            String province = provinceCity.substring(0, provinceCity.length() - 2);
            holder.tvItemProvince.setText(province);
        } else {
            holder.tvItemProvince.setText(provinceCity);
        }
        //设置最低价文字值
        if (jingjiaBean.isSpecialPrice()) {
            // Special-price items hide the amount behind asterisks.
            holder.tvItemJiage.setText("￥*******");
        } else {
            if (!TextUtils.isEmpty(jingjiaBean.getFloorPrice())
                    && !EMPTY_NULL.equals(jingjiaBean.getFloorPrice())) {
                // A floor price of "1000" shows as "￥1000", without the unit that the bidding list
                // appends.
                holder.tvItemJiage.setText(String.format("￥%s", jingjiaBean.getFloorPrice()));
            } else {
                holder.tvItemJiage.setText("");
            }
        }

        //这里做了一个容错
        if ("null".equals(startTime) || "".equals(startTime)) {
            holder.tvStartTime.setText("");
        } else {
            String timeByHour = StringUtil.getTimeByHour(startTime);
            holder.tvStartTime.setText(timeByHour);
        }

        if (mOnItemClickListener != null) {
            // The handler keeps the position from this bind and passes it along with the row view.
            holder.itemView.setOnClickListener(v -> {
                mOnItemClickListener.onItemClickListener(holder.itemView, position);
            });
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        return (this.list == null) ? 0 : this.list.size();
    }

    @Override
    public Filter getFilter() {
        return null;
    }

    /**
     * Static, so it holds no adapter reference. All its fields are filled by ButterKnife.bind in
     * the constructor.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_item_car)
        ImageView ivItemCar;//车辆图片
        @BindView(R.id.tv_item_car)
        TextView tvItemCar;//车辆名称
        @BindView(R.id.tv_item_province)
        TextView tvItemProvince;//车辆所在地 | 里程 | 车牌号
        @BindView(R.id.tv_item_jiage)
        TextView tvItemJiage;//竞拍价
        @BindView(R.id.tv_startTime)
        TextView tvStartTime;//开始时间
        @BindView(R.id.tv_item_jiage2)
        TextView tvItemText;//价格标签
        /**
         * The badge is shown when the disposer and finance company ids match.
         */
        @BindView(R.id.iv_my_state)
        ImageView imagte_state;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Receives the clicked row view and the position captured when that row was bound.
     */
    public interface OnItemClickListener {
        void onItemClickListener(View v, int position);
    }
}
