/*
 * Image view that shows a status picture for an order. Callers pass the order state to
 * setImageByState as one of the string codes below, and it picks the matching mipmap resource.
 */
package com.altetro.bee.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.altetro.bee.R;

/**
 * 这个自定义View只是一个ImageView 通过下面提供的设置图片的方法来显示不同的Drawable
 */
public class SendOrderStateImgTitleView extends AppCompatImageView {

    /**
     * The codes are compared as strings, so callers must pass the exact text "0" to "5". A value
     * such as "05" or " 3" matches no case.
     */
    public static final String IS_CANCEL = "5";
    public static final String IS_COMPLETE = "4";
    public static final String IS_VEHICLE = "3";
    public static final String WAIT_FOR_VEHICLE = "2";
    public static final String WAIT_CONFIRM_STORE = "1";
    public static final String WAIT_TAKE_ORDER = "0";

    public SendOrderStateImgTitleView(Context context) {
        super(context);
        init(context, null);
    }

    public SendOrderStateImgTitleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public SendOrderStateImgTitleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    /**
     * 根据订单状态显示不同的图片
     *
     * @param state 0 待接单  1待到店  2待验车  3验车完成待付款 4已完成 5已关闭
     */
    public void setImageByState(String state) {
        // With no default branch, a code outside these six leaves the current image unchanged. For
        // example, "3" selects img_yiyanche and "9" changes nothing.
        switch (state) {
            case WAIT_TAKE_ORDER: //待接单
                setImageResource(R.mipmap.img_daijiedan);
                break;
            case WAIT_CONFIRM_STORE: //待到店
                setImageResource(R.mipmap.img_daidaodian);
                break;
            case WAIT_FOR_VEHICLE: //待验车
                setImageResource(R.mipmap.img_daiyanche);
                break;
            case IS_VEHICLE: //验车完成待付款
                setImageResource(R.mipmap.img_yiyanche);
                break;
            case IS_COMPLETE: //已完成
                setImageResource(R.mipmap.img_yiwancheng);
                break;
            case IS_CANCEL: //已关闭
                setImageResource(R.mipmap.img_car_close);
                break;
        }
    }

    private void init(Context context, AttributeSet attrs) {
    }

}
