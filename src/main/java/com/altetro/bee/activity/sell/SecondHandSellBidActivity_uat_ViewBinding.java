/*
 * Connects SecondHandSellBidActivity_uat to its layout. Each view is looked up by id in the given
 * root and stored in the matching activity field. The sell button, back image and area row each
 * get a click listener that hands the clicked view to onViewClicked. Those three views are also
 * kept here so that unbind can remove their listeners after clearing the activity's fields.
 */
package com.altetro.bee.activity.sell;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.altetro.bee.R;

/**
 * Binds the views of SecondHandSellBidActivity_uat and routes their listeners to it; unbind() reverses both.
 */
public class SecondHandSellBidActivity_uat_ViewBinding implements Unbinder {
  private SecondHandSellBidActivity_uat target;

  private View btnSellCarView;
  private View imageLeftView;
  private View llSellAreaView;

  public SecondHandSellBidActivity_uat_ViewBinding(SecondHandSellBidActivity_uat target) {
    // Without an explicit root, views are searched in the activity window's decor view, so the
    // layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public SecondHandSellBidActivity_uat_ViewBinding(final SecondHandSellBidActivity_uat target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.rvSecondCarSellBidList = Utils.findRequiredViewAsType(source, R.id.rv_second_car_sell_bid_list, "field 'rvSecondCarSellBidList'", RecyclerView.class);
    target.tvSellCarNumb = Utils.findRequiredViewAsType(source, R.id.tv_sell_car_numb, "field 'tvSellCarNumb'", TextView.class);
    target.tvSellCarMoney = Utils.findRequiredViewAsType(source, R.id.tv_sell_car_money, "field 'tvSellCarMoney'", TextView.class);
    // The quoted text names the field and method in the error raised when the id is missing from
    // the layout.
    view = Utils.findRequiredView(source, R.id.btn_sell_car, "field 'btnSellCar' and method 'onViewClicked'");
    target.btnSellCar = Utils.castView(view, R.id.btn_sell_car, "field 'btnSellCar'", Button.class);
    btnSellCarView = view;
    // ButterKnife's debouncing listener drops a repeat click that arrives before the previous one
    // has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvSellArea = Utils.findRequiredViewAsType(source, R.id.tv_sell_area, "field 'tvSellArea'", TextView.class);
    view = Utils.findRequiredView(source, R.id.image_left, "method 'onViewClicked'");
    imageLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_sell_area, "method 'onViewClicked'");
    llSellAreaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SecondHandSellBidActivity_uat target = this.target;
    // A second unbind fails here, since target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.rvSecondCarSellBidList = null;
    target.tvSellCarNumb = null;
    target.tvSellCarMoney = null;
    target.btnSellCar = null;
    target.tvSellArea = null;

    // Removing the listeners means the views no longer hold references back to the activity.
    btnSellCarView.setOnClickListener(null);
    btnSellCarView = null;
    imageLeftView.setOnClickListener(null);
    imageLeftView = null;
    llSellAreaView.setOnClickListener(null);
    llSellAreaView = null;
  }
}
