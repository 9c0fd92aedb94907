/*
 * Connects NewCarActivity to its layout views. The constructor stores fifteen views in the
 * activity's fields and routes clicks from eleven views to the single onViewClicked. Text watchers
 * on five views pass each finished edit to afterSearchTextChanged, afterPaixuTextChanged,
 * afterJiaGeTextChanged, afterBianSuXiangTextChanged or afterPaiFangTextChanged. Every view that
 * gets a listener is also kept in a field of this binding, with its watcher object beside it,
 * because unbind() must remove those exact listeners after it has already nulled the activity's
 * fields.
 */
package com.altetro.bee.activity.newcar;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.altetro.bee.R;
import com.cretin.www.clearedittext.view.ClearEditText;

/**
 * Binds the views of NewCarActivity and routes their listeners to it; unbind() reverses both.
 */
public class NewCarActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled first thing in unbind(), which is how a repeated unbind is
   * detected.
   */
  private NewCarActivity target;

  private View imgLeftView;
  private View imgSearchView;
  private View edSearchView;
  /**
   * The exact watcher instance added to the search field; removeTextChangedListener needs the same
   * object to detach it.
   */
  private TextWatcher edSearchViewTextWatcher;
  private View relPinpaiView;
  private View relNormalView;
  private View tvNormalPaixuView;
  private TextWatcher tvNormalPaixuViewTextWatcher;
  private View tvJiageView;
  private TextWatcher tvJiageViewTextWatcher;
  private View relJiageView;
  private View tvQuxiaoView;
  private View relbiansuxiangView;
  private View tvBiansuxiangView;
  private TextWatcher tvBiansuxiangViewTextWatcher;
  private View relbiaozhunView;
  private View tvBiaozhunView;
  private TextWatcher tvBiaozhunViewTextWatcher;
  /**
   * Holds the one clicked view that has no field on the activity and is found by numeric id, so
   * unbind() can clear its listener.
   */
  private View view7f09038e;

  /**
   * For an activity, the window's decor view is the root searched for every id below.
   */
  public NewCarActivity_ViewBinding(NewCarActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public NewCarActivity_ViewBinding(final NewCarActivity target, View source) {
    this.target = target;

    View view;
    // imgLeft is needed both as a field and as a click source, so it is looked up once as a plain
    // View and cast to ImageView. findRequiredView and castView throw IllegalStateException,
    // naming the member, when the id is missing or the type differs.
    view = Utils.findRequiredView(source, R.id.imgLeft, "field 'imgLeft' and method 'onViewClicked'");
    target.imgLeft = Utils.castView(view, R.id.imgLeft, "field 'imgLeft'", ImageView.class);
    imgLeftView = view;
    // Every click here goes to the same onViewClicked, which has to tell the views apart by id.
    // The debouncing listener ignores further clicks until a reset posted to the main thread has
    // run.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvText = Utils.findRequiredViewAsType(source, R.id.tvText, "field 'tvText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.imgSearch, "field 'imgSearch' and method 'onViewClicked'");
    target.imgSearch = Utils.castView(view, R.id.imgSearch, "field 'imgSearch'", ImageView.class);
    imgSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The search field takes both a click listener and a text watcher, and both attach to this one
    // lookup.
    view = Utils.findRequiredView(source, R.id.ed_Search, "field 'edSearch', method 'onViewClicked', and method 'afterSearchTextChanged'");
    target.edSearch = Utils.castView(view, R.id.ed_Search, "field 'edSearch'", ClearEditText.class);
    edSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Only afterTextChanged forwards, passing the field's Editable; the other two callbacks do
    // nothing. The cast to TextView below is needed because findRequiredView returns a plain View
    // and addTextChangedListener belongs to TextView.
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
    view = Utils.findRequiredView(source, R.id.relPinpai, "field 'relPinpai' and method 'onViewClicked'");
    target.relPinpai = Utils.castView(view, R.id.relPinpai, "field 'relPinpai'", RelativeLayout.class);
    relPinpaiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tvPinpai is read from the id tvNormalPinpai, and relPaixu (next) from relNormal. Field names
    // and ids differ, so search by id when changing the layout.
    target.tvPinpai = Utils.findRequiredViewAsType(source, R.id.tvNormalPinpai, "field 'tvPinpai'", TextView.class);
    view = Utils.findRequiredView(source, R.id.relNormal, "field 'relPaixu' and method 'onViewClicked'");
    target.relPaixu = Utils.castView(view, R.id.relNormal, "field 'relPaixu'", RelativeLayout.class);
    relNormalView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tvNormalPaixu gets only a text watcher: any change to its text, from code or from input,
    // reaches afterPaixuTextChanged. It has no click listener of its own.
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
    // tvJiage, like the search field, carries both a click listener and a watcher feeding
    // afterJiaGeTextChanged.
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
    // The activity field is named tv_quxiao while the binding keeps the view as tvQuxiaoView; both
    // refer to R.id.tv_quxiao.
    view = Utils.findRequiredView(source, R.id.tv_quxiao, "field 'tv_quxiao' and method 'onViewClicked'");
    target.tv_quxiao = Utils.castView(view, R.id.tv_quxiao, "field 'tv_quxiao'", TextView.class);
    tvQuxiaoView = view;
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
    // tvBiansuxiang and tvBiaozhun (below) follow the tvNormalPaixu pattern: watcher only. Their
    // changes go to afterBianSuXiangTextChanged and afterPaiFangTextChanged.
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
    view = Utils.findRequiredView(source, R.id.relbiaozhun, "field 'relbiaozhun' and method 'onViewClicked'");
    target.relbiaozhun = Utils.castView(view, R.id.relbiaozhun, "field 'relbiaozhun'", RelativeLayout.class);
    relbiaozhunView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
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
    // This view is found by its numeric id rather than an R constant and has no field on the
    // activity. Only its click is routed.
    view = Utils.findRequiredView(source, 2131297166, "method 'onViewClicked'");
    view7f09038e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Nulls the activity's fields first, then detaches listeners through the binding's own view
   * references, which is why those references are kept.
   */
  @Override
  public void unbind() {
    NewCarActivity target = this.target;
    // A second call fails here, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgLeft = null;
    target.tvText = null;
    target.imgSearch = null;
    target.edSearch = null;
    target.relPinpai = null;
    target.tvPinpai = null;
    target.relPaixu = null;
    target.tvNormalPaixu = null;
    target.tvJiage = null;
    target.relJiage = null;
    target.tv_quxiao = null;
    target.relbiansuxiang = null;
    target.tvBiansuxiang = null;
    target.relbiaozhun = null;
    target.tvBiaozhun = null;

    imgLeftView.setOnClickListener(null);
    imgLeftView = null;
    imgSearchView.setOnClickListener(null);
    imgSearchView = null;
    // Views with both a click listener and a watcher need both removed. The watcher is removed by
    // its stored instance, then both references are dropped.
    edSearchView.setOnClickListener(null);
    ((TextView) edSearchView).removeTextChangedListener(edSearchViewTextWatcher);
    edSearchViewTextWatcher = null;
    edSearchView = null;
    relPinpaiView.setOnClickListener(null);
    relPinpaiView = null;
    relNormalView.setOnClickListener(null);
    relNormalView = null;
    ((TextView) tvNormalPaixuView).removeTextChangedListener(tvNormalPaixuViewTextWatcher);
    tvNormalPaixuViewTextWatcher = null;
    tvNormalPaixuView = null;
    // tvJiage also needs its click listener and its watcher cleared, in the same order as the
    // search field.
    tvJiageView.setOnClickListener(null);
    ((TextView) tvJiageView).removeTextChangedListener(tvJiageViewTextWatcher);
    tvJiageViewTextWatcher = null;
    tvJiageView = null;
    relJiageView.setOnClickListener(null);
    relJiageView = null;
    tvQuxiaoView.setOnClickListener(null);
    tvQuxiaoView = null;
    relbiansuxiangView.setOnClickListener(null);
    relbiansuxiangView = null;
    ((TextView) tvBiansuxiangView).removeTextChangedListener(tvBiansuxiangViewTextWatcher);
    tvBiansuxiangViewTextWatcher = null;
    tvBiansuxiangView = null;
    relbiaozhunView.setOnClickListener(null);
    relbiaozhunView = null;
    ((TextView) tvBiaozhunView).removeTextChangedListener(tvBiaozhunViewTextWatcher);
    tvBiaozhunViewTextWatcher = null;
    tvBiaozhunView = null;
    // The numeric-id view has no activity field, so clearing its listener and the binding's
    // reference is all that is needed.
    view7f09038e.setOnClickListener(null);
    view7f09038e = null;
  }
}
