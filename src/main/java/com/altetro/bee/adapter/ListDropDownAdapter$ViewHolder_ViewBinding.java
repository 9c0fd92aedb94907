/*
 * Binds the single text view of a drop-down row holder and clears it on unbind. The lookup throws
 * when the view is missing or is not a TextView, and a second unbind throws.
 */
package com.altetro.bee.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.altetro.bee.R;

public class ListDropDownAdapter$ViewHolder_ViewBinding implements Unbinder {
    private ListDropDownAdapter.ViewHolder target;

    public ListDropDownAdapter$ViewHolder_ViewBinding(ListDropDownAdapter.ViewHolder target, View source) {
        this.target = target;

        target.mText = Utils.findRequiredViewAsType(source, R.id.text, "field 'mText'", TextView.class);
    }

    @Override
    public void unbind() {
        ListDropDownAdapter.ViewHolder target = this.target;
        // The target is read into a local and nulled before the field is cleared, so a repeated
        // call fails at once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mText = null;
    }
}
