/*
 * Wires the send-order list holder's view fields to the child views of one inflated item row, and
 * later clears them. The constructor looks up each id inside the given row view, checks its type
 * and stores it on the holder. Unbind first drops the holder reference and then nulls every field
 * it set. The pair allows one bind followed by at most one unbind, since a second unbind finds no
 * holder and throws.
 */
package com.altetro.bee.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.altetro.bee.R;
import com.altetro.bee.view.PayStateImgTitleView;
import com.altetro.bee.view.SendOrderStateImgTitleView;

public class SendOrderManagerAdapter_uat$MyViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are filled here; unbind sets it to null, which is how a repeated unbind is
   * detected.
   */
  private SendOrderManagerAdapter_uat.MyViewHolder target;

  public SendOrderManagerAdapter_uat$MyViewHolder_ViewBinding(SendOrderManagerAdapter_uat.MyViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is missing from the row or the
    // view has another type, so the layout must contain all eleven views.
    target.ivCarImage = Utils.findRequiredViewAsType(source, R.id.iv_car_image, "field 'ivCarImage'", ImageView.class);
    target.tvCarManagerTitle = Utils.findRequiredViewAsType(source, R.id.tv_car_manager_title, "field 'tvCarManagerTitle'", TextView.class);
    target.tvCarType = Utils.findRequiredViewAsType(source, R.id.tv_car_type, "field 'tvCarType'", TextView.class);
    target.btnSendOperation = Utils.findRequiredViewAsType(source, R.id.btn_send_operation, "field 'btnSendOperation'", Button.class);
    target.btnOffer = Utils.findRequiredViewAsType(source, R.id.btn_offer, "field 'btnOffer'", Button.class);
    target.btnTakeOrders = Utils.findRequiredViewAsType(source, R.id.btn_take_orders, "field 'btnTakeOrders'", Button.class);
    target.btnPayOne = Utils.findRequiredViewAsType(source, R.id.btn_pay_one, "field 'btnPayOne'", Button.class);
    target.btnDetection = Utils.findRequiredViewAsType(source, R.id.btn_detection, "field 'btnDetection'", Button.class);
    target.btnPayTwo = Utils.findRequiredViewAsType(source, R.id.btn_pay_two, "field 'btnPayTwo'", Button.class);
    target.carStateImageTitle = Utils.findRequiredViewAsType(source, R.id.cs_car_state, "field 'carStateImageTitle'", SendOrderStateImgTitleView.class);
    target.payStateImgTitleView = Utils.findRequiredViewAsType(source, R.id.psitv_pay_state, "field 'payStateImgTitleView'", PayStateImgTitleView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SendOrderManagerAdapter_uat.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so a later call fails at the check above instead of nulling an
    // already cleared holder again.
    this.target = null;

    target.ivCarImage = null;
    target.tvCarManagerTitle = null;
    target.tvCarType = null;
    target.btnSendOperation = null;
    target.btnOffer = null;
    target.btnTakeOrders = null;
    target.btnPayOne = null;
    target.btnDetection = null;
    target.btnPayTwo = null;
    target.carStateImageTitle = null;
    target.payStateImgTitleView = null;
  }
}
