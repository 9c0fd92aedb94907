/*
 * Binds the countdown text view to RegisterHintActivity and routes debounced taps on the close
 * view to its onViewClicked(). The close view is kept so that unbind() can remove its listener,
 * and unbind() may run only once.
 */
package com.altetro.bee.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.altetro.bee.R;

public class RegisterHintActivity_ViewBinding implements Unbinder {
  private RegisterHintActivity target;

  private View tvCloseView;

  public RegisterHintActivity_ViewBinding(RegisterHintActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RegisterHintActivity_ViewBinding(final RegisterHintActivity target, View source) {
    this.target = target;

    View view;
    target.tvTimeDown = Utils.findRequiredViewAsType(source, R.id.tv_time_down, "field 'tvTimeDown'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_close, "method 'onViewClicked'");
    tvCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The target's handler takes no argument, so the tapped view is not passed on.
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    RegisterHintActivity target = this.target;
    // A second call finds target already null and throws, before any kept view is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTimeDown = null;

    tvCloseView.setOnClickListener(null);
    tvCloseView = null;
  }
}
