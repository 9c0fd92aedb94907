/*
 * Connects the title, delete button, unit suffix and price field of a fixed-price row to its
 * holder's fields. unbind clears those fields and the holder, and it may run only once.
 */
package com.altetro.bee.adapter.secondSell;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.altetro.bee.R;

public class SecondHandSellFixedPriceAdapter_uat$MyViewHolder_ViewBinding implements Unbinder {
  private SecondHandSellFixedPriceAdapter_uat.MyViewHolder target;

  @UiThread
  public SecondHandSellFixedPriceAdapter_uat$MyViewHolder_ViewBinding(
      SecondHandSellFixedPriceAdapter_uat.MyViewHolder target, View source) {
    this.target = target;

    // Each lookup throws, naming the quoted field, if the id is absent under source or has the
    // wrong view type.
    target.tvCarInfoTitle = Utils.findRequiredViewAsType(source, R.id.tv_car_info_title, "field 'tvCarInfoTitle'", TextView.class);
    target.ivDeleteSellCar = Utils.findRequiredViewAsType(source, R.id.iv_delete_sell_car, "field 'ivDeleteSellCar'", ImageView.class);
    target.tvCarStartYuan = Utils.findRequiredViewAsType(source, R.id.tv_car_start_yuan, "field 'tvCarStartYuan'", TextView.class);
    target.edCarStartPrice = Utils.findRequiredViewAsType(source, R.id.ed_car_start_price, "field 'edCarStartPrice'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SecondHandSellFixedPriceAdapter_uat.MyViewHolder target = this.target;
    // Calling unbind again finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCarInfoTitle = null;
    target.ivDeleteSellCar = null;
    target.tvCarStartYuan = null;
    target.edCarStartPrice = null;
  }
}
