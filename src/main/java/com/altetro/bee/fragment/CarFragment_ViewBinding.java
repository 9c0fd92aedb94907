/*
 * Connects CarFragment to its inflated layout. The constructor looks up each bound view in the
 * source view and casts it into the matching fragment field. It also attaches listeners that
 * forward search text changes to afterSearchTextChenged and clicks on tv_right and iv_add to
 * onViewClicked. unbind undoes all of this once, and the view references kept in the fields exist
 * so those listeners can be removed again.
 */
package com.altetro.bee.fragment;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cretin.www.clearedittext.view.ClearEditText;
import com.google.android.material.tabs.TabLayout;
import com.altetro.bee.R;

public class CarFragment_ViewBinding implements Unbinder {
    /**
     * Cleared in unbind; a null target marks the bindings as already released.
     */
    private CarFragment target;

    /**
     * Views kept only so that unbind can detach the text watcher and click listeners from them.
     */
    private View view7f0900ff;
    private TextWatcher view7f0900ffTextWatcher;
    private View view7f090445;
    private View view7f0901be;

    public CarFragment_ViewBinding(CarFragment target, View source) {
        this.target = target;

        View view;
        target.image_left = Utils.findRequiredViewAsType(source, R.id.image_left, "field 'image_left'", ImageView.class);
        target.tlTabs = Utils.findRequiredViewAsType(source, R.id.tl_tabs, "field 'tlTabs'", TabLayout.class);
        target.vpContent = Utils.findRequiredViewAsType(source, R.id.vp_content, "field 'vpContent'", ViewPager.class);
        target.acsCarStateSelect = Utils.findRequiredViewAsType(source, R.id.acs_car_state_select, "field 'acsCarStateSelect'", AppCompatSpinner.class);
        // The search box is looked up as a plain View first, so the same reference can be cast
        // into edSearch and also kept for the watcher.
        view = Utils.findRequiredView(source, R.id.ed_Search, "field 'edSearch' and method 'afterSearchTextChenged'");
        target.edSearch = Utils.castView(view, R.id.ed_Search, "field 'edSearch'", ClearEditText.class);
        view7f0900ff = view;
        // Only afterTextChanged forwards and the other two callbacks are empty, so the fragment
        // sees each finished edit once.
        view7f0900ffTextWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                target.afterSearchTextChenged(s);
            }
        };
        ((TextView) view).addTextChangedListener(view7f0900ffTextWatcher);
        view = Utils.findRequiredView(source, R.id.tv_right, "method 'onViewClicked'");
        view7f090445 = view;
        // Butter Knife's debouncing listener filters rapid repeated clicks before calling doClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_add, "method 'onViewClicked'");
        view7f0901be = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        CarFragment target = this.target;
        // A second unbind throws, because the first one nulled target.
        if(target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            target.image_left = null;
            target.tlTabs = null;
            target.vpContent = null;
            target.acsCarStateSelect = null;
            target.edSearch = null;
            ((TextView) view7f0900ff).removeTextChangedListener(view7f0900ffTextWatcher);
            view7f0900ffTextWatcher = null;
            view7f0900ff = null;
            view7f090445.setOnClickListener(null);
            view7f090445 = null;
            view7f0901be.setOnClickListener(null);
            view7f0901be = null;
        }
    }
}
