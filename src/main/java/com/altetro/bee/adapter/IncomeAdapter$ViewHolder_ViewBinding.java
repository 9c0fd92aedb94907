/*
 * Binds the four text views of an income-row holder from an inflated row and clears them again on
 * unbind. The constructor looks up each view by id and fails with the given field description when
 * a view is missing or has another type. Each binding can be unbound only once.
 */
package com.altetro.bee.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.altetro.bee.R;

public class IncomeAdapter$ViewHolder_ViewBinding implements Unbinder {
    /**
     * Holder whose fields this binding fills; it is set to null on unbind, so a second unbind call
     * throws.
     */
    private IncomeAdapter.ViewHolder target;

    public IncomeAdapter$ViewHolder_ViewBinding(IncomeAdapter.ViewHolder target, View source) {
        this.target = target;

        target.tv_item_shouzhi_status = Utils.findRequiredViewAsType(source, R.id.tv_item_shouzhi_status, "field 'tv_item_shouzhi_status'", TextView.class);
        target.tv_item_shouzhi_date = Utils.findRequiredViewAsType(source, R.id.tv_item_shouzhi_date, "field 'tv_item_shouzhi_date'", TextView.class);
        target.tv_item_shouzhi_remark = Utils.findRequiredViewAsType(source, R.id.tv_item_shouzhi_remark, "field 'tv_item_shouzhi_remark'", TextView.class);
        target.tv_item_shouzhi_price = Utils.findRequiredViewAsType(source, R.id.tv_item_shouzhi_price, "field 'tv_item_shouzhi_price'", TextView.class);
    }

    @Override
    public void unbind() {
        IncomeAdapter.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_item_shouzhi_status = null;
        target.tv_item_shouzhi_date = null;
        target.tv_item_shouzhi_remark = null;
        target.tv_item_shouzhi_price = null;
    }
}
