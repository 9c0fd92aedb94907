/*
 * Binds the title bar's image and two text views into TitleLayout fields, either from a separate
 * source view or from the layout itself, and nulls them on unbind.
 */
package com.altetro.bee.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.altetro.bee.R;

public class TitleLayout_ViewBinding implements Unbinder {
  private TitleLayout target;

  /**
   * Uses the layout itself as the source, which is how ButterKnife.bind(this) on a View reaches
   * it.
   */
  public TitleLayout_ViewBinding(TitleLayout target) {
    this(target, target);
  }

  public TitleLayout_ViewBinding(TitleLayout target, View source) {
    this.target = target;

    // A missing id or wrong view class in layout_top throws here rather than leaving a null field.
    target.imageLeft = Utils.findRequiredViewAsType(source, R.id.image_left, "field 'imageLeft'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
  }

  @Override
  public void unbind() {
    TitleLayout target = this.target;
    // Unbinding twice throws, since the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageLeft = null;
    target.tvTitle = null;
    target.tvRight = null;
  }
}
