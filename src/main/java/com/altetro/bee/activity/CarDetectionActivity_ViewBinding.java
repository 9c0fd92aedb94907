/*
 * Links CarDetectionActivity's bound fields and click handler to views looked up under a layout
 * root, and undoes those links in unbind. The one-argument constructor uses the window's decor
 * view as the root. The two-argument constructor finds each view by id and fails, naming the
 * field, if a view is missing or has the wrong type. Clicks on tv_perfect and image_left both go
 * through debouncing listeners into onViewClicked, which tells them apart by view id. The views
 * are kept here so unbind can detach their listeners.
 */
package com.altetro.bee.activity;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.altetro.bee.R;

public class CarDetectionActivity_ViewBinding implements Unbinder {
    private CarDetectionActivity target;

    private View tvPerfectView;
    private View imageLeftView;

    public CarDetectionActivity_ViewBinding(CarDetectionActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public CarDetectionActivity_ViewBinding(final CarDetectionActivity target, View source) {
        this.target = target;

        target.tlTabs = Utils.findRequiredViewAsType(source, R.id.tl_tabs, "field 'tlTabs'", TabLayout.class);
        target.vpContent = Utils.findRequiredViewAsType(source, R.id.vp_content, "field 'vpContent'", ViewPager.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
        View view;
        // This one view serves as both the tvPerfect field and a click source, so it is cast
        // separately after the lookup.
        view = Utils.findRequiredView(source, R.id.tv_perfect, "field 'tvPerfect' and method 'onViewClicked'");
        target.tvPerfect = Utils.castView(view, R.id.tv_perfect, "field 'tvPerfect'", TextView.class);
        tvPerfectView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.image_left, "method 'onViewClicked'");
        imageLeftView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
    }

    @Override
    public void unbind() {
        CarDetectionActivity target = this.target;
        // Clearing target makes unbind work once; a second call throws instead of clearing fields
        // twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tlTabs = null;
        target.vpContent = null;
        target.tvTitle = null;
        target.tvPerfect = null;

        // Detaching the listeners drops their references to the activity held by the views.
        tvPerfectView.setOnClickListener(null);
        tvPerfectView = null;
        imageLeftView.setOnClickListener(null);
        imageLeftView = null;
    }
}
