/*
 * Wires the trade-in list holder's view fields, including the selection checkbox, to the child
 * views of one inflated item row, and later clears them. The constructor looks up and type-checks
 * each id inside the row view. Unbind drops the holder reference before nulling the fields, so a
 * second unbind throws.
 */
package com.altetro.bee.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.altetro.bee.R;
import com.altetro.bee.view.CarStateImageTitle;

public class TradeInsAdapter$MyViewHolder_ViewBinding implements Unbinder {
  /**
   * Set once by the constructor and cleared by unbind; a null value means the bindings are already
   * gone.
   */
  private TradeInsAdapter.MyViewHolder target;

  public TradeInsAdapter$MyViewHolder_ViewBinding(TradeInsAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // A missing id or a view of another type fails here with an exception naming the field, so the
    // row layout must hold all eight views.
    target.cbCarSelect = Utils.findRequiredViewAsType(source, R.id.cb_car_select, "field 'cbCarSelect'", CheckBox.class);
    target.ivCarImage = Utils.findRequiredViewAsType(source, R.id.iv_car_image, "field 'ivCarImage'", ImageView.class);
    target.tvCarManagerTitle = Utils.findRequiredViewAsType(source, R.id.tv_car_manager_title, "field 'tvCarManagerTitle'", TextView.class);
    target.tvCarType = Utils.findRequiredViewAsType(source, R.id.tv_car_type, "field 'tvCarType'", TextView.class);
    target.btnCloseCar = Utils.findRequiredViewAsType(source, R.id.btn_close_car, "field 'btnCloseCar'", Button.class);
    target.btnEditCar = Utils.findRequiredViewAsType(source, R.id.btn_edit_car, "field 'btnEditCar'", Button.class);
    target.btnSellCar = Utils.findRequiredViewAsType(source, R.id.btn_sell_car, "field 'btnSellCar'", Button.class);
    target.carStateImageTitle = Utils.findRequiredViewAsType(source, R.id.cs_car_state, "field 'carStateImageTitle'", CarStateImageTitle.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TradeInsAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so a repeated call fails at the check above.
    this.target = null;

    target.cbCarSelect = null;
    target.ivCarImage = null;
    target.tvCarManagerTitle = null;
    target.tvCarType = null;
    target.btnCloseCar = null;
    target.btnEditCar = null;
    target.btnSellCar = null;
    target.carStateImageTitle = null;
  }
}
