/*
 * Binds a SelectStateAdapter.MyViewHolder to its row view: the constructor finds the required text
 * view by id and stores it on the holder, and unbind releases that reference so the holder no
 * longer keeps the view.
 */
package com.altetro.bee.adapter.popup;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.altetro.bee.R;

public class SelectStateAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private SelectStateAdapter.MyViewHolder target;

  @UiThread
  public SelectStateAdapter$MyViewHolder_ViewBinding(SelectStateAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    target.tvSelectState = Utils.findRequiredViewAsType(source, R.id.tv_select_state, "field 'tvSelectState'", TextView.class);
  }

  @Override
  public void unbind() {
    SelectStateAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first makes any second unbind call fail at the null check above.
    this.target = null;

    target.tvSelectState = null;
  }
}
