/*
 * Looks up views of a SecondCarShopActivity layout by resource id and stores each in a field of
 * the activity. It attaches listeners that forward to the activity: every click goes to the single
 * onViewClicked(View), and text changes on several labels and on the search box go to their own
 * after…(Editable) methods. The constructor must run after the activity's content view exists,
 * because every lookup is required and throws when its id is absent. unbind() is a one-shot
 * teardown. It clears the activity's fields, then detaches each click listener and removes each
 * text watcher through the view and watcher references this object kept while binding.
 */
package com.altetro.bee.activity.secondcar;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.altetro.bee.R;
import com.cretin.www.clearedittext.view.ClearEditText;

/**
 * Binds the views of SecondCarShopActivity and routes their listeners to it; unbind() reverses both.
 */
public class SecondCarShopActivity_ViewBinding implements Unbinder {
  /**
   * Activity that receives the bound fields and callbacks; unbind() sets it to null, which is how
   * a second unbind() call is detected.
   */
  private SecondCarShopActivity target;

  /**
   * Each View field here keeps a view that got a listener, so unbind() can detach it without
   * another id lookup; each TextWatcher field keeps the exact watcher instance, because
   * removeTextChangedListener removes only the instance it is handed.
   */
  private View imgLeftView;
  private View imgSearchView;
  private View relPinpaiView;
  private View tvNormalPaixuView;
  private TextWatcher tvNormalPaixuViewTextWatcher;
  private View relNormalView;
  private View tvJiageView;
  private TextWatcher tvJiageViewTextWatcher;
  private View relJiageView;
  private View relChepaidiView;
  private View tvChepaidiView;
  private View tvBiansuxiangView;
  private TextWatcher tvBiansuxiangViewTextWatcher;
  private View relbiansuxiangView;
  private View tvBiaozhunView;
  private TextWatcher tvBiaozhunViewTextWatcher;
  private View relbiaozhunView;
  private View tvGuohuView;
  private TextWatcher tvGuohuViewTextWatcher;
  private View relguohucishuView;
  private View edSearchView;
  private TextWatcher edSearchViewTextWatcher;
  private View tvQuxiaoView;
  private View tvLocationView;

  /**
   * Searches ids across the activity's whole window through its decor view, so call this only
   * after setContentView, or the first required lookup throws.
   */
  public SecondCarShopActivity_ViewBinding(SecondCarShopActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Binds strictly in source order; if a lookup or cast fails partway, the fields and listeners
   * set before that point stay in place and no Unbinder exists to undo them.
   */
  public SecondCarShopActivity_ViewBinding(final SecondCarShopActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException naming this description when the id is not
    // found under source; castView on the next line likewise throws when the found view is not of
    // the requested class.
    view = Utils.findRequiredView(source, R.id.imgLeft, "field 'imgLeft' and method 'onViewClicked'");
    target.imgLeft = Utils.castView(view, R.id.imgLeft, "field 'imgLeft'", ImageView.class);
    imgLeftView = view;
    // DebouncingOnClickListener ignores a click that arrives while an earlier debounced click is
    // still waiting to be re-enabled on the main thread, so a fast double tap reaches
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All clickable views in this binding call the same onViewClicked, so the activity must
        // branch on p0's id to tell them apart.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.imgSearch, "field 'imgSearch' and method 'onViewClicked'");
    target.imgSearch = Utils.castView(view, R.id.imgSearch, "field 'imgSearch'", ImageView.class);
    imgSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tvPinpai is filled from R.id.tvNormalPinpai and gets no listener; only the surrounding
    // relPinpai row reacts to clicks.
    target.tvPinpai = Utils.findRequiredViewAsType(source, R.id.tvNormalPinpai, "field 'tvPinpai'", TextView.class);
    view = Utils.findRequiredView(source, R.id.relPinpai, "field 'relPinpai' and method 'onViewClicked'");
    target.relPinpai = Utils.castView(view, R.id.relPinpai, "field 'relPinpai'", RelativeLayout.class);
    relPinpaiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tvNormalPaixu gets a text watcher but no click listener; a tap on that area is handled by
    // relPaixu, bound next.
    view = Utils.findRequiredView(source, R.id.tvNormalPaixu, "field 'tvNormalPaixu' and method 'afterPaixuTextChanged'");
    target.tvNormalPaixu = Utils.castView(view, R.id.tvNormalPaixu, "field 'tvNormalPaixu'", TextView.class);
    tvNormalPaixuView = view;
    // Only afterTextChanged forwards; the other two callbacks are empty. Because TextView.setText
    // also notifies watchers, the activity's own setText on this label calls afterPaixuTextChanged
    // as well.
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
    // The field relPaixu is bound from R.id.relNormal, so searching the layout for the field name
    // will not find it.
    view = Utils.findRequiredView(source, R.id.relNormal, "field 'relPaixu' and method 'onViewClicked'");
    target.relPaixu = Utils.castView(view, R.id.relNormal, "field 'relPaixu'", RelativeLayout.class);
    relNormalView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tvJiage gets both a click listener and a text watcher: a tap reaches onViewClicked, and any
    // text change, including one the activity makes, reaches afterJiaGeTextChanged.
    view = Utils.findRequiredView(source, R.id.tvJiage, "field 'tvJiage', method 'onViewClicked', and method 'afterJiaGeTextChanged'");
    target.tvJiage = Utils.castView(view, R.id.tvJiage, "field 'tvJiage'", TextView.class);
    tvJiageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    tvJiageViewTextWatcher = new TextWatcher() {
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
    ((TextView) view).addTextChangedListener(tvJiageViewTextWatcher);
    view = Utils.findRequiredView(source, R.id.relJiage, "field 'relJiage' and method 'onViewClicked'");
    target.relJiage = Utils.castView(view, R.id.relJiage, "field 'relJiage'", RelativeLayout.class);
    relJiageView = view;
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
    // Unlike the other labels, tvChepaidi gets a click listener and no watcher, so taps on it and
    // on relChepaidi both reach onViewClicked.
    view = Utils.findRequiredView(source, R.id.tvChepaidi, "field 'tvChepaidi' and method 'onViewClicked'");
    target.tvChepaidi = Utils.castView(view, R.id.tvChepaidi, "field 'tvChepaidi'", TextView.class);
    tvChepaidiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvBiansuxiang, "field 'tvBiansuxiang' and method 'afterBianSuXiangTextChanged'");
    target.tvBiansuxiang = Utils.castView(view, R.id.tvBiansuxiang, "field 'tvBiansuxiang'", TextView.class);
    tvBiansuxiangView = view;
    // Forwards only afterTextChanged to afterBianSuXiangTextChanged, which fires for programmatic
    // setText as well as for edits.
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
    view = Utils.findRequiredView(source, R.id.relbiansuxiang, "field 'relbiansuxiang' and method 'onViewClicked'");
    target.relbiansuxiang = Utils.castView(view, R.id.relbiansuxiang, "field 'relbiansuxiang'", RelativeLayout.class);
    relbiansuxiangView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The watcher on tvBiaozhun calls afterPaiFangTextChanged, a handler whose name does not
    // follow the field's name.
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
    view = Utils.findRequiredView(source, R.id.relbiaozhun, "field 'relbiaozhun' and method 'onViewClicked'");
    target.relbiaozhun = Utils.castView(view, R.id.relbiaozhun, "field 'relbiaozhun'", RelativeLayout.class);
    relbiaozhunView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tvGuohu feeds afterGuohuChanged; its row is the field relGuohu, bound below from
    // R.id.relguohucishu.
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
    view = Utils.findRequiredView(source, R.id.relguohucishu, "field 'relGuohu' and method 'onViewClicked'");
    target.relGuohu = Utils.castView(view, R.id.relguohucishu, "field 'relGuohu'", RelativeLayout.class);
    relguohucishuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // edSearch gets both a click listener and a watcher, so tapping the box and typing in it reach
    // the activity by separate paths.
    view = Utils.findRequiredView(source, R.id.ed_Search, "field 'edSearch', method 'onViewClicked', and method 'afterSearchTextChanged'");
    target.edSearch = Utils.castView(view, R.id.ed_Search, "field 'edSearch'", ClearEditText.class);
    edSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // afterSearchTextChanged runs once per edit, after the change is applied, so typing three
    // characters calls it three times.
    edSearchViewTextWatcher = new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
        target.afterSearchTextChanged(p0);
      }
    };
    ((TextView) view).addTextChangedListener(edSearchViewTextWatcher);
    view = Utils.findRequiredView(source, R.id.tv_quxiao, "field 'tv_quxiao' and method 'onViewClicked'");
    target.tv_quxiao = Utils.castView(view, R.id.tv_quxiao, "field 'tv_quxiao'", TextView.class);
    tvQuxiaoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvLocation, "field 'tvLocation' and method 'onViewClicked'");
    target.tvLocation = Utils.castView(view, R.id.tvLocation, "field 'tvLocation'", TextView.class);
    tvLocationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tvText, llEmpty and flush_swipe get no listeners, so unbind() only has to null them on the
    // activity.
    target.tvText = Utils.findRequiredViewAsType(source, R.id.tvText, "field 'tvText'", TextView.class);
    target.llEmpty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'llEmpty'", LinearLayout.class);
    target.flush_swipe = Utils.findRequiredViewAsType(source, R.id.flush_swipe, "field 'flush_swipe'", SwipeRefreshLayout.class);
  }

  /**
   * Tears down in two phases: it first nulls the activity's view fields, then detaches listeners
   * through the views held here; it may run only once.
   */
  @Override
  public void unbind() {
    SecondCarShopActivity target = this.target;
    // A second call throws instead of repeating the teardown on views whose references are already
    // gone.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before any other step, so the instance counts as unbound even if a later line
    // throws.
    this.target = null;

    // Nulling these drops the activity's references to the views; the listeners still hold target
    // until they are removed below.
    target.imgLeft = null;
    target.imgSearch = null;
    target.tvPinpai = null;
    target.relPinpai = null;
    target.tvNormalPaixu = null;
    target.relPaixu = null;
    target.tvJiage = null;
    target.relJiage = null;
    target.relChepaidi = null;
    target.tvChepaidi = null;
    target.tvBiansuxiang = null;
    target.relbiansuxiang = null;
    target.tvBiaozhun = null;
    target.relbiaozhun = null;
    target.tvGuohu = null;
    target.relGuohu = null;
    target.edSearch = null;
    target.tv_quxiao = null;
    target.tvLocation = null;
    target.tvText = null;
    target.llEmpty = null;
    target.flush_swipe = null;

    // setOnClickListener(null) drops the anonymous listener that captures target, so the view no
    // longer keeps the activity reachable.
    imgLeftView.setOnClickListener(null);
    imgLeftView = null;
    imgSearchView.setOnClickListener(null);
    imgSearchView = null;
    relPinpaiView.setOnClickListener(null);
    relPinpaiView = null;
    ((TextView) tvNormalPaixuView).removeTextChangedListener(tvNormalPaixuViewTextWatcher);
    // The watcher field is cleared only after removal, because removeTextChangedListener needs
    // that same instance.
    tvNormalPaixuViewTextWatcher = null;
    tvNormalPaixuView = null;
    relNormalView.setOnClickListener(null);
    relNormalView = null;
    // Views that got both listener kinds lose the click listener and then the watcher before their
    // reference is cleared.
    tvJiageView.setOnClickListener(null);
    ((TextView) tvJiageView).removeTextChangedListener(tvJiageViewTextWatcher);
    tvJiageViewTextWatcher = null;
    tvJiageView = null;
    relJiageView.setOnClickListener(null);
    relJiageView = null;
    relChepaidiView.setOnClickListener(null);
    relChepaidiView = null;
    tvChepaidiView.setOnClickListener(null);
    tvChepaidiView = null;
    ((TextView) tvBiansuxiangView).removeTextChangedListener(tvBiansuxiangViewTextWatcher);
    tvBiansuxiangViewTextWatcher = null;
    tvBiansuxiangView = null;
    relbiansuxiangView.setOnClickListener(null);
    relbiansuxiangView = null;
    ((TextView) tvBiaozhunView).removeTextChangedListener(tvBiaozhunViewTextWatcher);
    tvBiaozhunViewTextWatcher = null;
    tvBiaozhunView = null;
    relbiaozhunView.setOnClickListener(null);
    relbiaozhunView = null;
    ((TextView) tvGuohuView).removeTextChangedListener(tvGuohuViewTextWatcher);
    tvGuohuViewTextWatcher = null;
    tvGuohuView = null;
    relguohucishuView.setOnClickListener(null);
    relguohucishuView = null;
    // edSearch, like tvJiage, loses both its click listener and its watcher.
    edSearchView.setOnClickListener(null);
    ((TextView) edSearchView).removeTextChangedListener(edSearchViewTextWatcher);
    edSearchViewTextWatcher = null;
    edSearchView = null;
    tvQuxiaoView.setOnClickListener(null);
    tvQuxiaoView = null;
    tvLocationView.setOnClickListener(null);
    tvLocationView = null;
  }
}
