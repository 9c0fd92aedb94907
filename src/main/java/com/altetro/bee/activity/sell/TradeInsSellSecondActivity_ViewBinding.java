/*
 * Connects TradeInsSellSecondActivity's annotated fields and click handler to real views. The
 * constructor looks up each view in the source view, assigns the fields and attaches debounced
 * click listeners that call onViewClicked; unbind() clears the fields and listeners and may run
 * only once.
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
 * Binds the views of TradeInsSellSecondActivity and routes their listeners to it; unbind() reverses both.
 */
public class TradeInsSellSecondActivity_ViewBinding implements Unbinder {
  private TradeInsSellSecondActivity target;

  private View btnSellCarView;
  private View imageLeftView;

  /**
   * The window's decor view is the search root, so every id must be inside the activity's layout.
   */
  public TradeInsSellSecondActivity_ViewBinding(TradeInsSellSecondActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public TradeInsSellSecondActivity_ViewBinding(final TradeInsSellSecondActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.rvCarList = Utils.findRequiredViewAsType(source, R.id.rv_car_list, "field 'rvCarList'", RecyclerView.class);
    target.tvSellCarNumb = Utils.findRequiredViewAsType(source, R.id.tv_sell_car_numb, "field 'tvSellCarNumb'", TextView.class);
    target.tvSellCarMoney = Utils.findRequiredViewAsType(source, R.id.tv_sell_car_money, "field 'tvSellCarMoney'", TextView.class);
    // One required lookup serves both the field and the click handler; a missing view throws with
    // the quoted description.
    view = Utils.findRequiredView(source, R.id.btn_sell_car, "field 'btnSellCar' and method 'onViewClicked'");
    target.btnSellCar = Utils.castView(view, R.id.btn_sell_car, "field 'btnSellCar'", Button.class);
    btnSellCarView = view;
    // DebouncingOnClickListener drops a click that follows another too closely, so a double tap
    // does not open two popups.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The back image has no field, only the click handler, so just its view is kept for unbinding.
    view = Utils.findRequiredView(source, R.id.image_left, "method 'onViewClicked'");
    imageLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    TradeInsSellSecondActivity target = this.target;
    // A second call throws, since target is cleared on the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.rvCarList = null;
    target.tvSellCarNumb = null;
    target.tvSellCarMoney = null;
    target.btnSellCar = null;

    // Clearing the listeners stops the views from keeping a reference to the activity through the
    // anonymous handlers.
    btnSellCarView.setOnClickListener(null);
    btnSellCarView = null;
    imageLeftView.setOnClickListener(null);
    imageLeftView = null;
  }
}
