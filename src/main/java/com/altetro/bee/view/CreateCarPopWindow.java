/*
 * Bottom sheet that offers car-source types as up to three rows, plus a cancel row. After
 * construction, initView must receive the type array. With more than one entry it shows the ll1
 * and ll2 groups, and otherwise hides them. A row click calls createCar with the array entry tied
 * to that row and closes the sheet, so onViewClicked relies on carList having been set.
 */
package com.altetro.bee.view;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.altetro.bee.R;

/**
 *  创建车源窗口
 */
public class CreateCarPopWindow extends BottomSheetDialog {

    @BindView(R.id.tv_item_1)
    TextView tvTransCar;
    @BindView(R.id.tv_item_2)
    TextView tvSecondCar;
    @BindView(R.id.tv_item_3)
    TextView tvNewCar;
    @BindView(R.id.tv_item_4)
    TextView tvCancel;
    @BindView(R.id.ll_1)
    LinearLayout ll1;
    @BindView(R.id.ll_2)
    LinearLayout ll2;
    private ClickListener mListener;
    private Context mContext;

    private String[] carList;
    public interface ClickListener{
        void createCar(String type);
    }

    public CreateCarPopWindow(Context context, ClickListener mListener) {
        super(context);
        this.mListener=mListener;
        this.mContext=context;
        setContentView(R.layout.pop_create_car);
        ButterKnife.bind(this);
    }

    public void initView(String [] tCarList){
        this.carList=tCarList;
        // 是否显示具体其他类型车源
        if (tCarList.length>1){
            ll1.setVisibility(View.VISIBLE);
            ll2.setVisibility(View.VISIBLE);
        }else {
            ll1.setVisibility(View.GONE);
            ll2.setVisibility(View.GONE);
        }
    }

    @OnClick({R.id.tv_item_1, R.id.tv_item_2, R.id.tv_item_3, R.id.tv_item_4})
    public void onViewClicked(View view) {
        // This uses the same length test as initView to choose the mapping, so click routing
        // matches the rows that are shown.
        if (carList.length>1){
            switch (view.getId()) {
                // Rows 1 to 3 map to carList[0] to carList[2]; row 3 does nothing with fewer than
                // three entries.
                case R.id.tv_item_1:
                    mListener.createCar(carList[0]);
                    // cancel, unlike dismiss, also fires any cancel listener set on the dialog.
                    cancel();
                    break;

                case R.id.tv_item_2:
                    mListener.createCar(carList[1]);
                    cancel();
                    break;

                case R.id.tv_item_3:
                    if (carList.length>2){
                        mListener.createCar(carList[2]);
                        cancel();
                    }
                    break;

                case R.id.tv_item_4:
                    cancel();
                    break;
            }
        }else {
            // With a single type, only tv_item_2 creates a car, and it uses carList[0]. For
            // example, {"new"} makes that row report "new", while rows 1 and 3 do nothing.
            switch (view.getId()) {

                case R.id.tv_item_2:
                    mListener.createCar(carList[0]);
                    cancel();
                    break;
                case R.id.tv_item_4:
                    cancel();
                    break;
            }
        }
    }
}
