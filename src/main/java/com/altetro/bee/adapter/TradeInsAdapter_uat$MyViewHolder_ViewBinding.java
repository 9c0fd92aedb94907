/*
 * Binds each widget field of a TradeInsAdapter_uat row holder to the matching view inside a row,
 * and clears those fields again on unbind. The constructor looks up every view by id in the given
 * source view and casts it to the field's type. unbind drops the holder reference and nulls every
 * field, and works only once per binding.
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

public class TradeInsAdapter_uat$MyViewHolder_ViewBinding implements Unbinder {
  private TradeInsAdapter_uat.MyViewHolder target;

  /**
   * Utils.findRequiredViewAsType throws an exception naming the field when an id is absent or the
   * view has another type, so the source view must contain all ten ids.
   */
  public TradeInsAdapter_uat$MyViewHolder_ViewBinding(TradeInsAdapter_uat.MyViewHolder target,
      View source) {
    this.target = target;

    target.cbCarSelect = Utils.findRequiredViewAsType(source, R.id.cb_car_select, "field 'cbCarSelect'", CheckBox.class);
    target.ivCarImage = Utils.findRequiredViewAsType(source, R.id.iv_car_image, "field 'ivCarImage'", ImageView.class);
    target.tvCarManagerTitle = Utils.findRequiredViewAsType(source, R.id.tv_car_manager_title, "field 'tvCarManagerTitle'", TextView.class);
    target.tvCarType = Utils.findRequiredViewAsType(source, R.id.tv_car_type, "field 'tvCarType'", TextView.class);
    target.btnCloseCar = Utils.findRequiredViewAsType(source, R.id.btn_close_car, "field 'btnCloseCar'", Button.class);
    target.btnEditCar = Utils.findRequiredViewAsType(source, R.id.btn_edit_car, "field 'btnEditCar'", Button.class);
    target.btnSellCar = Utils.findRequiredViewAsType(source, R.id.btn_sell_car, "field 'btnSellCar'", Button.class);
    target.btnSendOrder = Utils.findRequiredViewAsType(source, R.id.btn_send_order, "field 'btnSendOrder'", Button.class);
    target.carStateImageTitle = Utils.findRequiredViewAsType(source, R.id.cs_car_state, "field 'carStateImageTitle'", CarStateImageTitle.class);
    target.btnSellOnlyOne = Utils.findRequiredViewAsType(source, R.id.btn_sell_car_only_one, "field 'btnSellOnlyOne'", Button.class);
  }

  @Override
  public void unbind() {
    TradeInsAdapter_uat.MyViewHolder target = this.target;
    // A second call finds the reference already cleared by the first call and throws instead of
    // nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cbCarSelect = null;
    target.ivCarImage = null;
    target.tvCarManagerTitle = null;
    target.tvCarType = null;
    target.btnCloseCar = null;
    target.btnEditCar = null;
    target.btnSellCar = null;
    target.btnSendOrder = null;
    target.carStateImageTitle = null;
    target.btnSellOnlyOne = null;
  }
}
