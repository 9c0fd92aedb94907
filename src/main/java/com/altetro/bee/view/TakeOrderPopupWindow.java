/*
 * A dispatch popup that shows a store address, a desired arrival time and a chosen estimated time,
 * then hands an inspection id and that time to the caller on OK. setInfo must be called before
 * showing to fill the texts and reset the state. Tapping the estimated-time text closes the popup
 * and opens a date-time picker, and a pick writes the formatted time back and reopens the popup.
 * Show and dismiss both use alpha fades.
 */
package com.altetro.bee.view;

import android.content.Context;
import android.view.View;
import android.view.animation.Animation;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.view.TimePickerView;
import com.altetro.bee.R;
import com.altetro.bee.bean.SendOrderManagerBean;
import com.altetro.bee.utils.StringUtil;

import razerdp.basepopup.BasePopupWindow;
import razerdp.util.animation.AlphaConfig;
import razerdp.util.animation.AnimationHelper;

/**
 * 功能描述：派单展示弹框
 */
public class TakeOrderPopupWindow extends BasePopupWindow {

    @BindView(R.id.tv_title)
    TextView tvTitle;

    @BindView(R.id.tv_expect_time_info)
    TextView tvExpectTimeInfo;

    @BindView(R.id.tv_estimated_time_info)
    TextView tvEstimatedTimeInfo;

    @BindView(R.id.btn_cancel)
    Button btnCancel;
    @BindView(R.id.btn_ok)
    Button btnOk;

    /**
     * Copied from the bean in setInfo and passed unchanged to ok().
     */
    private String inspectId;
    /**
     * Null until a time is picked after the last setInfo. It is sent to ok() as estimatedTime and
     * may still be null.
     */
    private String expectReachDate;

    public interface OnClickListener {
        void ok(String inspectId, String estimatedTime);
    }



    /**
     * Inflates and binds the views without wiring any buttons, so this instance can only be
     * dismissed externally.
     */
    public TakeOrderPopupWindow(Context context) {
        super(context);
        setContentView(onCreateContentView());
        ButterKnife.bind(this, getContentView());
    }

    public TakeOrderPopupWindow(Context context, OnClickListener listener) {
        super(context);
        setContentView(onCreateContentView());
        ButterKnife.bind(this, getContentView());

        btnCancel.setOnClickListener(v -> dismiss());

        // The listener must be non-null here.
        btnOk.setOnClickListener(v -> {
            listener.ok(inspectId,expectReachDate);
            dismiss();
        });

        // The popup is dismissed before the picker opens and only returns through the pick
        // callback. Closing the picker without a pick leaves it hidden.
        tvEstimatedTimeInfo.setOnClickListener(v -> {
            dismiss();
            showTimePickerView(context);
        });
    }

    /**
     * Clears the estimated time and its text so a pick from a previous order is not carried into
     * this one.
     */
    public void setInfo(SendOrderManagerBean.DataDTO.SendOrderManagerItemBean bean,String afterSalesAdsAddress) {
        tvTitle.setText(String.format("4s店地址: %s", afterSalesAdsAddress));
        inspectId = String.valueOf(bean.getInspectId());
        tvExpectTimeInfo.setText(StringUtil.getTimeByHour(bean.getDesireReachDate()));
        // Clearing the stored value together with the label keeps the OK payload consistent with
        // what is shown.
        tvEstimatedTimeInfo.setText("");
        expectReachDate = null;
    }

    /**
     * 跳转时间选择器
     */
    private void showTimePickerView(Context context) {
        //时间选择器
        TimePickerView pvTime = new TimePickerBuilder(context, (date, v) -> { //选中事件回调
            // The same formatted string is shown and stored, so ok() receives exactly the
            // displayed text.
            tvEstimatedTimeInfo.setText(StringUtil.getTimeByHour(date));
            expectReachDate = StringUtil.getTimeByHour(date);
            // Reopens this popup, which the tap on the estimated-time text had dismissed.
            showPopupWindow();
        }).setType(new boolean[]{true, true, true, true, true, false})
                .setRangDate(null, null)
                .build();
        pvTime.show();
    }


    /**
     * Supplies the layout that both constructors pass to setContentView before binding.
     */
    public View onCreateContentView() {
        return createPopupById(R.layout.pop_take_orders);
    }

    @Override
    protected Animation onCreateShowAnimation() {
        return AnimationHelper.asAnimation()
                .withAlpha(AlphaConfig.IN)
                .toShow();
    }

    @Override
    protected Animation onCreateDismissAnimation() {
        return AnimationHelper.asAnimation()
                .withAlpha(AlphaConfig.OUT)
                .toDismiss();
    }
}
