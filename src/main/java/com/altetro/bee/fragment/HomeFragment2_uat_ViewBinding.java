/*
 * Connects a HomeFragment2_uat instance to the views of an inflated layout. The constructor looks
 * up each required view by id under source, stores it in the fragment's fields, and attaches click
 * listeners and text watchers that call back into the fragment. Every click listener calls the
 * same target.onViewClicked, so the fragment must tell the sources apart by the clicked view; each
 * text watcher forwards only afterTextChanged, each to its own method. The binding keeps its own
 * references to each view that got a listener, and to each watcher, so unbind can detach them
 * after clearing the fragment's fields. unbind may succeed only once; a second call throws.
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
import com.youth.banner.Banner;

public class HomeFragment2_uat_ViewBinding implements Unbinder {
  /**
   * The fragment being bound; unbind sets it to null, and that null marks the binding as already
   * cleared.
   */
  private HomeFragment2_uat target;

  /**
   * Views that received a listener are kept here, apart from the fragment's fields, because unbind
   * clears those fields first and still needs the views to detach listeners. Views that only fill
   * a field, such as flush_swipe or llEmpty, get no entry here.
   */
  private View tvCityRef;
  /**
   * Each watcher object is stored because removeTextChangedListener needs the same instance that
   * was added; a fresh watcher would not match and the old one would stay attached.
   */
  private TextWatcher tvNormalPaixuWatcher;
  private View tvNormalPaixuRef;
  private View tvJiageRef;
  private TextWatcher tvJiageWatcher;
  private TextWatcher tvBiansuxiangWatcher;
  private View tvBiansuxiangRef;
  private TextWatcher tvGuohuWatcher;
  private View tvGuohuRef;
  private TextWatcher tvBiaozhunWatcher;
  private View tvBiaozhunRef;
  private View relChepaidiRef;
  private View relPaixuRef;
  private View relPinpaiRef;
  private View relJiageRef;
  private View relbiansuxiangRef;
  private View relbiaozhunRef;
  private View relGuohuRef;
  private View imageNewcarRef;
  private View imageJiedanRef;
  private View imageNewcarsRef;
  private View imagePaidanRef;
  private View imageXincheRef;
  private View imageJingjiaRef;
  private View imageYikoujiaRef;
  private View tvServiceRef;
  private View imageJiaohuanRef;

  /**
   * Any id not found under source makes the lookup throw, so the layout must contain every view
   * named below. A view of the wrong class fails in castView or findRequiredViewAsType the same
   * way. The string argument is only used in that error message.
   */
  public HomeFragment2_uat_ViewBinding(final HomeFragment2_uat target, View source) {
    this.target = target;

    // Reused for each lookup in turn; the current view is copied into its matching Ref field
    // before the next lookup overwrites it.
    View view;
    // This lookup and the cast are split so the same view can both fill target.tvCity and receive
    // the click listener, which the single-step findRequiredViewAsType would not allow.
    view = Utils.findRequiredView(source, R.id.tvCity, "field 'tvCity' and method 'onViewClicked'");
    target.tvCity = Utils.castView(view, R.id.tvCity, "field 'tvCity'", TextView.class);
    tvCityRef = view;
    // DebouncingOnClickListener is the ButterKnife helper that passes a click on to doClick while
    // dropping rapid repeated clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // The clicked view itself is passed, so onViewClicked in the fragment must branch on that
        // view, for example on its id, to know which of the many bound views fired.
        target.onViewClicked(clicked);
      }
    });
    // flush_swipe and banner are assigned but get no listener, so no Ref field is kept for them
    // and unbind only nulls the fragment field.
    target.flush_swipe = Utils.findRequiredViewAsType(source, R.id.flush_swipe, "field 'flush_swipe'", SwipeRefreshLayout.class);
    // The field name and the layout id differ here: target.banner is filled from
    // R.id.convenientBanner.
    target.banner = Utils.findRequiredViewAsType(source, R.id.convenientBanner, "field 'banner'", Banner.class);
    view = Utils.findRequiredView(source, R.id.tvNormalPaixu, "field 'tvNormalPaixu' and method 'afterPaixuTextChanged'");
    target.tvNormalPaixu = Utils.castView(view, R.id.tvNormalPaixu, "field 'tvNormalPaixu'", TextView.class);
    tvNormalPaixuRef = view;
    // Only afterTextChanged forwards; the other two callbacks are left empty. Since TextView also
    // notifies watchers when text is set from code, a setText on tvNormalPaixu inside the fragment
    // calls afterPaixuTextChanged again.
    tvNormalPaixuWatcher = new TextWatcher() {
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
    ((TextView) view).addTextChangedListener(tvNormalPaixuWatcher);
    // tvPinpai is filled from R.id.tvNormalPinpai and tvChepaidi from R.id.tvChepaidi; neither
    // gets a listener.
    target.tvPinpai = Utils.findRequiredViewAsType(source, R.id.tvNormalPinpai, "field 'tvPinpai'", TextView.class);
    target.tvChepaidi = Utils.findRequiredViewAsType(source, R.id.tvChepaidi, "field 'tvChepaidi'", TextView.class);
    // tvJiage is the one view that gets both a click listener and a text watcher, so unbind must
    // undo both for it.
    view = Utils.findRequiredView(source, R.id.tvJiage, "field 'tvJiage', method 'onViewClicked', and method 'afterJiaGeTextChanged'");
    target.tvJiage = Utils.castView(view, R.id.tvJiage, "field 'tvJiage'", TextView.class);
    tvJiageRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The anonymous watcher reads the constructor's final target parameter, not the binding's
    // target field, so nulling the field in unbind does not stop it; detaching it from the view
    // does.
    tvJiageWatcher = new TextWatcher() {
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
    ((TextView) view).addTextChangedListener(tvJiageWatcher);
    // Same pattern as tvNormalPaixu: a text watcher with no click listener, forwarding to
    // afterBianSuXiangTextChanged.
    view = Utils.findRequiredView(source, R.id.tvBiansuxiang, "field 'tvBiansuxiang' and method 'afterBianSuXiangTextChanged'");
    target.tvBiansuxiang = Utils.castView(view, R.id.tvBiansuxiang, "field 'tvBiansuxiang'", TextView.class);
    tvBiansuxiangRef = view;
    tvBiansuxiangWatcher = new TextWatcher() {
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
    ((TextView) view).addTextChangedListener(tvBiansuxiangWatcher);
    // The watcher on tvGuohu calls afterGuohuChanged, the only watcher method here without "Text"
    // in its name.
    view = Utils.findRequiredView(source, R.id.tvGuohu, "field 'tvGuohu' and method 'afterGuohuChanged'");
    target.tvGuohu = Utils.castView(view, R.id.tvGuohu, "field 'tvGuohu'", TextView.class);
    tvGuohuRef = view;
    tvGuohuWatcher = new TextWatcher() {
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
    ((TextView) view).addTextChangedListener(tvGuohuWatcher);
    // The watcher on tvBiaozhun forwards to afterPaiFangTextChanged.
    view = Utils.findRequiredView(source, R.id.tvBiaozhun, "field 'tvBiaozhun' and method 'afterPaiFangTextChanged'");
    target.tvBiaozhun = Utils.castView(view, R.id.tvBiaozhun, "field 'tvBiaozhun'", TextView.class);
    tvBiaozhunRef = view;
    tvBiaozhunWatcher = new TextWatcher() {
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
    ((TextView) view).addTextChangedListener(tvBiaozhunWatcher);
    // The seven RelativeLayout views from here on are both stored in fragment fields and routed to
    // onViewClicked.
    view = Utils.findRequiredView(source, R.id.relChepaidi, "field 'relChepaidi' and method 'onViewClicked'");
    target.relChepaidi = Utils.castView(view, R.id.relChepaidi, "field 'relChepaidi'", RelativeLayout.class);
    relChepaidiRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Field and id differ: target.relPaixu is filled from R.id.relNormal.
    view = Utils.findRequiredView(source, R.id.relNormal, "field 'relPaixu' and method 'onViewClicked'");
    target.relPaixu = Utils.castView(view, R.id.relNormal, "field 'relPaixu'", RelativeLayout.class);
    relPaixuRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.relPinpai, "field 'relPinpai' and method 'onViewClicked'");
    target.relPinpai = Utils.castView(view, R.id.relPinpai, "field 'relPinpai'", RelativeLayout.class);
    relPinpaiRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.relJiage, "field 'relJiage' and method 'onViewClicked'");
    target.relJiage = Utils.castView(view, R.id.relJiage, "field 'relJiage'", RelativeLayout.class);
    relJiageRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.relbiansuxiang, "field 'relbiansuxiang' and method 'onViewClicked'");
    target.relbiansuxiang = Utils.castView(view, R.id.relbiansuxiang, "field 'relbiansuxiang'", RelativeLayout.class);
    relbiansuxiangRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.relbiaozhun, "field 'relbiaozhun' and method 'onViewClicked'");
    target.relbiaozhun = Utils.castView(view, R.id.relbiaozhun, "field 'relbiaozhun'", RelativeLayout.class);
    relbiaozhunRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Field and id differ: target.relGuohu is filled from R.id.relguohucishu.
    view = Utils.findRequiredView(source, R.id.relguohucishu, "field 'relGuohu' and method 'onViewClicked'");
    target.relGuohu = Utils.castView(view, R.id.relguohucishu, "field 'relGuohu'", RelativeLayout.class);
    relGuohuRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Despite the image_ prefix, image_newcar is cast to TextView, so the layout view with this id
    // must be a TextView or a subclass.
    view = Utils.findRequiredView(source, R.id.image_newcar, "field 'image_newcar' and method 'onViewClicked'");
    target.image_newcar = Utils.castView(view, R.id.image_newcar, "field 'image_newcar'", TextView.class);
    imageNewcarRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // llEmpty is assigned without a listener.
    target.llEmpty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'llEmpty'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.image_jiedan, "field 'image_jiedan' and method 'onViewClicked'");
    target.image_jiedan = Utils.castView(view, R.id.image_jiedan, "field 'image_jiedan'", TextView.class);
    imageJiedanRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.image_newcars, "field 'image_newcars' and method 'onViewClicked'");
    target.image_newcars = Utils.castView(view, R.id.image_newcars, "field 'image_newcars'", TextView.class);
    imageNewcarsRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.image_paidan, "field 'image_paidan' and method 'onViewClicked'");
    target.image_paidan = Utils.castView(view, R.id.image_paidan, "field 'image_paidan'", TextView.class);
    imagePaidanRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.image_xinche, "field 'imageXinche' and method 'onViewClicked'");
    target.imageXinche = Utils.castView(view, R.id.image_xinche, "field 'imageXinche'", TextView.class);
    imageXincheRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // From here, views are looked up only to receive a click listener; the fragment gets no field
    // for image_jingjia, image_yikoujia, tv_service or image_jiaohuan, so the Ref fields are the
    // only handle to them.
    view = Utils.findRequiredView(source, R.id.image_jingjia, "method 'onViewClicked'");
    imageJingjiaRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.image_yikoujia, "method 'onViewClicked'");
    imageYikoujiaRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_service, "method 'onViewClicked'");
    tvServiceRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.image_jiaohuan, "method 'onViewClicked'");
    imageJiaohuanRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  /**
   * Clears every fragment field that was filled and detaches every listener and watcher, so the
   * fragment no longer holds the views and the views no longer call into the fragment.
   */
  @Override
  public void unbind() {
    // A local copy is taken so the field can be nulled before the clearing steps; if a later step
    // throws, the binding already counts as cleared.
    HomeFragment2_uat target = this.target;
    // A second call finds target null and throws IllegalStateException instead of touching the
    // already nulled Ref fields, which would fail with a NullPointerException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are nulled in the same order they were assigned; the fields that were never assigned,
    // for the four click-only views, are not touched.
    target.tvCity = null;
    target.flush_swipe = null;
    target.banner = null;
    target.tvNormalPaixu = null;
    target.tvPinpai = null;
    target.tvChepaidi = null;
    target.tvJiage = null;
    target.tvBiansuxiang = null;
    target.tvGuohu = null;
    target.tvBiaozhun = null;
    target.relChepaidi = null;
    target.relPaixu = null;
    target.relPinpai = null;
    target.relJiage = null;
    target.relbiansuxiang = null;
    target.relbiaozhun = null;
    target.relGuohu = null;
    target.image_newcar = null;
    target.llEmpty = null;
    target.image_jiedan = null;
    target.image_newcars = null;
    target.image_paidan = null;
    target.imageXinche = null;

    // The view is reached through its Ref field because target.tvCity was nulled just above.
    tvCityRef.setOnClickListener(null);
    tvCityRef = null;
    ((TextView) tvNormalPaixuRef).removeTextChangedListener(tvNormalPaixuWatcher);
    // The watcher is nulled only after removal, since removeTextChangedListener needed that same
    // instance.
    tvNormalPaixuWatcher = null;
    tvNormalPaixuRef = null;
    // tvJiage drops both its click listener and its watcher, matching the two it received in the
    // constructor.
    tvJiageRef.setOnClickListener(null);
    ((TextView) tvJiageRef).removeTextChangedListener(tvJiageWatcher);
    tvJiageWatcher = null;
    tvJiageRef = null;
    ((TextView) tvBiansuxiangRef).removeTextChangedListener(tvBiansuxiangWatcher);
    tvBiansuxiangWatcher = null;
    tvBiansuxiangRef = null;
    ((TextView) tvGuohuRef).removeTextChangedListener(tvGuohuWatcher);
    tvGuohuWatcher = null;
    tvGuohuRef = null;
    ((TextView) tvBiaozhunRef).removeTextChangedListener(tvBiaozhunWatcher);
    tvBiaozhunWatcher = null;
    tvBiaozhunRef = null;
    // Passing null to setOnClickListener removes the debouncing listener and with it the reference
    // it held to the fragment.
    relChepaidiRef.setOnClickListener(null);
    relChepaidiRef = null;
    relPaixuRef.setOnClickListener(null);
    relPaixuRef = null;
    relPinpaiRef.setOnClickListener(null);
    relPinpaiRef = null;
    relJiageRef.setOnClickListener(null);
    relJiageRef = null;
    relbiansuxiangRef.setOnClickListener(null);
    relbiansuxiangRef = null;
    relbiaozhunRef.setOnClickListener(null);
    relbiaozhunRef = null;
    relGuohuRef.setOnClickListener(null);
    relGuohuRef = null;
    imageNewcarRef.setOnClickListener(null);
    imageNewcarRef = null;
    imageJiedanRef.setOnClickListener(null);
    imageJiedanRef = null;
    imageNewcarsRef.setOnClickListener(null);
    imageNewcarsRef = null;
    imagePaidanRef.setOnClickListener(null);
    imagePaidanRef = null;
    imageXincheRef.setOnClickListener(null);
    imageXincheRef = null;
    // The four click-only views are cleared last; for them the Ref field was the only reference
    // this binding had.
    imageJingjiaRef.setOnClickListener(null);
    imageJingjiaRef = null;
    imageYikoujiaRef.setOnClickListener(null);
    imageYikoujiaRef = null;
    tvServiceRef.setOnClickListener(null);
    tvServiceRef = null;
    imageJiaohuanRef.setOnClickListener(null);
    imageJiaohuanRef = null;
  }
}
