/*
 * ButterKnife binding for the recharge screen. It looks up the amount field, stores it in the
 * activity, and attaches a TextWatcher whose afterTextChanged forwards to
 * afterPriceTextChangeListener. It also binds the WeChat row. The field and its watcher are kept
 * so unbind can remove that exact watcher instance.
 */
package com.altetro.bee.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.altetro.bee.R;

public class RechargeActivity_ViewBinding implements Unbinder {
    private RechargeActivity target;

    private View view7f0900fa;
    private TextWatcher view7f0900faTextWatcher;

    public RechargeActivity_ViewBinding(RechargeActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public RechargeActivity_ViewBinding(final RechargeActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.edPrice, "field 'edPrice' and method 'afterPriceTextChangeListener'");
        target.edPrice = Utils.castView(view, R.id.edPrice, "field 'edPrice'", EditText.class);
        view7f0900fa = view;
        // Only afterTextChanged forwards, matching the AFTER_TEXT_CHANGED callback the activity
        // asked for; the other two methods do nothing.
        TextWatcher view7f0900faTextWatcher = new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {

            }

            @Override
            public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {

            }

            @Override
            public void afterTextChanged(Editable p0) {
                target.afterPriceTextChangeListener(p0);
            }
        };
        ((TextView) view).addTextChangedListener(view7f0900faTextWatcher);
        // The local variable shadows the field, so the watcher is copied into the field for unbind
        // to remove.
        this.view7f0900faTextWatcher = view7f0900faTextWatcher;
        target.relWeChat = Utils.findRequiredViewAsType(source, R.id.relWeChat, "field 'relWeChat'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        RechargeActivity target = this.target;
        // Bindings can be cleared only once; a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // The watcher is removed with the stored instance, because removeTextChangedListener needs
        // the same object that was added, and the stored references are cleared only after that.
        target.edPrice = null;
        target.relWeChat = null;

        ((TextView) view7f0900fa).removeTextChangedListener(view7f0900faTextWatcher);
        view7f0900faTextWatcher = null;
        view7f0900fa = null;
    }
}
