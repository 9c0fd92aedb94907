/*
 * Looks up the three views CancellationActivity uses by id, casts them into its fields, and clears
 * them in unbind. The activity sets its own listeners, so there is nothing else to detach.
 */
package com.altetro.bee.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.altetro.bee.R;

public class CancellationActivity_ViewBinding implements Unbinder {
  private CancellationActivity target;

  @UiThread
  public CancellationActivity_ViewBinding(CancellationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CancellationActivity_ViewBinding(CancellationActivity target, View source) {
    this.target = target;

    target.ivLeft = Utils.findRequiredViewAsType(source, R.id.image_left, "field 'ivLeft'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.btnKf = Utils.findRequiredViewAsType(source, R.id.btn_kf, "field 'btnKf'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CancellationActivity target = this.target;
    // Nulling target marks the binding as cleared, so a second unbind call throws rather than
    // writing nulls again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivLeft = null;
    target.tvTitle = null;
    target.btnKf = null;
  }
}
