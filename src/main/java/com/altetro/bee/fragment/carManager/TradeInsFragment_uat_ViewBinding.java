/*
 * Connects the fragment's fields to views in its layout and routes clicks on the select-all box,
 * the sell-all button and the cancel button to onViewClicked. The constructor looks up each
 * required view by id and assigns it directly to the fragment's package-visible fields. It keeps
 * the three clickable views so their listeners can be removed later. unbind reverses this once: it
 * nulls the fragment fields, detaches the click listeners and refuses a second call.
 */
package com.altetro.bee.fragment.carManager;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.altetro.bee.R;

public class TradeInsFragment_uat_ViewBinding implements Unbinder {
  /**
   * Cleared in unbind, so a null value means the bindings were already released.
   */
  private TradeInsFragment_uat target;

  private View cbCarAllSelectView;
  private View btnAllSellView;
  private View btnCancelView;

  public TradeInsFragment_uat_ViewBinding(final TradeInsFragment_uat target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.cb_car_all_select, "field 'cbCarAllSelect' and method 'onViewClicked'");
    target.cbCarAllSelect = Utils.castView(view, R.id.cb_car_all_select, "field 'cbCarAllSelect'", CheckBox.class);
    cbCarAllSelectView = view;
    // Passes the clicked view itself to onViewClicked, so the fragment's switch can tell the three
    // views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_all_sell, "field 'btnAllSell' and method 'onViewClicked'");
    target.btnAllSell = Utils.castView(view, R.id.btn_all_sell, "field 'btnAllSell'", Button.class);
    btnAllSellView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_cancel, "field 'btnCancel' and method 'onViewClicked'");
    target.btnCancel = Utils.castView(view, R.id.btn_cancel, "field 'btnCancel'", Button.class);
    btnCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These four views get no click handler; they are only looked up, cast and assigned.
    target.rlShoppingCar = Utils.findRequiredViewAsType(source, R.id.rl_shopping_car, "field 'rlShoppingCar'", RelativeLayout.class);
    target.rvCarList = Utils.findRequiredViewAsType(source, R.id.rv_car_list, "field 'rvCarList'", RecyclerView.class);
    target.emptyLayout = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'emptyLayout'", LinearLayout.class);
    target.flushSwipe = Utils.findRequiredViewAsType(source, R.id.flush_swipe, "field 'flushSwipe'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    TradeInsFragment_uat target = this.target;
    // A second unbind fails here before touching any released view.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cbCarAllSelect = null;
    target.btnAllSell = null;
    target.btnCancel = null;
    target.rlShoppingCar = null;
    target.rvCarList = null;
    target.emptyLayout = null;
    target.flushSwipe = null;

    cbCarAllSelectView.setOnClickListener(null);
    cbCarAllSelectView = null;
    btnAllSellView.setOnClickListener(null);
    btnAllSellView = null;
    btnCancelView.setOnClickListener(null);
    btnCancelView = null;
  }
}
