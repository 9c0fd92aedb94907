/*
 * Connects NewCarSpecialActivity to its layout views. Sixteen views are stored in the activity's
 * fields. Five of them also get text watchers, which forward to afterSearchTextChanged,
 * afterPaixuTextChanged, afterJiaGeTextChanged, afterBianSuXiangTextChanged and
 * afterPaiFangTextChanged. Clicks come only from eleven views that are found by numeric id, have
 * no field on the activity and all go to onViewClicked. unbind() nulls the fields, removes each
 * watcher by its stored instance, clears each click listener and can run only once.
 */
package com.altetro.bee.activity.newcar;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.altetro.bee.R;
import com.cretin.www.clearedittext.view.ClearEditText;

/**
 * Binds the views of NewCarSpecialActivity and routes their listeners to it; unbind() reverses both.
 */
public class NewCarSpecialActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled first in unbind(), which is how a repeated unbind is
   * detected.
   */
  private NewCarSpecialActivity target;

  private View edSearchView;
  /**
   * The exact watcher instance added to the search field, kept because removal needs the same
   * object.
   */
  private TextWatcher edSearchViewTextWatcher;
  private View tvNormalPaixuView;
  private TextWatcher tvNormalPaixuViewTextWatcher;
  private View tvJiageView;
  private TextWatcher tvJiageViewTextWatcher;
  private View tvBiansuxiangView;
  private TextWatcher tvBiansuxiangViewTextWatcher;
  private View tvBiaozhunView;
  private TextWatcher tvBiaozhunViewTextWatcher;
  /**
   * First of the eleven click-only views. Each of these fields exists only so unbind() can clear
   * its listener; none has a counterpart on the activity.
   */
  private View view7f09028a;
  private View view7f0900ff;
  private View view7f09028b;
  private View view7f09019f;
  private View view7f090442;
  private View view7f09038e;
  private View view7f0901a1;
  private View view7f090284;
  private View view7f090371;
  private View view7f0902a1;
  private View view7f0902a2;

  /**
   * For an activity, the window's decor view is the root searched for every id below.
   */
  public NewCarSpecialActivity_ViewBinding(NewCarSpecialActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public NewCarSpecialActivity_ViewBinding(final NewCarSpecialActivity target, View source) {
    this.target = target;

    View view;
    // imgLeft and imgSearch are only stored; this binding sets no listener on either.
    target.imgLeft = Utils.findRequiredViewAsType(source, R.id.imgLeft, "field 'imgLeft'", ImageView.class);
    // The search field is found once as a plain View, so the same object can be cast into the
    // field and given a watcher. A missing id or a wrong type throws IllegalStateException naming
    // the member.
    view = Utils.findRequiredView(source, R.id.ed_Search, "field 'edSearch' and method 'afterSearchTextChanged'");
    target.edSearch = Utils.castView(view, R.id.ed_Search, "field 'edSearch'", ClearEditText.class);
    edSearchView = view;
    // Only afterTextChanged forwards, passing the Editable. The cast to TextView below is needed
    // because addTextChangedListener is a TextView method.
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
    target.imgSearch = Utils.findRequiredViewAsType(source, R.id.imgSearch, "field 'imgSearch'", ImageView.class);
    // flush_swipe is a SwipeRefreshLayout, and the binding only stores it.
    target.flush_swipe = Utils.findRequiredViewAsType(source, R.id.flush_swipe, "field 'flush_swipe'", SwipeRefreshLayout.class);
    target.tv_quxiao = Utils.findRequiredViewAsType(source, R.id.tv_quxiao, "field 'tv_quxiao'", TextView.class);
    // relPaixu comes from R.id.relNormal and tvPinpai (further down) from R.id.tvNormalPinpai, so
    // field names and ids differ.
    target.relPaixu = Utils.findRequiredViewAsType(source, R.id.relNormal, "field 'relPaixu'", RelativeLayout.class);
    // tvNormalPaixu, tvJiage, tvBiansuxiang and tvBiaozhun each get a watcher and no click
    // listener. Any change to their text, including one made from code, calls the matching
    // after-change method.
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
    view = Utils.findRequiredView(source, R.id.tvJiage, "field 'tvJiage' and method 'afterJiaGeTextChanged'");
    target.tvJiage = Utils.castView(view, R.id.tvJiage, "field 'tvJiage'", TextView.class);
    tvJiageView = view;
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
    // The four row layouts and the remaining text views are plain lookups with no listeners
    // attached.
    target.relJiage = Utils.findRequiredViewAsType(source, R.id.relJiage, "field 'relJiage'", RelativeLayout.class);
    target.relbiansuxiang = Utils.findRequiredViewAsType(source, R.id.relbiansuxiang, "field 'relbiansuxiang'", RelativeLayout.class);
    target.relbiaozhun = Utils.findRequiredViewAsType(source, R.id.relbiaozhun, "field 'relbiaozhun'", RelativeLayout.class);
    target.relPinpai = Utils.findRequiredViewAsType(source, R.id.relPinpai, "field 'relPinpai'", RelativeLayout.class);
    target.tvText = Utils.findRequiredViewAsType(source, R.id.tvText, "field 'tvText'", TextView.class);
    target.tvPinpai = Utils.findRequiredViewAsType(source, R.id.tvNormalPinpai, "field 'tvPinpai'", TextView.class);
    // Found by numeric id instead of an R constant. Like the ten that follow, it has no activity
    // field and only routes its click to onViewClicked, which must tell these views apart by id.
    view = Utils.findRequiredView(source, 2131296906, "method 'onViewClicked'");
    view7f09028a = view;
    // The debouncing listener ignores further clicks on any debounced view until a reset posted to
    // the main thread has run, so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, 2131296511, "method 'onViewClicked'");
    view7f0900ff = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, 2131296907, "method 'onViewClicked'");
    view7f09028b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, 2131296671, "method 'onViewClicked'");
    view7f09019f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, 2131297346, "method 'onViewClicked'");
    view7f090442 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The same numeric id is also bound in NewCarActivity's binding, so both layouts must contain
    // a view with it or the lookup throws.
    view = Utils.findRequiredView(source, 2131297166, "method 'onViewClicked'");
    view7f09038e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, 2131296673, "method 'onViewClicked'");
    view7f0901a1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, 2131296900, "method 'onViewClicked'");
    view7f090284 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, 2131297137, "method 'onViewClicked'");
    view7f090371 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, 2131296929, "method 'onViewClicked'");
    view7f0902a1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, 2131296930, "method 'onViewClicked'");
    view7f0902a2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Nulls the activity's fields first, then detaches every watcher and click listener through the
   * binding's own references.
   */
  @Override
  public void unbind() {
    NewCarSpecialActivity target = this.target;
    // A second call fails here, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgLeft = null;
    target.edSearch = null;
    target.imgSearch = null;
    target.flush_swipe = null;
    target.tv_quxiao = null;
    target.relPaixu = null;
    target.tvNormalPaixu = null;
    target.tvJiage = null;
    target.tvBiansuxiang = null;
    target.tvBiaozhun = null;
    target.relJiage = null;
    target.relbiansuxiang = null;
    target.relbiaozhun = null;
    target.relPinpai = null;
    target.tvText = null;
    target.tvPinpai = null;

    ((TextView) edSearchView).removeTextChangedListener(edSearchViewTextWatcher);
    // The watcher was removed with the very instance that was added, which is why the binding kept
    // it. Only then is the reference dropped.
    edSearchViewTextWatcher = null;
    edSearchView = null;
    ((TextView) tvNormalPaixuView).removeTextChangedListener(tvNormalPaixuViewTextWatcher);
    tvNormalPaixuViewTextWatcher = null;
    tvNormalPaixuView = null;
    ((TextView) tvJiageView).removeTextChangedListener(tvJiageViewTextWatcher);
    tvJiageViewTextWatcher = null;
    tvJiageView = null;
    ((TextView) tvBiansuxiangView).removeTextChangedListener(tvBiansuxiangViewTextWatcher);
    tvBiansuxiangViewTextWatcher = null;
    tvBiansuxiangView = null;
    ((TextView) tvBiaozhunView).removeTextChangedListener(tvBiaozhunViewTextWatcher);
    tvBiaozhunViewTextWatcher = null;
    tvBiaozhunView = null;
    // Click-only views need just their listener cleared, because there is no activity field to
    // null for them.
    view7f09028a.setOnClickListener(null);
    view7f09028a = null;
    view7f0900ff.setOnClickListener(null);
    view7f0900ff = null;
    view7f09028b.setOnClickListener(null);
    view7f09028b = null;
    view7f09019f.setOnClickListener(null);
    view7f09019f = null;
    view7f090442.setOnClickListener(null);
    view7f090442 = null;
    view7f09038e.setOnClickListener(null);
    view7f09038e = null;
    view7f0901a1.setOnClickListener(null);
    view7f0901a1 = null;
    view7f090284.setOnClickListener(null);
    view7f090284 = null;
    view7f090371.setOnClickListener(null);
    view7f090371 = null;
    view7f0902a1.setOnClickListener(null);
    view7f0902a1 = null;
    view7f0902a2.setOnClickListener(null);
    view7f0902a2 = null;
  }
}
