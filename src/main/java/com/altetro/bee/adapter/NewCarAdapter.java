/*
 * Shows new-car listings in a RecyclerView, one row per NewCarShopBean. onCreateViewHolder
 * inflates the row and the ViewHolder binds its four views through ButterKnife. onBindViewHolder
 * then fills the image, a title built from brand, series, type, year and emission standard, a
 * colour subtitle and a price. setlist swaps the data and redraws every row, and an optional
 * listener receives the clicked row view and its position. A text field counts as absent when it
 * is empty, null or the literal text "null".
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
import com.altetro.bee.bean.NewCarShopBean;
import com.altetro.bee.utils.GlideUtils;

import java.util.List;

/**
 * 新车Adapter
 */
public class NewCarAdapter extends RecyclerView.Adapter<NewCarAdapter.ViewHolder> implements Filterable {
    private Context mContext;
    private List<NewCarShopBean> list;
    private String mRoles;
    private OnItemClickListener mOnItemClickListener;
    /**
     * Some bean fields can hold the text "null". Each check compares against this constant so that
     * such a value is treated as absent.
     */
    private static final String EMPTY_NULL = "null";
    /**
     * Separator added after the colour. The subtitle step trims it back off.
     */
    private static final String LINE = " | ";

    /**
     * Replaces the backing list and redraws every row. A null list gives zero items through
     * getItemCount.
     */
    public void setlist(List<NewCarShopBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    public interface OnItemClickListener {
        void onItemClickListener(View view, int position);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    public NewCarAdapter(Context context, List<NewCarShopBean> list, String mRoles) {
        this.mContext = context;
        this.list = list;
        this.mRoles = mRoles;
    }

    @Override
    public Filter getFilter() {
        return null;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The row is inflated against the parent so it gets the parent's layout params, but with
        // attachToRoot false, because RecyclerView attaches the row itself.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_newcar_adapter, parent, false);
        ViewHolder holder = new ViewHolder(itemView);
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // The bean at this position drives every view below. The image request adds a resize query
        // for a 144 by 108 fill. With an empty URL no image call is made, so the view keeps the
        // picture it already shows.
        NewCarShopBean bean = list.get(position);
        // 车辆图片
        if (!TextUtils.isEmpty(bean.getUrl()))
            GlideUtils.showImage(mContext, bean.getUrl() + "?x-oss-process=image/resize,m_fill,h_108,w_144", holder.ivItemCar, R.mipmap.no_car_img);
        String mileage = bean.getMileage();//里程
        String mileage1 = "" + mileage;
        bean.getEmission();
        String emissionStandards = bean.getEmissionStandards();//排放标准
        String carNumber = bean.getCarNumber();//车牌号
        String mColor = bean.getColor();//颜色

        // This flag only decides whether an existing floor price is masked. It has no effect when
        // no floor price is present.
        boolean hidePrice = bean.isSpecialPrice();

        if (!TextUtils.isEmpty(mileage1) && !EMPTY_NULL.equals(mileage1)) {
            if (!"".equals(mileage1)) {
            }
        }
        // The emission standard goes at the end of the title only when it is present. Otherwise
        // the title ends right after the year suffix and a space.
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

        String color1 = "";
        if (!TextUtils.isEmpty(mColor) && !EMPTY_NULL.equals(mColor)) {
            if (!"".equals(mColor)) {
                color1 = mColor + LINE;
            }
        }
        // Example: brand "A", series "B", type "C", year 2020 and standard "X" give "A B C 2020款
        // X".
        String title = bean.getBrand()+" "+bean.getBrandSerial()+" "+bean.getVehicleType() + " " + bean.getYear() + "款 " + EmissionStandards ;
        holder.tvItemCar.setText(title);
        String subTitle = color1;
        // Cutting two chars from " | " keeps its leading space, so "White | " (8 chars) becomes
        // "White " (6). With no colour the subtitle view is cleared.
        if (subTitle.endsWith(LINE)) {
            subTitle = subTitle.substring(0, subTitle.length() - 2);
            holder.tvItemProvince.setText(subTitle);
        } else {
            holder.tvItemProvince.setText("");
        }
        // The price text is shown only when a floor price exists, and cleared otherwise.
        if (!TextUtils.isEmpty(bean.getFloorPrice()) && !EMPTY_NULL.equals(bean.getFloorPrice())) {

            // With a floor price of "150000" this shows the currency sign followed by 150000. When
            // hidePrice is set it shows the sign followed by six asterisks instead.
            if (hidePrice) {
                holder.tvItemJiage.setText("￥" + "******");
            } else {
                holder.tvItemJiage.setText("￥" + bean.getFloorPrice());
            }
        } else {
            holder.tvItemJiage.setText("");
        }
        // The listener is attached during bind and only when one is set. The position it receives
        // is the one captured at this bind.
        if (mOnItemClickListener != null) {
            holder.itemView.setOnClickListener(v -> mOnItemClickListener.onItemClickListener(holder.itemView, position));
        }
    }

    @Override
    public int getItemCount() {
        // A null list is reported as empty, so the RecyclerView binds no rows.
        return list == null ? 0 : list.size();
    }

    /**
     * This is an inner class, so each holder refers to its adapter. ButterKnife.bind fills the
     * four annotated fields from the row view.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_item_car)
        ImageView ivItemCar;
        @BindView(R.id.tv_item_car)
        TextView tvItemCar;
        @BindView(R.id.tv_item_province)
        TextView tvItemProvince;
        @BindView(R.id.tv_item_jiage)
        TextView tvItemJiage;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
