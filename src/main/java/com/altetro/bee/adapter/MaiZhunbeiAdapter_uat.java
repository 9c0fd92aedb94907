/*
 * Shows MaiJingjiaZhunbeiBean items as cards in a RecyclerView. onCreateViewHolder inflates the
 * item layout and builds a ViewHolder, whose fields ButterKnife fills. onBindViewHolder then fills
 * the card from the bean at that position: image, title, a joined summary line, price, start time,
 * an icon state and an ended overlay. setList swaps the data and redraws every row, and
 * getItemCount treats a null list as empty. Clicks reach an optional OnItemClickListener, which
 * takes effect only on rows bound after it was set.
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

import com.altetro.bee.R;
import com.altetro.bee.bean.MaiJingjiaZhunbeiBean;
import com.altetro.bee.utils.GlideUtils;
import com.altetro.bee.utils.StringUtil;

import java.util.List;

public class MaiZhunbeiAdapter_uat extends RecyclerView.Adapter<MaiZhunbeiAdapter_uat.ViewHolder> implements Filterable {
    /**
     * Backing data read by position in onBindViewHolder; it may be null, which counts as zero
     * items.
     */
    private List<MaiJingjiaZhunbeiBean> list;
    private OnItemClickListener mOnItemClickListener;
    private Context mContext;
    private String mRoles;

    private static final String CARHOP = "车商";
    private static final String SELLER = "卖家";
    private static final String YOKE = "游客";
    private static final String LINE = " | ";
    /**
     * The literal text "null" is treated like a missing value, because concatenating a null
     * reference into a string produces it.
     */
    private static final String EMPTY_NULL = "null";
    private String saleStatus;

    /**
     * Keeps the given list reference itself and rebinds all rows through notifyDataSetChanged.
     */
    public void setList(List<MaiJingjiaZhunbeiBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    public MaiZhunbeiAdapter_uat(Context context, List<MaiJingjiaZhunbeiBean> list, String mRoles, String sStatus) {
        this.mContext = context;
        this.list = list;
        this.mRoles = mRoles;
        this.saleStatus = sStatus;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View root = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_mai_zhunbei_adapter_uat, parent, false);
        return new ViewHolder(root);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        MaiJingjiaZhunbeiBean bean = list.get(position);

        if (!TextUtils.isEmpty(bean.getUrl())) {
            // Asks OSS to resize and fill-crop the image to 576 wide by 432 high. With an empty
            // URL the placeholder is shown.
            String imgUrl = bean.getUrl() + "?x-oss-process=image/resize,m_fill,h_432,w_576";
            GlideUtils.showImage(mContext, imgUrl, holder.ivItemCar, R.mipmap.no_car_img);
        } else {
            holder.ivItemCar.setImageResource(R.mipmap.no_car_img);
        }

        String city = bean.getParkingCity();

        // If getMileage returns a null object, this concatenation yields "null", which the mileage
        // check below drops.
        String mileage = bean.getMileage() + "";

        bean.getEmission();

        String emissionStandards = bean.getEmissionStandards();

        String number = bean.getCarNumber();

        String startTime = bean.getStartTime();
        String disposerId = bean.getDisposerId();
        String financeCompanyId = bean.getFinanceCompanyId();
        // TextUtils.equals is also true when both ids are null, so the icon shows in that case
        // too.
        if (TextUtils.equals(disposerId, financeCompanyId)) {
            holder.imagte_state.setVisibility(View.VISIBLE);
        } else {
            holder.imagte_state.setVisibility(View.GONE);
        }
        String cityPart = "";
        if (!TextUtils.isEmpty(city) && !EMPTY_NULL.equals(city) && !"".equals(city)) {
            cityPart = city + LINE;
        }
        String mileagePart = "";
        if (!TextUtils.isEmpty(mileage) && !EMPTY_NULL.equals(mileage) && !"".equals(mileage)) {
            mileagePart = mileage + " 万公里" + "| ";
        }

        String numberPart = "";
        if (!TextUtils.isEmpty(number) && !EMPTY_NULL.equals(number) && !"".equals(number)) {
           numberPart = number + LINE;
        }
        // Every card labels its price as the current price, whatever the bean holds.
        holder.tvItemText.setText("当前价");
        String emissionPart = "";
        if (!TextUtils.isEmpty(emissionStandards) && !EMPTY_NULL.equals(emissionStandards) && !"".equals(emissionStandards)) {
            emissionPart = "" + emissionStandards;
        }
        // Each part is concatenated as is, so a null brand, series or type shows as "null".
        // Example: "A", "B", "C", 2020 and no emission standard give "A B C 2020款 " with a
        // trailing space.
        String carName=bean.getBrand() + " " + bean.getBrandSerial() + " " + bean.getVehicleType() + " " + bean.getYear() + "款 " + emissionPart;
        boolean batchVehicle = bean.isBatchVehicle();
        // 批量车名称和其他车辆卡片展示不同。
        String auctionName = bean.getAuctionName();
        if(batchVehicle){
            holder.tvItemCar.setText(auctionName);
        }else {
            holder.tvItemCar.setText(carName);
        }
        // Example: city "X", mileage "5" and number "N" join to "X | 5 万公里| N | ", and cutting two
        // characters leaves "X | 5 万公里| N ". The text is written on every bind, and is empty when
        // no part is kept.
        String line=cityPart+mileagePart+numberPart;
        if(line.endsWith("| ")){
            line=line.substring(0,line.length()-2);
        }
        holder.tvItemProvince.setText(line);


        // Special-price items hide the amount. Otherwise "1000" shows as "￥1000元", and an empty or
        // "null" price clears the view.
        if (bean.isSpecialPrice()) {
            holder.tvItemJiage.setText("￥*******");
        } else {
            if (!TextUtils.isEmpty(bean.getFloorPrice()) && !EMPTY_NULL.equals(bean.getFloorPrice())) {
                holder.tvItemJiage.setText(String.format("￥%s", bean.getFloorPrice() + "元"));
            } else {
                holder.tvItemJiage.setText("");
            }
        }

        //显示开始时间
        if (!EMPTY_NULL.equals(startTime)&&!"".equals(startTime)) {
            String s1 = StringUtil.getTimeByHour(startTime);
            holder.tvStartTime.setText(s1);
        } else {
            holder.tvStartTime.setText("");
        }

        //增加点击事件
        if (mOnItemClickListener != null) {
            // The lambda captures the position of this bind. The holder's click listener is
            // replaced only while a listener is set, so setOnItemClickListener must be called
            // before rows are bound.
            holder.itemView.setOnClickListener(view -> mOnItemClickListener.onItemClickListener(holder.itemView, position));
        }

        boolean isShowEndTag = bean.isShowEndTag();
        // Both branches set the enabled state and the overlay, so a recycled holder does not keep
        // the state of an earlier item.
        if (isShowEndTag){
            holder.itemView.setEnabled(false);
            holder.clEndBg.setVisibility(View.VISIBLE);
        }else {
            holder.itemView.setEnabled(true);
            holder.clEndBg.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    /**
     * ButterKnife.bind fills these package-visible fields through the generated
     * MaiZhunbeiAdapter_uat$ViewHolder_ViewBinding.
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
        @BindView(R.id.tv_startTime)
        TextView tvStartTime;
        @BindView(R.id.tv_item_jiage2)
        TextView tvItemText;
        @BindView(R.id.iv_my_state)
        ImageView imagte_state;
        @BindView(R.id.cl_end_bg)
        ConstraintLayout clEndBg;


        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    @Override
    public Filter getFilter() {
        return null;
    }

    /**
     * Receives the item root view and the adapter position captured when the row was bound.
     */
    public interface OnItemClickListener {
        void onItemClickListener(View itemView, int position);
    }
}
