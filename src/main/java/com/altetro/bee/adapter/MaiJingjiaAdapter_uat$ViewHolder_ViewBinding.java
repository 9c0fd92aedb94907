/*
 * Connects the row views of a MaiJingjiaAdapter_uat.ViewHolder to its fields by resource id, and
 * releases them again. The constructor looks up each view in the row and stores it in the holder.
 * unbind clears the same fields and may run only once per binding.
 */
package com.altetro.bee.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.altetro.bee.R;

/**
 * Holds the holder being bound. unbind sets it to null, and that is how a repeated unbind is
 * detected.
 */
public class MaiJingjiaAdapter_uat$ViewHolder_ViewBinding implements Unbinder {
    private MaiJingjiaAdapter_uat.ViewHolder target;

    public MaiJingjiaAdapter_uat$ViewHolder_ViewBinding(MaiJingjiaAdapter_uat.ViewHolder target, View source) {
        this.target = target;

        // Each lookup throws, naming the field, when the id is missing or the view has another
        // type. Two fields use ids unlike their names: imagte_state reads iv_my_state and
        // tv_item_text reads tv_item_jiage2.
        target.iv_item_car = Utils.findRequiredViewAsType(source, R.id.iv_item_car, "field 'iv_item_car'", ImageView.class);
        target.tv_item_car = Utils.findRequiredViewAsType(source, R.id.tv_item_car, "field 'tv_item_car'", TextView.class);
        target.tv_item_province = Utils.findRequiredViewAsType(source, R.id.tv_item_province, "field 'tv_item_province'", TextView.class);
        target.tv_item_jiage = Utils.findRequiredViewAsType(source, R.id.tv_item_jiage, "field 'tv_item_jiage'", TextView.class);
        target.image_icon = Utils.findRequiredViewAsType(source, R.id.image_icon, "field 'image_icon'", ImageView.class);
        target.imagte_state = Utils.findRequiredViewAsType(source, R.id.iv_my_state, "field 'imagte_state'", ImageView.class);
        target.clEndBg = Utils.findRequiredViewAsType(source, R.id.cl_end_bg, "field 'clEndBg'", ConstraintLayout.class);
        target.tv_item_text = Utils.findRequiredViewAsType(source, R.id.tv_item_jiage2, "field 'tv_item_text'", TextView.class);
    }

    @Override
    public void unbind() {
        MaiJingjiaAdapter_uat.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Because target is cleared before the fields, any later unbind throws instead of running
        // again.
        this.target = null;

        target.iv_item_car = null;
        target.tv_item_car = null;
        target.tv_item_province = null;
        target.tv_item_jiage = null;
        target.image_icon = null;
        target.imagte_state = null;
        target.clEndBg = null;
        target.tv_item_text = null;
    }
}
