/*
 * Popup that asks for an expected arrival time for an order and reports it together with the order
 * id. setInfo fills in the title and id and clears the time. Tapping the time field closes the
 * popup and opens a time picker, and choosing a time writes it back and reopens the popup.
 * Confirming reads whatever text the time field holds, passes it with the id to
 * OnClickListener.ok, and closes.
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
import com.altetro.bee.bean.TradeInsBean;
import com.altetro.bee.utils.StringUtil;

import razerdp.basepopup.BasePopupWindow;
import razerdp.util.animation.AlphaConfig;
import razerdp.util.animation.AnimationHelper;

public class SendOrderPopupWindow extends BasePopupWindow {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_expect_time_info)
    TextView tvExpectTimeInfo;
    @BindView(R.id.btn_cancel)
    Button btnCancel;
    @BindView(R.id.btn_ok)
    Button btnOk;

    String desireReachDate;
    /**
     * Order id taken from the last setInfo call. It is null if ok is pressed before setInfo has
     * run.
     */
    String id;

    public SendOrderPopupWindow(Context context, OnClickListener clickListener) {
        super(context);
        setContentView(onCreateContentView());
        ButterKnife.bind(this, getContentView());
        btnCancel.setOnClickListener(v -> dismiss());
        btnOk.setOnClickListener(v -> {
            // The date comes from the field's text, so it is an empty string when no time was
            // picked after setInfo.
            desireReachDate = tvExpectTimeInfo.getText().toString();
            clickListener.ok(id, desireReachDate);
            dismiss();
        });
        tvExpectTimeInfo.setOnClickListener(v -> {
            // The popup is dismissed before the picker opens, and only the picker's select
            // callback shows it again.
            dismiss();
            showTimePickerView(context);
        });
    }

    public void setInfo(TradeInsBean.TradeInsItemBean bean, String store) {
        tvTitle.setText(String.format("4s店地址: %s", store));
        id = bean.getId();
        tvExpectTimeInfo.setText("");
    }

    private void showTimePickerView(Context context) {
        // setType enables year, month, day, hour and minute and hides seconds. setRangDate with
        // two nulls sets no explicit bounds.
        TimePickerView pickView = new TimePickerBuilder(context, (date, v) -> {
            tvExpectTimeInfo.setText(StringUtil.getTimeByHour(date));
            showPopupWindow();
        }).setType(new boolean[]{true, true, true, true, true, false})
                .setRangDate(null, null)
                .build();
        pickView.show();
    }

    public View onCreateContentView() {
        return createPopupById(R.layout.pop_send_orders);
    }

    @Override
    protected Animation onCreateShowAnimation() {
        // Fades in on show, and the method below fades out on dismiss, using the AlphaConfig
        // presets.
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

    public interface OnClickListener {
        void ok(String id, String desireReachData);
    }

}
