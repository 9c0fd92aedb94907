/*
 * Connects a CreateCarSecondActivity to the views of its car-details form. The constructor looks
 * up each required view by id, stores it in the activity's field after a type check, and attaches
 * listeners. Taps on any of twelve clickable views go to the activity's single onViewClicked, and
 * each edit of the mileage field goes to editAfterChangeListener. Views that get a listener are
 * also kept in fields here, so unbind can detach exactly what was attached. After unbind the
 * activity's view fields are null and no listener attached here can reach it.
 */
package com.altetro.bee.activity;

import android.text.Editable;
import android.text.TextWatcher;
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
 * Implements ButterKnife's Unbinder, so the owner releases every binding below through one unbind
 * call.
 */
public class CreateCarSecondActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. It is non-null from construction until unbind, which uses null to
   * detect a second call.
   */
  private CreateCarSecondActivity target;

  /**
   * Each ...View field keeps a clickable view only so unbind can clear its click listener. Views
   * bound without a listener need no field here.
   */
  private View tvSelectCarView;

  private View imageLeftView;

  private View btnDoSaveView;

  private View tvCarLicensesTimeView;

  private View tvCarForceTimeView;

  private View tvCarBusinessTimeView;

  private View tvParkCityView;

  private View tvKeyNumbView;

  /**
   * Kept so unbind can pass the same watcher instance to removeTextChangedListener; a new watcher
   * object would not match the one that was added.
   */
  private TextWatcher edKmNumbTextWatcher;

  private View edKmNumbView;

  private View edMortgageNumbView;

  private View tvDrivingPermitView;

  private View tvRegistrationView;

  private View rlAllParamsView;

  /**
   * Binds against the window's decor view, so every id is searched across the whole window. The
   * activity's layout must already be set, or the required lookups below fail.
   */
  public CreateCarSecondActivity_ViewBinding(CreateCarSecondActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Binds the views under source onto target. target is final so the anonymous listeners can call
   * it. Each required lookup throws if the id is missing from source or the view is not of the
   * named class, and the quoted string names the field or method in that error. The local view is
   * reused for each clickable item.
   */
  public CreateCarSecondActivity_ViewBinding(final CreateCarSecondActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tvSelectCar, "field 'tvSelectCar' and method 'onViewClicked'");
    target.tvSelectCar = Utils.castView(view, R.id.tvSelectCar, "field 'tvSelectCar'", TextView.class);
    tvSelectCarView = view;
    // DebouncingOnClickListener filters rapid repeat taps before doClick runs. All clickable views
    // forward to the same onViewClicked, so the activity must tell them apart by v.getId().
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Views bound with findRequiredViewAsType get no listener, so nothing here keeps a reference
    // to them; only the activity's field points to them.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.image_left, "field 'imageLeft' and method 'onViewClicked'");
    target.imageLeft = Utils.castView(view, R.id.image_left, "field 'imageLeft'", ImageView.class);
    imageLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_do_save, "field 'btnDoSave' and method 'onViewClicked'");
    target.btnDoSave = Utils.castView(view, R.id.btn_do_save, "field 'btnDoSave'", Button.class);
    btnDoSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // These form inputs are only bound, with no listeners; the activity reads their text itself.
    target.tvCarColor = Utils.findRequiredViewAsType(source, R.id.tv_car_color, "field 'tvCarColor'", EditText.class);
    target.edCarPaiLiang = Utils.findRequiredViewAsType(source, R.id.ed_car_pailiang, "field 'edCarPaiLiang'", EditText.class);
    target.edCarBianSu = Utils.findRequiredViewAsType(source, R.id.ed_car_biansu, "field 'edCarBianSu'", EditText.class);
    target.edCarBiaoZhun = Utils.findRequiredViewAsType(source, R.id.ed_car_biaozhun, "field 'edCarBiaoZhun'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_car_licenses_time, "field 'tvCarLicensesTime' and method 'onViewClicked'");
    target.tvCarLicensesTime = Utils.castView(view, R.id.tv_car_licenses_time, "field 'tvCarLicensesTime'", TextView.class);
    tvCarLicensesTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_car_force_time, "field 'tvCarForceTime' and method 'onViewClicked'");
    target.tvCarForceTime = Utils.castView(view, R.id.tv_car_force_time, "field 'tvCarForceTime'", TextView.class);
    tvCarForceTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_car_business_time, "field 'tvCarBusinessTime' and method 'onViewClicked'");
    target.tvCarBusinessTime = Utils.castView(view, R.id.tv_car_business_time, "field 'tvCarBusinessTime'", TextView.class);
    tvCarBusinessTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.edInfringeNumb = Utils.findRequiredViewAsType(source, R.id.ed_infringe_numb, "field 'edInfringeNumb'", EditText.class);
    target.edInfringePoint = Utils.findRequiredViewAsType(source, R.id.ed_infringe_point, "field 'edInfringePoint'", EditText.class);
    target.edInfringeMoney = Utils.findRequiredViewAsType(source, R.id.ed_infringe_money, "field 'edInfringeMoney'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_park_city, "field 'tvParkCity' and method 'onViewClicked'");
    target.tvParkCity = Utils.castView(view, R.id.tv_park_city, "field 'tvParkCity'", TextView.class);
    tvParkCityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_key_numb, "field 'tvKeyNumb' and method 'onViewClicked'");
    target.tvKeyNumb = Utils.castView(view, R.id.tv_key_numb, "field 'tvKeyNumb'", TextView.class);
    tvKeyNumbView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The mileage field gets a text watcher rather than a click listener, so it reacts to edits,
    // not taps.
    view = Utils.findRequiredView(source, R.id.ed_km_numb, "field 'edKmNumb' and method 'editAfterChangeListener'");
    target.edKmNumb = Utils.castView(view, R.id.ed_km_numb, "field 'edKmNumb'", EditText.class);
    edKmNumbView = view;
    // Only afterTextChanged forwards anything: it hands the field's Editable to the activity after
    // each change, including deletions and setText calls. The other two callbacks do nothing.
    edKmNumbTextWatcher = new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
      }

      @Override
      public void afterTextChanged(Editable editable) {
        target.editAfterChangeListener(editable);
      }
    };
    ((TextView) view).addTextChangedListener(edKmNumbTextWatcher);
    target.edChangePeopleNumb = Utils.findRequiredViewAsType(source, R.id.ed_change_people_numb, "field 'edChangePeopleNumb'", EditText.class);
    // edMortgageNumb is bound and cast as a TextView and is handled like the other clickable
    // items, so a tap on it goes to onViewClicked.
    view = Utils.findRequiredView(source, R.id.ed_mortgage_numb, "field 'edMortgageNumb' and method 'onViewClicked'");
    target.edMortgageNumb = Utils.castView(view, R.id.ed_mortgage_numb, "field 'edMortgageNumb'", TextView.class);
    edMortgageNumbView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_driving_permit, "field 'tvDrivingPermit' and method 'onViewClicked'");
    target.tvDrivingPermit = Utils.castView(view, R.id.tv_driving_permit, "field 'tvDrivingPermit'", TextView.class);
    tvDrivingPermitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_registration, "field 'tvRegistration' and method 'onViewClicked'");
    target.tvRegistration = Utils.castView(view, R.id.tv_registration, "field 'tvRegistration'", TextView.class);
    tvRegistrationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_all_params, "field 'rlAllParams' and method 'onViewClicked'");
    target.rlAllParams = Utils.castView(view, R.id.rl_all_params, "field 'rlAllParams'", RelativeLayout.class);
    rlAllParamsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The remaining fields, including the two SupperRadio controls, are bound without listeners.
    target.srCarType = Utils.findRequiredViewAsType(source, R.id.sr_car_type, "field 'srCarType'", SupperRadio.class);
    target.srCarBatch = Utils.findRequiredViewAsType(source, R.id.sr_car_batch, "field 'srCarBatch'", SupperRadio.class);
    target.relName = Utils.findRequiredViewAsType(source, R.id.relName, "field 'relName'", RelativeLayout.class);
    target.rlCarSeries = Utils.findRequiredViewAsType(source, R.id.rl_car_series, "field 'rlCarSeries'", RelativeLayout.class);
    target.edAuctionName = Utils.findRequiredViewAsType(source, R.id.ed_auction_name, "field 'edAuctionName'", EditText.class);
    target.llCarSelfInfo = Utils.findRequiredViewAsType(source, R.id.ll_car_self_info, "field 'llCarSelfInfo'", LinearLayout.class);
    target.edCarBrand = Utils.findRequiredViewAsType(source, R.id.ed_car_brand, "field 'edCarBrand'", EditText.class);
    target.edCarChildBrand = Utils.findRequiredViewAsType(source, R.id.ed_car_child_brand, "field 'edCarChildBrand'", EditText.class);
    target.edCarSeriesName = Utils.findRequiredViewAsType(source, R.id.ed_car_series_name, "field 'edCarSeriesName'", EditText.class);
    target.edCarYear = Utils.findRequiredViewAsType(source, R.id.ed_car_year, "field 'edCarYear'", EditText.class);
    target.edCarModel = Utils.findRequiredViewAsType(source, R.id.ed_car_model, "field 'edCarModel'", EditText.class);
    target.edCarName = Utils.findRequiredViewAsType(source, R.id.ed_car_name, "field 'edCarName'", EditText.class);
    target.edCarVendor = Utils.findRequiredViewAsType(source, R.id.ed_car_vendor, "field 'edCarVendor'", EditText.class);
    target.edCarGuideMoney = Utils.findRequiredViewAsType(source, R.id.ed_car_guide_money, "field 'edCarGuideMoney'", EditText.class);
    target.edSellName = Utils.findRequiredViewAsType(source, R.id.ed_sell_name, "field 'edSellName'", EditText.class);
    target.edSellPhone = Utils.findRequiredViewAsType(source, R.id.ed_sell_phone, "field 'edSellPhone'", EditText.class);
  }

  @Override
  public void unbind() {
    // The field is read into a local and then nulled before any clearing, so a second call throws
    // IllegalStateException instead of repeating the work.
    CreateCarSecondActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing each view field stops the activity from holding on to views after teardown.
    target.tvSelectCar = null;
    target.tvTitle = null;
    target.imageLeft = null;
    target.btnDoSave = null;
    target.tvCarColor = null;
    target.edCarPaiLiang = null;
    target.edCarBianSu = null;
    target.edCarBiaoZhun = null;
    target.tvCarLicensesTime = null;
    target.tvCarForceTime = null;
    target.tvCarBusinessTime = null;
    target.edInfringeNumb = null;
    target.edInfringePoint = null;
    target.edInfringeMoney = null;
    target.tvParkCity = null;
    target.tvKeyNumb = null;
    target.edKmNumb = null;
    target.edChangePeopleNumb = null;
    target.edMortgageNumb = null;
    target.tvDrivingPermit = null;
    target.tvRegistration = null;
    target.rlAllParams = null;
    target.srCarType = null;
    target.srCarBatch = null;
    target.relName = null;
    target.rlCarSeries = null;
    target.edAuctionName = null;
    target.llCarSelfInfo = null;
    target.edCarBrand = null;
    target.edCarChildBrand = null;
    target.edCarSeriesName = null;
    target.edCarYear = null;
    target.edCarModel = null;
    target.edCarName = null;
    target.edCarVendor = null;
    target.edCarGuideMoney = null;
    target.edSellName = null;
    target.edSellPhone = null;

    // Each anonymous listener captures target, so the listeners must be detached. If they stayed
    // attached, the views would keep the activity reachable.
    tvSelectCarView.setOnClickListener(null);
    tvSelectCarView = null;
    imageLeftView.setOnClickListener(null);
    imageLeftView = null;
    btnDoSaveView.setOnClickListener(null);
    btnDoSaveView = null;
    tvCarLicensesTimeView.setOnClickListener(null);
    tvCarLicensesTimeView = null;
    tvCarForceTimeView.setOnClickListener(null);
    tvCarForceTimeView = null;
    tvCarBusinessTimeView.setOnClickListener(null);
    tvCarBusinessTimeView = null;
    tvParkCityView.setOnClickListener(null);
    tvParkCityView = null;
    tvKeyNumbView.setOnClickListener(null);
    tvKeyNumbView = null;
    ((TextView) edKmNumbView).removeTextChangedListener(edKmNumbTextWatcher);
    // The watcher was removed on the line above using the same instance stored at bind time. Only
    // then are the references dropped.
    edKmNumbTextWatcher = null;
    edKmNumbView = null;
    edMortgageNumbView.setOnClickListener(null);
    edMortgageNumbView = null;
    tvDrivingPermitView.setOnClickListener(null);
    tvDrivingPermitView = null;
    tvRegistrationView.setOnClickListener(null);
    tvRegistrationView = null;
    rlAllParamsView.setOnClickListener(null);
    rlAllParamsView = null;
  }
}
