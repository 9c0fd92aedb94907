/*
 * Connects the sell screen's fields and click handlers to its views from a root view, and removes
 * them again on unbind. The one-argument constructor uses the window's decor view as the root.
 * Each required view is looked up by id and cast to the field's type. The three clickable views
 * all route to onViewClicked through debouncing listeners. unbind nulls the target's fields and
 * detaches those listeners, and it may run only once.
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

public class SecondHandSellFixedPriceActivity_ViewBinding implements Unbinder {
  private SecondHandSellFixedPriceActivity target;

  /**
   * Kept only so unbind can detach the listener; the back image and area row get such fields too,
   * because the activity holds no field for them.
   */
  private View btnSellCarView;

  private View imageLeftView;

  private View llSellAreaView;

  public SecondHandSellFixedPriceActivity_ViewBinding(SecondHandSellFixedPriceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SecondHandSellFixedPriceActivity_ViewBinding(SecondHandSellFixedPriceActivity target,
      View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.rvSecondCarSellFixedPriceList = Utils.findRequiredViewAsType(source, R.id.rv_second_car_sell_fixed_price_list, "field 'rvSecondCarSellFixedPriceList'", RecyclerView.class);
    target.tvSellCarNumb = Utils.findRequiredViewAsType(source, R.id.tv_sell_car_numb, "field 'tvSellCarNumb'", TextView.class);
    target.tvSellCarMoney = Utils.findRequiredViewAsType(source, R.id.tv_sell_car_money, "field 'tvSellCarMoney'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_sell_car, "field 'btnSellCar' and method 'onViewClicked'");
    target.btnSellCar = Utils.castView(view, R.id.btn_sell_car, "field 'btnSellCar'", Button.class);
    btnSellCarView = view;
    // DebouncingOnClickListener drops clicks that arrive too soon after one it has handled, so a
    // quick double tap on sell gives a single onViewClicked call.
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
    SecondHandSellFixedPriceActivity target = this.target;
    // target is nulled on the first call, so a second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.rvSecondCarSellFixedPriceList = null;
    target.tvSellCarNumb = null;
    target.tvSellCarMoney = null;
    target.btnSellCar = null;
    target.tvSellArea = null;

    btnSellCarView.setOnClickListener(null);
    btnSellCarView = null;
    imageLeftView.setOnClickListener(null);
    imageLeftView = null;
    llSellAreaView.setOnClickListener(null);
    llSellAreaView = null;
  }
}
