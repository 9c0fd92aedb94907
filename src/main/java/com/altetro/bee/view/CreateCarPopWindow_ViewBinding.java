/*
 * Binds the create-car sheet's four row text views and two group layouts. Clicks on all four rows
 * go to the single onViewClicked(View) through debouncing listeners, which pass the clicked view
 * so the target can switch on its id. Each clicked view is also stored in its own field so that
 * unbind can detach its listener.
 */
package com.altetro.bee.view;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.altetro.bee.R;

public class CreateCarPopWindow_ViewBinding implements Unbinder {
  private CreateCarPopWindow target;

  private View view2131297261;

  private View view2131297262;

  private View view2131297263;

  private View view2131297264;

  public CreateCarPopWindow_ViewBinding(CreateCarPopWindow target) {
    // Without an explicit root, views are looked up in the dialog window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public CreateCarPopWindow_ViewBinding(CreateCarPopWindow target, View source) {
    this.target = target;

    View view;
    // findRequiredView followed by castView finds the view once and checks that it is a TextView,
    // so one lookup serves both the field and the click wiring. The description names both uses
    // for the error message.
    view = Utils.findRequiredView(source, R.id.tv_item_1, "field 'tvTransCar' and method 'onViewClicked'");
    target.tvTransCar = Utils.castView(view, R.id.tv_item_1, "field 'tvTransCar'", TextView.class);
    view2131297261 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_item_2, "field 'tvSecondCar' and method 'onViewClicked'");
    target.tvSecondCar = Utils.castView(view, R.id.tv_item_2, "field 'tvSecondCar'", TextView.class);
    view2131297262 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_item_3, "field 'tvNewCar' and method 'onViewClicked'");
    target.tvNewCar = Utils.castView(view, R.id.tv_item_3, "field 'tvNewCar'", TextView.class);
    view2131297263 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_item_4, "field 'tvCancel' and method 'onViewClicked'");
    target.tvCancel = Utils.castView(view, R.id.tv_item_4, "field 'tvCancel'", TextView.class);
    view2131297264 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The two layouts only get fields; no click handling is attached to them.
    target.ll1 = Utils.findRequiredViewAsType(source, R.id.ll_1, "field 'll1'", LinearLayout.class);
    target.ll2 = Utils.findRequiredViewAsType(source, R.id.ll_2, "field 'll2'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    CreateCarPopWindow target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling this.target first makes a repeated unbind throw instead of clearing the fields
    // twice.
    this.target = null;

    target.tvTransCar = null;
    target.tvSecondCar = null;
    target.tvNewCar = null;
    target.tvCancel = null;
    target.ll1 = null;
    target.ll2 = null;

    // Listeners are removed through the stored view fields, because the target's fields were
    // already cleared above.
    view2131297261.setOnClickListener(null);
    view2131297261 = null;
    view2131297262.setOnClickListener(null);
    view2131297262 = null;
    view2131297263.setOnClickListener(null);
    view2131297263 = null;
    view2131297264.setOnClickListener(null);
    view2131297264 = null;
  }
}
