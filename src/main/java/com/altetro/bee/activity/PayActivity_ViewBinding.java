/*
 * Wires PayActivity to its layout. Three text views and the pay button go into the activity's
 * fields, and clicks on the pay button and the back image reach onViewClicked through a
 * DebouncingOnClickListener. unbind() nulls the fields, detaches both listeners and can run only
 * once.
 */
package com.altetro.bee.activity;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.altetro.bee.R;

/**
 * Binds the views of PayActivity and routes their listeners to it; unbind() reverses both.
 */
public class PayActivity_ViewBinding implements Unbinder {
  private PayActivity target;

  private View btnPayView;
  private View imageLeftView;

  public PayActivity_ViewBinding(PayActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PayActivity_ViewBinding(final PayActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvPayNo = Utils.findRequiredViewAsType(source, R.id.tv_pay_no, "field 'tvPayNo'", TextView.class);
    target.tvPayMoney = Utils.findRequiredViewAsType(source, R.id.tv_pay_money, "field 'tvPayMoney'", TextView.class);
    // The pay button is both a field and a click source, so it is found once as a plain View and
    // then cast. castView throws IllegalStateException if the view is not a Button.
    view = Utils.findRequiredView(source, R.id.btn_pay, "field 'btnPay' and method 'onViewClicked'");
    target.btnPay = Utils.castView(view, R.id.btn_pay, "field 'btnPay'", Button.class);
    btnPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The back image has no field on the activity. Only its click is routed, and imageLeftView
    // keeps the view so unbind() can clear the listener.
    view = Utils.findRequiredView(source, R.id.image_left, "method 'onViewClicked'");
    imageLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PayActivity target = this.target;
    // A second unbind() fails here, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvPayNo = null;
    target.tvPayMoney = null;
    target.btnPay = null;

    btnPayView.setOnClickListener(null);
    btnPayView = null;
    imageLeftView.setOnClickListener(null);
    imageLeftView = null;
  }
}
