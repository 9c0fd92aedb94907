/*
 * Looks up the five views of a car list row by resource id, checks each view's type, and stores
 * them in the row holder's fields. unbind clears those fields and drops the stored holder.
 */
package com.altetro.bee.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.altetro.bee.R;

public class SecondCarBeanAdapter_uat$ViewHolder_ViewBinding implements Unbinder {
  private SecondCarBeanAdapter_uat.ViewHolder target;

  public SecondCarBeanAdapter_uat$ViewHolder_ViewBinding(SecondCarBeanAdapter_uat.ViewHolder target,
      View source) {
    this.target = target;

    // A missing view or a view of another type makes the lookup fail with an error naming the
    // field.
    target.ivItemCar = Utils.findRequiredViewAsType(source, R.id.iv_item_car, "field 'ivItemCar'", ImageView.class);
    target.tvItemCar = Utils.findRequiredViewAsType(source, R.id.tv_item_car, "field 'tvItemCar'", TextView.class);
    target.tvItemProvince = Utils.findRequiredViewAsType(source, R.id.tv_item_province, "field 'tvItemProvince'", TextView.class);
    target.tvItemJiage = Utils.findRequiredViewAsType(source, R.id.tv_item_jiage, "field 'tvItemJiage'", TextView.class);
    target.imagte_state = Utils.findRequiredViewAsType(source, R.id.iv_my_state, "field 'imagte_state'", ImageView.class);
  }

  @Override
  public void unbind() {
    SecondCarBeanAdapter_uat.ViewHolder target = this.target;
    // A second unbind call finds target null and throws, so each binding can be released only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivItemCar = null;
    target.tvItemCar = null;
    target.tvItemProvince = null;
    target.tvItemJiage = null;
    target.imagte_state = null;
  }
}
