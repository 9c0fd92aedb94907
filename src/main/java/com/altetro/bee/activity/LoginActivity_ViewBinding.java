/*
 * Binds LoginActivity's four view fields and sends taps on seven views to its onViewClicked, all
 * found under one root view; unbind undoes both. btn_LoginCommit and cb_Box act as fields and
 * click sources, so each is fetched once and cast, while the other five views only get listeners.
 * Every view with a listener is kept in its own field so unbind can detach it. A missing view or
 * wrong view type makes the constructor fail.
 */
package com.altetro.bee.activity;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.altetro.bee.R;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  private View view7f09008e;

  private View view7f0900bb;

  private View view7f090388;

  private View view7f09039f;

  private View view7f0903a0;

  private View view7f09019e;

  private View view7f09036d;

  public LoginActivity_ViewBinding(LoginActivity target) {
    // Uses the window's decor view as root, so the activity's layout must be in place before
    // binding.
    this(target, target.getWindow().getDecorView());
  }

  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    target.ed_Code = Utils.findRequiredViewAsType(source, R.id.ed_Code, "field 'ed_Code'", EditText.class);
    target.btn_Code = Utils.findRequiredViewAsType(source, R.id.btnCode, "field 'btn_Code'", Button.class);
    view = Utils.findRequiredView(source, R.id.btn_LoginCommit, "field 'btn_LoginCommit' and method 'onViewClicked'");
    // castView checks that the found view is a Button before storing it, failing with the given
    // description otherwise.
    target.btn_LoginCommit = Utils.castView(view, R.id.btn_LoginCommit, "field 'btn_LoginCommit'", Button.class);
    view7f09008e = view;
    // Each tap passes the tapped view to onViewClicked, which switches on its id;
    // DebouncingOnClickListener lets one click through and drops others that arrive before the
    // main thread has moved on.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cb_Box, "field 'cb_Box' and method 'onViewClicked'");
    target.cb_Box = Utils.castView(view, R.id.cb_Box, "field 'cb_Box'", CheckBox.class);
    view7f0900bb = view;
    // Checkbox taps take the same route, reaching canLogin through onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvRegist, "method 'onViewClicked'");
    view7f090388 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvXieyi, "method 'onViewClicked'");
    view7f09039f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvYinsi, "method 'onViewClicked'");
    view7f0903a0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.imgClose, "method 'onViewClicked'");
    view7f09019e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvForget, "method 'onViewClicked'");
    view7f09036d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    // A second unbind throws instead of repeating the work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ed_Code = null;
    target.btn_Code = null;
    target.btn_LoginCommit = null;
    target.cb_Box = null;

    // Listeners are removed because each one holds the activity, so the views no longer point back
    // at it after unbinding.
    view7f09008e.setOnClickListener(null);
    view7f09008e = null;
    view7f0900bb.setOnClickListener(null);
    view7f0900bb = null;
    view7f090388.setOnClickListener(null);
    view7f090388 = null;
    view7f09039f.setOnClickListener(null);
    view7f09039f = null;
    view7f0903a0.setOnClickListener(null);
    view7f0903a0 = null;
    view7f09019e.setOnClickListener(null);
    view7f09019e = null;
    view7f09036d.setOnClickListener(null);
    view7f09036d = null;
  }
}
