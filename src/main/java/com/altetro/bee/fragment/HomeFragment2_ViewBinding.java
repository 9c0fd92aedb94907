/*
 * Looks up every view HomeFragment2 needs in the source view, stores the typed views in the
 * fragment's fields, and attaches click and text listeners that forward to the fragment's handler
 * methods. Each view that gets a listener is also kept in a field of this object, so unbind() can
 * later detach exactly the listeners it added. Every click listener calls the same
 * onViewClicked(View), so the fragment tells views apart by the view it receives. After unbind()
 * the fragment's view fields are null, and a second unbind() throws.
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

/**
 * Binds the views of HomeFragment2 and routes their listeners to it; unbind() reverses both.
 */
public class HomeFragment2_ViewBinding implements Unbinder {
  /**
   * The fragment being bound; set in the constructor and cleared by unbind(), which treats null
   * here as a sign that it was already called.
   */
  private HomeFragment2 target;

  /**
   * These hold each view that got a listener, so unbind() can still reach it after the fragment's
   * own fields are cleared; three of them, for image_yikoujia, image_jingjia and tv_service, have
   * no fragment field at all.
   */
  private View tvCityView;
  private View imageJiaohuanView;
  private View imageNewcarView;
  private View imageXincheView;
  private View relChepaidiView;
  private View relPinpaiView;
  private View relJiageView;
  private View relNormalView;
  private View relbiansuxiangView;
  private View relbiaozhunView;
  private View relguohucishuView;
  private View tvJiageView;
  /**
   * Each watcher is kept next to its view because removeTextChangedListener needs the same
   * instance that was added.
   */
  private TextWatcher tvJiageViewTextWatcher;
  private View tvNormalPaixuView;
  private TextWatcher tvNormalPaixuViewTextWatcher;
  private View tvBiansuxiangView;
  private TextWatcher tvBiansuxiangViewTextWatcher;
  private View tvBiaozhunView;
  private TextWatcher tvBiaozhunViewTextWatcher;
  private View tvGuohuView;
  private TextWatcher tvGuohuViewTextWatcher;
  private View imageYikoujiaView;
  private View imageJingjiaView;
  private View tvServiceView;

  /**
   * Finds each view by id and assigns it to the fragment, then attaches its listeners; a missing
   * id or a wrong view type makes Utils throw an IllegalStateException that names the field, so
   * the layout and these ids must change together.
   */
  public HomeFragment2_ViewBinding(final HomeFragment2 target, View source) {
    this.target = target;

    View view;
    // The description string appears only in the error message when the id is not found or the
    // cast fails.
    view = Utils.findRequiredView(source, R.id.tvCity, "field 'tvCity' and method 'onViewClicked'");
    target.tvCity = Utils.castView(view, R.id.tvCity, "field 'tvCity'", TextView.class);
    tvCityView = view;
    // DebouncingOnClickListener ignores further clicks until its posted re-enable runs on the main
    // thread, so a fast double tap reaches onViewClicked once; the flag is shared by all such
    // listeners, so a tap on one view also blocks a quick tap on another.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the clicked view on so the shared handler can switch on its id.
        target.onViewClicked(p0);
      }
    });
    // The banner and several views below are bound as fields only and get no listener here.
    target.banner = Utils.findRequiredViewAsType(source, R.id.convenientBanner, "field 'banner'", Banner.class);
    view = Utils.findRequiredView(source, R.id.image_jiaohuan, "field 'image_jiaohuan' and method 'onViewClicked'");
    target.image_jiaohuan = Utils.castView(view, R.id.image_jiaohuan, "field 'image_jiaohuan'", TextView.class);
    imageJiaohuanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.image_newcar, "field 'image_newcar' and method 'onViewClicked'");
    target.image_newcar = Utils.castView(view, R.id.image_newcar, "field 'image_newcar'", TextView.class);
    imageNewcarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // flush_swipe and llEmpty are only stored; this class attaches no listener to them.
    target.flush_swipe = Utils.findRequiredViewAsType(source, R.id.flush_swipe, "field 'flush_swipe'", SwipeRefreshLayout.class);
    target.llEmpty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'llEmpty'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.image_xinche, "field 'imageXinche' and method 'onViewClicked'");
    target.imageXinche = Utils.castView(view, R.id.image_xinche, "field 'imageXinche'", TextView.class);
    imageXincheView = view;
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
    // The id relNormal fills the field relPaixu, while relNormalView keeps the id's name; a rename
    // on either side must keep this pairing.
    view = Utils.findRequiredView(source, R.id.relNormal, "field 'relPaixu' and method 'onViewClicked'");
    target.relPaixu = Utils.castView(view, R.id.relNormal, "field 'relPaixu'", RelativeLayout.class);
    relNormalView = view;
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
    // Same kind of mismatch: the id relguohucishu fills the field relGuohu.
    view = Utils.findRequiredView(source, R.id.relguohucishu, "field 'relGuohu' and method 'onViewClicked'");
    target.relGuohu = Utils.castView(view, R.id.relguohucishu, "field 'relGuohu'", RelativeLayout.class);
    relguohucishuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvChepaidi = Utils.findRequiredViewAsType(source, R.id.tvChepaidi, "field 'tvChepaidi'", TextView.class);
    // tvJiage is the only view that gets both a click listener and a text watcher, and unbind()
    // removes both.
    view = Utils.findRequiredView(source, R.id.tvJiage, "field 'tvJiage', method 'onViewClicked', and method 'afterJiaGeTextChanged'");
    target.tvJiage = Utils.castView(view, R.id.tvJiage, "field 'tvJiage'", TextView.class);
    tvJiageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Only afterTextChanged forwards, and the other two callbacks stay empty, so the fragment sees
    // each change once, after the text is final; if afterJiaGeTextChanged edits this text itself,
    // the watcher fires again.
    tvJiageViewTextWatcher = new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
        // Passes the Editable itself, so the handler reads the live text of tvJiage.
        target.afterJiaGeTextChanged(p0);
      }
    };
    ((TextView) view).addTextChangedListener(tvJiageViewTextWatcher);
    // tvNormalPaixu and the three views after it get only a text watcher and no click listener, so
    // unbind() only removes their watchers.
    view = Utils.findRequiredView(source, R.id.tvNormalPaixu, "field 'tvNormalPaixu' and method 'afterPaixuTextChanged'");
    target.tvNormalPaixu = Utils.castView(view, R.id.tvNormalPaixu, "field 'tvNormalPaixu'", TextView.class);
    tvNormalPaixuView = view;
    tvNormalPaixuViewTextWatcher = new TextWatcher() {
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
    ((TextView) view).addTextChangedListener(tvNormalPaixuViewTextWatcher);
    // The id tvNormalPinpai fills the field tvPinpai; this view gets no listener.
    target.tvPinpai = Utils.findRequiredViewAsType(source, R.id.tvNormalPinpai, "field 'tvPinpai'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvBiansuxiang, "field 'tvBiansuxiang' and method 'afterBianSuXiangTextChanged'");
    target.tvBiansuxiang = Utils.castView(view, R.id.tvBiansuxiang, "field 'tvBiansuxiang'", TextView.class);
    tvBiansuxiangView = view;
    tvBiansuxiangViewTextWatcher = new TextWatcher() {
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
    ((TextView) view).addTextChangedListener(tvBiansuxiangViewTextWatcher);
    view = Utils.findRequiredView(source, R.id.tvBiaozhun, "field 'tvBiaozhun' and method 'afterPaiFangTextChanged'");
    target.tvBiaozhun = Utils.castView(view, R.id.tvBiaozhun, "field 'tvBiaozhun'", TextView.class);
    tvBiaozhunView = view;
    tvBiaozhunViewTextWatcher = new TextWatcher() {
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
    ((TextView) view).addTextChangedListener(tvBiaozhunViewTextWatcher);
    // The watcher forwards to afterGuohuChanged, which lacks the TextChanged suffix of the other
    // handler names, so a search for that suffix misses it.
    view = Utils.findRequiredView(source, R.id.tvGuohu, "field 'tvGuohu' and method 'afterGuohuChanged'");
    target.tvGuohu = Utils.castView(view, R.id.tvGuohu, "field 'tvGuohu'", TextView.class);
    tvGuohuView = view;
    tvGuohuViewTextWatcher = new TextWatcher() {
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
    ((TextView) view).addTextChangedListener(tvGuohuViewTextWatcher);
    // The last three views are looked up only to attach a click listener; the fragment keeps no
    // field for them.
    view = Utils.findRequiredView(source, R.id.image_yikoujia, "method 'onViewClicked'");
    imageYikoujiaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.image_jingjia, "method 'onViewClicked'");
    imageJingjiaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_service, "method 'onViewClicked'");
    tvServiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Clears in a fixed order: take and null the target first so a repeated call throws, then null
   * the fragment's view fields, then detach each listener from the views kept here.
   */
  @Override
  public void unbind() {
    HomeFragment2 target = this.target;
    // A second unbind() fails fast here instead of dereferencing view fields that the first call
    // already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the field before the work below means that a failure partway through still leaves
    // the binding marked as cleared.
    this.target = null;

    // Nulling these means the fragment no longer holds the old views once its view is torn down.
    target.tvCity = null;
    target.banner = null;
    target.image_jiaohuan = null;
    target.image_newcar = null;
    target.flush_swipe = null;
    target.llEmpty = null;
    target.imageXinche = null;
    target.relChepaidi = null;
    target.relPinpai = null;
    target.relJiage = null;
    target.relPaixu = null;
    target.relbiansuxiang = null;
    target.relbiaozhun = null;
    target.relGuohu = null;
    target.tvChepaidi = null;
    target.tvJiage = null;
    target.tvNormalPaixu = null;
    target.tvPinpai = null;
    target.tvBiansuxiang = null;
    target.tvBiaozhun = null;
    target.tvGuohu = null;

    // Listeners are removed through the stored views, not through the fragment fields, which are
    // already null at this point.
    tvCityView.setOnClickListener(null);
    tvCityView = null;
    imageJiaohuanView.setOnClickListener(null);
    imageJiaohuanView = null;
    imageNewcarView.setOnClickListener(null);
    imageNewcarView = null;
    imageXincheView.setOnClickListener(null);
    imageXincheView = null;
    relChepaidiView.setOnClickListener(null);
    relChepaidiView = null;
    relPinpaiView.setOnClickListener(null);
    relPinpaiView = null;
    relJiageView.setOnClickListener(null);
    relJiageView = null;
    relNormalView.setOnClickListener(null);
    relNormalView = null;
    relbiansuxiangView.setOnClickListener(null);
    relbiansuxiangView = null;
    relbiaozhunView.setOnClickListener(null);
    relbiaozhunView = null;
    relguohucishuView.setOnClickListener(null);
    relguohucishuView = null;
    // tvJiage needs both removals; the cast to TextView holds because castView checked the type
    // during binding.
    tvJiageView.setOnClickListener(null);
    ((TextView) tvJiageView).removeTextChangedListener(tvJiageViewTextWatcher);
    tvJiageViewTextWatcher = null;
    tvJiageView = null;
    ((TextView) tvNormalPaixuView).removeTextChangedListener(tvNormalPaixuViewTextWatcher);
    tvNormalPaixuViewTextWatcher = null;
    tvNormalPaixuView = null;
    ((TextView) tvBiansuxiangView).removeTextChangedListener(tvBiansuxiangViewTextWatcher);
    tvBiansuxiangViewTextWatcher = null;
    tvBiansuxiangView = null;
    ((TextView) tvBiaozhunView).removeTextChangedListener(tvBiaozhunViewTextWatcher);
    tvBiaozhunViewTextWatcher = null;
    tvBiaozhunView = null;
    ((TextView) tvGuohuView).removeTextChangedListener(tvGuohuViewTextWatcher);
    tvGuohuViewTextWatcher = null;
    tvGuohuView = null;
    // The three listener-only views are cleared last; they have no fragment field to null.
    imageYikoujiaView.setOnClickListener(null);
    imageYikoujiaView = null;
    imageJingjiaView.setOnClickListener(null);
    imageJingjiaView = null;
    tvServiceView.setOnClickListener(null);
    tvServiceView = null;
  }
}
