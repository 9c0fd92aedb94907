/*
 * Finds the activity's views under a given root and assigns them to its fields. It routes clicks
 * on imgLeft, tvJilu and tvPrice to onViewClicked, and unbind clears those fields and listeners.
 */
package com.altetro.bee.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.altetro.bee.R;

public class SecurityFundActivity_ViewBinding implements Unbinder {
  private SecurityFundActivity target;

  private View imgLeftClickView;
  private View tvJiluClickView;
  private View tvPriceClickView;

  public SecurityFundActivity_ViewBinding(SecurityFundActivity target) {
    // Uses the window's decor view as the root, so the activity's layout must already be set when
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  public SecurityFundActivity_ViewBinding(final SecurityFundActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws an exception naming the field and method when the id is missing from
    // the layout, instead of leaving the field null.
    view = Utils.findRequiredView(source, R.id.imgLeft, "field 'imgLeft' and method 'onViewClicked'");
    target.imgLeft = Utils.castView(view, R.id.imgLeft, "field 'imgLeft'", ImageView.class);
    imgLeftClickView = view;
    // The debouncing listener ignores a click that comes in before the main thread has finished
    // with the previous one, so a fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvJilu, "field 'tvJilu' and method 'onViewClicked'");
    target.tvJilu = Utils.castView(view, R.id.tvJilu, "field 'tvJilu'", TextView.class);
    tvJiluClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvPrice, "field 'tvPrice' and method 'onViewClicked'");
    target.tvPrice = Utils.castView(view, R.id.tvPrice, "field 'tvPrice'", TextView.class);
    tvPriceClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // These views only need fields, so each is found and cast in one step and gets no listener.
    target.tvJichuMoney = Utils.findRequiredViewAsType(source, R.id.tvJichuMoney, "field 'tvJichuMoney'", TextView.class);
    target.tvCanpaiMoney = Utils.findRequiredViewAsType(source, R.id.tvCanpaiMoney, "field 'tvCanpaiMoney'", TextView.class);
    target.tvDongjieMoney = Utils.findRequiredViewAsType(source, R.id.tvDongjieMoney, "field 'tvDongjieMoney'", TextView.class);
    target.tvYuan = Utils.findRequiredViewAsType(source, R.id.yuan, "field 'tvYuan'", TextView.class);
    target.tvUnDongjieMoney = Utils.findRequiredViewAsType(source, R.id.tvUnDongjieMoney, "field 'tvUnDongjieMoney'", TextView.class);
  }

  @Override
  public void unbind() {
    SecurityFundActivity target = this.target;
    // A second call to unbind throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgLeft = null;
    target.tvJilu = null;
    target.tvPrice = null;
    target.tvJichuMoney = null;
    target.tvCanpaiMoney = null;
    target.tvDongjieMoney = null;
    target.tvYuan = null;
    target.tvUnDongjieMoney = null;

    // Removing the listeners drops the views' references back to the activity; the saved click
    // views are kept only for this step.
    imgLeftClickView.setOnClickListener(null);
    imgLeftClickView = null;
    tvJiluClickView.setOnClickListener(null);
    tvJiluClickView = null;
    tvPriceClickView.setOnClickListener(null);
    tvPriceClickView = null;
  }
}
