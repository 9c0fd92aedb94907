/*
 * Connects AuctionActivity's annotated fields and handlers to its layout. The constructor finds
 * each view by id and casts it into the matching activity field. It attaches listeners that
 * forward to onViewClicked or afterSearchTextChanged, and it keeps its own references to the views
 * it gave listeners so that unbind can detach them. unbind clears the activity fields and those
 * listeners, and it may run only once.
 */
package com.altetro.bee.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cretin.www.clearedittext.view.ClearEditText;
import com.google.android.material.tabs.TabLayout;
import com.altetro.bee.R;

public class AuctionActivity_ViewBinding implements Unbinder {
  private AuctionActivity target;

  private View edSearchView;
  private TextWatcher edSearchTextWatcher;
  private View imgLeftView;
  private View tvQuxiaoView;
  private View tvLocationView;
  private View imgSearchView;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must already
   * be set when this runs.
   */
  @UiThread
  public AuctionActivity_ViewBinding(AuctionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AuctionActivity_ViewBinding(final AuctionActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws, naming the field and methods, if the layout lacks this id. A
    // renamed id therefore fails at bind time instead of leaving a null field.
    view = Utils.findRequiredView(source, R.id.ed_Search, "field 'edSearch', method 'onViewClicked', and method 'afterSearchTextChanged'");
    target.edSearch = Utils.castView(view, R.id.ed_Search, "field 'edSearch'", ClearEditText.class);
    edSearchView = view;
    // DebouncingOnClickListener ignores repeat clicks that arrive in quick succession, so a double
    // tap runs onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Only afterTextChanged forwards to the activity. The other two callbacks are required by
    // TextWatcher and stay empty.
    edSearchTextWatcher = new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
        target.afterSearchTextChanged(p0);
      }
    };
    ((TextView) view).addTextChangedListener(edSearchTextWatcher);
    view = Utils.findRequiredView(source, R.id.imgLeft, "field 'imgLeft' and method 'onViewClicked'");
    target.imgLeft = Utils.castView(view, R.id.imgLeft, "field 'imgLeft'", ImageView.class);
    imgLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_quxiao, "field 'tv_quxiao' and method 'onViewClicked'");
    target.tv_quxiao = Utils.castView(view, R.id.tv_quxiao, "field 'tv_quxiao'", TextView.class);
    tvQuxiaoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tvText, mTabLayout and mViewPager get no listeners, so no view reference is kept for them.
    target.tvText = Utils.findRequiredViewAsType(source, R.id.tvText, "field 'tvText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvLocation, "field 'tvLocation' and method 'onViewClicked'");
    target.tvLocation = Utils.castView(view, R.id.tvLocation, "field 'tvLocation'", TextView.class);
    tvLocationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.imgSearch, "field 'imgSearch' and method 'onViewClicked'");
    target.imgSearch = Utils.castView(view, R.id.imgSearch, "field 'imgSearch'", ImageView.class);
    imgSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'mTabLayout'", TabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AuctionActivity target = this.target;
    // target doubles as the bound flag. Once it is nulled, a second unbind throws instead of
    // touching the views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edSearch = null;
    target.imgLeft = null;
    target.tv_quxiao = null;
    target.tvText = null;
    target.tvLocation = null;
    target.imgSearch = null;
    target.mTabLayout = null;
    target.mViewPager = null;

    // The anonymous listeners capture the activity. Removing them and dropping these view
    // references keeps the views from holding the activity after unbinding.
    edSearchView.setOnClickListener(null);
    ((TextView) edSearchView).removeTextChangedListener(edSearchTextWatcher);
    edSearchTextWatcher = null;
    edSearchView = null;
    imgLeftView.setOnClickListener(null);
    imgLeftView = null;
    tvQuxiaoView.setOnClickListener(null);
    tvQuxiaoView = null;
    tvLocationView.setOnClickListener(null);
    tvLocationView = null;
    imgSearchView.setOnClickListener(null);
    imgSearchView = null;
  }
}
