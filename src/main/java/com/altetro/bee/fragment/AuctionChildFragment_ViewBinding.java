/*
 * Connects an AuctionChildFragment to the views of its layout. The constructor finds each required
 * view in source by id, casts it and stores it in the fragment's field. It then attaches debounced
 * click listeners that all forward to onViewClicked, and TextWatchers whose afterTextChanged
 * forwards to a per-view method. It keeps its own reference to every view that received a
 * listener, and to every watcher, because unbind needs those exact objects to detach them. Each
 * instance is built once and unbound once; a second unbind throws IllegalStateException.
 */
package com.altetro.bee.fragment;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.altetro.bee.R;

public class AuctionChildFragment_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind and used there to detect a repeated call; the listeners below capture the
   * constructor parameter instead, so nulling this field does not by itself stop them.
   */
  private AuctionChildFragment target;

  /**
   * View references are kept only for views that got a listener; views bound without one, such as
   * tvPinpai or llEmpty, need no detaching and so have no field here.
   */
  private View relPaixuView;
  private View relPinpaiView;
  private View relJiageView;
  private View relbiansuxiangView;
  private View relbiaozhunView;
  private View relGuohuView;
  private View relChepaidiView;
  /**
   * Each watcher is kept because removeTextChangedListener only removes the very instance that was
   * added.
   */
  private TextWatcher tvNormalPaixuWatcher;
  private View tvNormalPaixuView;
  private View tvJiageView;
  private TextWatcher tvJiageWatcher;
  private View tvBiansuxiangView;
  private TextWatcher tvBiansuxiangWatcher;
  private View tvGuohuView;
  private TextWatcher tvGuohuWatcher;
  private View tvBiaozhunView;
  private TextWatcher tvBiaozhunWatcher;

  public AuctionChildFragment_ViewBinding(final AuctionChildFragment target, View source) {
    this.target = target;

    View view;
    // Layout id relNormal fills field relPaixu; findRequiredView throws IllegalStateException with
    // this description if the id is absent from source, and castView does the same if the view is
    // not a RelativeLayout.
    view = Utils.findRequiredView(source, R.id.relNormal, "field 'relPaixu' and method 'onViewClicked'");
    target.relPaixu = Utils.castView(view, R.id.relNormal, "field 'relPaixu'", RelativeLayout.class);
    relPaixuView = view;
    // DebouncingOnClickListener drops further clicks until the main thread has handled the current
    // one, so a fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // All seven rel views call the same onViewClicked, so the fragment must tell them apart from
    // the View it receives, for example by its id.
    view = Utils.findRequiredView(source, R.id.relPinpai, "field 'relPinpai' and method 'onViewClicked'");
    target.relPinpai = Utils.castView(view, R.id.relPinpai, "field 'relPinpai'", RelativeLayout.class);
    relPinpaiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.relJiage, "field 'relJiage' and method 'onViewClicked'");
    target.relJiage = Utils.castView(view, R.id.relJiage, "field 'relJiage'", RelativeLayout.class);
    relJiageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.relbiansuxiang, "field 'relbiansuxiang' and method 'onViewClicked'");
    target.relbiansuxiang = Utils.castView(view, R.id.relbiansuxiang, "field 'relbiansuxiang'", RelativeLayout.class);
    relbiansuxiangView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.relbiaozhun, "field 'relbiaozhun' and method 'onViewClicked'");
    target.relbiaozhun = Utils.castView(view, R.id.relbiaozhun, "field 'relbiaozhun'", RelativeLayout.class);
    relbiaozhunView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Here too the id (relguohucishu) and the field (relGuohu) differ, so a layout rename must
    // change the id in both calls.
    view = Utils.findRequiredView(source, R.id.relguohucishu, "field 'relGuohu' and method 'onViewClicked'");
    target.relGuohu = Utils.castView(view, R.id.relguohucishu, "field 'relGuohu'", RelativeLayout.class);
    relGuohuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.relChepaidi, "field 'relChepaidi' and method 'onViewClicked'");
    target.relChepaidi = Utils.castView(view, R.id.relChepaidi, "field 'relChepaidi'", RelativeLayout.class);
    relChepaidiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvNormalPaixu, "field 'tvNormalPaixu' and method 'afterPaixuTextChanged'");
    target.tvNormalPaixu = Utils.castView(view, R.id.tvNormalPaixu, "field 'tvNormalPaixu'", TextView.class);
    tvNormalPaixuView = view;
    // Only afterTextChanged forwards; the other two are empty. TextView also fires watchers on
    // setText, so setting tvNormalPaixu's text inside afterPaixuTextChanged calls that method
    // again.
    tvNormalPaixuWatcher = new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
        target.afterPaixuTextChanged(p0);
      }
    };
    ((TextView) view).addTextChangedListener(tvNormalPaixuWatcher);
    // These views get no listener, so each is looked up and cast in one call, and unbind only
    // clears the fragment's field.
    target.tvPinpai = Utils.findRequiredViewAsType(source, R.id.tvNormalPinpai, "field 'tvPinpai'", TextView.class);
    target.tvChepaidi = Utils.findRequiredViewAsType(source, R.id.tvChepaidi, "field 'tvChepaidi'", TextView.class);
    target.flush_swipe = Utils.findRequiredViewAsType(source, R.id.flush_swipe, "field 'flush_swipe'", SwipeRefreshLayout.class);
    // tvJiage is the one view with both a click listener and a watcher, and unbind removes both.
    view = Utils.findRequiredView(source, R.id.tvJiage, "field 'tvJiage', method 'onViewClicked', and method 'afterJiaGeTextChanged'");
    target.tvJiage = Utils.castView(view, R.id.tvJiage, "field 'tvJiage'", TextView.class);
    tvJiageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    tvJiageWatcher = new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
        target.afterJiaGeTextChanged(p0);
      }
    };
    ((TextView) view).addTextChangedListener(tvJiageWatcher);
    view = Utils.findRequiredView(source, R.id.tvBiansuxiang, "field 'tvBiansuxiang' and method 'afterBianSuXiangTextChanged'");
    target.tvBiansuxiang = Utils.castView(view, R.id.tvBiansuxiang, "field 'tvBiansuxiang'", TextView.class);
    tvBiansuxiangView = view;
    tvBiansuxiangWatcher = new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
        target.afterBianSuXiangTextChanged(p0);
      }
    };
    ((TextView) view).addTextChangedListener(tvBiansuxiangWatcher);
    // tvGuohu's watcher calls afterGuohuChanged and tvBiaozhun's calls afterPaiFangTextChanged;
    // renaming either fragment method means changing its call here.
    view = Utils.findRequiredView(source, R.id.tvGuohu, "field 'tvGuohu' and method 'afterGuohuChanged'");
    target.tvGuohu = Utils.castView(view, R.id.tvGuohu, "field 'tvGuohu'", TextView.class);
    tvGuohuView = view;
    tvGuohuWatcher = new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
        target.afterGuohuChanged(p0);
      }
    };
    ((TextView) view).addTextChangedListener(tvGuohuWatcher);
    view = Utils.findRequiredView(source, R.id.tvBiaozhun, "field 'tvBiaozhun' and method 'afterPaiFangTextChanged'");
    target.tvBiaozhun = Utils.castView(view, R.id.tvBiaozhun, "field 'tvBiaozhun'", TextView.class);
    tvBiaozhunView = view;
    tvBiaozhunWatcher = new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
        target.afterPaiFangTextChanged(p0);
      }
    };
    ((TextView) view).addTextChangedListener(tvBiaozhunWatcher);
    target.llEmpty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'llEmpty'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    AuctionChildFragment target = this.target;
    // The first unbind sets target to null, so a second call throws here instead of clearing views
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fragment's fields lets it let go of views from a layout that is no longer in
    // use; the fragment must not read them after this.
    target.relPaixu = null;
    target.relPinpai = null;
    target.relJiage = null;
    target.relbiansuxiang = null;
    target.relbiaozhun = null;
    target.relGuohu = null;
    target.relChepaidi = null;
    target.tvNormalPaixu = null;
    target.tvPinpai = null;
    target.tvChepaidi = null;
    target.flush_swipe = null;
    target.tvJiage = null;
    target.tvBiansuxiang = null;
    target.tvGuohu = null;
    target.tvBiaozhun = null;
    target.llEmpty = null;

    // Listeners are removed because they hold the fragment through the captured target; without
    // this, a click or text change after unbind would still call into it.
    relPaixuView.setOnClickListener(null);
    relPaixuView = null;
    relPinpaiView.setOnClickListener(null);
    relPinpaiView = null;
    relJiageView.setOnClickListener(null);
    relJiageView = null;
    relbiansuxiangView.setOnClickListener(null);
    relbiansuxiangView = null;
    relbiaozhunView.setOnClickListener(null);
    relbiaozhunView = null;
    relGuohuView.setOnClickListener(null);
    relGuohuView = null;
    relChepaidiView.setOnClickListener(null);
    relChepaidiView = null;
    ((TextView) tvNormalPaixuView).removeTextChangedListener(tvNormalPaixuWatcher);
    // The watcher field is cleared only after the removal above, since removeTextChangedListener
    // needs the instance that was added.
    tvNormalPaixuWatcher = null;
    tvNormalPaixuView = null;
    // tvJiage needs both detach steps, the click listener here and the watcher next, because it
    // received both.
    tvJiageView.setOnClickListener(null);
    ((TextView) tvJiageView).removeTextChangedListener(tvJiageWatcher);
    tvJiageWatcher = null;
    tvJiageView = null;
    ((TextView) tvBiansuxiangView).removeTextChangedListener(tvBiansuxiangWatcher);
    tvBiansuxiangWatcher = null;
    tvBiansuxiangView = null;
    ((TextView) tvGuohuView).removeTextChangedListener(tvGuohuWatcher);
    tvGuohuWatcher = null;
    tvGuohuView = null;
    ((TextView) tvBiaozhunView).removeTextChangedListener(tvBiaozhunWatcher);
    tvBiaozhunWatcher = null;
    tvBiaozhunView = null;
  }
}
