/*
 * Butter Knife binding for TradeBottomAdapter's row holder: the constructor finds the title and
 * value text views in the row and stores them on the holder, throwing if either id is missing or
 * has another view type, and unbind nulls both fields.
 */
package com.altetro.bee.adapter.tradeSell;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.altetro.bee.R;

public class TradeBottomAdapter$MyViewHolder_ViewBinding implements Unbinder {
    private TradeBottomAdapter.MyViewHolder target;

    @UiThread
    public TradeBottomAdapter$MyViewHolder_ViewBinding(TradeBottomAdapter.MyViewHolder target, View source) {
        this.target = target;

        target.title = Utils.findRequiredViewAsType(source, R.id.tv_info_title, "field 'title'", TextView.class);
        target.value = Utils.findRequiredViewAsType(source, R.id.tv_info_data, "field 'value'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TradeBottomAdapter.MyViewHolder target = this.target;
        // Calling unbind twice throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.title = null;
        target.value = null;
    }
}
