/*
 * Looks up the activity's back image and price text by id in the given view root and assigns them
 * to the activity's fields. unbind clears those fields.
 */
package com.altetro.bee.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.altetro.bee.R;

public class MyMaiSecurityFundActivity_ViewBinding implements Unbinder {
  private MyMaiSecurityFundActivity target;

  public MyMaiSecurityFundActivity_ViewBinding(MyMaiSecurityFundActivity target) {
    // With no view given, the window's decor view is used, so the lookup covers the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  public MyMaiSecurityFundActivity_ViewBinding(MyMaiSecurityFundActivity target, View source) {
    this.target = target;

    target.imgLeft = Utils.findRequiredViewAsType(source, R.id.imgLeft, "field 'imgLeft'", ImageView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tvPrice, "field 'tvPrice'", TextView.class);
  }

  @Override
  public void unbind() {
    MyMaiSecurityFundActivity target = this.target;
    // Calling unbind a second time throws, because the target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgLeft = null;
    target.tvPrice = null;
  }
}
