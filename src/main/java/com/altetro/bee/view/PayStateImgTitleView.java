/*
 * A TextView styled once in its constructor as small, centered white text with dp padding.
 * setImageByState maps a status code to a label and a color, and setBadge paints a new rounded
 * GradientDrawable behind the text.
 */
package com.altetro.bee.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * 派单列表中的支付状态角标，和 SendOrderStateImgTitleView 并列显示
 * 没有支付状态的图片资源，所以用圆角色块加文字画出角标
 */
public class PayStateImgTitleView extends AppCompatTextView {

    /**
     * 支付状态码和 SendOrderStateImgTitleView 一样是字符串
     */
    public static final String WAIT_OFFER = "0";
    /**
     * Codes are matched as exact strings, so "1" matches while "01" or " 1" fall through and
     * change nothing.
     */
    public static final String WAIT_PAY = "1";
    public static final String IS_PAY = "2";
    public static final String PAY_FAIL = "3";

    public PayStateImgTitleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        setTextColor(Color.WHITE);
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
        // Padding is converted from dp when the view is built; e.g. at density 3, 6dp and 2dp
        // become 18px and 6px.
        int padH = dp(6);
        int padV = dp(2);
        setPadding(padH, padV, padH, padV);
    }

    /**
     * 根据支付状态显示不同的角标
     *
     * @param state 0 待报价  1 待付款  2 已支付  3 支付失败
     */
    public void setImageByState(String state) {
        // Like SendOrderStateImgTitleView: state must not be null, and an unknown code leaves the
        // current badge unchanged.
        switch (state) {
            case WAIT_OFFER: //待报价
                setBadge("待报价", "#FF9800");
                break;
            case WAIT_PAY: //待付款
                setBadge("待付款", "#F44336");
                break;
            case IS_PAY: //已支付
                setBadge("已支付", "#4CAF50");
                break;
            case PAY_FAIL: //支付失败
                setBadge("支付失败", "#9E9E9E");
                break;
        }
    }

    private void setBadge(String text, String color) {
        // A new drawable is made on each call, so badges on different views never share one
        // mutable background.
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.parseColor(color));
        background.setCornerRadius(dp(4));
        setBackground(background);
        setText(text);
    }

    private int dp(float value) {
        // applyDimension returns a float and the int cast truncates; e.g. 2dp at density 1.75
        // gives 3.5, which becomes 3 px.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }
}
