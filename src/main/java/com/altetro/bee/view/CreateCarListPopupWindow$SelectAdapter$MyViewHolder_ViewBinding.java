/*
 * Fills a list row holder's row container and title text view by id from the item view. unbind
 * releases both fields.
 */
package com.altetro.bee.view;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.altetro.bee.R;

public class CreateCarListPopupWindow$SelectAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private CreateCarListPopupWindow.SelectAdapter.MyViewHolder target;

  public CreateCarListPopupWindow$SelectAdapter$MyViewHolder_ViewBinding(CreateCarListPopupWindow.SelectAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // Both lookups are required, so an item layout without ll_item or tv_item fails during
    // construction.
    target.linearLayout = Utils.findRequiredViewAsType(source, R.id.ll_item, "field 'linearLayout'", LinearLayout.class);
    target.titleView = Utils.findRequiredViewAsType(source, R.id.tv_item, "field 'titleView'", TextView.class);
  }

  @Override
  public void unbind() {
    CreateCarListPopupWindow.SelectAdapter.MyViewHolder target = this.target;
    // this.target is cleared before the fields, so any later unbind finds null and throws instead
    // of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.linearLayout = null;
    target.titleView = null;
  }
}
