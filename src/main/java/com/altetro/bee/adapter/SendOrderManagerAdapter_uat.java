/*
 * Shows a list of vehicle send orders in a RecyclerView, one inflated row per bean, and routes row
 * taps and button taps to a listener supplied by the caller. Each bind fills the image, the title,
 * the expected-arrival text and two state views from the bean. It then hides all six action
 * buttons and lets role checks reveal the ones the current user may use. The adapter holds the
 * list and listener it is given, and setListData swaps the list and redraws every row. Click
 * handlers are replaced on every bind, so each one acts on the bean currently shown in that row.
 */
package com.altetro.bee.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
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
import com.altetro.bee.bean.SendOrderManagerBean;
import com.altetro.bee.utils.GlideUtils;
import com.altetro.bee.utils.RolesUtils;
import com.altetro.bee.view.PayStateImgTitleView;
import com.altetro.bee.view.SendOrderStateImgTitleView;

import java.util.List;

/**
 * 车辆运送管理列表适配器
 */
public class SendOrderManagerAdapter_uat extends RecyclerView.Adapter<SendOrderManagerAdapter_uat.MyViewHolder> {

    Context mContext;
    List<SendOrderManagerBean.DataDTO.SendOrderManagerItemBean> mList;

    private SendOrderManagerClickListener mListener;

    /**
     * The list is kept by reference, so changes the caller makes to it appear only after a notify
     * call or setListData.
     */
    public SendOrderManagerAdapter_uat(Context context, List<SendOrderManagerBean.DataDTO.SendOrderManagerItemBean> list, SendOrderManagerClickListener listener) {
        this.mContext = context;
        this.mList = list;
        this.mListener = listener;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated with the parent for its layout params but not attached, because RecyclerView
        // attaches the row itself.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_send_order_manager_uat, parent, false);

        MyViewHolder holder = new MyViewHolder(view);
        return holder;
    }

    @SuppressLint({"ClickableViewAccessibility", "CheckResult"})
    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        // There is no null check, so the bean at each position is assumed to be present.
        SendOrderManagerBean.DataDTO.SendOrderManagerItemBean bean = mList.get(position);

        //设置车辆图标
        if (TextUtils.isEmpty(bean.getUrl())) {

            // Rows without an image URL show a bundled placeholder, cropped to fill and given
            // rounded corners of radius 10 pixels.
            Glide.with(mContext)
                    .load(R.mipmap.no_car_img)
                    .transform(new CenterCrop(), new RoundedCorners(10))
                    .into(holder.ivCarImage);
        } else {
            // The URL gets an image-processing query that asks the storage service for a fill-mode
            // resize to 576 by 432 pixels.
            GlideUtils.showRoundImage(mContext, bean.getUrl() + "?x-oss-process=image/resize,m_fill,h_432,w_576", holder.ivCarImage);
        }

        //设置车辆标题款型
        String emissionStandards = "";

        if (!TextUtils.isEmpty(bean.getEmissionStandards())) {
            emissionStandards = bean.getEmissionStandards();
        }

        String titleText = (bean.getBrand() + " " + bean.getBrandSerial() + " " + bean.getVehicleType() + " " + bean.getYear() + "款" + " " + emissionStandards);
        // String concatenation turns each missing field into the text null, and stripping it
        // leaves the spaces behind. For example, brand A with every other part null and no
        // emission standard gives "A null null null款 ", which becomes "A   款 ".
        titleText = titleText.replaceAll("null", "");

        //是否标包车
        boolean batchVehicle = bean.isBatchVehicle();
        String auctionName = bean.getAuctionName();

        // Batch vehicles show the auction name instead of the built title; the title is still
        // computed but is not used for them.
        if (batchVehicle) {
            holder.tvCarManagerTitle.setText(auctionName);
        } else {
            holder.tvCarManagerTitle.setText(titleText);
        }

        //期望到店时间
        String textTime = String.format("%s:%s", "期望到店时间", bean.getDesireReachDate());
        // A null arrival date leaves only the label and colon, e.g. 期望到店时间:null becomes 期望到店时间:.
        textTime = textTime.replaceAll("null", "");

        holder.tvCarType.setText(textTime);

        //车辆状态标签 - 接单前显示
        if (TextUtils.equals(bean.getDispatchStateId(), "0")) {
            // The arrival line is shown only while the dispatch state id is 0. TextUtils.equals
            // tolerates a null id, and a null id hides the line.
            holder.tvCarType.setVisibility(View.VISIBLE);
        } else {
            holder.tvCarType.setVisibility(View.GONE);
        }


        //物流状态传值
        holder.carStateImageTitle.setImageByState(bean.getDispatchStateId());

        //支付状态
        holder.payStateImgTitleView.setImageByState(bean.getPaymentStateId());


        //按钮根据用户角色显示隐藏
        holder.btnSendOperation.setVisibility(View.GONE);
        // Every button is reset to hidden because holders are reused; without this, a button
        // revealed for an earlier row would stay visible in this one.
        holder.btnOffer.setVisibility(View.GONE);
        holder.btnTakeOrders.setVisibility(View.GONE);
        holder.btnDetection.setVisibility(View.GONE);
        holder.btnPayOne.setVisibility(View.GONE);
        holder.btnPayTwo.setVisibility(View.GONE);

        // Runs after the reset and only ever makes buttons visible.
        setButtonShow(holder, bean);

        // The image, the title and the arrival line all open the detail view for this bean.
        holder.ivCarImage.setOnClickListener(v -> mListener.goDetail(bean));

        holder.tvCarManagerTitle.setOnClickListener(v -> mListener.goDetail(bean));

        holder.tvCarType.setOnClickListener(v -> mListener.goDetail(bean));

        //支付
        holder.btnPayOne.setOnClickListener(v -> mListener.doPay(bean));
        // Both pay buttons call the same callback; which one is visible depends on whether the
        // dispatch state is 2 or 3.
        holder.btnPayTwo.setOnClickListener(v -> mListener.doPay(bean));


        //验车处理
        holder.btnDetection.setOnClickListener(v -> mListener.goToCarDetection(bean));

        //接单处理
        holder.btnTakeOrders.setOnClickListener(v -> mListener.takeOrders(bean));

        //送车操作
        holder.btnSendOperation.setOnClickListener(v -> mListener.confirmedToStore(bean));

        //报价操作
        holder.btnOffer.setOnClickListener(v -> mListener.doOffer(bean));

    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so no row is bound.
        return mList == null ? 0 : mList.size();
    }

    /**
     * 按钮是否显示
     *
     * @param holder
     * @param bean
     */
    private void setButtonShow(MyViewHolder holder, SendOrderManagerBean.DataDTO.SendOrderManagerItemBean bean) {
        // The two role checks are independent, so a user who matches both gets the buttons of both
        // sets.
        if (RolesUtils.is4sRole(mContext)) {
            set4sBtnShow(holder, bean);
        }

        if (RolesUtils.isUnbar(mContext)) {
            setUnbarBtnShow(holder, bean);
        }
    }

    private void set4sBtnShow(MyViewHolder holder, SendOrderManagerBean.DataDTO.SendOrderManagerItemBean bean) {
        // Switching on a String throws NullPointerException if the dispatch state id is null. For
        // this role, only state 1 reveals the send button.
        switch (bean.getDispatchStateId()) {
            case "1"://检测（转接单）
                holder.btnSendOperation.setVisibility(View.VISIBLE);

                break;
        }


        // Offer visibility depends on the payment state text rather than its id, and it is checked
        // whatever the dispatch state is.
        if (TextUtils.equals("待报价", bean.getPaymentState())) {
            holder.btnOffer.setVisibility(View.VISIBLE);
        }
    }


    private void setUnbarBtnShow(MyViewHolder holder, SendOrderManagerBean.DataDTO.SendOrderManagerItemBean bean) {
        // A null dispatch state id throws here as well. State 0 reveals taking the order. State 2
        // reveals detection and, when payment is pending or failed, the second pay button. State 3
        // reveals only the first pay button under the same payment condition, and other states add
        // nothing.
        switch (bean.getDispatchStateId()) {
            case "0"://待接单
                holder.btnTakeOrders.setVisibility(View.VISIBLE);
                break;
            case "2"://检测
                holder.btnDetection.setVisibility(View.VISIBLE);

                //待付款 | 支付失败
                if (TextUtils.equals("待付款", bean.getPaymentState()) || TextUtils.equals("支付失败", bean.getPaymentState())) {
                    holder.btnPayTwo.setVisibility(View.VISIBLE);
                }


                break;
            case "3"://送车--兜底
                if (TextUtils.equals("待付款", bean.getPaymentState())
                        || TextUtils.equals("支付失败", bean.getPaymentState())) {
                    holder.btnPayOne.setVisibility(View.VISIBLE);
                }


                break;
        }
    }

    public void setListData(List<SendOrderManagerBean.DataDTO.SendOrderManagerItemBean> list) {
        this.mList = list;
        // Redraws every row; there is no per-item diff.
        notifyDataSetChanged();
    }

    public List<SendOrderManagerBean.DataDTO.SendOrderManagerItemBean> getmList() {
        // Returns the same list the adapter holds, so edits to it change what later binds show.
        return mList;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_car_image)
        ImageView ivCarImage;
        @BindView(R.id.tv_car_manager_title)
        TextView tvCarManagerTitle;
        @BindView(R.id.tv_car_type)
        TextView tvCarType;
        @BindView(R.id.btn_send_operation)
        Button btnSendOperation;
        @BindView(R.id.btn_offer)
        Button btnOffer;
        @BindView(R.id.btn_take_orders)
        Button btnTakeOrders;
        @BindView(R.id.btn_pay_one)
        Button btnPayOne;
        @BindView(R.id.btn_detection)
        Button btnDetection;
        @BindView(R.id.btn_pay_two)
        Button btnPayTwo;
        @BindView(R.id.cs_car_state)
        SendOrderStateImgTitleView carStateImageTitle;
        @BindView(R.id.psitv_pay_state)
        PayStateImgTitleView payStateImgTitleView;


        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            // Fills the annotated fields from this row view; each id must exist in the item layout
            // or binding throws.
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Every callback receives the row bean that was captured when the row was last bound.
     */
    public interface SendOrderManagerClickListener {

        void goDetail(SendOrderManagerBean.DataDTO.SendOrderManagerItemBean bean);

        /**
         * 支付
         *
         * @param bean
         */
        void doPay(SendOrderManagerBean.DataDTO.SendOrderManagerItemBean bean);

        /**
         * 接单
         *
         * @param bean
         */
        void takeOrders(SendOrderManagerBean.DataDTO.SendOrderManagerItemBean bean);

        /**
         * 验车
         *
         * @param bean
         */
        void goToCarDetection(SendOrderManagerBean.DataDTO.SendOrderManagerItemBean bean);


        /**
         * 送车操作
         *
         * @param bean
         */
        void confirmedToStore(SendOrderManagerBean.DataDTO.SendOrderManagerItemBean bean);


        /**
         * 报价 --4s
         *
         * @param bean
         */
        void doOffer(SendOrderManagerBean.DataDTO.SendOrderManagerItemBean bean);
    }

}
