/*
 * Turns a list of second-hand car records into RecyclerView rows, each with a thumbnail, a title,
 * a location line and a price. The constructor stores the context, the list and the user's role
 * string. setList swaps the list and redraws the rows. onBindViewHolder reads one record and loads
 * a resized image or a placeholder. It then builds the title and the city, mileage and plate line.
 * Finally it picks the price text from the role, the special-price flag and the quotations mode. A
 * click listener set before binding is attached to each bound row.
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

import butterknife.BindView;
import butterknife.ButterKnife;

import com.altetro.bee.R;
import com.altetro.bee.bean.SecondCarBean;
import com.altetro.bee.utils.GlideUtils;

import java.util.List;

public class SecondCarBeanAdapter_uat extends RecyclerView.Adapter<SecondCarBeanAdapter_uat.ViewHolder> implements Filterable {
    /**
     * Records may carry the literal text "null" in place of a value, so each field check rejects
     * this string as well as empty text.
     */
    private static final String EMPTY_NULL = "null";
    private Context mContext;
    /**
     * Compared against "游客" in onBindViewHolder; that role sees every price masked.
     */
    private String mRoles;
    private static final String LINE = " | ";
    /**
     * May be null; getItemCount then reports zero rows.
     */
    private List<SecondCarBean> list;
    private OnItemClickListener mOnItemClickListener;

    public void setOnItemClickListener(
            SecondCarBeanAdapter_uat.OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    public SecondCarBeanAdapter_uat(Context mContext, List<SecondCarBean> list,String roles) {
        this.mContext = mContext;
        this.list = list;
        this.mRoles = roles;
    }

    public void setList(List<SecondCarBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }


    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_second_car_uat, parent, false);
        return new ViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

            SecondCarBean secondCarBean = list.get(position);
            String urlIv = secondCarBean.getUrl();
            // The appended query asks for a 144 by 108 fill-cropped copy. An empty or "null" URL
            // sets the placeholder directly, so a recycled row drops the previous car's image.
            if (!TextUtils.isEmpty(urlIv) && !EMPTY_NULL.equals(urlIv)){
                //加载压缩后的图片
                GlideUtils.showImage(mContext,secondCarBean.getUrl()+"?x-oss-process=image/resize,m_fill,h_108,w_144",holder.ivItemCar,R.mipmap.no_car_img);
            } else {
                holder.ivItemCar.setImageResource(R.mipmap.no_car_img);
            }
            // TextUtils.equals counts two null ids as equal, so the badge also shows when both ids
            // are missing. The else branch hides it again on recycled rows.
            if (TextUtils.equals(secondCarBean.getDisposerId(), secondCarBean.getFinanceCompanyId())) {
                holder.imagte_state.setVisibility(View.VISIBLE);
            } else {
                holder.imagte_state.setVisibility(View.GONE);
            }
            String parkingCity = secondCarBean.getParkingCity();//停放城市

            // If the getter yields null, concatenation produces "null", which the check below
            // turns into an empty part.
            String mileage = secondCarBean.getMileage()+"";//表显里程

            secondCarBean.getEmission();

            String emissionl = secondCarBean.getEmissionStandards();//排放标准
            String carNumber = secondCarBean.getCarNumber();//车牌号


            // Each present part gets a " | " suffix and each absent one becomes empty, so the
            // joined line has no doubled separator.
            if (!TextUtils.isEmpty(parkingCity) && !EMPTY_NULL.equals(parkingCity) && !"".equals(parkingCity)){
                parkingCity = parkingCity + LINE;
            }else {
                parkingCity = "";
            }

            if (!TextUtils.isEmpty(mileage) && !EMPTY_NULL.equals(mileage) && !"".equals(mileage)){
                mileage= mileage + "万公里"+ LINE;
            }else {
                mileage = "";
            }

            if (!TextUtils.isEmpty(carNumber) && !EMPTY_NULL.equals(carNumber)  && !"".equals(carNumber)){
                carNumber = carNumber + LINE;
            }else {
                carNumber = "";
            }
            if (!TextUtils.isEmpty(emissionl) && !EMPTY_NULL.equals(emissionl)  && !"".equals(emissionl)){
                emissionl = emissionl ;
            }else {
                emissionl = "";
            }
            // The title reads brand, series, type, then the year followed by "款 " and the emission
            // standard, which is empty when absent.
            String oneTitle = secondCarBean.getBrand() + " " + secondCarBean.getBrandSerial() + " " + secondCarBean.getVehicleType()+ " " + secondCarBean.getYear() + "款 "+emissionl;
            boolean batchVehicle = secondCarBean.isBatchVehicle();
            String auctionName = secondCarBean.getAuctionName();
            // Batch vehicles show the auction name in place of the built title.
            if (batchVehicle){
                holder.tvItemCar.setText(auctionName);
            }else {
                holder.tvItemCar.setText(oneTitle);
            }

            String all = parkingCity + mileage + carNumber;
            // Example: "Hangzhou | 3.5万公里 | " loses its last two characters and becomes "Hangzhou
            // | 3.5万公里 ", keeping one trailing space. With no part present the text is cleared.
            if (all.endsWith(LINE)){
                all = all.substring(0,all.length()-2);
                holder.tvItemProvince.setText(all);

            } else {
                holder.tvItemProvince.setText("");
            }

            // mRoles must be non-null because equals is called on it. The guest role masks the
            // price whatever the record holds.
            if (mRoles.equals("游客")) {
                holder.tvItemJiage.setText("￥*******");
            } else {
                // Special-price cars are masked for every role. Otherwise quotations 1 shows the
                // purchase price and 2 the floor price; any other value or a missing price leaves
                // the price text empty.
                holder.tvItemJiage.setText("");
                boolean specialPrice =  secondCarBean.isSpecialPrice();
                 if (specialPrice) {
                     holder.tvItemJiage.setText("￥*******");
                 } else if (1 == secondCarBean.getQuotations()) {
                     // 起始价
                     if (!TextUtils.isEmpty(secondCarBean.getPurchasePrice()) && !EMPTY_NULL.equals(secondCarBean.getPurchasePrice())){
                         holder.tvItemJiage.setText("￥"+secondCarBean.getPurchasePrice()+"元");
                     }
                 } else if (2 == secondCarBean.getQuotations()) {
                     // 保留价
                     if (!TextUtils.isEmpty(secondCarBean.getFloorPrice()) && !EMPTY_NULL.equals(secondCarBean.getFloorPrice())){
                         holder.tvItemJiage.setText("￥"+secondCarBean.getFloorPrice()+"元");
                     }
               }
            }

            if (mOnItemClickListener != null){
                // The lambda captures position at bind time. Rows bound before
                // setOnItemClickListener get no listener until they are bound again.
                holder.itemView.setOnClickListener(v -> mOnItemClickListener.onItemClickListener(holder.itemView, position));
            }
    }

    @Override
    public int getItemCount() {

        return list == null ? 0 : list.size();
    }


    /**
     * ButterKnife.bind fills the annotated fields from itemView by view id; the fields stay
     * non-private for that assignment.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.iv_item_car)
        ImageView ivItemCar;
        @BindView(R.id.tv_item_car)
        TextView tvItemCar;
        @BindView(R.id.tv_item_province)
        TextView tvItemProvince;
        @BindView(R.id.tv_item_jiage)
        TextView tvItemJiage;
        @BindView(R.id.iv_my_state)
        ImageView imagte_state;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }



    @Override
    public Filter getFilter() {
        return null;
    }

    /**
     * Receives the clicked row view and the position captured when the row was bound.
     */
    public interface OnItemClickListener {
        void onItemClickListener(View view, int position);
    }
}
