/*
 * Assigns the five record text views of a FreezeAdapter.ViewHolder from the row view: frozen time,
 * unfrozen time, auction code, frozen amount and vehicle code. A missing or mistyped view makes
 * Utils.findRequiredViewAsType throw with the field name. unbind sets all five back to null and
 * drops its target, and a second call throws IllegalStateException.
 */
package com.altetro.bee.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.altetro.bee.R;

public class FreezeAdapter$ViewHolder_ViewBinding implements Unbinder {
  private FreezeAdapter.ViewHolder target;

  public FreezeAdapter$ViewHolder_ViewBinding(FreezeAdapter.ViewHolder target, View source) {
    this.target = target;

    target.tv_item_frozenAt = Utils.findRequiredViewAsType(source, R.id.tv_item_frozenAt, "field 'tv_item_frozenAt'", TextView.class);
    target.tv_item_unFrozenAt = Utils.findRequiredViewAsType(source, R.id.tv_item_unFrozenAt, "field 'tv_item_unFrozenAt'", TextView.class);
    target.tv_item_auctionCode = Utils.findRequiredViewAsType(source, R.id.tv_item_auctionCode, "field 'tv_item_auctionCode'", TextView.class);
    target.tv_item_frozenAmount = Utils.findRequiredViewAsType(source, R.id.tv_item_frozenAmount, "field 'tv_item_frozenAmount'", TextView.class);
    target.tv_item_vehicleCode = Utils.findRequiredViewAsType(source, R.id.tv_item_vehicleCode, "field 'tv_item_vehicleCode'", TextView.class);
  }

  @Override
  public void unbind() {
    FreezeAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_item_frozenAt = null;
    target.tv_item_unFrozenAt = null;
    target.tv_item_auctionCode = null;
    target.tv_item_frozenAmount = null;
    target.tv_item_vehicleCode = null;
  }
}
