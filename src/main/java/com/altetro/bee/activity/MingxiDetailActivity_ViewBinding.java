/*
 * Binds the twelve text views of MingxiDetailActivity by resource id, and unbind nulls the same
 * twelve fields. Each lookup uses findRequiredViewAsType, which throws when an id is missing or
 * the view is not a TextView, so the layout must contain every one of these ids.
 */
package com.altetro.bee.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.altetro.bee.R;

public class MingxiDetailActivity_ViewBinding implements Unbinder {
  private MingxiDetailActivity target;

  /**
   * Searches the activity window's decor view, so the activity's layout must already be set when
   * this runs.
   */
  public MingxiDetailActivity_ViewBinding(MingxiDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MingxiDetailActivity_ViewBinding(MingxiDetailActivity target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvNo = Utils.findRequiredViewAsType(source, R.id.tvNo, "field 'tvNo'", TextView.class);
    // The tvDate field maps to the id tvdate with a lowercase d, so renaming either side means
    // changing both to keep them matched.
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tvdate, "field 'tvDate'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tvTime, "field 'tvTime'", TextView.class);
    target.tvTransactionTime = Utils.findRequiredViewAsType(source, R.id.tvTransactionTime, "field 'tvTransactionTime'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tvType, "field 'tvType'", TextView.class);
    target.tvTransactionType = Utils.findRequiredViewAsType(source, R.id.tvTransactionType, "field 'tvTransactionType'", TextView.class);
    target.tvAmount = Utils.findRequiredViewAsType(source, R.id.tvAmount, "field 'tvAmount'", TextView.class);
    target.tvTransactionAmount = Utils.findRequiredViewAsType(source, R.id.tvTransactionAmount, "field 'tvTransactionAmount'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.tvTransactionName = Utils.findRequiredViewAsType(source, R.id.tvTransactionName, "field 'tvTransactionName'", TextView.class);
    target.tvTransactionStatus = Utils.findRequiredViewAsType(source, R.id.tvTransactionStatus, "field 'tvTransactionStatus'", TextView.class);
  }

  @Override
  public void unbind() {
    MingxiDetailActivity target = this.target;
    // The target is cleared before the fields, and a second unbind throws instead of nulling the
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvNo = null;
    target.tvDate = null;
    target.tvTime = null;
    target.tvTransactionTime = null;
    target.tvType = null;
    target.tvTransactionType = null;
    target.tvAmount = null;
    target.tvTransactionAmount = null;
    target.tvName = null;
    target.tvTransactionName = null;
    target.tvTransactionStatus = null;
  }
}
