/*
 * Image view that shows a car's status picture. Callers pass one of the int constants 1 to 7 to
 * setImageByState, which swaps in the matching mipmap resource.
 */
package com.altetro.bee.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.altetro.bee.R;

public class CarStateImageTitle extends AppCompatImageView {

    // 完善
    public static final int PERFECT=1;

    //交易中
    public static final int TRANSACTION=2;

    // 交车
    public static final int TRADE=3;

    // 已交易
    public static final int BUSSNESS=4;

    // 交易成功
    public static final int SUCCESS=5;

    // 交易关闭
    public static final int CLOSE=6;

    // 填写车架图
    public static final int VEHICLE=7;
    /**
     * Each constructor runs the superclass setup and then init, passing the attribute set, or null
     * when there is none.
     */
    public CarStateImageTitle(Context context) {
        super(context);
        init(context, null);
    }

    public CarStateImageTitle(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public CarStateImageTitle(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }
    private void init(Context context, Object o) {
    }

    //根据状态设置对应的图片
    public void setImageByState(int state){
        // Each known state sets its image resource once. A value outside 1 to 7 reaches default
        // and keeps whatever image was already shown, so setImageByState(0) changes nothing.
        switch (state){
            case PERFECT:
                setImageResource(R.mipmap.img_car_perfect);
                break;
            case TRANSACTION:
                setImageResource(R.mipmap.img_active);
                break;
            case TRADE:
                setImageResource(R.mipmap.img_car_trade);
                break;
            case BUSSNESS:
                setImageResource(R.mipmap.img_trade);
                break;
            case SUCCESS:
                setImageResource(R.mipmap.img_car_success);
                break;
            case CLOSE:
                setImageResource(R.mipmap.img_car_close);
                break;
            // VEHICLE (7) is the largest constant, so the recognised values run without gaps from
            // PERFECT (1) to 7.
            case VEHICLE:
                setImageResource(R.mipmap.img_car_vehicle);
                break;
            default:
                break;
        }
    }
}
