/*
 * Confirmation popup with a title, a cancel button and an OK button. The caller supplies the title
 * and a listener, then calls setDataInfo with an order item to store its inspect id. OK hands that
 * id to the listener and then closes the popup.
 */
package com.altetro.bee.view;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.altetro.bee.R;
import com.altetro.bee.bean.SendOrderManagerBean;

import razerdp.basepopup.BasePopupWindow;

public class ConfirmedStorePopupWindow extends BasePopupWindow {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.btn_cancel)
    Button btnCancel;
    @BindView(R.id.btn_ok)
    Button btnOk;
    private String inspectId;

    public ConfirmedStorePopupWindow(Context context, String title,OnClickListener mListener) {
        super(context);
        // The content view must be set before ButterKnife.bind, so that the three annotated fields
        // can be found inside it.
        setContentView(onCreateContentView());
        ButterKnife.bind(this, getContentView());
        tvTitle.setText(title);
        btnCancel.setText("取消");
        btnOk.setText("确认");

        btnCancel.setOnClickListener((v) -> {
            dismiss();
        });
        btnOk.setOnClickListener((v) -> {
            // If setDataInfo was never called, inspectId is still null when it is passed here.
            mListener.ok(inspectId);
            dismiss();
        });
    }

    public void setDataInfo(SendOrderManagerBean.DataDTO.SendOrderManagerItemBean data){
        inspectId=String.valueOf(data.getInspectId());
    }

    public View onCreateContentView() {
        return createPopupById(R.layout.pop_sell_car);
    }

    public interface OnClickListener {
        void ok(String inspectId);
    }
}
