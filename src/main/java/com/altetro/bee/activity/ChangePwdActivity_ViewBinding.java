/*
 * Connects ChangePwdActivity's three password fields and its two clickable views to the activity.
 * The constructor looks up each view by id under the source view, assigns the fields, and routes
 * clicks on the update button and the back image to onViewClicked. unbind undoes all of this and
 * may be called only once.
 */
package com.altetro.bee.activity;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.altetro.bee.R;

public class ChangePwdActivity_ViewBinding implements Unbinder {
  private ChangePwdActivity target;

  private View btnUpdateView;
  private View imgLeftView;

  /**
   * Uses the window's decor view as the lookup root, so the activity's layout must already be set.
   */
  public ChangePwdActivity_ViewBinding(ChangePwdActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ChangePwdActivity_ViewBinding(final ChangePwdActivity target, View source) {
    this.target = target;

    View view;
    target.edPwd = Utils.findRequiredViewAsType(source, R.id.ed_pwd, "field 'edPwd'", EditText.class);
    target.edNewPwd = Utils.findRequiredViewAsType(source, R.id.ed_newpwd, "field 'edNewPwd'", EditText.class);
    target.edNewpwd2 = Utils.findRequiredViewAsType(source, R.id.ed_newpwd2, "field 'edNewpwd2'", EditText.class);
    // A required lookup fails if the id is absent; the description string names the member it
    // serves, for the error message.
    view = Utils.findRequiredView(source, R.id.btnUpdate, "method 'onViewClicked'");
    btnUpdateView = view;
    // The debouncing listener ignores a rapid second tap, so onViewClicked is not run twice for a
    // double tap on update.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.imgLeft, "method 'onViewClicked'");
    imgLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ChangePwdActivity target = this.target;
    // A second call throws because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edPwd = null;
    target.edNewPwd = null;
    target.edNewpwd2 = null;

    // Detaching the listeners stops the views from holding references back to the activity.
    btnUpdateView.setOnClickListener(null);
    btnUpdateView = null;
    imgLeftView.setOnClickListener(null);
    imgLeftView = null;
  }
}
