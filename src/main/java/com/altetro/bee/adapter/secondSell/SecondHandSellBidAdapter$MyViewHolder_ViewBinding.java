/*
 * Binds a SecondHandSellBidAdapter.MyViewHolder to its row by finding seven views by id: the
 * parent layout, the car title, the two unit labels, the two price inputs and the delete icon.
 * Each lookup requires the view to exist with the expected type. unbind nulls all seven fields and
 * works only once, because it clears the stored target first. The holder's two text watcher fields
 * are not touched here; the adapter manages them.
 */
package com.altetro.bee.adapter.secondSell;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.altetro.bee.R;

public class SecondHandSellBidAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private SecondHandSellBidAdapter.MyViewHolder target;

  @UiThread
  public SecondHandSellBidAdapter$MyViewHolder_ViewBinding(
      SecondHandSellBidAdapter.MyViewHolder target, View source) {
    this.target = target;

    target.linearLayout = Utils.findRequiredViewAsType(source, R.id.ll_parent, "field 'linearLayout'", LinearLayout.class);
    target.tvCarInfoTitle = Utils.findRequiredViewAsType(source, R.id.tv_car_info_title, "field 'tvCarInfoTitle'", TextView.class);
    target.tvCarStartYuan = Utils.findRequiredViewAsType(source, R.id.tv_car_start_yuan, "field 'tvCarStartYuan'", TextView.class);
    target.tvCarEndYuan = Utils.findRequiredViewAsType(source, R.id.tv_car_end_yuan, "field 'tvCarEndYuan'", TextView.class);
    target.edCarStartPrice = Utils.findRequiredViewAsType(source, R.id.ed_car_start_price, "field 'edCarStartPrice'", EditText.class);
    target.edCarEndPrice = Utils.findRequiredViewAsType(source, R.id.ed_car_end_price, "field 'edCarEndPrice'", EditText.class);
    target.ivDelete = Utils.findRequiredViewAsType(source, R.id.iv_delete_sell_car, "field 'ivDelete'", ImageView.class);
  }

  @Override
  public void unbind() {
    SecondHandSellBidAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.linearLayout = null;
    target.tvCarInfoTitle = null;
    target.tvCarStartYuan = null;
    target.tvCarEndYuan = null;
    target.edCarStartPrice = null;
    target.edCarEndPrice = null;
    target.ivDelete = null;
  }
}
