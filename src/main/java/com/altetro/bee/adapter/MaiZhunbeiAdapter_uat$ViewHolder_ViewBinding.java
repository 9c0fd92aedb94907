/*
 * Connects each of the eight view fields of MaiZhunbeiAdapter_uat.ViewHolder to the view with the
 * matching id inside the item root, and clears them on unbind. The constructor resolves every id
 * with Utils.findRequiredViewAsType, which fails when a view is missing or has a different type.
 * The stored target lets unbind run only once per binding.
 */
package com.altetro.bee.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.altetro.bee.R;

public class MaiZhunbeiAdapter_uat$ViewHolder_ViewBinding implements Unbinder {
  private MaiZhunbeiAdapter_uat.ViewHolder target;

  public MaiZhunbeiAdapter_uat$ViewHolder_ViewBinding(MaiZhunbeiAdapter_uat.ViewHolder target, View source) {
    this.target = target;

    target.ivItemCar = Utils.findRequiredViewAsType(source, R.id.iv_item_car, "field 'ivItemCar'", ImageView.class);
    target.tvItemCar = Utils.findRequiredViewAsType(source, R.id.tv_item_car, "field 'tvItemCar'", TextView.class);
    target.tvItemProvince = Utils.findRequiredViewAsType(source, R.id.tv_item_province, "field 'tvItemProvince'", TextView.class);
    target.tvItemJiage = Utils.findRequiredViewAsType(source, R.id.tv_item_jiage, "field 'tvItemJiage'", TextView.class);
    target.tvStartTime = Utils.findRequiredViewAsType(source, R.id.tv_startTime, "field 'tvStartTime'", TextView.class);
    // The field name and the layout id differ here, so this text view is looked up by
    // tv_item_jiage2.
    target.tvItemText = Utils.findRequiredViewAsType(source, R.id.tv_item_jiage2, "field 'tvItemText'", TextView.class);
    target.imagte_state = Utils.findRequiredViewAsType(source, R.id.iv_my_state, "field 'imagte_state'", ImageView.class);
    target.clEndBg = Utils.findRequiredViewAsType(source, R.id.cl_end_bg, "field 'clEndBg'", ConstraintLayout.class);
  }

  @Override
  public void unbind() {
    MaiZhunbeiAdapter_uat.ViewHolder target = this.target;
    // A second unbind finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so the binding no longer refers to the holder once
    // unbind returns.
    this.target = null;

    target.ivItemCar = null;
    target.tvItemCar = null;
    target.tvItemProvince = null;
    target.tvItemJiage = null;
    target.tvStartTime = null;
    target.tvItemText = null;
    target.imagte_state = null;
    target.clEndBg = null;
  }
}
