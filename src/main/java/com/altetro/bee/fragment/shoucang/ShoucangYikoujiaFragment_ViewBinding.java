/*
 * Finds the list, swipe layout and no_data2 image in the fragment's root view and stores them in
 * its fields; findRequiredViewAsType throws if any is absent or of another type.
 */
package com.altetro.bee.fragment.shoucang;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.altetro.bee.R;

public class ShoucangYikoujiaFragment_ViewBinding implements Unbinder {
    private ShoucangYikoujiaFragment target;

    public ShoucangYikoujiaFragment_ViewBinding(ShoucangYikoujiaFragment target, View source) {
        this.target = target;

        target.mListView = Utils.findRequiredViewAsType(source, R.id.listviewShoucang, "field 'mListView'", ListView.class);
        target.flush_swipe = Utils.findRequiredViewAsType(source, R.id.flush_swipe, "field 'flush_swipe'", SwipeRefreshLayout.class);
        target.imageNode = Utils.findRequiredViewAsType(source, R.id.no_data2, "field 'imageNode'", ImageView.class);
    }

    @Override
    public void unbind() {
        ShoucangYikoujiaFragment target = this.target;
        // Because target is cleared before the fields, a second unbind fails here instead of
        // running again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mListView = null;
        target.flush_swipe = null;
        target.imageNode = null;
    }
}
