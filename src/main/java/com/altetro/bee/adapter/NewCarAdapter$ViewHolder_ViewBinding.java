/*
 * Looks up the four row views of a NewCarAdapter holder by id on the given root view and stores
 * them in the holder's fields. unbind later clears those fields again.
 */
package com.altetro.bee.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.altetro.bee.R;

public class NewCarAdapter$ViewHolder_ViewBinding implements Unbinder {
  private NewCarAdapter.ViewHolder target;

  public NewCarAdapter$ViewHolder_ViewBinding(NewCarAdapter.ViewHolder target, View source) {
    this.target = target;

    // Utils.findRequiredViewAsType throws when the id is missing or the view has another type. The
    // quoted text names the field in that error.
    target.ivItemCar = Utils.findRequiredViewAsType(source, R.id.iv_item_car, "field 'ivItemCar'", ImageView.class);
    target.tvItemCar = Utils.findRequiredViewAsType(source, R.id.tv_item_car, "field 'tvItemCar'", TextView.class);
    target.tvItemProvince = Utils.findRequiredViewAsType(source, R.id.tv_item_province, "field 'tvItemProvince'", TextView.class);
    target.tvItemJiage = Utils.findRequiredViewAsType(source, R.id.tv_item_jiage, "field 'tvItemJiage'", TextView.class);
  }

  @Override
  public void unbind() {
    NewCarAdapter.ViewHolder target = this.target;
    // target is set to null before the fields are cleared, so a second unbind call throws instead
    // of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivItemCar = null;
    target.tvItemCar = null;
    target.tvItemProvince = null;
    target.tvItemJiage = null;
  }
}
