/*
 * Finds the name text view and the logo image view in the row and assigns them to the
 * MyViewHolder. Utils.findRequiredViewAsType throws, naming the field, if either view is missing
 * or of another type. unbind clears both fields and refuses a second call.
 */
package com.altetro.bee.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.altetro.bee.R;

public class CarXiAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private CarXiAdapter.MyViewHolder target;

  public CarXiAdapter$MyViewHolder_ViewBinding(CarXiAdapter.MyViewHolder target, View source) {
    this.target = target;

    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_carName2, "field 'tvName'", TextView.class);
    target.ivLogo = Utils.findRequiredViewAsType(source, R.id.item_car_logo2, "field 'ivLogo'", ImageView.class);
  }

  @Override
  public void unbind() {
    CarXiAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.ivLogo = null;
  }
}
