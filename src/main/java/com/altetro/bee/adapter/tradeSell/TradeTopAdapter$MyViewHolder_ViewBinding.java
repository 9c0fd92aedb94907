/*
 * Binding for TradeTopAdapter.MyViewHolder: the constructor finds the title TextView and the time
 * EditText in the row view by id and stores them in the holder's fields, and unbind clears both
 * fields again.
 */
package com.altetro.bee.adapter.tradeSell;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.altetro.bee.R;

public class TradeTopAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private TradeTopAdapter.MyViewHolder target;

  public TradeTopAdapter$MyViewHolder_ViewBinding(TradeTopAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_lun_title, "field 'tvTitle'", TextView.class);
    target.edTime = Utils.findRequiredViewAsType(source, R.id.ed_lun_time, "field 'edTime'", EditText.class);
  }

  @Override
  public void unbind() {
    TradeTopAdapter.MyViewHolder target = this.target;
    // unbind may run only once; a second call finds target already null and throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.edTime = null;
  }
}
