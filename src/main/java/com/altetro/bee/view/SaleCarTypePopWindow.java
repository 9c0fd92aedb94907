/*
 * Bottom-sheet dialog offering two ways to sell a second-hand car, plus a cancel row. The caller
 * builds it with a ClickListener and hands it the item through initView before showing it. Each of
 * the three rows ends in onViewClicked, which forwards the stored item to the matching callback
 * and then closes the sheet.
 */
package com.altetro.bee.view;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.altetro.bee.R;
import com.altetro.bee.bean.SecondHandCarBean;

/**
 * 描述:二手车出售方式选择的 底部弹框
 */
public class SaleCarTypePopWindow extends BottomSheetDialog {

    private Context mContext;
    private ClickListener mListener;

    @BindView(R.id.tv_item_1)
    TextView tvFixedPrice;
    @BindView(R.id.tv_item_2)
    TextView tvSellBid;
    @BindView(R.id.tv_item_3)
    TextView tvCancel;
    /**
     * Item passed to both callbacks. It stays null until initView is called, so a row tapped
     * before that hands null to the listener.
     */
    SecondHandCarBean.SecondHandItemBean bean;


    public SaleCarTypePopWindow(Context context, ClickListener listener) {
        super(context);
        mListener = listener;
        mContext = context;
        setContentView(R.layout.pop_sale_car_type);
        ButterKnife.bind(this);
    }

    public void initView(SecondHandCarBean.SecondHandItemBean bean) {
        this.bean = bean;
    }

    @OnClick({R.id.tv_item_1, R.id.tv_item_2, R.id.tv_item_3})
    public void onViewClicked(View view) {
        // tv_item_1 maps to fixedPrice and tv_item_2 maps to sellBid, and each callback runs
        // before cancel(). tv_item_3 only closes the sheet.
        switch (view.getId()) {
            case R.id.tv_item_1:
                mListener.fixedPrice(bean);
                cancel();
                break;
            case R.id.tv_item_2:
                mListener.sellBid(bean);
                cancel();
                break;
            case R.id.tv_item_3:
                cancel();
                break;
        }

    }


    public interface ClickListener {
        void sellBid(SecondHandCarBean.SecondHandItemBean bean);

        void fixedPrice(SecondHandCarBean.SecondHandItemBean bean);
    }
}
