/*
 * Butter Knife binder for DepositActivity. It finds each required view under a root view, casts
 * it, and assigns it into the activity's package-visible fields. It also attaches text watchers
 * that forward afterTextChanged to the activity's annotated handlers. unbind reverses this by
 * clearing the fields and detaching the same watcher instances, and it may run only once.
 */
package com.altetro.bee.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.altetro.bee.R;

public class DepositActivity_ViewBinding implements Unbinder {
    private DepositActivity target;

    private View edTiPriceView;
    private TextWatcher edTiPriceTextWatcher;
    private View edRemarkView;
    private TextWatcher edRemarkTextWatcher;

    public DepositActivity_ViewBinding(DepositActivity target) {
        // Uses the window's decor view as the root, so the activity's layout must already be set
        // when this runs.
        this(target, target.getWindow().getDecorView());
    }

    public DepositActivity_ViewBinding(final DepositActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws with this description if the id is missing from the layout.
        view = Utils.findRequiredView(source, R.id.edTiPrice, "field 'edTiPrice', method 'afterTextChanged', and method 'afterPriceTextChangeListener'");
        target.edTiPrice = Utils.castView(view, R.id.edTiPrice, "field 'edTiPrice'", EditText.class);
        // The view and watcher are kept so unbind can remove exactly this watcher instance.
        edTiPriceView = view;
        edTiPriceTextWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                target.afterTextChanged(editable);
                target.afterPriceTextChangeListener(editable);
            }
        };
        ((TextView) view).addTextChangedListener(edTiPriceTextWatcher);
        target.image_cha = Utils.findRequiredViewAsType(source, R.id.image_cha, "field 'image_cha'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.edContent, "field 'edRemark' and method 'afterTextChangedRemark'");
        target.edRemark = Utils.castView(view, R.id.edContent, "field 'edRemark'", EditText.class);
        edRemarkView = view;
        // Forwards only after-change events, to the remark counter.
        edRemarkTextWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                target.afterTextChangedRemark(editable);
            }
        };
        ((TextView) view).addTextChangedListener(edRemarkTextWatcher);
        target.btnSubmit = Utils.findRequiredViewAsType(source, R.id.btnSubmit, "field 'btnSubmit'", Button.class);
        target.tvNum = Utils.findRequiredViewAsType(source, R.id.tvNum, "field 'tvNum'", TextView.class);
        target.tvTiMoney = Utils.findRequiredViewAsType(source, R.id.tvTiMoney, "field 'tvTiMoney'", TextView.class);
        target.tvTxJilu = Utils.findRequiredViewAsType(source, R.id.tvTxJilu, "field 'tvTxJilu'", TextView.class);
    }

    @Override
    public void unbind() {
        // A second call throws because target has already been nulled.
        DepositActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.edTiPrice = null;
        target.image_cha = null;
        target.edRemark = null;
        target.btnSubmit = null;
        target.tvNum = null;
        target.tvTiMoney = null;
        target.tvTxJilu = null;

        ((TextView) edTiPriceView).removeTextChangedListener(edTiPriceTextWatcher);
        edTiPriceTextWatcher = null;
        edTiPriceView = null;
        ((TextView) edRemarkView).removeTextChangedListener(edRemarkTextWatcher);
        edRemarkTextWatcher = null;
        edRemarkView = null;
    }
}
