/*
 * Binds a fragment's views with ButterKnife and routes their events to it, then tears those
 * bindings down. The constructor looks up each view under `source` by resource id and stores it in
 * a field of `target`. Tapping any of seven RelativeLayouts or `tvJiage` calls
 * `target.onViewClicked`, and text edits in five TextViews call a matching `after...Changed`
 * method on `target`. `unbind` reverses this: it clears the target's fields and removes every
 * listener through view references kept in this binding. The constructor must run before `unbind`,
 * and `unbind` works only once.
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

/**
 * Holds the bound target plus each view that got a listener, so the listeners can be detached
 * later.
 */
public class AuctionChildFragment_uat_ViewBinding implements Unbinder {
  /**
   * Doubles as the "still bound" flag: `unbind` sets it to null, and a second call then fails on
   * the null check.
   */
  private AuctionChildFragment_uat target;

  /**
   * Views that received a listener are kept here because `unbind` needs the exact view to detach
   * it, even after the target's own fields are nulled.
   */
  private View view7f09028a;

  private View view7f09028b;

  private View view7f090284;

  private View view7f0902a1;

  private View view7f0902a2;

  private View view7f0902a3;

  private View view7f090283;

  private View view7f09037f;

  /**
   * The watcher instance is stored because `removeTextChangedListener` can only remove the same
   * object that was added.
   */
  private TextWatcher view7f09037fTextWatcher;

  private View view7f090371;

  private TextWatcher view7f090371TextWatcher;

  private View view7f090362;

  private TextWatcher view7f090362TextWatcher;

  private View view7f09036f;

  private TextWatcher view7f09036fTextWatcher;

  private View view7f090363;

  private TextWatcher view7f090363TextWatcher;

  /**
   * Binds in the order written. A required id missing from `source`, or a view of the wrong class,
   * makes the ButterKnife lookup or cast throw, so construction stops partway.
   */
  public AuctionChildFragment_uat_ViewBinding(final AuctionChildFragment_uat target, View source) {
    this.target = target;

    View view;
    // The description string is used only in the error message if the view is missing. Here the
    // view under `R.id.relNormal` is assigned to the field `relPaixu`.
    view = Utils.findRequiredView(source, R.id.relNormal, "field 'relPaixu' and method 'onViewClicked'");
    target.relPaixu = Utils.castView(view, R.id.relNormal, "field 'relPaixu'", RelativeLayout.class);
    view7f09028a = view;
    // All seven layouts share one handler, `onViewClicked`, which must tell them apart by the
    // passed view. The debouncing base class collapses rapid repeated taps into one call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.relPinpai, "field 'relPinpai' and method 'onViewClicked'");
    target.relPinpai = Utils.castView(view, R.id.relPinpai, "field 'relPinpai'", RelativeLayout.class);
    view7f09028b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.relJiage, "field 'relJiage' and method 'onViewClicked'");
    target.relJiage = Utils.castView(view, R.id.relJiage, "field 'relJiage'", RelativeLayout.class);
    view7f090284 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.relbiansuxiang, "field 'relbiansuxiang' and method 'onViewClicked'");
    target.relbiansuxiang = Utils.castView(view, R.id.relbiansuxiang, "field 'relbiansuxiang'", RelativeLayout.class);
    view7f0902a1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.relbiaozhun, "field 'relbiaozhun' and method 'onViewClicked'");
    target.relbiaozhun = Utils.castView(view, R.id.relbiaozhun, "field 'relbiaozhun'", RelativeLayout.class);
    view7f0902a2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.relguohucishu, "field 'relGuohu' and method 'onViewClicked'");
    target.relGuohu = Utils.castView(view, R.id.relguohucishu, "field 'relGuohu'", RelativeLayout.class);
    view7f0902a3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.relChepaidi, "field 'relChepaidi' and method 'onViewClicked'");
    target.relChepaidi = Utils.castView(view, R.id.relChepaidi, "field 'relChepaidi'", RelativeLayout.class);
    view7f090283 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvNormalPaixu, "field 'tvNormalPaixu' and method 'afterPaixuTextChanged'");
    target.tvNormalPaixu = Utils.castView(view, R.id.tvNormalPaixu, "field 'tvNormalPaixu'", TextView.class);
    view7f09037f = view;
    // Only `afterTextChanged` forwards. The other two callbacks are empty, so the target sees the
    // final text once per edit.
    view7f09037fTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
        target.afterPaixuTextChanged(s);
      }
    };
    ((TextView) view).addTextChangedListener(view7f09037fTextWatcher);
    // These views are only looked up and typed. They get no listener, so no reference is kept here
    // and `unbind` only nulls the target's fields.
    target.tvPinpai = Utils.findRequiredViewAsType(source, R.id.tvNormalPinpai, "field 'tvPinpai'", TextView.class);
    target.tvChepaidi = Utils.findRequiredViewAsType(source, R.id.tvChepaidi, "field 'tvChepaidi'", TextView.class);
    target.flush_swipe = Utils.findRequiredViewAsType(source, R.id.flush_swipe, "field 'flush_swipe'", SwipeRefreshLayout.class);
    // `tvJiage` gets both a click listener and a text watcher. The single field `view7f090371`
    // later serves to remove both.
    view = Utils.findRequiredView(source, R.id.tvJiage, "field 'tvJiage', method 'onViewClicked', and method 'afterJiaGeTextChanged'");
    target.tvJiage = Utils.castView(view, R.id.tvJiage, "field 'tvJiage'", TextView.class);
    view7f090371 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view7f090371TextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
        target.afterJiaGeTextChanged(s);
      }
    };
    ((TextView) view).addTextChangedListener(view7f090371TextWatcher);
    // Same pattern as `tvNormalPaixu`: a watcher only, forwarding the edited text to
    // `afterBianSuXiangTextChanged`.
    view = Utils.findRequiredView(source, R.id.tvBiansuxiang, "field 'tvBiansuxiang' and method 'afterBianSuXiangTextChanged'");
    target.tvBiansuxiang = Utils.castView(view, R.id.tvBiansuxiang, "field 'tvBiansuxiang'", TextView.class);
    view7f090362 = view;
    view7f090362TextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
        target.afterBianSuXiangTextChanged(s);
      }
    };
    ((TextView) view).addTextChangedListener(view7f090362TextWatcher);
    // Edits to `tvGuohu` go to `afterGuohuChanged`, and the watcher is kept for removal in
    // `unbind`.
    view = Utils.findRequiredView(source, R.id.tvGuohu, "field 'tvGuohu' and method 'afterGuohuChanged'");
    target.tvGuohu = Utils.castView(view, R.id.tvGuohu, "field 'tvGuohu'", TextView.class);
    view7f09036f = view;
    view7f09036fTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
        target.afterGuohuChanged(s);
      }
    };
    ((TextView) view).addTextChangedListener(view7f09036fTextWatcher);
    // Edits to `tvBiaozhun` go to `afterPaiFangTextChanged`.
    view = Utils.findRequiredView(source, R.id.tvBiaozhun, "field 'tvBiaozhun' and method 'afterPaiFangTextChanged'");
    target.tvBiaozhun = Utils.castView(view, R.id.tvBiaozhun, "field 'tvBiaozhun'", TextView.class);
    view7f090363 = view;
    view7f090363TextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
        target.afterPaiFangTextChanged(s);
      }
    };
    ((TextView) view).addTextChangedListener(view7f090363TextWatcher);
    // Bound last, without a listener; it is still nulled in `unbind`.
    target.llEmpty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'llEmpty'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // A local copy is taken so the field can be cleared first, while the fields of the old target
    // are still reachable.
    AuctionChildFragment_uat target = this.target;
    // Guards against unbinding twice or unbinding before any binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before anything else, so a second `unbind` throws even if the steps below fail
    // partway.
    this.target = null;

    // Nulling the target's view fields keeps it from using, or holding on to, views it should no
    // longer touch.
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

    // Removing the click listener drops the view's reference to the anonymous class, which
    // captures `target`. Without it, the view would keep the target reachable.
    view7f09028a.setOnClickListener(null);
    view7f09028a = null;
    view7f09028b.setOnClickListener(null);
    view7f09028b = null;
    view7f090284.setOnClickListener(null);
    view7f090284 = null;
    view7f0902a1.setOnClickListener(null);
    view7f0902a1 = null;
    view7f0902a2.setOnClickListener(null);
    view7f0902a2 = null;
    view7f0902a3.setOnClickListener(null);
    view7f0902a3 = null;
    view7f090283.setOnClickListener(null);
    view7f090283 = null;
    ((TextView) view7f09037f).removeTextChangedListener(view7f09037fTextWatcher);
    // The watcher is dropped only after `removeTextChangedListener` has used it, because removal
    // needs the same instance.
    view7f09037fTextWatcher = null;
    view7f09037f = null;
    // This view carries both listeners, so its click listener is cleared and its watcher removed
    // before the reference is dropped.
    view7f090371.setOnClickListener(null);
    ((TextView) view7f090371).removeTextChangedListener(view7f090371TextWatcher);
    view7f090371TextWatcher = null;
    view7f090371 = null;
    ((TextView) view7f090362).removeTextChangedListener(view7f090362TextWatcher);
    // Same order as above: remove the watcher from the view, then null the watcher, then the view.
    view7f090362TextWatcher = null;
    view7f090362 = null;
    ((TextView) view7f09036f).removeTextChangedListener(view7f09036fTextWatcher);
    view7f09036fTextWatcher = null;
    view7f09036f = null;
    ((TextView) view7f090363).removeTextChangedListener(view7f090363TextWatcher);
    // This is the last watcher removed. Afterwards no listener added by the constructor is left on
    // any view.
    view7f090363TextWatcher = null;
    view7f090363 = null;
  }
}
