/*
 * Popup that shows a title line and two buttons. The one-argument constructor only inflates and
 * binds the layout. The three-argument one also sets the title, relabels the buttons and routes
 * each button to OnClickListener before dismissing.
 */
package com.altetro.bee.view;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.altetro.bee.R;

import razerdp.basepopup.BasePopupWindow;

/**
 * 描述: 根据结果弹出相应的提示信息
 */
public class ShowInfoPopupWindow extends BasePopupWindow {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.btn_cancel)
    Button btnCancel;
    @BindView(R.id.btn_ok)
    Button btnOk;

    /**
     * Attaches no click handlers, so in this code path the buttons do nothing when tapped.
     */
    public ShowInfoPopupWindow(Context ctx) {
        super(ctx);
        setContentView(onCreateContentView());
        ButterKnife.bind(this, getContentView());
    }

    /**
     * @param ctx    上下文对象
     * @param infoID 标题文本
     */
    public ShowInfoPopupWindow(Context ctx, String infoID, OnClickListener listener) {
        super(ctx);
        setContentView(onCreateContentView());
        ButterKnife.bind(this, getContentView());

        tvTitle.setText(infoID);
        btnCancel.setText("前往充值");
        btnOk.setText("继续卖车");

        // The left button, labelled to go and top up, calls cancel, and the right button, labelled
        // to keep selling, calls ok. Each callback runs before the popup closes.
        btnCancel.setOnClickListener(v -> {
            listener.cancel();
            dismiss();
        });

        btnOk.setOnClickListener(v -> {
            listener.ok();
            dismiss();
        });

    }

    public View onCreateContentView() {
        return createPopupById(R.layout.pop_sell_car);
    }

    public interface OnClickListener {
        void ok();

        void cancel();
    }

}
