/*
 * Finds MyFragment's views in the source view, assigns them to the fragment's fields, and attaches
 * debounced click listeners that forward to the fragment. Most listeners call onViewClicked(View),
 * but the exit button calls a no-argument onViewClicked(), so both overloads must stay. Views that
 * got a listener are also kept here so unbind() can detach them; unbind() then nulls the
 * fragment's fields and refuses a second call.
 */
package com.altetro.bee.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.altetro.bee.R;

/**
 * Binds the views of MyFragment and routes their listeners to it; unbind() reverses both.
 */
public class MyFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind(); null marks the binding as cleared.
   */
  private MyFragment target;

  /**
   * One field per view with a click listener, including relAbout, relQuestion and relAbout2, which
   * have no field in the fragment.
   */
  private View relShoucangView;
  private View btnExitView;
  private View tvTextTixianView;
  private View tvTextChongzhiView;
  private View tvMoneyView;
  private View relZhuxiaoView;
  private View relMyPwdView;
  private View tvMyLoginView;
  private View tvMyRegistView;
  private View relChakanView;
  private View relAboutView;
  private View relQuestionView;
  private View relAbout2View;

  /**
   * Each lookup throws an IllegalStateException naming the field when the id is missing from the
   * source view or the view has the wrong type, so the layout and this binding must change
   * together.
   */
  public MyFragment_ViewBinding(final MyFragment target, View source) {
    this.target = target;

    View view;
    // view0 is stored as a plain View under the name mViewLine, with no cast; view4 and view442
    // below are bound the same way.
    target.mViewLine = Utils.findRequiredView(source, R.id.view0, "field 'mViewLine'");
    // The id relShoucang fills the field mLayoutShouCang, so searching by the id will not find the
    // field name.
    view = Utils.findRequiredView(source, R.id.relShoucang, "field 'mLayoutShouCang' and method 'onViewClicked'");
    target.mLayoutShouCang = Utils.castView(view, R.id.relShoucang, "field 'mLayoutShouCang'", RelativeLayout.class);
    relShoucangView = view;
    // Debounced: after one click, further clicks on any debounced view are ignored until the
    // re-enable posted to the main thread runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Forwards the clicked view so the fragment's shared handler can tell which row was
        // tapped.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnExit, "field 'btnExit' and method 'onViewClicked'");
    target.btnExit = Utils.castView(view, R.id.btnExit, "field 'btnExit'", Button.class);
    btnExitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Unlike every other listener here, the exit button drops the clicked view and calls the
        // no-argument overload, so renaming or removing that overload breaks only this path.
        target.onViewClicked();
      }
    });
    // The name and phone text views are only stored; no listener is attached.
    target.tvNametext = Utils.findRequiredViewAsType(source, R.id.tvNametext, "field 'tvNametext'", TextView.class);
    target.tvPhoneText = Utils.findRequiredViewAsType(source, R.id.tvPhoneText, "field 'tvPhoneText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvTextTixian, "field 'tvTextTixian' and method 'onViewClicked'");
    target.tvTextTixian = Utils.castView(view, R.id.tvTextTixian, "field 'tvTextTixian'", TextView.class);
    tvTextTixianView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvTextChongzhi, "field 'tvTextChongzhi' and method 'onViewClicked'");
    target.tvTextChongzhi = Utils.castView(view, R.id.tvTextChongzhi, "field 'tvTextChongzhi'", TextView.class);
    tvTextChongzhiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvMoney, "field 'tvMoney' and method 'onViewClicked'");
    target.tvMoney = Utils.castView(view, R.id.tvMoney, "field 'tvMoney'", TextView.class);
    tvMoneyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tvYuan, view4 and view442 are stored without listeners.
    target.tvYuan = Utils.findRequiredViewAsType(source, R.id.tvYuan, "field 'tvYuan'", TextView.class);
    target.view4 = Utils.findRequiredView(source, R.id.view4, "field 'view4'");
    target.view442 = Utils.findRequiredView(source, R.id.view442, "field 'view442'");
    view = Utils.findRequiredView(source, R.id.relZhuxiao, "field 'relZhuxiao' and method 'onViewClicked'");
    target.relZhuxiao = Utils.castView(view, R.id.relZhuxiao, "field 'relZhuxiao'", RelativeLayout.class);
    relZhuxiaoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.layoutViewLogin = Utils.findRequiredViewAsType(source, R.id.layoutViewLogin, "field 'layoutViewLogin'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.relMyPwd, "field 'relMyPwd' and method 'onViewClicked'");
    target.relMyPwd = Utils.castView(view, R.id.relMyPwd, "field 'relMyPwd'", RelativeLayout.class);
    relMyPwdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_myLogin, "field 'tv_myLogin' and method 'onViewClicked'");
    target.tv_myLogin = Utils.castView(view, R.id.tv_myLogin, "field 'tv_myLogin'", TextView.class);
    tvMyLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_myRegist, "field 'tv_myRegist' and method 'onViewClicked'");
    target.tv_myRegist = Utils.castView(view, R.id.tv_myRegist, "field 'tv_myRegist'", TextView.class);
    tvMyRegistView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // relBaoZhengJin in the layout becomes relBaoZhengjin in the fragment; only the letter case
    // differs.
    target.relBaoZhengjin = Utils.findRequiredViewAsType(source, R.id.relBaoZhengJin, "field 'relBaoZhengjin'", RelativeLayout.class);
    target.layoutViewName = Utils.findRequiredViewAsType(source, R.id.layoutViewName, "field 'layoutViewName'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.relChakan, "field 'relChakan' and method 'onViewClicked'");
    target.relChakan = Utils.castView(view, R.id.relChakan, "field 'relChakan'", RelativeLayout.class);
    relChakanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.relXinCheZhiKe = Utils.findRequiredViewAsType(source, R.id.relXinCheZhiKe, "field 'relXinCheZhiKe'", RelativeLayout.class);
    // The last three views are looked up only for their click listener; the fragment has no field
    // for them.
    view = Utils.findRequiredView(source, R.id.relAbout, "method 'onViewClicked'");
    relAboutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.relQuestion, "method 'onViewClicked'");
    relQuestionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.relAbout2, "method 'onViewClicked'");
    relAbout2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Takes and nulls the target first so a repeated call throws, then nulls the fragment's fields,
   * then detaches listeners through the views kept here.
   */
  @Override
  public void unbind() {
    MyFragment target = this.target;
    // Without this check a second call would dereference the target and the stored views that the
    // first call already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field assigned in the constructor is nulled here; a newly bound field needs a matching
    // line, or the fragment keeps a stale view.
    target.mViewLine = null;
    target.mLayoutShouCang = null;
    target.btnExit = null;
    target.tvNametext = null;
    target.tvPhoneText = null;
    target.tvTextTixian = null;
    target.tvTextChongzhi = null;
    target.tvMoney = null;
    target.tvYuan = null;
    target.view4 = null;
    target.view442 = null;
    target.relZhuxiao = null;
    target.layoutViewLogin = null;
    target.relMyPwd = null;
    target.tv_myLogin = null;
    target.tv_myRegist = null;
    target.relBaoZhengjin = null;
    target.layoutViewName = null;
    target.relChakan = null;
    target.relXinCheZhiKe = null;

    // Each stored view loses its listener and then its reference, in the same order the
    // constructor bound them.
    relShoucangView.setOnClickListener(null);
    relShoucangView = null;
    btnExitView.setOnClickListener(null);
    btnExitView = null;
    tvTextTixianView.setOnClickListener(null);
    tvTextTixianView = null;
    tvTextChongzhiView.setOnClickListener(null);
    tvTextChongzhiView = null;
    tvMoneyView.setOnClickListener(null);
    tvMoneyView = null;
    relZhuxiaoView.setOnClickListener(null);
    relZhuxiaoView = null;
    relMyPwdView.setOnClickListener(null);
    relMyPwdView = null;
    tvMyLoginView.setOnClickListener(null);
    tvMyLoginView = null;
    tvMyRegistView.setOnClickListener(null);
    tvMyRegistView = null;
    relChakanView.setOnClickListener(null);
    relChakanView = null;
    relAboutView.setOnClickListener(null);
    relAboutView = null;
    relQuestionView.setOnClickListener(null);
    relQuestionView = null;
    // relAbout2 comes last here, as in the constructor; a new listener needs both a stored field
    // above and a removal in this list.
    relAbout2View.setOnClickListener(null);
    relAbout2View = null;
  }
}
