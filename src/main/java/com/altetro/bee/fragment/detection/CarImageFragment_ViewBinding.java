/*
 * Finds the two RecyclerViews by id in the given root view and assigns them to the fragment's
 * fields; unbind clears them and drops the stored target.
 */
package com.altetro.bee.fragment.detection;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.altetro.bee.R;

public class CarImageFragment_ViewBinding implements Unbinder {
  private CarImageFragment target;

  public CarImageFragment_ViewBinding(CarImageFragment target, View source) {
    this.target = target;

    target.rvCarImage = Utils.findRequiredViewAsType(source, R.id.rv_car_image, "field 'rvCarImage'", RecyclerView.class);
    target.rvCarImageBottom = Utils.findRequiredViewAsType(source, R.id.rv_car_image_bottom, "field 'rvCarImageBottom'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    CarImageFragment target = this.target;
    // A second unbind throws, because the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvCarImage = null;
    target.rvCarImageBottom = null;
  }
}
