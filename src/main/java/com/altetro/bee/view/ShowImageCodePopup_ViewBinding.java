/*
 * Binds the code input, captcha image and two buttons of ShowImageCodePopup by id from the given
 * root view, and clears them in unbind. The popup sets its own click handling, so none is attached
 * here.
 */
package com.altetro.bee.view;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.altetro.bee.R;

public class ShowImageCodePopup_ViewBinding implements Unbinder {
  private ShowImageCodePopup target;

  public ShowImageCodePopup_ViewBinding(ShowImageCodePopup target, View source) {
    this.target = target;

    // Each lookup throws with the field name if its id is missing or the view has a different
    // type, so the layout must contain all four views.
    target.edVerifyCodeInfo = Utils.findRequiredViewAsType(source, R.id.ed_verify_code_info, "field 'edVerifyCodeInfo'", EditText.class);
    target.ivVerifyCode = Utils.findRequiredViewAsType(source, R.id.iv_verify_code, "field 'ivVerifyCode'", ImageView.class);
    target.btnOk = Utils.findRequiredViewAsType(source, R.id.btn_ok, "field 'btnOk'", Button.class);
    target.btnCancel = Utils.findRequiredViewAsType(source, R.id.btn_cancel, "field 'btnCancel'", Button.class);
  }

  @Override
  public void unbind() {
    ShowImageCodePopup target = this.target;
    // Unbinding twice throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edVerifyCodeInfo = null;
    target.ivVerifyCode = null;
    target.btnOk = null;
    target.btnCancel = null;
  }
}
