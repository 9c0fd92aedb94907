/*
 * Wires CarFragment_uat's views and handlers in the ButterKnife style. The constructor finds the
 * required views by id, adds a TextWatcher on the search field that forwards only
 * afterTextChanged, and sets debounced click listeners on tv_right and iv_add that both call
 * onViewClicked. unbind reverses all of this once, and a second call throws IllegalStateException.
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

/**
 * Keeps the target and each view it listens to, so unbind can detach exactly the listeners it
 * attached.
 */
public class CarFragment_uat_ViewBinding implements Unbinder {
  private CarFragment_uat target;

  private View edSearchView;
  private TextWatcher edSearchTextWatcher;

  private View tvRightView;
  private View ivAddView;

  public CarFragment_uat_ViewBinding(final CarFragment_uat target, View source) {
    this.target = target;

    View view;
    // These lookups throw, naming the field, when an id is missing from the layout, so the layout
    // must contain every one of these ids.
    target.image_left = Utils.findRequiredViewAsType(source, R.id.image_left, "field 'image_left'", ImageView.class);
    target.tlTabs = Utils.findRequiredViewAsType(source, R.id.tl_tabs, "field 'tlTabs'", TabLayout.class);
    target.vpContent = Utils.findRequiredViewAsType(source, R.id.vp_content, "field 'vpContent'", ViewPager.class);
    target.acsCarStateSelect = Utils.findRequiredViewAsType(source, R.id.acs_car_state_select, "field 'acsCarStateSelect'", AppCompatSpinner.class);
    view = Utils.findRequiredView(source, R.id.ed_Search, "field 'edSearch' and method 'afterSearchTextChenged'");
    target.edSearch = Utils.castView(view, R.id.ed_Search, "field 'edSearch'", ClearEditText.class);
    edSearchView = view;
    // The before and on-change hooks stay empty because only the after-change method is bound.
    edSearchTextWatcher = new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
        target.afterSearchTextChenged(p0);
      }
    };
    ((TextView) view).addTextChangedListener(edSearchTextWatcher);
    view = Utils.findRequiredView(source, R.id.tv_right, "method 'onViewClicked'");
    tvRightView = view;
    // DebouncingOnClickListener ignores further clicks on any such listener until the current
    // click has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_add, "method 'onViewClicked'");
    ivAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Copied to a local so the field can be cleared first. A null target means unbind already ran.
    CarFragment_uat target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.image_left = null;
    target.tlTabs = null;
    target.vpContent = null;
    target.acsCarStateSelect = null;
    target.edSearch = null;

    ((TextView) edSearchView).removeTextChangedListener(edSearchTextWatcher);
    edSearchTextWatcher = null;
    edSearchView = null;

    tvRightView.setOnClickListener(null);
    tvRightView = null;
    ivAddView.setOnClickListener(null);
    ivAddView = null;
  }
}
