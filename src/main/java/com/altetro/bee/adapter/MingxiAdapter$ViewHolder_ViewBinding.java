/*
 * Connects the four text fields of MingxiAdapter.ViewHolder to their views by id when constructed,
 * and clears them on unbind. Missing or mistyped views make construction fail, and a second unbind
 * throws because target is already null.
 */
package com.altetro.bee.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.altetro.bee.R;

public class MingxiAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MingxiAdapter.ViewHolder target;

  public MingxiAdapter$ViewHolder_ViewBinding(MingxiAdapter.ViewHolder target, View source) {
    this.target = target;

    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tvStatus, "field 'tvStatus'", TextView.class);
    target.tvBianhao = Utils.findRequiredViewAsType(source, R.id.tv_item_bianhao, "field 'tvBianhao'", TextView.class);
    target.tvShangpin = Utils.findRequiredViewAsType(source, R.id.tv_item_shangpin, "field 'tvShangpin'", TextView.class);
    target.tvJiaoyi = Utils.findRequiredViewAsType(source, R.id.tv_item_jiaoyi, "field 'tvJiaoyi'", TextView.class);
  }

  @Override
  public void unbind() {
    MingxiAdapter.ViewHolder target = this.target;
    // Clearing target before the fields makes any repeated unbind call fail at this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvStatus = null;
    target.tvBianhao = null;
    target.tvShangpin = null;
    target.tvJiaoyi = null;
  }
}
