/*
 * Connects CreateReplaceCarFor4sActivity_uat to the views in its layout. The constructor looks up
 * each required view by id under the source view, casts it to the field's type and stores it on
 * the activity. Eight of those views also get a debouncing click listener that forwards to the
 * activity's single onViewClicked(View), and each of the eight is kept in one of the view2131...
 * fields. unbind later undoes both steps, so it must follow construction and may run only once.
 */
package com.altetro.bee.activity.createReplaceCar;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.altetro.bee.R;
import com.altetro.bee.view.SupperRadio;

/**
 * 4s店添加替换车
 */
public class CreateReplaceCarFor4sActivity_uat_ViewBinding implements Unbinder {
  /**
   * Activity being bound. It is non-null from construction until unbind, which sets it to null and
   * uses that to reject a second call.
   */
  private CreateReplaceCarFor4sActivity_uat target;

  /**
   * This field and the seven view fields below hold the clickable views, so unbind can still
   * remove their listeners after the activity's fields are cleared.
   */
  private View view2131296709;

  private View view2131296706;

  private View view2131296528;

  private View view2131297306;

  private View view2131296559;

  private View view2131296406;

  private View view2131297161;

  private View view2131296652;

  /**
   * Uses the window's decor view as the search root, so every id below must already be present in
   * the content the activity has set. Call this only after the layout is in place.
   */
  public CreateReplaceCarFor4sActivity_uat_ViewBinding(CreateReplaceCarFor4sActivity_uat target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each findRequiredView or findRequiredViewAsType call throws IllegalStateException when the id
   * is absent under source, and puts the quoted description in the message. castView fails the
   * same way on a wrong type, so a layout change that drops or retypes a view fails here rather
   * than later.
   */
  public CreateReplaceCarFor4sActivity_uat_ViewBinding(final CreateReplaceCarFor4sActivity_uat target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    // Clickable views are fetched as a plain View first, so the same reference can be cast into
    // the activity field and also kept for listener removal.
    view = Utils.findRequiredView(source, R.id.iv_driving_license, "field 'ivDrivingLicense' and method 'onViewClicked'");
    target.ivDrivingLicense = Utils.castView(view, R.id.iv_driving_license, "field 'ivDrivingLicense'", ImageView.class);
    view2131296709 = view;
    // The listener passes the clicked view itself, so onViewClicked must branch on its id.
    // DebouncingOnClickListener ignores further clicks on bound views until the main thread has
    // re-enabled it after the current click.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_delete_img, "field 'ivDeleteImg' and method 'onViewClicked'");
    target.ivDeleteImg = Utils.castView(view, R.id.iv_delete_img, "field 'ivDeleteImg'", ImageView.class);
    view2131296706 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // edCarNumber is an EditText that also reports taps to onViewClicked, so the activity sees a
    // click in addition to normal text entry.
    view = Utils.findRequiredView(source, R.id.ed_car_number, "field 'edCarNumber' and method 'onViewClicked'");
    target.edCarNumber = Utils.castView(view, R.id.ed_car_number, "field 'edCarNumber'", EditText.class);
    view2131296528 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_license_date, "field 'tvLicenseDate' and method 'onViewClicked'");
    target.tvLicenseDate = Utils.castView(view, R.id.tv_license_date, "field 'tvLicenseDate'", TextView.class);
    view2131297306 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ed_use_info, "field 'edUseInfo' and method 'onViewClicked'");
    // The field is typed TextView, so any TextView subclass under ed_use_info satisfies the cast,
    // EditText included.
    target.edUseInfo = Utils.castView(view, R.id.ed_use_info, "field 'edUseInfo'", TextView.class);
    view2131296559 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The fields from here that have no listener are only looked up and typed. They take no part
    // in click handling and are simply nulled in unbind.
    target.edCarInfoNumb = Utils.findRequiredViewAsType(source, R.id.ed_car_info_numb, "field 'edCarInfoNumb'", EditText.class);
    target.edEngineNumb = Utils.findRequiredViewAsType(source, R.id.ed_engine_numb, "field 'edEngineNumb'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_commit, "field 'btnCommit' and method 'onViewClicked'");
    target.btnCommit = Utils.castView(view, R.id.btn_commit, "field 'btnCommit'", Button.class);
    view2131296406 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvCarType = Utils.findRequiredViewAsType(source, R.id.tv_car_type, "field 'tvCarType'", TextView.class);
    // SupperRadio is the app's own view class, so the layout must hold that class or a subclass
    // under sr_car_type, or the cast throws.
    target.srCarType = Utils.findRequiredViewAsType(source, R.id.sr_car_type, "field 'srCarType'", SupperRadio.class);
    target.rlCarSeries = Utils.findRequiredViewAsType(source, R.id.rl_car_series, "field 'rlCarSeries'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tvSelectCar, "field 'tvSelectCar' and method 'onViewClicked'");
    target.tvSelectCar = Utils.castView(view, R.id.tvSelectCar, "field 'tvSelectCar'", TextView.class);
    view2131297161 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.edCarColor = Utils.findRequiredViewAsType(source, R.id.ed_car_color, "field 'edCarColor'", EditText.class);
    target.edCarPaiLiang = Utils.findRequiredViewAsType(source, R.id.ed_car_pailiang, "field 'edCarPaiLiang'", EditText.class);
    target.edCarBianSu = Utils.findRequiredViewAsType(source, R.id.ed_car_biansu, "field 'edCarBianSu'", EditText.class);
    target.edCarBiaoZhun = Utils.findRequiredViewAsType(source, R.id.ed_car_biaozhun, "field 'edCarBiaoZhun'", EditText.class);
    target.llCarSelfInfo = Utils.findRequiredViewAsType(source, R.id.ll_car_self_info, "field 'llCarSelfInfo'", LinearLayout.class);
    target.edCarBrand = Utils.findRequiredViewAsType(source, R.id.ed_car_brand, "field 'edCarBrand'", EditText.class);
    target.edCarChildBrand = Utils.findRequiredViewAsType(source, R.id.ed_car_child_brand, "field 'edCarChildBrand'", EditText.class);
    target.edCarSeriesName = Utils.findRequiredViewAsType(source, R.id.ed_car_series_name, "field 'edCarSeriesName'", EditText.class);
    target.edCarYear = Utils.findRequiredViewAsType(source, R.id.ed_car_year, "field 'edCarYear'", EditText.class);
    target.edCarModel = Utils.findRequiredViewAsType(source, R.id.ed_car_model, "field 'edCarModel'", EditText.class);
    target.edCarName = Utils.findRequiredViewAsType(source, R.id.ed_car_name, "field 'edCarName'", EditText.class);
    target.edCarVendor = Utils.findRequiredViewAsType(source, R.id.ed_car_vendor, "field 'edCarVendor'", EditText.class);
    target.edCarGuideMoney = Utils.findRequiredViewAsType(source, R.id.ed_car_guide_money, "field 'edCarGuideMoney'", EditText.class);
    // image_left is bound only for its click. No activity field receives it, so unbind clears its
    // listener but has no field to null.
    view = Utils.findRequiredView(source, R.id.image_left, "method 'onViewClicked'");
    view2131296652 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Throws IllegalStateException on a second call because target is already null. Otherwise it
   * nulls all 26 view fields on the activity, then detaches and drops the eight stored clickable
   * views.
   */
  @Override
  public void unbind() {
    CreateReplaceCarFor4sActivity_uat target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.ivDrivingLicense = null;
    target.ivDeleteImg = null;
    target.edCarNumber = null;
    target.tvLicenseDate = null;
    target.edUseInfo = null;
    target.edCarInfoNumb = null;
    target.edEngineNumb = null;
    target.btnCommit = null;
    target.tvCarType = null;
    target.srCarType = null;
    target.rlCarSeries = null;
    target.tvSelectCar = null;
    target.edCarColor = null;
    target.edCarPaiLiang = null;
    target.edCarBianSu = null;
    target.edCarBiaoZhun = null;
    target.llCarSelfInfo = null;
    target.edCarBrand = null;
    target.edCarChildBrand = null;
    target.edCarSeriesName = null;
    target.edCarYear = null;
    target.edCarModel = null;
    target.edCarName = null;
    target.edCarVendor = null;
    target.edCarGuideMoney = null;

    // Each listener captures the final target from the constructor, so removing the listeners is
    // what stops these views from keeping the activity reachable.
    view2131296709.setOnClickListener(null);
    view2131296709 = null;
    view2131296706.setOnClickListener(null);
    view2131296706 = null;
    view2131296528.setOnClickListener(null);
    view2131296528 = null;
    view2131297306.setOnClickListener(null);
    view2131297306 = null;
    view2131296559.setOnClickListener(null);
    view2131296559 = null;
    view2131296406.setOnClickListener(null);
    view2131296406 = null;
    view2131297161.setOnClickListener(null);
    view2131297161 = null;
    view2131296652.setOnClickListener(null);
    view2131296652 = null;
  }
}
