/*
 * Binds AgreementYunyingActivity's webUse and btnQianyue fields and its imgLeft click. The
 * constructor looks up both fields by id with type checks and installs a debouncing listener on
 * imgLeft that calls onViewClicked. unbind nulls both fields and removes that listener, and
 * rejects a second call.
 */
package com.altetro.bee.activity.my;

import android.view.View;
import android.webkit.WebView;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.altetro.bee.R;

public class AgreementYunyingActivity_ViewBinding implements Unbinder {
  private AgreementYunyingActivity target;

  private View view2131296671;

  public AgreementYunyingActivity_ViewBinding(AgreementYunyingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AgreementYunyingActivity_ViewBinding(final AgreementYunyingActivity target, View source) {
    this.target = target;

    View view;
    target.webUse = Utils.findRequiredViewAsType(source, R.id.webUse, "field 'webUse'", WebView.class);
    // btnQianyue is only looked up and typed here. Its click listener is attached by the activity
    // itself, so unbind does not touch it.
    target.btnQianyue = Utils.findRequiredViewAsType(source, R.id.btnQianyue, "field 'btnQianyue'", Button.class);
    view = Utils.findRequiredView(source, R.id.imgLeft, "method 'onViewClicked'");
    view2131296671 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Throws IllegalStateException if called after target has already been cleared.
   */
  @Override
  public void unbind() {
    AgreementYunyingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webUse = null;
    target.btnQianyue = null;

    view2131296671.setOnClickListener(null);
    view2131296671 = null;
  }
}
