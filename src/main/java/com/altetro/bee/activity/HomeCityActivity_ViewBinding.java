/*
 * Connects HomeCityActivity's annotated fields to views in the layout and routes clicks on imgLeft
 * and tvQuanguo to onViewClicked; unbind undoes both. Each lookup throws if its required id is
 * missing from the layout.
 */
package com.altetro.bee.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.altetro.bee.R;

public class HomeCityActivity_ViewBinding implements Unbinder {
  private HomeCityActivity target;

  /**
   * Kept so unbind can remove the listener from the same view it was set on.
   */
  private View imgLeftClickView;

  private View tvQuanguoClickView;

  /**
   * Uses the window's decor view as the root, so the content view must already be set.
   */
  public HomeCityActivity_ViewBinding(HomeCityActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public HomeCityActivity_ViewBinding(final HomeCityActivity target, View source) {
    this.target = target;

    View view;
    target.lv_Province = Utils.findRequiredViewAsType(source, R.id.lv_Province, "field 'lv_Province'", ListView.class);
    view = Utils.findRequiredView(source, R.id.imgLeft, "field 'imgLeft' and method 'onViewClicked'");
    target.imgLeft = Utils.castView(view, R.id.imgLeft, "field 'imgLeft'", ImageView.class);
    imgLeftClickView = view;
    // The debouncing listener ignores a rapid second tap, so a quick double tap runs onViewClicked
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvQuanguo, "field 'tvQuanguo' and method 'onViewClicked'");
    target.tvQuanguo = Utils.castView(view, R.id.tvQuanguo, "field 'tvQuanguo'", TextView.class);
    tvQuanguoClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    HomeCityActivity target = this.target;
    // A second unbind throws instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lv_Province = null;
    target.imgLeft = null;
    target.tvQuanguo = null;

    imgLeftClickView.setOnClickListener(null);
    imgLeftClickView = null;
    tvQuanguoClickView.setOnClickListener(null);
    tvQuanguoClickView = null;
  }
}
