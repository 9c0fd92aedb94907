/*
 * Wires the view fields of a SecondHandCarAdapter.MyViewHolder to views inside an inflated row and
 * later clears them. The constructor fills the nine fields from the given source view, and unbind
 * nulls the same nine, so both lists must stay in step with the holder's @BindView fields.
 */
package com.altetro.bee.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.altetro.bee.R;
import com.altetro.bee.view.CarStateImageTitle;

public class SecondHandCarAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private SecondHandCarAdapter.MyViewHolder target;

  public SecondHandCarAdapter$MyViewHolder_ViewBinding(SecondHandCarAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // Each lookup fails with the quoted field description if the id is missing from the layout or
    // the view has another type, so a layout change breaks row creation at once.
    target.cbCarSelect = Utils.findRequiredViewAsType(source, R.id.cb_car_select, "field 'cbCarSelect'", CheckBox.class);
    target.ivCarImage = Utils.findRequiredViewAsType(source, R.id.iv_car_image, "field 'ivCarImage'", ImageView.class);
    target.tvCarManagerTitle = Utils.findRequiredViewAsType(source, R.id.tv_car_manager_title, "field 'tvCarManagerTitle'", TextView.class);
    target.tvCarType = Utils.findRequiredViewAsType(source, R.id.tv_car_type, "field 'tvCarType'", TextView.class);
    target.btnCloseCar = Utils.findRequiredViewAsType(source, R.id.btn_close_car, "field 'btnCloseCar'", Button.class);
    target.btnEditCar = Utils.findRequiredViewAsType(source, R.id.btn_edit_car, "field 'btnEditCar'", Button.class);
    target.btnSellCar = Utils.findRequiredViewAsType(source, R.id.btn_sell_car, "field 'btnSellCar'", Button.class);
    target.btnDismountCar = Utils.findRequiredViewAsType(source, R.id.btn_dismount_car, "field 'btnDismountCar'", Button.class);
    target.carStateImageTitle = Utils.findRequiredViewAsType(source, R.id.cs_car_state, "field 'carStateImageTitle'", CarStateImageTitle.class);
  }

  @Override
  public void unbind() {
    SecondHandCarAdapter.MyViewHolder target = this.target;
    // Clearing target before the fields makes a second unbind call throw instead of silently
    // repeating.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cbCarSelect = null;
    target.ivCarImage = null;
    target.tvCarManagerTitle = null;
    target.tvCarType = null;
    target.btnCloseCar = null;
    target.btnEditCar = null;
    target.btnSellCar = null;
    target.btnDismountCar = null;
    target.carStateImageTitle = null;
  }
}
