/*
 * Connects SecondHandCarFragment to its layout when built with the fragment and a root view, and
 * undoes that in unbind. The constructor looks up each id in source and assigns typed views to the
 * fragment's fields. It keeps the five clickable views in private fields so unbind can later
 * detach their listeners. unbind clears the fragment's fields and the listeners and may run only
 * once.
 */
package com.altetro.bee.fragment.carManager;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.RelativeLayout;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.altetro.bee.R;

/**
 * Butter Knife binding. It fills the target's view fields and routes five clicks to
 * target.onViewClicked.
 */
public class SecondHandCarFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value means the bindings were already released.
   */
  private SecondHandCarFragment target;

  /**
   * The clickable views are kept here only so unbind can remove their listeners; the refresh
   * button has no field on the fragment, so this is the only reference to it.
   */
  private View cbCarAllSelectView;
  private  View btnAuctionView;
  private  View btnOneBuyView;
  private  View btnCancelView;
  private  View btnRefreshView;

  public SecondHandCarFragment_ViewBinding(final SecondHandCarFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with an exception if the layout lacks the id; the text names the
    // field and method for that message.
    view = Utils.findRequiredView(source, R.id.cb_car_all_select, "field 'cbCarAllSelect' and method 'onViewClicked'");
    // castView checks that the view really is a CheckBox before it is stored on the fragment.
    target.cbCarAllSelect = Utils.castView(view, R.id.cb_car_all_select, "field 'cbCarAllSelect'", CheckBox.class);
    cbCarAllSelectView = view;
    // The debouncing listener drops rapid repeat clicks. All five views share onViewClicked, which
    // tells them apart by the view passed in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_auction, "field 'btnAuction' and method 'onViewClicked'");
    target.btnAuction = Utils.castView(view, R.id.btn_auction, "field 'btnAuction'", Button.class);
    btnAuctionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_one_buy, "field 'btnOneBuy' and method 'onViewClicked'");
    target.btnOneBuy = Utils.castView(view, R.id.btn_one_buy, "field 'btnOneBuy'", Button.class);
    btnOneBuyView = view;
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
    // The refresh button gets only a click listener and no field on the fragment, so its
    // description names just the method.
    view = Utils.findRequiredView(source, R.id.btn_refresh, "method 'onViewClicked'");
    btnRefreshView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These two layouts take no clicks and are found and cast in one step.
    target.rlShoppingCar = Utils.findRequiredViewAsType(source, R.id.rl_shopping_car, "field 'rlShoppingCar'", RelativeLayout.class);
    target.flushSwipe = Utils.findRequiredViewAsType(source, R.id.flush_swipe, "field 'flushSwipe'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    SecondHandCarFragment target = this.target;
    // A second unbind throws instead of failing later on the cleared view fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the work so any repeat call is caught by the check above.
    this.target = null;

    // The fragment's view fields are cleared so it no longer holds views of the released layout.
    target.cbCarAllSelect = null;
    target.btnAuction = null;
    target.btnOneBuy = null;
    target.btnCancel = null;
    target.rlShoppingCar = null;
    target.flushSwipe = null;


    // The listeners are removed because each one refers to the fragment through target.
    cbCarAllSelectView.setOnClickListener(null);
    cbCarAllSelectView = null;
    btnAuctionView.setOnClickListener(null);
    btnAuctionView = null;
    btnOneBuyView.setOnClickListener(null);
    btnOneBuyView = null;
    btnCancelView.setOnClickListener(null);
    btnCancelView = null;
    btnRefreshView.setOnClickListener(null);
    btnRefreshView = null;
  }
}
