/*
 * Binds the seven views of a vehicle-sale row holder from an inflated row and nulls them on
 * unbind. Two fields take views whose ids differ from the field names: imagte_state comes from
 * iv_my_state and tv_item_text from tv_item_jiage2. A lookup throws when an id is missing or the
 * view has another type, and a second unbind throws.
 */
package com.altetro.bee.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.altetro.bee.R;

public class MaiJingjiaAdapter$ViewHolder_ViewBinding implements Unbinder {
    private MaiJingjiaAdapter.ViewHolder target;

    public MaiJingjiaAdapter$ViewHolder_ViewBinding(MaiJingjiaAdapter.ViewHolder target, View source) {
        this.target = target;

        target.iv_item_car = Utils.findRequiredViewAsType(source, R.id.iv_item_car, "field 'iv_item_car'", ImageView.class);
        target.tv_item_car = Utils.findRequiredViewAsType(source, R.id.tv_item_car, "field 'tv_item_car'", TextView.class);
        target.tv_item_province = Utils.findRequiredViewAsType(source, R.id.tv_item_province, "field 'tv_item_province'", TextView.class);
        target.tv_item_jiage = Utils.findRequiredViewAsType(source, R.id.tv_item_jiage, "field 'tv_item_jiage'", TextView.class);
        target.image_icon = Utils.findRequiredViewAsType(source, R.id.image_icon, "field 'image_icon'", ImageView.class);
        // The holder's countdown view is not bound here. The holder finds it by id in its own
        // constructor.
        target.imagte_state = Utils.findRequiredViewAsType(source, R.id.iv_my_state, "field 'imagte_state'", ImageView.class);
        target.tv_item_text = Utils.findRequiredViewAsType(source, R.id.tv_item_jiage2, "field 'tv_item_text'", TextView.class);
    }

    @Override
    public void unbind() {
        MaiJingjiaAdapter.ViewHolder target = this.target;
        // Nulling the target before the fields are cleared makes a repeated call throw instead of
        // running twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.iv_item_car = null;
        target.tv_item_car = null;
        target.tv_item_province = null;
        target.tv_item_jiage = null;
        target.image_icon = null;
        target.imagte_state = null;
        target.tv_item_text = null;
    }
}
