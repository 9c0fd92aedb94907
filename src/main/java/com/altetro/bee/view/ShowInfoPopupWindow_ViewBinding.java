/*
 * Binds the popup's title text and its cancel and OK buttons from the inflated content view into
 * the ShowInfoPopupWindow fields, and clears those fields again on unbind.
 */
package com.altetro.bee.view;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.altetro.bee.R;

public class ShowInfoPopupWindow_ViewBinding implements Unbinder {
  private ShowInfoPopupWindow target;

  public ShowInfoPopupWindow_ViewBinding(ShowInfoPopupWindow target, View source) {
    this.target = target;

    // Utils.findRequiredViewAsType throws if the id is missing from the source view or has another
    // type, so layout and field types must match.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.btnCancel = Utils.findRequiredViewAsType(source, R.id.btn_cancel, "field 'btnCancel'", Button.class);
    target.btnOk = Utils.findRequiredViewAsType(source, R.id.btn_ok, "field 'btnOk'", Button.class);
  }

  @Override
  public void unbind() {
    ShowInfoPopupWindow target = this.target;
    // A second unbind throws because target was already nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.btnCancel = null;
    target.btnOk = null;
  }
}
