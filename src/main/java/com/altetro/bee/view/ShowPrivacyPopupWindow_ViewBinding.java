/*
 * Binds the popup's info text and its cancel and OK buttons into the ShowPrivacyPopupWindow
 * fields, and nulls them on unbind.
 */
package com.altetro.bee.view;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.altetro.bee.R;

public class ShowPrivacyPopupWindow_ViewBinding implements Unbinder {
  private ShowPrivacyPopupWindow target;

  public ShowPrivacyPopupWindow_ViewBinding(ShowPrivacyPopupWindow target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is absent or of another type, so a layout change
    // that renames tv_info fails here at construction.
    target.tvInfo = Utils.findRequiredViewAsType(source, R.id.tv_info, "field 'tvInfo'", TextView.class);
    target.btnCancel = Utils.findRequiredViewAsType(source, R.id.btn_cancel, "field 'btnCancel'", Button.class);
    target.btnOk = Utils.findRequiredViewAsType(source, R.id.btn_ok, "field 'btnOk'", Button.class);
  }

  @Override
  public void unbind() {
    ShowPrivacyPopupWindow target = this.target;
    // Unbinding twice throws, since the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvInfo = null;
    target.btnCancel = null;
    target.btnOk = null;
  }
}
