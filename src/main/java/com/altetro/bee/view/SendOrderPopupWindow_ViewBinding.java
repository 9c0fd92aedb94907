/*
 * Binds the title, time field and two buttons of SendOrderPopupWindow by id from the given root
 * view. The popup's constructor sets its own click listeners, so none are attached here.
 */
package com.altetro.bee.view;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.altetro.bee.R;

public class SendOrderPopupWindow_ViewBinding implements Unbinder {
  private SendOrderPopupWindow target;

  public SendOrderPopupWindow_ViewBinding(SendOrderPopupWindow target, View source) {
    this.target = target;

    // Each lookup fails with an error naming the field when the id is absent or the view has
    // another type, so the layout must contain all four views.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvExpectTimeInfo = Utils.findRequiredViewAsType(source, R.id.tv_expect_time_info, "field 'tvExpectTimeInfo'", TextView.class);
    target.btnCancel = Utils.findRequiredViewAsType(source, R.id.btn_cancel, "field 'btnCancel'", Button.class);
    target.btnOk = Utils.findRequiredViewAsType(source, R.id.btn_ok, "field 'btnOk'", Button.class);
  }

  @Override
  public void unbind() {
    SendOrderPopupWindow target = this.target;
    // unbind nulls the four fields once, and calling it a second time throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvExpectTimeInfo = null;
    target.btnCancel = null;
    target.btnOk = null;
  }
}
