/*
 * Binds the sheet's RecyclerView field and routes clicks on tv_item_4 to onViewClicked through a
 * debouncing listener. The one-argument constructor searches the dialog window's decor view.
 */
package com.altetro.bee.view;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.altetro.bee.R;

public class CreateCarListPopupWindow_ViewBinding implements Unbinder {
  private CreateCarListPopupWindow target;

  private View view2131297264;

  public CreateCarListPopupWindow_ViewBinding(CreateCarListPopupWindow target) {
    this(target, target.getWindow().getDecorView());
  }

  public CreateCarListPopupWindow_ViewBinding(CreateCarListPopupWindow target, View source) {
    this.target = target;

    View view;
    target.rvCarList = Utils.findRequiredViewAsType(source, R.id.rv_car_list, "field 'rvCarList'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_item_4, "method 'onViewClicked'");
    // The clicked view is kept in a field so that unbind can remove its listener later.
    view2131297264 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    CreateCarListPopupWindow target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvCarList = null;

    // Clearing the listener stops late clicks from reaching a target whose bindings are gone.
    view2131297264.setOnClickListener(null);
    view2131297264 = null;
  }
}
