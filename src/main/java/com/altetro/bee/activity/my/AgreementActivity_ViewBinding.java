/*
 * Binds AgreementActivity's webUse field and its imgLeft click. The constructor finds the WebView
 * by id and attaches a debouncing listener that forwards to onViewClicked. unbind nulls the field,
 * detaches the listener and throws on repeat use.
 */
package com.altetro.bee.activity.my;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.altetro.bee.R;

public class AgreementActivity_ViewBinding implements Unbinder {
  private AgreementActivity target;

  private View view2131296671;

  public AgreementActivity_ViewBinding(AgreementActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * findRequiredViewAsType throws IllegalStateException if webUse is missing or is not a WebView,
   * and names the field in the message.
   */
  public AgreementActivity_ViewBinding(final AgreementActivity target, View source) {
    this.target = target;

    View view;
    target.webUse = Utils.findRequiredViewAsType(source, R.id.webUse, "field 'webUse'", WebView.class);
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
   * A null target means unbind already ran, so the second call throws instead of clearing views
   * twice.
   */
  @Override
  public void unbind() {
    AgreementActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webUse = null;

    view2131296671.setOnClickListener(null);
    view2131296671 = null;
  }
}
