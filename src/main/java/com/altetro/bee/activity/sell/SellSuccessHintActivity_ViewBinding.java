/*
 * Binds the success hint layout. The time label goes into tvTimeDown, and the close view calls
 * onViewClicked, which takes no view argument, through a debouncing listener. The one-argument
 * constructor reads views from the window's decor view. unbind clears the field and the listener
 * and throws IllegalStateException if called again.
 */
package com.altetro.bee.activity.sell;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.altetro.bee.R;

public class SellSuccessHintActivity_ViewBinding implements Unbinder {
  private SellSuccessHintActivity target;

  /**
   * Kept only so unbind can remove the close view's listener.
   */
  private View tvCloseView;

  public SellSuccessHintActivity_ViewBinding(SellSuccessHintActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SellSuccessHintActivity_ViewBinding(final SellSuccessHintActivity target, View source) {
    this.target = target;

    View view;
    target.tvTimeDown = Utils.findRequiredViewAsType(source, R.id.tv_time_down, "field 'tvTimeDown'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_close, "method 'onViewClicked'");
    tvCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    SellSuccessHintActivity target = this.target;
    // Clearing target first makes a repeated unbind fail at this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTimeDown = null;

    tvCloseView.setOnClickListener(null);
    tvCloseView = null;
  }
}
