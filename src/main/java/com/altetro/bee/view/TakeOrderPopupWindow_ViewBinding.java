/*
 * Binds the title, the two time texts and the two buttons from the content view into
 * TakeOrderPopupWindow fields, and nulls all five on unbind.
 */
package com.altetro.bee.view;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.altetro.bee.R;

public class TakeOrderPopupWindow_ViewBinding implements Unbinder {
  private TakeOrderPopupWindow target;

  public TakeOrderPopupWindow_ViewBinding(TakeOrderPopupWindow target, View source) {
    this.target = target;

    // Each lookup throws if pop_take_orders lacks the id or holds a view of another class, so
    // construction fails early instead of hitting a null field later.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvExpectTimeInfo = Utils.findRequiredViewAsType(source, R.id.tv_expect_time_info, "field 'tvExpectTimeInfo'", TextView.class);
    target.tvEstimatedTimeInfo = Utils.findRequiredViewAsType(source, R.id.tv_estimated_time_info, "field 'tvEstimatedTimeInfo'", TextView.class);
    target.btnCancel = Utils.findRequiredViewAsType(source, R.id.btn_cancel, "field 'btnCancel'", Button.class);
    target.btnOk = Utils.findRequiredViewAsType(source, R.id.btn_ok, "field 'btnOk'", Button.class);
  }

  @Override
  public void unbind() {
    TakeOrderPopupWindow target = this.target;
    // A second unbind throws because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the popup's references to the view tree after unbinding.
    target.tvTitle = null;
    target.tvExpectTimeInfo = null;
    target.tvEstimatedTimeInfo = null;
    target.btnCancel = null;
    target.btnOk = null;
  }
}
