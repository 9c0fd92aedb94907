/*
 * Shows used-car listings in a RecyclerView, one row per SecondCarBean. Each row has an image, a
 * state icon, a title, a city, mileage and plate subtitle, and a price. onBindViewHolder builds
 * each part from the bean. Batch vehicles get the auction name as their title, and the price text
 * depends on the role, the special-price flag and the quotation type. setList swaps the data and
 * redraws all rows. A text field counts as absent when it is empty, null or the literal text
 * "null".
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
import com.altetro.bee.bean.SecondCarBean;
import com.altetro.bee.utils.GlideUtils;

import java.util.List;

/**
 * 二手车Adapter
 */
public class SecondCarBeanAdapter extends RecyclerView.Adapter<SecondCarBeanAdapter.ViewHolder> implements Filterable {
    private Context mContext;
    private List<SecondCarBean> list;
    private String mRoles;
    private OnItemClickListener mOnItemClickListener;
    private static final String EMPTY_NULL = "null";
    private static final String LINE = " | ";

    public interface OnItemClickListener {
        void onItemClickListener(View view, int position);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    /**
     * mRoles must not be null, because onBindViewHolder calls equals on it for every row.
     */
    public SecondCarBeanAdapter(Context context, List<SecondCarBean> list, String mRoles) {
        this.mContext = context;
        this.list = list;
        this.mRoles = mRoles;
    }

    /**
     * Replaces the list and redraws every row. A null list shows no rows.
     */
    public void setList(List<SecondCarBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public Filter getFilter() {
        return null;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_second_car, parent, false);
        ViewHolder holder = new ViewHolder(itemView);
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        SecondCarBean bean = list.get(position);

//       车辆图片
        String s = bean.getUrl();
        // An empty or "null" URL sets the placeholder image directly. This way both branches
        // replace whatever picture a recycled row showed.
        if(!TextUtils.isEmpty(s) && !"null".equals(s)){
            GlideUtils.showImage(mContext, bean.getUrl() + "?x-oss-process=image/resize,m_fill,h_108,w_144", holder.ivItemCar, R.mipmap.no_car_img);
        } else {
            holder.ivItemCar.setImageResource(R.mipmap.no_car_img);
        }
        // TextUtils.equals treats two nulls as equal, so a row with neither id shows the state
        // icon. The icon is shown or hidden here.
        if(TextUtils.equals(bean.getDisposerId(),bean.getFinanceCompanyId())){
            holder.imagte_state.setVisibility(View.VISIBLE);
        } else {
            holder.imagte_state.setVisibility(View.GONE);
        }

        String city = bean.getParkingCity();//停车城市
        // Concatenation turns the mileage into text. A null mileage becomes "null", which the
        // check below treats as absent.
        String mileage = "" + bean.getMileage();//里程数
        bean.getEmission();
        String emissionStandards = bean.getEmissionStandards();//排放标准
        String carNumber = bean.getCarNumber();//车牌号

        // Each subtitle part ends with the separator, so the parts join as, for example, "Qingdao
        // | 3.5万公里 | ".
        String nowCity = "";
        if (!TextUtils.isEmpty(city) && !EMPTY_NULL.equals(city)) {
            if (!"".equals(city)) {
                nowCity = city + LINE;
            }
        }

        // A mileage of 3.5 becomes "3.5万公里 | ", the unit suffix followed by the separator.
        String nowMileage = "";
        if (!TextUtils.isEmpty(mileage) && !EMPTY_NULL.equals(mileage)) {
            if (!"".equals(mileage)) {
                nowMileage = mileage + "万公里" + LINE;
            }
        }


        String nowCarNumber = "";
        if (!TextUtils.isEmpty(carNumber) && !EMPTY_NULL.equals(carNumber)) {
            if (!"".equals(carNumber)) {
                nowCarNumber = carNumber + LINE;
            }
        }

        String emissionText = "";
        if (!TextUtils.isEmpty(emissionStandards) && !EMPTY_NULL.equals(emissionStandards)) {
            if (!"".equals(emissionStandards)) {
                emissionText = "" + emissionStandards;
            }
        }

        String title = bean.getBrand() + " " + bean.getBrandSerial() + " " + bean.getVehicleType() + " " + bean.getYear() + "款 " + emissionText;

        // Batch vehicles show the auction name as their title instead of the built car
        // description.
        boolean batchVehicle = bean.isBatchVehicle();
        String auctionName = bean.getAuctionName();
        if(batchVehicle){
            holder.tvItemCar.setText(auctionName);
        }else {
            holder.tvItemCar.setText(title);
        }


        // The trim keeps a trailing space, so "Qingdao | 3.5万公里 | " becomes "Qingdao | 3.5万公里 ".
        // With no parts the subtitle view is cleared.
        String subTitle = nowCity + nowMileage + nowCarNumber;
        if (subTitle.endsWith(LINE)) {
            subTitle = subTitle.substring(0, subTitle.length() - 2);
            holder.tvItemProvince.setText(subTitle);
        } else {
            holder.tvItemProvince.setText("");
        }
        // The role check comes first. A role equal to "游客" always sees seven asterisks, whatever
        // the bean holds.
        if (mRoles.equals("游客")) {
            holder.tvItemJiage.setText("￥" + "*******");
        } else {
//            线索报价
            boolean mClue_car = bean.isSpecialPrice();
            if (mClue_car) {
                holder.tvItemJiage.setText("￥" + "*******");
            } else {
                // The price is cleared first, so the text stays empty when no quotation rule below
                // sets it.
                holder.tvItemJiage.setText("");
//                采购
                if (1 == bean.getQuotations()) {
                    // Quotation type 1 shows the purchase price with the 元 suffix, for example
                    // "￥120000元". It shows nothing when that price is absent.
                    if (!TextUtils.isEmpty(bean.getPurchasePrice()) && !EMPTY_NULL.equals(bean.getPurchasePrice())) {

                        holder.tvItemJiage.setText("￥" + bean.getPurchasePrice() + "元");

                    }

                } else {
                    //    保底
                    if (2 == bean.getQuotations()) {
                        // Type 2 shows the floor price. Any other type shows an empty price
                        // text.
                        if (!TextUtils.isEmpty(bean.getFloorPrice()) && !EMPTY_NULL.equals(bean.getFloorPrice())) {

                            holder.tvItemJiage.setText("￥" + bean.getFloorPrice() + "元");

                        }
                    }
                }

            }

        }
        // The listener is attached only when it was set before this bind. It reports the position
        // captured here.
        if (mOnItemClickListener != null) {
            holder.itemView.setOnClickListener(v -> mOnItemClickListener.onItemClickListener(holder.itemView, position));
        }
    }


    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    /**
     * This is a static nested class, so it holds no adapter reference. ButterKnife.bind fills its
     * five annotated fields.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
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

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
