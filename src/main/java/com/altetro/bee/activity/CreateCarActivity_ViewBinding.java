/*
 * Connects the layout's views to CreateCarActivity: each required view is found by id, cast to its
 * field's type and stored on the activity, and clickable ones get a DebouncingOnClickListener that
 * forwards to onViewClicked. Each clickable view is also held in its own field so unbind can
 * detach its listener later. A missing id or wrong view type makes lookup fail, reported with the
 * field and method description string. unbind nulls the activity's view fields and listeners, and
 * a second call throws IllegalStateException.
 */
package com.altetro.bee.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.altetro.bee.R;

public class CreateCarActivity_ViewBinding implements Unbinder {

    private CreateCarActivity target;

    private View view2131296652;

    private View view2131296528;

    private View view2131296709;

    private View view2131296706;

    private View view2131297306;

    private View view2131296417;

    private View view2131296559;


    /**
     * Uses the window's decor view as the search root, so the activity's content view must already
     * be set.
     */
    public CreateCarActivity_ViewBinding(CreateCarActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public CreateCarActivity_ViewBinding(final CreateCarActivity target, View source) {
        this.target = target;


        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'",
                TextView.class);
        // Reused for each clickable view in turn; only the view2131296652-style fields keep
        // references for unbind.
        View view;
        view = Utils.findRequiredView(source, R.id.iv_driving_license,
                "field 'ivDrivingLicense' and method 'onViewClicked'");
        target.ivDrivingLicense = Utils.castView(view, R.id.iv_driving_license,
                "field 'ivDrivingLicense'", ImageView.class);

        view2131296709 = view;
        // The debouncing listener suppresses repeated clicks in quick succession, so a fast double
        // tap on the licence image does not open two camera screens.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.iv_delete_img,
                "field 'ivDeleteImg' and method 'onViewClicked'");
        target.ivDeleteImg = Utils.castView(view, R.id.iv_delete_img,
                "field 'ivDeleteImg'", ImageView.class);

        view2131296706 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.ed_car_number,
                "field 'edCarNumber' and method 'onViewClicked'");
        target.edCarNumber = Utils.castView(view, R.id.ed_car_number,
                "field 'edCarNumber'", EditText.class);

        view2131296528 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.tv_license_date,
                "field 'tvLicenseDate' and method 'onViewClicked'");
        target.tvLicenseDate = Utils.castView(view, R.id.tv_license_date,
                "field 'tvLicenseDate'", TextView.class);

        view2131297306 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.ed_use_info,
                "field 'edUseInfo' and method 'onViewClicked'");
        target.edUseInfo = Utils.castView(view, R.id.ed_use_info,
                "field 'edUseInfo'", TextView.class);

        view2131296559 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        // VIN, engine number and vehicle-type views get no click listener, so unbind only nulls
        // their fields.
        target.edCarInfoNumb = Utils.findRequiredViewAsType(source, R.id.ed_car_info_numb,
                "field 'edCarInfoNumb'", EditText.class);

        target.edEngineNumb = Utils.findRequiredViewAsType(source, R.id.ed_engine_numb,
                "field 'edEngineNumb'", EditText.class);

        view = Utils.findRequiredView(source, R.id.btn_next,
                "field 'btnNext' and method 'onViewClicked'");
        target.btnNext = Utils.castView(view, R.id.btn_next,
                "field 'btnNext'", Button.class);

        view2131296417 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        target.tvCarType = Utils.findRequiredViewAsType(source, R.id.tv_car_type,
                "field 'tvCarType'", TextView.class);

        // The back arrow is wired for clicks only and has no field on the activity.
        view = Utils.findRequiredView(source, R.id.image_left,
                "method 'onViewClicked'");
        view2131296652 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        CreateCarActivity target = this.target;
        // Clearing target before the fields makes a second unbind fail here rather than on null
        // views.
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
        target.btnNext = null;
        target.tvCarType = null;

        // Removing the listeners drops the views' references back to the activity held by the
        // anonymous listeners.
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
        view2131296417.setOnClickListener(null);
        view2131296417 = null;
        view2131296652.setOnClickListener(null);
        view2131296652 = null;
    }
}
