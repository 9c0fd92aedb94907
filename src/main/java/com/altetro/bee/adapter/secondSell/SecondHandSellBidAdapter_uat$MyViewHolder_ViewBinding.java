/*
 * Connects the row views of a bid-sale list item to the fields of its holder, and releases them
 * again. The constructor looks up each view by id under source and stores it in the holder. unbind
 * drops the holder and clears every field, and it may run only once for each binding.
 */
package com.altetro.bee.adapter.secondSell;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.altetro.bee.R;

public class SecondHandSellBidAdapter_uat$MyViewHolder_ViewBinding implements Unbinder {
  /**
   * This is the holder being filled. unbind sets it to null, which marks the binding as released.
   */
  private SecondHandSellBidAdapter_uat.MyViewHolder target;

  @UiThread
  public SecondHandSellBidAdapter_uat$MyViewHolder_ViewBinding(
      SecondHandSellBidAdapter_uat.MyViewHolder target, View source) {
    this.target = target;

    // Each lookup throws, naming the quoted field, if the id is missing under source or the view
    // has another type. So the item layout must contain all seven views.
    target.linearLayout = Utils.findRequiredViewAsType(source, R.id.ll_parent, "field 'linearLayout'", LinearLayout.class);
    target.tvCarInfoTitle = Utils.findRequiredViewAsType(source, R.id.tv_car_info_title, "field 'tvCarInfoTitle'", TextView.class);
    target.tvCarStartYuan = Utils.findRequiredViewAsType(source, R.id.tv_car_start_yuan, "field 'tvCarStartYuan'", TextView.class);
    target.tvCarEndYuan = Utils.findRequiredViewAsType(source, R.id.tv_car_end_yuan, "field 'tvCarEndYuan'", TextView.class);
    target.edCarStartPrice = Utils.findRequiredViewAsType(source, R.id.ed_car_start_price, "field 'edCarStartPrice'", EditText.class);
    target.edCarEndPrice = Utils.findRequiredViewAsType(source, R.id.ed_car_end_price, "field 'edCarEndPrice'", EditText.class);
    target.ivDelete = Utils.findRequiredViewAsType(source, R.id.iv_delete_sell_car, "field 'ivDelete'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SecondHandSellBidAdapter_uat.MyViewHolder target = this.target;
    // A second unbind call arrives here with target already null and throws instead of clearing
    // the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.linearLayout = null;
    target.tvCarInfoTitle = null;
    target.tvCarStartYuan = null;
    target.tvCarEndYuan = null;
    target.edCarStartPrice = null;
    target.edCarEndPrice = null;
    target.ivDelete = null;
  }
}
