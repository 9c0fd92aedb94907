/*
 * Lets the user write a free-text vehicle summary for a CarVehicleAndDiscover bean passed in the
 * arguments and shows a character counter. On save it copies the text into the bean and checks
 * that it is non-empty before notifying the listener. getCarStateData gives a caller the same bean
 * after copying in the current text.
 */
package com.altetro.bee.fragment.detection;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.altetro.bee.R;
import com.altetro.bee.base.BaseFragment;
import com.altetro.bee.bean.AllCarDetectionBean;
import com.altetro.bee.utils.ToastUtils;

/**
 * 车况检测 检测信息
 *
 */
public class CarStateDescribeFragment extends BaseFragment {
    @BindView(R.id.tv_edit_numb)
    TextView tvEditNumb;
    @BindView(R.id.radio_group)
    RadioGroup radioGroup;
    @BindView(R.id.rb_a)
    RadioButton rbA;
    @BindView(R.id.rb_b)
    RadioButton rbB;
    @BindView(R.id.rb_c)
    RadioButton rbC;
    @BindView(R.id.rb_d)
    RadioButton rbD;
    @BindView(R.id.rb_e)
    RadioButton rbE;
    @BindView(R.id.ed_all_info)
    EditText edAllInfo;
    /**
     * Bean being edited; initData replaces it with the argument bean, and doBindDataToBean writes
     * the text back into it.
     */
    private AllCarDetectionBean.CarVehicleAndDiscover carVehicleAndDiscover;

    private final String A = "1";
    private final String B = "2";
    private final String C = "3";
    private final String D = "4";
    private final String E = "5";
    private boolean isCanSave;//是否可以提交

    @Override
    protected int getRootViewId() {
        return R.layout.fragment_car_state_describe;
    }

    @Override
    protected void initView(View view) {
        // An empty bean is set first so bindData has an object when there are no arguments.
        carVehicleAndDiscover = new AllCarDetectionBean.CarVehicleAndDiscover();
        initData();
        bindData();
    }

    private void bindData() {
        if (!TextUtils.isEmpty(carVehicleAndDiscover.getSummary())) {
            edAllInfo.setText(carVehicleAndDiscover.getSummary());
        }
    }

    private void initData() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            carVehicleAndDiscover = (AllCarDetectionBean.CarVehicleAndDiscover) bundle.get("data");
        }
    }

    @OnTextChanged(value = R.id.ed_all_info, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    public void editAfterChangeListener(Editable editable) {
        // Shows the current length over 500, e.g. 42 characters shows 42/500; it only displays the
        // count.
        tvEditNumb.setText(editable.toString().length() + "/500");
    }

    public static CarStateDescribeFragment newInstance(AllCarDetectionBean.CarVehicleAndDiscover carVehicleAndDiscover) {
        Bundle args = new Bundle();
        // Stored as Serializable under the key data, which initData reads back.
        args.putSerializable("data", carVehicleAndDiscover);
        CarStateDescribeFragment fragment = new CarStateDescribeFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    protected void loadData(View view) {

    }


    private void doCanSaveTest() {
        // Reset first so a result from an earlier click does not carry over.
        this.isCanSave = false;
        if (TextUtils.isEmpty(carVehicleAndDiscover.getSummary())) {
            ToastUtils.showToasts("车况综述为空");
            return;
        }
        this.isCanSave = true;
    }

    private void doBindDataToBean() {
        carVehicleAndDiscover.setSummary(edAllInfo.getText().toString());
    }

    @OnClick(R.id.btn_save)
    public void onViewClicked() {
        // The text is copied into the bean before validation, so the check sees what is on screen.
        doBindDataToBean();
        doCanSaveTest();
        if (isCanSave) {
            if (mListener != null) {
                mListener.doSave();
            }
        }
    }

    private SaveListener mListener;

    public void setOnSaveListener(SaveListener mListener) {
        this.mListener = mListener;
    }

    /**
     * 供外部调用
     */
    @FunctionalInterface
    public interface SaveListener {
        void doSave();
    }

    /*供外部调用，获取页面数据集合*/
    public void getCarStateData(CallBack callBack) {
        // Copies the current text first, so the caller gets edits even if save was never pressed;
        // the callback receives this fragment's own bean instance.
        doBindDataToBean();
        callBack.getCarStateDescibeFragmentData(carVehicleAndDiscover);
    }

    /**
     * 供外部调用
     */
    @FunctionalInterface
    public interface CallBack {
        void getCarStateDescibeFragmentData(AllCarDetectionBean.CarVehicleAndDiscover bean);
    }

}
