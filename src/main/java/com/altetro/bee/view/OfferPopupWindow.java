package com.altetro.bee.view;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.altetro.bee.R;
import com.altetro.bee.bean.SendOrderManagerBean;

import razerdp.basepopup.BasePopupWindow;

/**
 * 功能描述：4s店报价弹框（保底价 guaranteedReturn、保留价 reservePrice）
 * OK hands the stored inspectId and the two typed prices to the caller and then closes. Cancel only closes.
 */
public class OfferPopupWindow extends BasePopupWindow {

    private EditText edGuaranteedReturn;
    private EditText edReservePrice;

    private final OnClickListener mListener;
    /**
     * Set by setDataInfo() from the bean; null until then.
     */
    private String inspectId;

    public interface OnClickListener {
        void ok(String inspectId, String guaranteedReturn, String reservePrice);
    }

    /**
     * listener must be non-null, since the ok button calls it without a check.
     */
    public OfferPopupWindow(Context context, OnClickListener listener) {
        super(context);
        this.mListener = listener;
        setContentView(R.layout.pop_offer);
    }

    @Override
    public void onViewCreated(View contentView) {
        super.onViewCreated(contentView);
        edGuaranteedReturn = findViewById(R.id.ed_offer_guaranteed_return);
        edReservePrice = findViewById(R.id.ed_offer_reserve_price);
        Button btnCancel = findViewById(R.id.btn_offer_cancel);
        Button btnOk = findViewById(R.id.btn_offer_ok);

        btnCancel.setOnClickListener(v -> dismiss());
        btnOk.setOnClickListener(v -> {
            mListener.ok(inspectId, edGuaranteedReturn.getText().toString().trim(), edReservePrice.getText().toString().trim());
            dismiss();
        });
    }

    /**
     * Stores the order to quote and clears the prices typed for an earlier order.
     */
    public void setDataInfo(SendOrderManagerBean.DataDTO.SendOrderManagerItemBean data) {
        inspectId = String.valueOf(data.getInspectId());
        edGuaranteedReturn.setText("");
        edReservePrice.setText("");
    }
}
