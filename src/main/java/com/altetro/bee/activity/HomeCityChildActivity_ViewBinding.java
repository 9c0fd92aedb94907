/*
 * Finds lv_City and imgLeft in the layout and assigns them to HomeCityChildActivity's fields; no
 * click listeners are attached here, since the activity sets imgLeft's own. unbind clears both
 * fields and throws if called twice.
 */
package com.altetro.bee.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.altetro.bee.R;

public class HomeCityChildActivity_ViewBinding implements Unbinder {
  private HomeCityChildActivity target;

  public HomeCityChildActivity_ViewBinding(HomeCityChildActivity target) {
    // Binds against the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public HomeCityChildActivity_ViewBinding(HomeCityChildActivity target, View source) {
    this.target = target;

    target.lv_City = Utils.findRequiredViewAsType(source, R.id.lv_City, "field 'lv_City'", ListView.class);
    target.imgLeft = Utils.findRequiredViewAsType(source, R.id.imgLeft, "field 'imgLeft'", ImageView.class);
  }

  @Override
  public void unbind() {
    HomeCityChildActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lv_City = null;
    target.imgLeft = null;
  }
}
