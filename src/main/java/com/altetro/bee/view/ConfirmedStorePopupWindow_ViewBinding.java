/*
 * Looks up the popup's title, cancel and OK views by id under a root view and stores them in the
 * target's fields. Construction fails if any id is missing or has the wrong type, and unbind
 * clears the fields.
 */
package com.altetro.bee.view;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.altetro.bee.R;

public class ConfirmedStorePopupWindow_ViewBinding implements Unbinder {
  private ConfirmedStorePopupWindow target;

  public ConfirmedStorePopupWindow_ViewBinding(ConfirmedStorePopupWindow target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.btnCancel = Utils.findRequiredViewAsType(source, R.id.btn_cancel, "field 'btnCancel'", Button.class);
    target.btnOk = Utils.findRequiredViewAsType(source, R.id.btn_ok, "field 'btnOk'", Button.class);
  }

  @Override
  public void unbind() {
    ConfirmedStorePopupWindow target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.btnCancel = null;
    target.btnOk = null;
  }
}
