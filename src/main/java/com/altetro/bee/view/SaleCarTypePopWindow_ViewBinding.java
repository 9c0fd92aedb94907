/*
 * Wires the three rows of SaleCarTypePopWindow. It looks each row up in the given root view,
 * stores it in the dialog's matching field and attaches a click listener that calls onViewClicked.
 * The row views are kept so unbind can detach their listeners. unbind clears both the dialog
 * fields and these listeners, and it can run only once.
 */
package com.altetro.bee.view;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.altetro.bee.R;

public class SaleCarTypePopWindow_ViewBinding implements Unbinder {
  private SaleCarTypePopWindow target;

  /**
   * Holds the tv_item_1 row so unbind can remove its listener. The next two fields do the same for
   * tv_item_2 and tv_item_3.
   */
  private View view7f0903ed;

  private View view7f0903ee;

  private View view7f0903ef;

  public SaleCarTypePopWindow_ViewBinding(SaleCarTypePopWindow target) {
    // Searches the dialog window's decor view, so setContentView must already have run on the
    // dialog.
    this(target, target.getWindow().getDecorView());
  }

  public SaleCarTypePopWindow_ViewBinding(final SaleCarTypePopWindow target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with an error naming this field and method when the id is not found
    // under the source view.
    view = Utils.findRequiredView(source, R.id.tv_item_1, "field 'tvFixedPrice' and method 'onViewClicked'");
    target.tvFixedPrice = Utils.castView(view, R.id.tv_item_1, "field 'tvFixedPrice'", TextView.class);
    view7f0903ed = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a double tap
    // reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_item_2, "field 'tvSellBid' and method 'onViewClicked'");
    target.tvSellBid = Utils.castView(view, R.id.tv_item_2, "field 'tvSellBid'", TextView.class);
    view7f0903ee = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_item_3, "field 'tvCancel' and method 'onViewClicked'");
    target.tvCancel = Utils.castView(view, R.id.tv_item_3, "field 'tvCancel'", TextView.class);
    view7f0903ef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SaleCarTypePopWindow target = this.target;
    // A second unbind throws instead of passing silently, because the first call set target to
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvFixedPrice = null;
    target.tvSellBid = null;
    target.tvCancel = null;

    // Detaching each listener releases the anonymous classes that hold the dialog as target.
    view7f0903ed.setOnClickListener(null);
    view7f0903ed = null;
    view7f0903ee.setOnClickListener(null);
    view7f0903ee = null;
    view7f0903ef.setOnClickListener(null);
    view7f0903ef = null;
  }
}
