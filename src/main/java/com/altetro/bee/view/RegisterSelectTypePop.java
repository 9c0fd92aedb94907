/*
 * A popup offering two registration paths. Each option dismisses the popup first and then starts
 * its target activity from the context given at construction, while cancel only dismisses.
 */
package com.altetro.bee.view;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.altetro.bee.R;
import com.altetro.bee.activity.NewCarWebActivity;
import com.altetro.bee.activity.RegisterActivity;

import razerdp.basepopup.BasePopupWindow;

/**
 * 功能描述：选择注册身份弹框
 * 车商 -> RegisterActivity（注册&认证）；外品牌经销商 -> NewCarWebActivity（带 webJumpType，打开外品牌经销商注册页）
 */
public class RegisterSelectTypePop extends BasePopupWindow {

    /**
     * Used to start the target activities; the intents set no FLAG_ACTIVITY_NEW_TASK, so callers
     * pass an Activity context.
     */
    private final Context mContext;

    public RegisterSelectTypePop(Context context) {
        super(context);
        this.mContext = context;
        setContentView(R.layout.pop_register_select_type);
    }

    @Override
    public void onViewCreated(View contentView) {
        super.onViewCreated(contentView);
        TextView tvDealer = findViewById(R.id.tv_register_type_dealer);
        TextView tvOutsideBrand = findViewById(R.id.tv_register_type_outside_brand);
        TextView tvCancel = findViewById(R.id.tv_register_type_cancel);

        //车商注册
        tvDealer.setOnClickListener(v -> {
            dismiss();
            mContext.startActivity(new Intent(mContext, RegisterActivity.class));
        });

        //外品牌经销商注册（H5）
        tvOutsideBrand.setOnClickListener(v -> {
            dismiss();
            Intent intent = new Intent(mContext, NewCarWebActivity.class);
            // The page choice travels only in this extra, so the key and value must match what
            // NewCarWebActivity looks for.
            intent.putExtra("webJumpType", "register");
            mContext.startActivity(intent);
        });

        tvCancel.setOnClickListener(v -> dismiss());
    }
}
