/*
 * Binds the success screen's two labels from the decor view, or from a given root. unbind nulls
 * the labels and throws if called a second time.
 */
package com.altetro.bee.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.altetro.bee.R;

public class DepositSuccessActivity_ViewBinding implements Unbinder {
    private DepositSuccessActivity target;

    public DepositSuccessActivity_ViewBinding(DepositSuccessActivity target) {
        // The decor view covers the whole window, so both labels must exist in the set layout.
        this(target, target.getWindow().getDecorView());
    }

    public DepositSuccessActivity_ViewBinding(DepositSuccessActivity target, View source) {
        this.target = target;

        target.txt = Utils.findRequiredViewAsType(source, R.id.txt, "field 'txt'", TextView.class);
        target.tvJump = Utils.findRequiredViewAsType(source, R.id.tvJump, "field 'tvJump'", TextView.class);
    }

    @Override
    public void unbind() {
        DepositSuccessActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target first is what makes a repeated unbind fail.
        this.target = null;

        target.txt = null;
        target.tvJump = null;
    }
}
