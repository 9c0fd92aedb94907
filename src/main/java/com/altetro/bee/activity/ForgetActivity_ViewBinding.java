/*
 * Connects ForgetActivity's fields and handlers to its layout views. The constructor looks up each
 * required view and stores it on the activity. It adds a text watcher that sends the phone field's
 * after-change events to afterMobileTextChanged, and a debounced click listener that calls
 * onViewClicked. It keeps the phone view, the watcher and the confirm view so that unbind can
 * detach exactly those listeners; a second unbind throws.
 */
package com.altetro.bee.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.altetro.bee.R;

public class ForgetActivity_ViewBinding implements Unbinder {
  private ForgetActivity target;

  private View phoneView;
  private TextWatcher phoneTextWatcher;
  private View btnTrueView;

  public ForgetActivity_ViewBinding(ForgetActivity target) {
    // Uses the decor view, so it must be called after the activity's content view is set.
    this(target, target.getWindow().getDecorView());
  }

  public ForgetActivity_ViewBinding(final ForgetActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws, naming the field and method, if the layout lacks this id.
    view = Utils.findRequiredView(source, R.id.ed_froget_phone, "field 'edPhoneInfo' and method 'afterMobileTextChanged'");
    target.edPhoneInfo = Utils.castView(view, R.id.ed_froget_phone, "field 'edPhoneInfo'", EditText.class);
    phoneView = view;
    // Only afterTextChanged forwards to the activity; the other two callbacks do nothing.
    phoneTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
        target.afterMobileTextChanged(p0);
      }
    };
    ((TextView) view).addTextChangedListener(phoneTextWatcher);
    target.edCodeInfo = Utils.findRequiredViewAsType(source, R.id.ed_forget_code, "field 'edCodeInfo'", EditText.class);
    target.ed_newpwd = Utils.findRequiredViewAsType(source, R.id.ed_newpwd, "field 'ed_newpwd'", EditText.class);
    target.ed_newpwd2 = Utils.findRequiredViewAsType(source, R.id.ed_newpwd2, "field 'ed_newpwd2'", EditText.class);
    target.btnCode = Utils.findRequiredViewAsType(source, R.id.btnCode, "field 'btnCode'", Button.class);
    view = Utils.findRequiredView(source, R.id.btnTrue, "method 'onViewClicked'");
    btnTrueView = view;
    // The debouncing listener drops clicks that arrive in quick succession, so a double tap
    // submits once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ForgetActivity target = this.target;
    // A null target means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edPhoneInfo = null;
    target.edCodeInfo = null;
    target.ed_newpwd = null;
    target.ed_newpwd2 = null;
    target.btnCode = null;

    ((TextView) phoneView).removeTextChangedListener(phoneTextWatcher);
    phoneTextWatcher = null;
    phoneView = null;

    btnTrueView.setOnClickListener(null);
    btnTrueView = null;
  }
}
