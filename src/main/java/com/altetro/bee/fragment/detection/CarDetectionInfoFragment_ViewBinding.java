/*
 * Binds rvLeft and rvRight in the target fragment to the views with matching ids in source, and
 * fails if either view is missing or has another type. unbind nulls both fields and drops the
 * target, so a second call throws IllegalStateException.
 */
package com.altetro.bee.fragment.detection;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.altetro.bee.R;

public class CarDetectionInfoFragment_ViewBinding implements Unbinder {
    private CarDetectionInfoFragment target;

    public CarDetectionInfoFragment_ViewBinding(CarDetectionInfoFragment target, View source) {
        this.target = target;

        target.rvLeft = Utils.findRequiredViewAsType(source, R.id.rvLeft, "field 'rvLeft'", RecyclerView.class);
        target.rvRight = Utils.findRequiredViewAsType(source, R.id.rvRight, "field 'rvRight'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        CarDetectionInfoFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvLeft = null;
        target.rvRight = null;
    }
}
