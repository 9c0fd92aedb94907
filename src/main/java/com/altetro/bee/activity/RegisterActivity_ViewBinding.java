/*
 * Binds the registration screen's widgets to RegisterActivity and wires their events. Each id is
 * looked up under a root view and cast to the type of the matching activity field. Every clickable
 * view gets a debounced listener that forwards to the one target.onViewClicked(View). Three edit
 * fields get TextWatchers that forward only afterTextChanged to their own handler on the target.
 * Views that carry listeners, and the watchers, are kept here so that unbind(), which may run only
 * once, can detach them after clearing the activity's fields.
 */
package com.altetro.bee.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.altetro.bee.R;
import com.altetro.bee.view.SupperRadio_uat;

public class RegisterActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind(); a null value means the bindings are gone,
   * which is how a second unbind() is caught.
   */
  private RegisterActivity target;

  /**
   * Each view that gets a listener is kept in its own field, because unbind() nulls the activity's
   * fields before it removes listeners and would otherwise have no reference left.
   */
  private View ivBusinessLicenseView;

  private View btnDeleteLicenseView;

  private View tvLicenseStartTimeInfoView;

  private View tvLicenseEndTimeInfoView;

  private View ivFrontIdView;

  private View btnFrontIdView;

  private View ivReverseIdView;

  private View btnReverseIdView;

  private View edLegalPersonPhoneInfoView;

  /**
   * The same watcher instance must be passed to removeTextChangedListener in unbind(), so it is
   * held for the life of the binding.
   */
  private TextWatcher edLegalPersonPhoneInfoWatcher;

  private View edIdCardNumbInfoView;

  private TextWatcher edIdCardNumbInfoWatcher;

  private View tvLegalPersonStartTimeInfoView;

  private View tvLegalPersonEndTimeInfoView;

  private View edBindMobileInfoView;

  private TextWatcher edBindMobileInfoWatcher;

  private View tvProvinceInfoView;

  private View btnRegisterView;

  private View imageLeftView;

  private View tvTreatyView;

  private View tvPrivacyView;

  private View tvBankView;

  /**
   * Uses the window's decor view as the search root, so the activity's layout must already be set;
   * otherwise the required lookups find nothing.
   */
  public RegisterActivity_ViewBinding(RegisterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup is "required": an absent id or a wrong type stops the constructor partway, and the
   * text passed with each call names the field or method in that error. Fields and listeners bound
   * before the failure stay set.
   */
  public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
    this.target = target;

    View view;
    // Views used only as fields are looked up and cast in one step; nothing else about them is
    // kept here.
    target.srApplyType = Utils.findRequiredViewAsType(source, R.id.sr_apply_type, "field 'srApplyType'", SupperRadio_uat.class);
    // Views that are both a field and a click source are found first and cast second, so the
    // uncast view can be kept for unbind().
    view = Utils.findRequiredView(source, R.id.iv_business_license, "field 'ivBusinessLicense' and method 'onViewClicked'");
    target.ivBusinessLicense = Utils.castView(view, R.id.iv_business_license, "field 'ivBusinessLicense'", ImageView.class);
    ivBusinessLicenseView = view;
    // The debounced listener drops repeated taps that arrive before its reset runs, so a quick
    // double tap calls onViewClicked once instead of twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All click sources share this one handler, so the activity has to tell them apart by the
        // view it receives, normally by its id.
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_delete_license, "field 'btnDeleteLicense' and method 'onViewClicked'");
    target.btnDeleteLicense = Utils.castView(view, R.id.btn_delete_license, "field 'btnDeleteLicense'", Button.class);
    btnDeleteLicenseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.edCompanyInfo = Utils.findRequiredViewAsType(source, R.id.ed_company_info, "field 'edCompanyInfo'", EditText.class);
    target.edBusinessLicenseInfo = Utils.findRequiredViewAsType(source, R.id.ed_business_license_info, "field 'edBusinessLicenseInfo'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_license_start_time_info, "field 'tvLicenseStartTimeInfo' and method 'onViewClicked'");
    target.tvLicenseStartTimeInfo = Utils.castView(view, R.id.tv_license_start_time_info, "field 'tvLicenseStartTimeInfo'", TextView.class);
    tvLicenseStartTimeInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_license_end_time_info, "field 'tvLicenseEndTimeInfo' and method 'onViewClicked'");
    target.tvLicenseEndTimeInfo = Utils.castView(view, R.id.tv_license_end_time_info, "field 'tvLicenseEndTimeInfo'", TextView.class);
    tvLicenseEndTimeInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_front_id, "field 'ivFrontId' and method 'onViewClicked'");
    target.ivFrontId = Utils.castView(view, R.id.iv_front_id, "field 'ivFrontId'", ImageView.class);
    ivFrontIdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_front_id, "field 'btnFrontId' and method 'onViewClicked'");
    target.btnFrontId = Utils.castView(view, R.id.btn_front_id, "field 'btnFrontId'", Button.class);
    btnFrontIdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_reverse_id, "field 'ivReverseId' and method 'onViewClicked'");
    target.ivReverseId = Utils.castView(view, R.id.iv_reverse_id, "field 'ivReverseId'", ImageView.class);
    ivReverseIdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_reverse_id, "field 'btnReverseId' and method 'onViewClicked'");
    target.btnReverseId = Utils.castView(view, R.id.btn_reverse_id, "field 'btnReverseId'", Button.class);
    btnReverseIdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.edLegalPersonNameInfo = Utils.findRequiredViewAsType(source, R.id.ed_legal_person_name_info, "field 'edLegalPersonNameInfo'", EditText.class);
    // Of the three TextWatcher callbacks only afterTextChanged is forwarded; the other two are
    // left empty on purpose so the activity sees each finished edit once.
    view = Utils.findRequiredView(source, R.id.ed_legal_person_phone_info, "field 'edLegalPersonPhoneInfo' and method 'afterFaRenMobileTextChanged'");
    target.edLegalPersonPhoneInfo = Utils.castView(view, R.id.ed_legal_person_phone_info, "field 'edLegalPersonPhoneInfo'", EditText.class);
    edLegalPersonPhoneInfoView = view;
    edLegalPersonPhoneInfoWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable editable) {
        // Runs after every change to the text, including text set from code. If the handler edits
        // the Editable, this watcher fires again for that edit.
        target.afterFaRenMobileTextChanged(editable);
      }
    };
    ((TextView) view).addTextChangedListener(edLegalPersonPhoneInfoWatcher);
    // Same pattern as the phone field, but the edits go to afterCardTextChanged.
    view = Utils.findRequiredView(source, R.id.ed_id_card_numb_info, "field 'edIdCardNumbInfo' and method 'afterCardTextChanged'");
    target.edIdCardNumbInfo = Utils.castView(view, R.id.ed_id_card_numb_info, "field 'edIdCardNumbInfo'", EditText.class);
    edIdCardNumbInfoView = view;
    edIdCardNumbInfoWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable editable) {
        target.afterCardTextChanged(editable);
      }
    };
    ((TextView) view).addTextChangedListener(edIdCardNumbInfoWatcher);
    // The two date fields for the legal person use the same shared click handler as the license
    // dates above.
    view = Utils.findRequiredView(source, R.id.tv_legal_person_start_time_info, "field 'tvLegalPersonStartTimeInfo' and method 'onViewClicked'");
    target.tvLegalPersonStartTimeInfo = Utils.castView(view, R.id.tv_legal_person_start_time_info, "field 'tvLegalPersonStartTimeInfo'", TextView.class);
    tvLegalPersonStartTimeInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_legal_person_end_time_info, "field 'tvLegalPersonEndTimeInfo' and method 'onViewClicked'");
    target.tvLegalPersonEndTimeInfo = Utils.castView(view, R.id.tv_legal_person_end_time_info, "field 'tvLegalPersonEndTimeInfo'", TextView.class);
    tvLegalPersonEndTimeInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.edLegalPersonAddressInfo = Utils.findRequiredViewAsType(source, R.id.ed_legal_person_address_info, "field 'edLegalPersonAddressInfo'", EditText.class);
    // Third watched field; its edits go to afterBindMobileTextChanged.
    view = Utils.findRequiredView(source, R.id.ed_bind_mobile_info, "field 'edBindMobileInfo' and method 'afterBindMobileTextChanged'");
    target.edBindMobileInfo = Utils.castView(view, R.id.ed_bind_mobile_info, "field 'edBindMobileInfo'", EditText.class);
    edBindMobileInfoView = view;
    edBindMobileInfoWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable editable) {
        target.afterBindMobileTextChanged(editable);
      }
    };
    ((TextView) view).addTextChangedListener(edBindMobileInfoWatcher);
    target.edBusinessAddressInfo = Utils.findRequiredViewAsType(source, R.id.ed_business_address_info, "field 'edBusinessAddressInfo'", EditText.class);
    // The province field is a click target rather than an edit field, so it gets a click listener
    // and no watcher.
    view = Utils.findRequiredView(source, R.id.tv_province_info, "field 'tvProvinceInfo' and method 'onViewClicked'");
    target.tvProvinceInfo = Utils.castView(view, R.id.tv_province_info, "field 'tvProvinceInfo'", TextView.class);
    tvProvinceInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // These two are plain fields with no listener, so no view reference is kept for them.
    target.edYqInfo = Utils.findRequiredViewAsType(source, R.id.ed_yq_info, "field 'edYqInfo'", EditText.class);
    target.cbBox = Utils.findRequiredViewAsType(source, R.id.cb_Box, "field 'cbBox'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.btn_register, "field 'btnRegister' and method 'onViewClicked'");
    target.btnRegister = Utils.castView(view, R.id.btn_register, "field 'btnRegister'", Button.class);
    btnRegisterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Choice controls and the end-time row are bound as fields only; any reaction to them is left
    // to the activity's own code.
    target.srIsLongTime = Utils.findRequiredViewAsType(source, R.id.sr_is_long_time, "field 'srIsLongTime'", SupperRadio_uat.class);
    target.rlLicenseEndTime = Utils.findRequiredViewAsType(source, R.id.rl_license_end_time, "field 'rlLicenseEndTime'", RelativeLayout.class);
    target.srVerifyType = Utils.findRequiredViewAsType(source, R.id.sr_verify_type, "field 'srVerifyType'", SupperRadio_uat.class);
    // This view has no field on the activity; it is bound only so its click reaches onViewClicked,
    // which is why the error text names just the method.
    view = Utils.findRequiredView(source, R.id.image_left, "method 'onViewClicked'");
    imageLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_treaty, "method 'onViewClicked'");
    tvTreatyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_privacy, "method 'onViewClicked'");
    tvPrivacyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The last click source. Together with the three above, it is reachable only through the
    // fields kept in this class.
    view = Utils.findRequiredView(source, R.id.tv_bank, "method 'onViewClicked'");
    tvBankView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Detaches everything the constructor attached. It must be called at most once after a
   * successful construction, because every kept view and watcher is dereferenced without a null
   * check.
   */
  @Override
  public void unbind() {
    RegisterActivity target = this.target;
    // Clearing this.target before any other work means a repeated call fails here with a clear
    // message instead of failing later on a null view.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields drops its references to the view tree, so the views can be
    // collected while the activity object lives on.
    target.srApplyType = null;
    target.ivBusinessLicense = null;
    target.btnDeleteLicense = null;
    target.tvTitle = null;
    target.edCompanyInfo = null;
    target.edBusinessLicenseInfo = null;
    target.tvLicenseStartTimeInfo = null;
    target.tvLicenseEndTimeInfo = null;
    target.ivFrontId = null;
    target.btnFrontId = null;
    target.ivReverseId = null;
    target.btnReverseId = null;
    target.edLegalPersonNameInfo = null;
    target.edLegalPersonPhoneInfo = null;
    target.edIdCardNumbInfo = null;
    target.tvLegalPersonStartTimeInfo = null;
    target.tvLegalPersonEndTimeInfo = null;
    target.edLegalPersonAddressInfo = null;
    target.edBindMobileInfo = null;
    target.edBusinessAddressInfo = null;
    target.tvProvinceInfo = null;
    target.edYqInfo = null;
    target.cbBox = null;
    target.btnRegister = null;
    target.srIsLongTime = null;
    target.rlLicenseEndTime = null;
    target.srVerifyType = null;

    // Listeners are removed through the kept views because the activity's fields were cleared
    // above. Each view is dropped only after its listener is gone.
    ivBusinessLicenseView.setOnClickListener(null);
    ivBusinessLicenseView = null;
    btnDeleteLicenseView.setOnClickListener(null);
    btnDeleteLicenseView = null;
    tvLicenseStartTimeInfoView.setOnClickListener(null);
    tvLicenseStartTimeInfoView = null;
    tvLicenseEndTimeInfoView.setOnClickListener(null);
    tvLicenseEndTimeInfoView = null;
    ivFrontIdView.setOnClickListener(null);
    ivFrontIdView = null;
    btnFrontIdView.setOnClickListener(null);
    btnFrontIdView = null;
    ivReverseIdView.setOnClickListener(null);
    ivReverseIdView = null;
    btnReverseIdView.setOnClickListener(null);
    btnReverseIdView = null;
    ((TextView) edLegalPersonPhoneInfoView).removeTextChangedListener(edLegalPersonPhoneInfoWatcher);
    // The watcher is nulled only after the removal on the line above. Doing it the other way round
    // would pass null to the removal call and leave the watcher attached.
    edLegalPersonPhoneInfoWatcher = null;
    edLegalPersonPhoneInfoView = null;
    ((TextView) edIdCardNumbInfoView).removeTextChangedListener(edIdCardNumbInfoWatcher);
    edIdCardNumbInfoWatcher = null;
    edIdCardNumbInfoView = null;
    tvLegalPersonStartTimeInfoView.setOnClickListener(null);
    tvLegalPersonStartTimeInfoView = null;
    tvLegalPersonEndTimeInfoView.setOnClickListener(null);
    tvLegalPersonEndTimeInfoView = null;
    ((TextView) edBindMobileInfoView).removeTextChangedListener(edBindMobileInfoWatcher);
    edBindMobileInfoWatcher = null;
    edBindMobileInfoView = null;
    // From here on the remaining views carry click listeners only, and they are cleared in the
    // same order they were bound.
    tvProvinceInfoView.setOnClickListener(null);
    tvProvinceInfoView = null;
    btnRegisterView.setOnClickListener(null);
    btnRegisterView = null;
    // These last four views never had a field on the activity, so this is the only place they are
    // released.
    imageLeftView.setOnClickListener(null);
    imageLeftView = null;
    tvTreatyView.setOnClickListener(null);
    tvTreatyView = null;
    tvPrivacyView.setOnClickListener(null);
    tvPrivacyView = null;
    tvBankView.setOnClickListener(null);
    tvBankView = null;
  }
}
