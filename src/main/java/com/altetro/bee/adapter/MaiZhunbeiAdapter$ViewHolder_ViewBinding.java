/*
 * Links the row views of a MaiZhunbeiAdapter.ViewHolder to its fields by id, and releases them
 * again. The constructor fills every field from the row view, and unbind nulls the same fields. A
 * binding can be released only once.
 */
package com.altetro.bee.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.altetro.bee.R;

public class MaiZhunbeiAdapter$ViewHolder_ViewBinding implements Unbinder {
    private MaiZhunbeiAdapter.ViewHolder target;

    public MaiZhunbeiAdapter$ViewHolder_ViewBinding(MaiZhunbeiAdapter.ViewHolder target, View source) {
        this.target = target;

        // Each lookup throws, naming the field, if the id is missing or the view has another type.
        // imagte_state reads iv_my_state, and tvItemText reads tv_item_jiage2.
        target.ivItemCar = Utils.findRequiredViewAsType(source, R.id.iv_item_car, "field 'ivItemCar'", ImageView.class);
        target.tvItemCar = Utils.findRequiredViewAsType(source, R.id.tv_item_car, "field 'tvItemCar'", TextView.class);
        target.tvItemProvince = Utils.findRequiredViewAsType(source, R.id.tv_item_province, "field 'tvItemProvince'", TextView.class);
        target.tvItemJiage = Utils.findRequiredViewAsType(source, R.id.tv_item_jiage, "field 'tvItemJiage'", TextView.class);
        target.tvStartTime = Utils.findRequiredViewAsType(source, R.id.tv_startTime, "field 'tvStartTime'", TextView.class);
        target.tvItemText = Utils.findRequiredViewAsType(source, R.id.tv_item_jiage2, "field 'tvItemText'", TextView.class);
        target.imagte_state = Utils.findRequiredViewAsType(source, R.id.iv_my_state, "field 'imagte_state'", ImageView.class);
    }

    @Override
    public void unbind() {
        MaiZhunbeiAdapter.ViewHolder target = this.target;
        // A second unbind finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivItemCar = null;
        target.tvItemCar = null;
        target.tvItemProvince = null;
        target.tvItemJiage = null;
        target.tvStartTime = null;
        target.tvItemText = null;
        target.imagte_state = null;
    }
}
