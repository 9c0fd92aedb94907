/*
 * Fills the three view fields of a CarImageAdapter.MyViewHolder from a row view, then nulls them
 * on unbind. findRequiredViewAsType throws if a listed id is missing from the row or holds another
 * view type.
 */
package com.altetro.bee.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.altetro.bee.R;

public class CarImageAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private CarImageAdapter.MyViewHolder target;

  public CarImageAdapter$MyViewHolder_ViewBinding(CarImageAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    target.ivDrivingLicense = Utils.findRequiredViewAsType(source, R.id.iv_driving_license, "field 'ivDrivingLicense'", ImageView.class);
    target.btnDeleteImg = Utils.findRequiredViewAsType(source, R.id.img_delete, "field 'btnDeleteImg'", ImageView.class);
    target.tvCarImageInfo = Utils.findRequiredViewAsType(source, R.id.tv_car_image_info, "field 'tvCarImageInfo'", TextView.class);
  }

  @Override
  public void unbind() {
    CarImageAdapter.MyViewHolder target = this.target;
    // unbind works once: target is nulled on the first call, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivDrivingLicense = null;
    target.btnDeleteImg = null;
    target.tvCarImageInfo = null;
  }
}
