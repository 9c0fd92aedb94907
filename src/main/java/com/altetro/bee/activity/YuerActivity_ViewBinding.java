/*
 * Connects YuerActivity's fields and click handling to its layout. The constructor finds each
 * required view under the source view and assigns it to the matching activity field. The five
 * clickable views also get a debouncing listener that forwards to onViewClicked. Those five views
 * are kept here so unbind can detach their listeners. unbind works only once and throws if called
 * again.
 */
package com.altetro.bee.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.altetro.bee.R;

/**
 * 余额
 */
public class YuerActivity_ViewBinding implements Unbinder {
    private YuerActivity target;

    private View imgLeftView;
    private View tvTextChongzhiView;
    private View tvTextTixianView;
    private View tvMoneyView;
    private View tvChongzhiView;

    public YuerActivity_ViewBinding(YuerActivity target) {
        // Searches from the window's decor view, so the activity's content view must be set before
        // this constructor runs.
        this(target, target.getWindow().getDecorView());
    }

    public YuerActivity_ViewBinding(final YuerActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is missing from the layout, and the description string
        // names the field and method in that error.
        view = Utils.findRequiredView(source, R.id.imgLeft, "field 'imgLeft' and method 'onViewClicked'");
        target.imgLeft = Utils.castView(view, R.id.imgLeft, "field 'imgLeft'", ImageView.class);
        imgLeftView = view;
        // The debouncing listener ignores repeat clicks that arrive before the current one is
        // handled, so a double tap reaches onViewClicked only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvTextChongzhi, "field 'tvTextChongzhi' and method 'onViewClicked'");
        target.tvTextChongzhi = Utils.castView(view, R.id.tvTextChongzhi, "field 'tvTextChongzhi'", TextView.class);
        tvTextChongzhiView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvTextTixian, "field 'tvTextTixian' and method 'onViewClicked'");
        target.tvTextTixian = Utils.castView(view, R.id.tvTextTixian, "field 'tvTextTixian'", TextView.class);
        tvTextTixianView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvMoney, "field 'tvMoney' and method 'onViewClicked'");
        target.tvMoney = Utils.castView(view, R.id.tvMoney, "field 'tvMoney'", TextView.class);
        tvMoneyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // These display-only views are found and cast in one step and get no listener and no
        // stored reference.
        target.tvYuan = Utils.findRequiredViewAsType(source, R.id.tvYuan, "field 'tvYuan'", TextView.class);
        target.tvMoneyJiaoYi = Utils.findRequiredViewAsType(source, R.id.tvMoneyJiaoYi, "field 'tvMoneyJiaoYi'", TextView.class);
        target.tvKeyongye = Utils.findRequiredViewAsType(source, R.id.tvKeyongye, "field 'tvKeyongye'", TextView.class);
        target.tvDongjiePrice = Utils.findRequiredViewAsType(source, R.id.tvDongjiePrice, "field 'tvDongjiePrice'", TextView.class);
        // The tv_czfs id fills the tvChongzhi field and opens the recharge-method dialog when
        // clicked.
        view = Utils.findRequiredView(source, R.id.tv_czfs, "field 'tvChongzhi' and method 'onViewClicked'");
        target.tvChongzhi = Utils.castView(view, R.id.tv_czfs, "field 'tvChongzhi'", TextView.class);
        tvChongzhiView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        YuerActivity target = this.target;
        // A null target means unbind has already run.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The target is cleared first, so a second call fails even if clearing the fields below
        // throws.
        this.target = null;

        target.imgLeft = null;
        target.tvTextChongzhi = null;
        target.tvTextTixian = null;
        target.tvMoney = null;
        target.tvYuan = null;
        target.tvMoneyJiaoYi = null;
        target.tvKeyongye = null;
        target.tvDongjiePrice = null;
        target.tvChongzhi = null;
        // Detaching the listeners stops the views from keeping the activity reachable through the
        // forwarding callbacks.
        imgLeftView.setOnClickListener(null);
        imgLeftView = null;
        tvTextChongzhiView.setOnClickListener(null);
        tvTextChongzhiView = null;
        tvTextTixianView.setOnClickListener(null);
        tvTextTixianView = null;
        tvMoneyView.setOnClickListener(null);
        tvMoneyView = null;
        tvChongzhiView.setOnClickListener(null);
        tvChongzhiView = null;
    }
}
