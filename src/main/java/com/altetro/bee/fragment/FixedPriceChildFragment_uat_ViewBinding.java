/*
 * Binds a FixedPriceChildFragment_uat to the views of its layout and later releases them. On
 * construction, each required view is found by id under the source view and assigned to the
 * fragment's field. Clickable views get a debounced listener that calls onViewClicked, and text
 * views get a TextWatcher that calls the matching after…Changed method. The listener-bearing views
 * and the watcher instances are also held here, so unbind can take off exactly what was put on.
 * Construct once and unbind once; repeating unbind throws.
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
 * Implements Unbinder so the fragment can drop every binding through one call; it holds only the
 * target and the views and watchers that unbind must reach.
 */
public class FixedPriceChildFragment_uat_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; its being null is the only record that unbind
   * has already run.
   */
  private FixedPriceChildFragment_uat target;

  /**
   * A view is stored here only if a listener was attached to it, because unbind nulls the
   * fragment's fields first and would otherwise lose the reference needed to detach it.
   */
  private View relPaixuViewRef;
  private View relPinpaiViewRef;
  private View relJiageViewRef;
  private View relBiansuxiangViewRef;
  private View relBiaozhunViewRef;
  private View relGuohuViewRef;
  private View relChepaidiViewRef;
  private View tvNormalPaixuViewRef;
  /**
   * Keeps the same watcher object that was added, because removeTextChangedListener finds the
   * listener by instance.
   */
  private TextWatcher tvNormalPaixuTextWatcher;
  private View tvJiageViewRef;
  private TextWatcher tvJiageTextWatcher;
  private View tvBiansuxiangViewRef;
  private TextWatcher tvBiansuxiangTextWatcher;
  private View tvGuohuViewRef;
  private TextWatcher tvGuohuTextWatcher;
  private View tvBiaozhunViewRef;
  private TextWatcher tvBiaozhunTextWatcher;

  /**
   * Each lookup is the required form, so an absent id or a mismatched view class throws
   * IllegalStateException whose message includes the description string; assignments made before
   * that point are left in place.
   */
  public FixedPriceChildFragment_uat_ViewBinding(FixedPriceChildFragment_uat target, View source) {
    this.target = target;

    View view;
    // The view with id relNormal goes into the field relPaixu; the two names differ, and the
    // string argument is used only in error messages.
    view = Utils.findRequiredView(source, R.id.relNormal, "field 'relPaixu' and method 'onViewClicked'");
    target.relPaixu = Utils.castView(view, R.id.relNormal, "field 'relPaixu'", RelativeLayout.class);
    relPaixuViewRef = view;
    // Clicks are debounced, so a second click before the listener re-enables is ignored; every rel
    // view routes to the same onViewClicked, which is given the clicked view to tell them apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.relPinpai, "field 'relPinpai' and method 'onViewClicked'");
    target.relPinpai = Utils.castView(view, R.id.relPinpai, "field 'relPinpai'", RelativeLayout.class);
    relPinpaiViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.relJiage, "field 'relJiage' and method 'onViewClicked'");
    target.relJiage = Utils.castView(view, R.id.relJiage, "field 'relJiage'", RelativeLayout.class);
    relJiageViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.relbiansuxiang, "field 'relbiansuxiang' and method 'onViewClicked'");
    target.relbiansuxiang = Utils.castView(view, R.id.relbiansuxiang, "field 'relbiansuxiang'", RelativeLayout.class);
    relBiansuxiangViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.relbiaozhun, "field 'relbiaozhun' and method 'onViewClicked'");
    target.relbiaozhun = Utils.castView(view, R.id.relbiaozhun, "field 'relbiaozhun'", RelativeLayout.class);
    relBiaozhunViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The field relGuohu is backed by the layout id relguohucishu.
    view = Utils.findRequiredView(source, R.id.relguohucishu, "field 'relGuohu' and method 'onViewClicked'");
    target.relGuohu = Utils.castView(view, R.id.relguohucishu, "field 'relGuohu'", RelativeLayout.class);
    relGuohuViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.relChepaidi, "field 'relChepaidi' and method 'onViewClicked'");
    target.relChepaidi = Utils.castView(view, R.id.relChepaidi, "field 'relChepaidi'", RelativeLayout.class);
    relChepaidiViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // Only afterTextChanged does anything, so the fragment is called once per edit, with the
    // Editable already holding the new text.
    view = Utils.findRequiredView(source, R.id.tvNormalPaixu, "field 'tvNormalPaixu' and method 'afterPaixuTextChanged'");
    target.tvNormalPaixu = Utils.castView(view, R.id.tvNormalPaixu, "field 'tvNormalPaixu'", TextView.class);
    tvNormalPaixuViewRef = view;
    tvNormalPaixuTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence text, int start, int before, int count) {
      }

      @Override
      public void beforeTextChanged(CharSequence text, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable editable) {
        target.afterPaixuTextChanged(editable);
      }
    };
    ((TextView) view).addTextChangedListener(tvNormalPaixuTextWatcher);
    // Looked up for the fragment's use only; no listener is attached, so nothing needs to be kept
    // here for unbind.
    target.tvPinpai = Utils.findRequiredViewAsType(source, R.id.tvNormalPinpai, "field 'tvPinpai'", TextView.class);
    target.tvChepaidi = Utils.findRequiredViewAsType(source, R.id.tvChepaidi, "field 'tvChepaidi'", TextView.class);
    // tvJiage gets a click listener and a TextWatcher, the only view with both, so unbind removes
    // each of them.
    view = Utils.findRequiredView(source, R.id.tvJiage, "field 'tvJiage', method 'onViewClicked', and method 'afterJiaGeTextChanged'");
    target.tvJiage = Utils.castView(view, R.id.tvJiage, "field 'tvJiage'", TextView.class);
    tvJiageViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // afterJiaGeTextChanged receives the live Editable, and a change made to it inside that
    // handler triggers this watcher again.
    tvJiageTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence text, int start, int before, int count) {
      }

      @Override
      public void beforeTextChanged(CharSequence text, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable editable) {
        target.afterJiaGeTextChanged(editable);
      }
    };
    ((TextView) view).addTextChangedListener(tvJiageTextWatcher);
    view = Utils.findRequiredView(source, R.id.tvBiansuxiang, "field 'tvBiansuxiang' and method 'afterBianSuXiangTextChanged'");
    target.tvBiansuxiang = Utils.castView(view, R.id.tvBiansuxiang, "field 'tvBiansuxiang'", TextView.class);
    tvBiansuxiangViewRef = view;
    tvBiansuxiangTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence text, int start, int before, int count) {
      }

      @Override
      public void beforeTextChanged(CharSequence text, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable editable) {
        target.afterBianSuXiangTextChanged(editable);
      }
    };
    ((TextView) view).addTextChangedListener(tvBiansuxiangTextWatcher);
    view = Utils.findRequiredView(source, R.id.tvGuohu, "field 'tvGuohu' and method 'afterGuohuChanged'");
    target.tvGuohu = Utils.castView(view, R.id.tvGuohu, "field 'tvGuohu'", TextView.class);
    tvGuohuViewRef = view;
    tvGuohuTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence text, int start, int before, int count) {
      }

      @Override
      public void beforeTextChanged(CharSequence text, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable editable) {
        target.afterGuohuChanged(editable);
      }
    };
    ((TextView) view).addTextChangedListener(tvGuohuTextWatcher);
    view = Utils.findRequiredView(source, R.id.tvBiaozhun, "field 'tvBiaozhun' and method 'afterPaiFangTextChanged'");
    target.tvBiaozhun = Utils.castView(view, R.id.tvBiaozhun, "field 'tvBiaozhun'", TextView.class);
    tvBiaozhunViewRef = view;
    tvBiaozhunTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence text, int start, int before, int count) {
      }

      @Override
      public void beforeTextChanged(CharSequence text, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable editable) {
        target.afterPaiFangTextChanged(editable);
      }
    };
    ((TextView) view).addTextChangedListener(tvBiaozhunTextWatcher);
    // These last two lookups have no listeners; if either id is absent, the constructor throws
    // after all the listeners above are already in place.
    target.llEmpty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'llEmpty'", LinearLayout.class);
    target.flush_swipe = Utils.findRequiredViewAsType(source, R.id.flush_swipe, "field 'flush_swipe'", SwipeRefreshLayout.class);
  }

  /**
   * Nulls the fragment's view fields, then strips each listener from its stored view and clears
   * the stored references. this.target is cleared before any of that, so a repeated call throws at
   * the null check instead of touching views twice.
   */
  @Override
  public void unbind() {
    FixedPriceChildFragment_uat target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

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
    target.tvJiage = null;
    target.tvBiansuxiang = null;
    target.tvGuohu = null;
    target.tvBiaozhun = null;
    target.llEmpty = null;
    target.flush_swipe = null;

    // The listeners hold the constructor's target parameter, not this.target, so the fragment
    // stays reachable from these views until the listeners themselves are removed.
    relPaixuViewRef.setOnClickListener(null);
    relPaixuViewRef = null;
    relPinpaiViewRef.setOnClickListener(null);
    relPinpaiViewRef = null;
    relJiageViewRef.setOnClickListener(null);
    relJiageViewRef = null;
    relBiansuxiangViewRef.setOnClickListener(null);
    relBiansuxiangViewRef = null;
    relBiaozhunViewRef.setOnClickListener(null);
    relBiaozhunViewRef = null;
    relGuohuViewRef.setOnClickListener(null);
    relGuohuViewRef = null;
    relChepaidiViewRef.setOnClickListener(null);
    relChepaidiViewRef = null;
    ((TextView) tvNormalPaixuViewRef).removeTextChangedListener(tvNormalPaixuTextWatcher);
    // The field is cleared only after removal, because removal needs that exact watcher instance.
    tvNormalPaixuTextWatcher = null;
    tvNormalPaixuViewRef = null;
    // tvJiage has its click listener and its TextWatcher both removed, mirroring the constructor.
    tvJiageViewRef.setOnClickListener(null);
    ((TextView) tvJiageViewRef).removeTextChangedListener(tvJiageTextWatcher);
    tvJiageTextWatcher = null;
    tvJiageViewRef = null;
    ((TextView) tvBiansuxiangViewRef).removeTextChangedListener(tvBiansuxiangTextWatcher);
    tvBiansuxiangTextWatcher = null;
    tvBiansuxiangViewRef = null;
    ((TextView) tvGuohuViewRef).removeTextChangedListener(tvGuohuTextWatcher);
    tvGuohuTextWatcher = null;
    tvGuohuViewRef = null;
    ((TextView) tvBiaozhunViewRef).removeTextChangedListener(tvBiaozhunTextWatcher);
    tvBiaozhunTextWatcher = null;
    tvBiaozhunViewRef = null;
  }
}
