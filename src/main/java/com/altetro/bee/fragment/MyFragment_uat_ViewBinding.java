/*
 * Binds the views of MyFragment_uat to its fields and wires their click handlers. The constructor
 * looks up each required view by id under the given root view. It stores typed views in the
 * fragment's fields and attaches listeners that forward taps to the fragment's onViewClicked.
 * Views that carry a listener are also kept in this binder's own fields so the listeners can be
 * detached later. unbind undoes all of this once: it drops the target, nulls every fragment field
 * it set and removes every listener.
 */
package com.altetro.bee.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.altetro.bee.R;

/**
 * Holds the fragment and every click-bound view for as long as the binding lives; the Unbinder
 * contract lets the fragment release all of them through one unbind call.
 */
public class MyFragment_uat_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled in unbind; a null value marks that bindings were already
   * cleared.
   */
  private MyFragment_uat target;

  /**
   * One field per view that got a click listener, so unbind can detach each listener; views bound
   * only to a fragment field are not tracked here.
   */
  private View relShoucangView;
  private View tvMyLoginView;
  private View tvMyRegistView;
  private View relMyPwdView;
  private View relZhuxiaoView;
  private View btnExitView;
  private View relQuestion2View;
  private View relMingxiView;
  private View tvGoAuthenticationView;
  private View relAbout2View;
  private View relQuestionView;
  private View relAboutView;
  private View tvChakanView;

  /**
   * Each findRequiredView call throws if the id is absent under source, so a layout missing one of
   * these ids stops binding at that view and leaves the later fields unset. The description
   * strings only feed that failure message.
   */
  public MyFragment_uat_ViewBinding(final MyFragment_uat target, View source) {
    this.target = target;

    View view;
    // This view serves as both a typed field and a click source, so it is looked up once and then
    // cast to the field type.
    view = Utils.findRequiredView(source, R.id.relShoucang, "field 'mLayoutShouCang' and method 'onViewClicked'");
    target.mLayoutShouCang = Utils.castView(view, R.id.relShoucang, "field 'mLayoutShouCang'", RelativeLayout.class);
    relShoucangView = view;
    // DebouncingOnClickListener collapses rapid repeated clicks, so a quick double tap reaches the
    // handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Bound as a plain View, with no cast and no listener.
    target.mViewLine = Utils.findRequiredView(source, R.id.view0, "field 'mViewLine'");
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
    // findRequiredViewAsType combines the lookup and the cast for views that need only a field.
    target.tvNametext = Utils.findRequiredViewAsType(source, R.id.tvNametext, "field 'tvNametext'", TextView.class);
    target.tvPhoneText = Utils.findRequiredViewAsType(source, R.id.tvPhoneText, "field 'tvPhoneText'", TextView.class);
    target.layoutViewLogin = Utils.findRequiredViewAsType(source, R.id.layoutViewLogin, "field 'layoutViewLogin'", RelativeLayout.class);
    target.layoutViewName = Utils.findRequiredViewAsType(source, R.id.layoutViewName, "field 'layoutViewName'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.relMyPwd, "field 'relMyPwd' and method 'onViewClicked'");
    target.relMyPwd = Utils.castView(view, R.id.relMyPwd, "field 'relMyPwd'", RelativeLayout.class);
    relMyPwdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.relZhuxiao, "field 'relZhuxiao' and method 'onViewClicked'");
    target.relZhuxiao = Utils.castView(view, R.id.relZhuxiao, "field 'relZhuxiao'", RelativeLayout.class);
    relZhuxiaoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnExit, "field 'btnExit' and method 'onViewClicked'");
    target.btnExit = Utils.castView(view, R.id.btnExit, "field 'btnExit'", Button.class);
    btnExitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Unlike the other listeners, this one calls the no-argument onViewClicked overload, so
        // that handler is not told which view was tapped.
        target.onViewClicked();
      }
    });
    target.view4 = Utils.findRequiredView(source, R.id.view4, "field 'view4'");
    target.tvQianyue = Utils.findRequiredViewAsType(source, R.id.tv_qianyue, "field 'tvQianyue'", TextView.class);
    target.tvQianyue2 = Utils.findRequiredViewAsType(source, R.id.tv_qianyue2, "field 'tvQianyue2'", TextView.class);
    view = Utils.findRequiredView(source, R.id.relQuestion2, "field 'relQuestion2' and method 'onViewClicked'");
    target.relQuestion2 = Utils.castView(view, R.id.relQuestion2, "field 'relQuestion2'", RelativeLayout.class);
    relQuestion2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.view121 = Utils.findRequiredView(source, R.id.view121, "field 'view121'");
    target.view441 = Utils.findRequiredView(source, R.id.view441, "field 'view441'");
    view = Utils.findRequiredView(source, R.id.relMingxi, "field 'relMingxi' and method 'onViewClicked'");
    target.relMingxi = Utils.castView(view, R.id.relMingxi, "field 'relMingxi'", RelativeLayout.class);
    relMingxiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.view442 = Utils.findRequiredView(source, R.id.view442, "field 'view442'");
    target.tvAuthenticationState = Utils.findRequiredViewAsType(source, R.id.tv_authentication_state, "field 'tvAuthenticationState'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_go_authentication, "field 'tvGoAuthentication' and method 'onViewClicked'");
    target.tvGoAuthentication = Utils.castView(view, R.id.tv_go_authentication, "field 'tvGoAuthentication'", TextView.class);
    tvGoAuthenticationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // From here on, views are bound for clicks only. The fragment gets no field for them, and the
    // binder's own field is the only reference used to detach the listener later.
    view = Utils.findRequiredView(source, R.id.relAbout2, "method 'onViewClicked'");
    relAbout2View = view;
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
    view = Utils.findRequiredView(source, R.id.relAbout, "method 'onViewClicked'");
    relAboutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvChakan, "method 'onViewClicked'");
    tvChakanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Copying to a local lets the field be nulled before clearing starts, so a second unbind call
    // fails the null check and throws instead of clearing twice.
    MyFragment_uat target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these fields drops the fragment's references to the old view hierarchy; code that
    // reads them after unbind gets null.
    target.mLayoutShouCang = null;
    target.mViewLine = null;
    target.tv_myLogin = null;
    target.tv_myRegist = null;
    target.tvNametext = null;
    target.tvPhoneText = null;
    target.layoutViewLogin = null;
    target.layoutViewName = null;
    target.relMyPwd = null;
    target.relZhuxiao = null;
    target.btnExit = null;
    target.view4 = null;
    target.tvQianyue = null;
    target.tvQianyue2 = null;
    target.relQuestion2 = null;
    target.view121 = null;
    target.view441 = null;
    target.relMingxi = null;
    target.view442 = null;
    target.tvAuthenticationState = null;
    target.tvGoAuthentication = null;

    // Removing each listener breaks the path from the views back to the fragment through the
    // anonymous listener classes, which capture target.
    relShoucangView.setOnClickListener(null);
    relShoucangView = null;
    tvMyLoginView.setOnClickListener(null);
    tvMyLoginView = null;
    tvMyRegistView.setOnClickListener(null);
    tvMyRegistView = null;
    relMyPwdView.setOnClickListener(null);
    relMyPwdView = null;
    relZhuxiaoView.setOnClickListener(null);
    relZhuxiaoView = null;
    btnExitView.setOnClickListener(null);
    btnExitView = null;
    relQuestion2View.setOnClickListener(null);
    relQuestion2View = null;
    relMingxiView.setOnClickListener(null);
    relMingxiView = null;
    tvGoAuthenticationView.setOnClickListener(null);
    tvGoAuthenticationView = null;
    relAbout2View.setOnClickListener(null);
    relAbout2View = null;
    relQuestionView.setOnClickListener(null);
    relQuestionView = null;
    relAboutView.setOnClickListener(null);
    relAboutView = null;
    tvChakanView.setOnClickListener(null);
    tvChakanView = null;
  }
}
