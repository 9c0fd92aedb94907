/*
 * Looks up the five row views of a SecondCarBeanAdapter holder by id on the given root view and
 * stores them in the holder's fields. The state icon is among them. unbind later clears all five
 * fields.
 */
package com.altetro.bee.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.altetro.bee.R;

public class SecondCarBeanAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SecondCarBeanAdapter.ViewHolder target;

  public SecondCarBeanAdapter$ViewHolder_ViewBinding(SecondCarBeanAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing or the view has another type. The
    // quoted text names the field in that error.
    target.ivItemCar = Utils.findRequiredViewAsType(source, R.id.iv_item_car, "field 'ivItemCar'", ImageView.class);
    target.tvItemCar = Utils.findRequiredViewAsType(source, R.id.tv_item_car, "field 'tvItemCar'", TextView.class);
    target.tvItemProvince = Utils.findRequiredViewAsType(source, R.id.tv_item_province, "field 'tvItemProvince'", TextView.class);
    target.tvItemJiage = Utils.findRequiredViewAsType(source, R.id.tv_item_jiage, "field 'tvItemJiage'", TextView.class);
    // The state icon's id, iv_my_state, differs from its field name, imagte_state.
    target.imagte_state = Utils.findRequiredViewAsType(source, R.id.iv_my_state, "field 'imagte_state'", ImageView.class);
  }

  @Override
  public void unbind() {
    SecondCarBeanAdapter.ViewHolder target = this.target;
    // target is cleared before the fields, so calling unbind a second time throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivItemCar = null;
    target.tvItemCar = null;
    target.tvItemProvince = null;
    target.tvItemJiage = null;
    target.imagte_state = null;
  }
}
