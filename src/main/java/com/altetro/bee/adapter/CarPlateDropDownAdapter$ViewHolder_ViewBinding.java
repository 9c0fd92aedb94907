/*
 * Looks up the holder's single text view in the given row view and assigns it on construction.
 * unbind clears that field and its own target reference, and throws IllegalStateException if
 * called a second time.
 */
package com.altetro.bee.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.altetro.bee.R;

public class CarPlateDropDownAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CarPlateDropDownAdapter.ViewHolder target;

  public CarPlateDropDownAdapter$ViewHolder_ViewBinding(CarPlateDropDownAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.mText = Utils.findRequiredViewAsType(source, R.id.text, "field 'mText'", TextView.class);
  }

  @Override
  public void unbind() {
    CarPlateDropDownAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mText = null;
  }
}
