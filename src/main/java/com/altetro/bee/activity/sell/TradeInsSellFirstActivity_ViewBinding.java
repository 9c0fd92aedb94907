/*
 * Connects TradeInsSellFirstActivity to its layout. Every view is found by id in the root view and
 * written to the activity field of the same name. Six views (module, start time, sell location,
 * next button, back image and info row) also get a click listener that passes the clicked view to
 * the activity's onViewClicked. The radio group, the two time text views, both recycler views and
 * the title are bound without listeners. The clickable views are kept in this object so that
 * unbind can detach them after nulling the activity's fields.
 */
package com.altetro.bee.activity.sell;

import android.view.View;
import android.widget.Button;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.altetro.bee.R;

/**
 * Binds the views of TradeInsSellFirstActivity and routes their listeners to it; unbind() reverses both.
 */
public class TradeInsSellFirstActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity; it is set to null by unbind, which is how a repeat call is detected.
   */
  private TradeInsSellFirstActivity target;

  private View tvSellModuleView;
  private View tvStartTimeView;
  private View tvSellWhereView;
  private View btnNextView;
  private View imageLeftView;
  private View rlShowInfoView;

  public TradeInsSellFirstActivity_ViewBinding(TradeInsSellFirstActivity target) {
    // Searching the window's decor view requires the content layout to be set before this
    // constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  public TradeInsSellFirstActivity_ViewBinding(final TradeInsSellFirstActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    // findRequiredView fails with an IllegalStateException naming this field and method if the
    // layout lacks the id; castView then checks that the view is a TextView.
    view = Utils.findRequiredView(source, R.id.tv_sell_module, "field 'tvSellModule' and method 'onViewClicked'");
    target.tvSellModule = Utils.castView(view, R.id.tv_sell_module, "field 'tvSellModule'", TextView.class);
    tvSellModuleView = view;
    // The debouncing listener ignores a click that arrives before the previous one has been
    // processed, so a fast double tap does not reach onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Bound for reading only; no listener is attached here.
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radio_group, "field 'radioGroup'", RadioGroup.class);
    view = Utils.findRequiredView(source, R.id.tv_start_time, "field 'tvStartTime' and method 'onViewClicked'");
    target.tvStartTime = Utils.castView(view, R.id.tv_start_time, "field 'tvStartTime'", TextView.class);
    tvStartTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvSellAllTime = Utils.findRequiredViewAsType(source, R.id.tv_sell_all_time, "field 'tvSellAllTime'", TextView.class);
    target.tvSellEndTime = Utils.findRequiredViewAsType(source, R.id.tv_sell_end_time, "field 'tvSellEndTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_sell_where, "field 'tvSellWhere' and method 'onViewClicked'");
    target.tvSellWhere = Utils.castView(view, R.id.tv_sell_where, "field 'tvSellWhere'", TextView.class);
    tvSellWhereView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rvTop = Utils.findRequiredViewAsType(source, R.id.rv_top, "field 'rvTop'", RecyclerView.class);
    target.rvBottom = Utils.findRequiredViewAsType(source, R.id.rv_bottom, "field 'rvBottom'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'onViewClicked'");
    target.btnNext = Utils.castView(view, R.id.btn_next, "field 'btnNext'", Button.class);
    btnNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The back image and info row are only clickable, so they are kept here but not stored in
    // activity fields.
    view = Utils.findRequiredView(source, R.id.image_left, "method 'onViewClicked'");
    imageLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_show_info, "method 'onViewClicked'");
    rlShowInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    TradeInsSellFirstActivity target = this.target;
    // Calling unbind a second time throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvSellModule = null;
    target.radioGroup = null;
    target.tvStartTime = null;
    target.tvSellAllTime = null;
    target.tvSellEndTime = null;
    target.tvSellWhere = null;
    target.rvTop = null;
    target.rvBottom = null;
    target.btnNext = null;

    // Detaching the listeners drops each view's reference to the activity.
    tvSellModuleView.setOnClickListener(null);
    tvSellModuleView = null;
    tvStartTimeView.setOnClickListener(null);
    tvStartTimeView = null;
    tvSellWhereView.setOnClickListener(null);
    tvSellWhereView = null;
    btnNextView.setOnClickListener(null);
    btnNextView = null;
    imageLeftView.setOnClickListener(null);
    imageLeftView = null;
    rlShowInfoView.setOnClickListener(null);
    rlShowInfoView = null;
  }
}
