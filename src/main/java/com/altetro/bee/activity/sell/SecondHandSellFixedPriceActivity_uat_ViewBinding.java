/*
 * Connects the fixed-price sell activity to its layout. The constructor finds each required view
 * in the source view and stores it in the activity's annotated fields. It also hooks the sell
 * button, the back image and the area row to onViewClicked through debouncing click listeners. The
 * one-argument constructor uses the activity window's decor view as the source. unbind clears the
 * activity's view fields and the listeners, and a second call throws IllegalStateException.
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

public class SecondHandSellFixedPriceActivity_uat_ViewBinding implements Unbinder {
  private SecondHandSellFixedPriceActivity_uat target;

  /**
   * Clicked views are kept here so unbind can detach their listeners; the back image and area row
   * have no fields on the activity.
   */
  private View btnSellCarView;

  private View imageLeftView;

  private View llSellAreaView;

  public SecondHandSellFixedPriceActivity_uat_ViewBinding(SecondHandSellFixedPriceActivity_uat target) {
    this(target, target.getWindow().getDecorView());
  }

  public SecondHandSellFixedPriceActivity_uat_ViewBinding(final SecondHandSellFixedPriceActivity_uat target,
      View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.rvSecondCarSellFixedPriceList = Utils.findRequiredViewAsType(source, R.id.rv_second_car_sell_fixed_price_list, "field 'rvSecondCarSellFixedPriceList'", RecyclerView.class);
    target.tvSellCarNumb = Utils.findRequiredViewAsType(source, R.id.tv_sell_car_numb, "field 'tvSellCarNumb'", TextView.class);
    target.tvSellCarMoney = Utils.findRequiredViewAsType(source, R.id.tv_sell_car_money, "field 'tvSellCarMoney'", TextView.class);
    // The sell button is looked up once as a plain view, which serves both as the field and as the
    // click target.
    view = Utils.findRequiredView(source, R.id.btn_sell_car, "field 'btnSellCar' and method 'onViewClicked'");
    target.btnSellCar = Utils.castView(view, R.id.btn_sell_car, "field 'btnSellCar'", Button.class);
    btnSellCarView = view;
    // DebouncingOnClickListener drops taps that come in quick succession, so a rapid double tap
    // reaches onViewClicked once.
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
    SecondHandSellFixedPriceActivity_uat target = this.target;
    // Clearing target first makes any later unbind call fail at this check.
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
