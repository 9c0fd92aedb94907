/*
 * Binds a list of trade-in vehicle records to card rows in a RecyclerView and sends every tap back
 * through a TradeInsClickListener supplied by the caller. onCreateViewHolder inflates a row and
 * MyViewHolder binds its widgets. onBindViewHolder then fills in the title, mileage and plate
 * text, image, state badge and checkbox from the bean at that position, and setButtonShow picks
 * the action buttons from the user's role and the record's status code. Selection is kept in each
 * bean rather than in the row, so recycled rows show the right checkbox state and callers read
 * selections back through getmList.
 */
package com.altetro.bee.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.altetro.bee.R;
import com.altetro.bee.bean.TradeInsBean;
import com.altetro.bee.utils.GlideUtils;
import com.altetro.bee.utils.RolesUtils;
import com.altetro.bee.view.CarStateImageTitle;

import java.util.List;

public class TradeInsAdapter_uat extends RecyclerView.Adapter<TradeInsAdapter_uat.MyViewHolder> {

    Context mContext;
    /**
     * Held by reference, not copied: the adapter reads the caller's list and writes selection
     * flags into it.
     */
    List<TradeInsBean.TradeInsItemBean> mList;//list集合
    private boolean isShowCheck = false;//是否显示选择框
    /**
     * Receives every row action; each click handler passes it the bean captured when the row was
     * last bound.
     */
    private TradeInsClickListener mListener; //回调接口

    /**
     * 根据业务需求，定义接口，提供业务方法
     */
    public interface TradeInsClickListener {

        //选中以后
        void checked(List<TradeInsBean.TradeInsItemBean> mList);

        //查看详情
        void goDetail(TradeInsBean.TradeInsItemBean bean);
        
        //派单
        void sendOrder(TradeInsBean.TradeInsItemBean bean);

        //编辑
        void goEdit(TradeInsBean.TradeInsItemBean bean);

        //关闭或者激活
        void closeOrActivate(TradeInsBean.TradeInsItemBean bean);

        //发起在线检测
        void goToCarDetection(TradeInsBean.TradeInsItemBean bean);

    }

    public TradeInsAdapter_uat(Context myContext, List<TradeInsBean.TradeInsItemBean> myList, TradeInsClickListener listener) {
        this.mContext = myContext;
        this.mList = myList;
        this.mListener = listener;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        //返回一个新的holder
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_car_manager_uat, viewGroup, false);
        MyViewHolder holder = new MyViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        // Everything below is set again on each bind, listeners included, because a recycled
        // holder still carries the state of the row it showed before.
        final TradeInsBean.TradeInsItemBean bean = mList.get(position);
        //跟据是否显示条件，设置可见不可见
        if (isShowCheck) {
            holder.cbCarSelect.setVisibility(View.VISIBLE);
        } else {
            holder.cbCarSelect.setVisibility(View.GONE);
        }
        //只有可售车辆才能勾选
        if (bean.getStatusCode() == CAN_SALL_CAR) {
            holder.cbCarSelect.setEnabled(true);
        } else {
            holder.cbCarSelect.setEnabled(false);
        }
        //设置是否选中
        if (bean.isSelected()) {
            holder.cbCarSelect.setChecked(true);
        } else {
            holder.cbCarSelect.setChecked(false);
        }
        //设置监听，选中以后回调
        holder.cbCarSelect.setOnClickListener(view -> {
            //设置是否选中
            bean.setSelected(holder.cbCarSelect.isChecked());
            // The box's new state is written to the bean first, and then the whole list is passed
            // so the listener can collect every selected bean.
            mListener.checked(mList);
        });
        //加载图片
        if (TextUtils.isEmpty(bean.getUrl())) {
            // Rows with no image URL show the bundled placeholder, cropped to fill and given
            // corners of radius 10.
            Glide.with(mContext)
                    .load(R.mipmap.no_car_img)
                    .transform(new CenterCrop(), new RoundedCorners(10))
                    .into(holder.ivCarImage);

        } else {
            // The appended query asks the image server for a copy resized to fill 576 wide by 432
            // high instead of the full picture.
            GlideUtils.showRoundImage(mContext, bean.getUrl() + "?x-oss-process=image/resize,m_fill,h_432,w_576", holder.ivCarImage);
        }

        String emissionStandards = "";
        if (!TextUtils.isEmpty(bean.getEmissionStandards())) {
            emissionStandards = bean.getEmissionStandards();
        }
        // A null getter turns into the text null here. For example, brand "X", series null, type
        // "Y", year 2018 and no emission give "X null Y 2018款 ", which the next line strips to "X
        // Y 2018款 ".
        String carType = bean.getBrand() + " " +
                bean.getBrandSerial() + " " +
                bean.getVehicleType() + " " +
                bean.getYear() + "款 " + emissionStandards;
        carType = carType.replaceAll("null", "");
        boolean batchVehicle = bean.isBatchVehicle();
        String auctionName = bean.getAuctionName();
        //设置标题：批量车辆显示拍卖名称，否则显示车型
        if (batchVehicle) {
            holder.tvCarManagerTitle.setText(auctionName);
        } else {
            holder.tvCarManagerTitle.setText(carType);
        }

        String carLIcense = "";
        // Only the first two characters of the plate are shown, so "京A12345" becomes "京A"; plates
        // of two characters or fewer are shown whole.
        if (bean.getCarNumber().length() > 2) {
            carLIcense = bean.getCarNumber().substring(0, 2);
        } else {
            carLIcense = bean.getCarNumber();
        }

        String mileage = "";

        if (!TextUtils.isEmpty(bean.getMileage())) {

            mileage = bean.getMileage() + "万公里｜";
            // Drops a whole-number suffix, so mileage "3.00" becomes "3万公里｜" while "3.50" is kept
            // as it is.
            mileage = mileage.replace(".00", "");
        }
        //设置里程，车牌号码
        String carMileage = mileage + carLIcense;
        // With no mileage the text is just the plate prefix, such as "京A"; otherwise it reads like
        // "3万公里｜京A".
        carMileage = carMileage.replaceAll("null", "");
        holder.tvCarType.setText(carMileage);

        //设置车辆的状态
        holder.carStateImageTitle.setImageByState(bean.getStatusCode());

        //先隐藏新建检测，编辑，关闭，激活，派单按钮
        holder.btnSellCar.setVisibility(View.GONE);
        // All action buttons start hidden and the close button's label goes back to 关闭 on each
        // bind, because a recycled holder may still show buttons or the 激活 label from a row with
        // another status or role.
        holder.btnEditCar.setVisibility(View.GONE);
        holder.btnCloseCar.setVisibility(View.GONE);
        holder.btnSendOrder.setVisibility(View.GONE);
        holder.btnSellOnlyOne.setVisibility(View.GONE);
        holder.btnCloseCar.setText("关闭");
        //设置显示哪些按钮
        setButtonShow(holder, bean);

        //创建新的检测
        holder.btnSellCar.setOnClickListener(view -> {
            mListener.goToCarDetection(bean);
        });
        //创建新的检测
        holder.btnSellOnlyOne.setOnClickListener(view -> {
            // The single sell button leads to the same goToCarDetection callback as the detection
            // button above.
            mListener.goToCarDetection(bean);
        });
        //编辑车辆
        holder.btnEditCar.setOnClickListener(view -> {
            mListener.goEdit(bean);
        });
        //浏览车辆详情
        holder.ivCarImage.setOnClickListener(view -> {
            mListener.goDetail(bean);
        });
        //浏览车辆详情
        holder.tvCarManagerTitle.setOnClickListener(view -> {
            mListener.goDetail(bean);
        });
        //浏览车辆详情
        holder.tvCarType.setOnClickListener(view -> {
            mListener.goDetail(bean);
        });
        //关闭或者激活
        holder.btnCloseCar.setOnClickListener(view -> {
            mListener.closeOrActivate(bean);
        });
        //派单
        holder.btnSendOrder.setOnClickListener(view -> {
            mListener.sendOrder(bean);
        });

    }

    /**
     * 设置是否显示checkBox
     *
     * @param showCheck true显示，false隐藏
     */
    public void setShowCheck(boolean showCheck) {
        isShowCheck = showCheck;
        // Rebinds every row so that each checkbox's visibility follows the new flag; the selection
        // flags in the beans are kept.
        notifyDataSetChanged();
    }

    /**
     * 设置 list 数据
     *
     * @param list 新的数据
     */
    public void setListData(List<TradeInsBean.TradeInsItemBean> list) {
        // Stores the caller's list itself, so later changes the caller makes to it appear only
        // after another notify call.
        this.mList = list;
        notifyDataSetChanged();
    }

    /**
     * 获取 mList 集合
     *
     * @return mList 集合
     */
    public List<TradeInsBean.TradeInsItemBean> getmList() {
        // Returns the same list the adapter binds, including the selection flags set by checkbox
        // taps.
        return mList;
    }

    /**
     * 根据不同的身份，设置哪些按钮显示
     *
     * @param holder
     * @param bean
     */
    public void setButtonShow(MyViewHolder holder, TradeInsBean.TradeInsItemBean bean) {
        // The two role checks are independent. A user matching both gets the buttons of both,
        // because each role method only shows buttons or hides ones that are already hidden. A
        // user matching neither sees no action buttons.
        if (RolesUtils.is4sRole(mContext)) {
            set4sBtnShow(holder, bean);
        }
        if (RolesUtils.isUnbar(mContext)) {
            setUnbarBtnShow(holder, bean);
        }
    }

    /**
     * Status code of a sellable vehicle; it enables the checkbox and matches case 2, which shows
     * the sell button.
     */
    private final int CAN_SALL_CAR = 2;//可售车辆的 code 状态


    private void set4sBtnShow(MyViewHolder holder, TradeInsBean.TradeInsItemBean bean) {
        int statusCode;
        statusCode = bean.getStatusCode();
        // Status 1 keeps edit hidden, 2 shows the sell button labelled 卖车, 6 turns the close
        // button into 激活 and 7 shows the dispatch button; any other code leaves every button
        // hidden.
        switch (statusCode) {
            case 1:
                holder.btnEditCar.setVisibility(View.GONE);
                break;
            case 2:
                holder.btnSellOnlyOne.setVisibility(View.VISIBLE);
                holder.btnSellOnlyOne.setText("卖车");
                break;
            case 6:
                holder.btnCloseCar.setVisibility(View.VISIBLE);
                holder.btnCloseCar.setText("激活");
                break;
            case 7:
                holder.btnSendOrder.setVisibility(View.VISIBLE);
                holder.btnSendOrder.setText("派单");
                holder.btnEditCar.setVisibility(View.GONE);
                break;
            default:
                break;
        }
    }

    private void setUnbarBtnShow(MyViewHolder holder, TradeInsBean.TradeInsItemBean bean) {
        int statusCode;
        statusCode = bean.getStatusCode();
        // Same mapping as set4sBtnShow without status 7, so only the is4sRole branch ever shows
        // the dispatch button.
        switch (statusCode) {
            case 1:
                holder.btnEditCar.setVisibility(View.GONE);
                break;
            case 2:
                holder.btnSellOnlyOne.setVisibility(View.VISIBLE);
                holder.btnSellOnlyOne.setText("卖车");
                break;
            case 6:
                holder.btnCloseCar.setVisibility(View.VISIBLE);
                holder.btnCloseCar.setText("激活");
                break;
            default:
                break;
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the RecyclerView shows no rows.
        return (mList == null) ? 0 : mList.size();
    }

    /**
     * Inner class whose widget fields are package-private so that the binding class in this
     * package can assign them.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.cb_car_select)
        CheckBox cbCarSelect;//是否勾选 checkBox

        @BindView(R.id.iv_car_image)
        ImageView ivCarImage;//车辆图片

        @BindView(R.id.tv_car_manager_title)
        TextView tvCarManagerTitle;//车型描述

        @BindView(R.id.tv_car_type)
        TextView tvCarType;//里程和车牌

        @BindView(R.id.btn_close_car)
        Button btnCloseCar;//关闭或者激活

        @BindView(R.id.btn_edit_car)
        Button btnEditCar;//编辑车辆

        @BindView(R.id.btn_sell_car)
        Button btnSellCar;//发起在线检测

        @BindView(R.id.btn_send_order)
        Button btnSendOrder;//派单

        @BindView(R.id.cs_car_state)
        CarStateImageTitle carStateImageTitle;//车的状态图片 + 描述文字


        @BindView(R.id.btn_sell_car_only_one)
        Button btnSellOnlyOne;//卖车按钮


        public MyViewHolder(View view) {
            super(view);
            // Fills every @BindView field from this row's view; an id missing from the inflated
            // layout fails here, when the holder is created.
            ButterKnife.bind(this, view);
        }
    }


}
