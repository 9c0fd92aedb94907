/*
 * Butter Knife binding for TradeInsSellSecondAdapter's row holder: the constructor finds the
 * title, the two suffix labels, the two price inputs and the delete icon in the row view and
 * stores them on the holder, and unbind nulls them again. Each lookup throws if its id is absent
 * from the row layout or the view has another type.
 */
package com.altetro.bee.adapter.tradeSell;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.altetro.bee.R;

public class TradeInsSellSecondAdapter$MyViewHolder_ViewBinding implements Unbinder {
    private TradeInsSellSecondAdapter.MyViewHolder target;

    @UiThread
    public TradeInsSellSecondAdapter$MyViewHolder_ViewBinding(TradeInsSellSecondAdapter.MyViewHolder target,
                                                              View source) {
        // The target is kept so unbind can clear the same holder later.
        this.target = target;

        target.tvCarInfoTitle = Utils.findRequiredViewAsType(source, R.id.tv_car_info_title, "field 'tvCarInfoTitle'", TextView.class);
        target.tvCarStartYuan = Utils.findRequiredViewAsType(source, R.id.tv_car_start_yuan, "field 'tvCarStartYuan'", TextView.class);
        target.tvCarEndYuan = Utils.findRequiredViewAsType(source, R.id.tv_car_end_yuan, "field 'tvCarEndYuan'", TextView.class);
        target.edCarStartPrice = Utils.findRequiredViewAsType(source, R.id.ed_car_start_price, "field 'edCarStartPrice'", EditText.class);
        target.edCarEndPrice = Utils.findRequiredViewAsType(source, R.id.ed_car_end_price, "field 'edCarEndPrice'", EditText.class);
        target.ivDelete = Utils.findRequiredViewAsType(source, R.id.iv_delete_sell_car, "field 'ivDelete'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TradeInsSellSecondAdapter.MyViewHolder target = this.target;
        // Clearing target first makes a second unbind fail instead of silently passing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields drops the holder's references to its views.
        target.tvCarInfoTitle = null;
        target.tvCarStartYuan = null;
        target.tvCarEndYuan = null;
        target.edCarStartPrice = null;
        target.edCarEndPrice = null;
        target.ivDelete = null;
    }
}
