/*
 * ButterKnife binding for the payment screen. The constructor looks up each required view in the
 * given root, stores it in the activity's fields, and attaches debouncing click listeners to the
 * back icon and the two buttons, each forwarding to onViewClicked. The three clickable views are
 * kept here so unbind can detach their listeners after it clears the activity's fields.
 */
package com.altetro.bee.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.altetro.bee.R;

public class PayDisplaceActivity_ViewBinding implements Unbinder {
    private PayDisplaceActivity target;

    /**
     * Kept only so unbind can remove the click listener from this same view; the two fields below
     * do the same for the pay and cancel buttons.
     */
    private View view7f09019f;

    private View view7f09008c;

    private View view7f09008d;

    public PayDisplaceActivity_ViewBinding(PayDisplaceActivity target) {
        // Binds against the window's decor view, so the layout must already be set;
        // findRequiredView throws if an id is missing from it.
        this(target, target.getWindow().getDecorView());
    }

    public PayDisplaceActivity_ViewBinding(final PayDisplaceActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.imgLeft, "field 'imgLeft' and method 'onViewClicked'");
        target.imgLeft = Utils.castView(view, R.id.imgLeft, "field 'imgLeft'", ImageView.class);
        view7f09019f = view;
        // DebouncingOnClickListener drops any click that arrives before its reset is posted to the
        // main thread, so a fast double tap on pay triggers only one onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvNo = Utils.findRequiredViewAsType(source, R.id.tv_no, "field 'tvNo'", TextView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvFukuanName = Utils.findRequiredViewAsType(source, R.id.tv_fukuan_name, "field 'tvFukuanName'", TextView.class);
        target.tvChengjiaojia = Utils.findRequiredViewAsType(source, R.id.tv_chengjiaojia, "field 'tvChengjiaojia'", TextView.class);
        target.tvFuwufei = Utils.findRequiredViewAsType(source, R.id.tv_fuwufei, "field 'tvFuwufei'", TextView.class);
        target.tvJiaoyiPrice = Utils.findRequiredViewAsType(source, R.id.tv_jiaoyi_price, "field 'tvJiaoyiPrice'", TextView.class);
        target.edJiaoyiPwd = Utils.findRequiredViewAsType(source, R.id.ed_jiaoyi_pwd, "field 'edJiaoyiPwd'", EditText.class);
        view = Utils.findRequiredView(source, R.id.btnZhifu, "field 'btnZhifu' and method 'onViewClicked'");
        target.btnZhifu = Utils.castView(view, R.id.btnZhifu, "field 'btnZhifu'", Button.class);
        view7f09008c = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btnZhifuCancle, "field 'btnZhifuCancle' and method 'onViewClicked'");
        target.btnZhifuCancle = Utils.castView(view, R.id.btnZhifuCancle, "field 'btnZhifuCancle'", Button.class);
        view7f09008d = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        PayDisplaceActivity target = this.target;
        // Bindings can be cleared only once; a second call throws instead of passing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imgLeft = null;
        target.tvNo = null;
        target.tvName = null;
        target.tvFukuanName = null;
        target.tvChengjiaojia = null;
        target.tvFuwufei = null;
        target.tvJiaoyiPrice = null;
        target.edJiaoyiPwd = null;
        target.btnZhifu = null;
        target.btnZhifuCancle = null;

        // Detaching the listeners stops the views from keeping references to the activity through
        // the anonymous classes.
        view7f09019f.setOnClickListener(null);
        view7f09019f = null;
        view7f09008c.setOnClickListener(null);
        view7f09008c = null;
        view7f09008d.setOnClickListener(null);
        view7f09008d = null;
    }
}
