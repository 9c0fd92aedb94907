/*
 * Finds the list, swipe layout and no-data image in the fragment's root view by id and stores them
 * in the fragment's fields; findRequiredViewAsType throws if a view is absent or of another type.
 */
package com.altetro.bee.fragment.shoucang;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.altetro.bee.R;

public class ShoucangJingjiaFragment_ViewBinding implements Unbinder {
    private ShoucangJingjiaFragment target;

    public ShoucangJingjiaFragment_ViewBinding(ShoucangJingjiaFragment target, View source) {
        this.target = target;

        target.mListView = Utils.findRequiredViewAsType(source, R.id.listviewShoucang, "field 'mListView'", ListView.class);
        target.flushSwipe = Utils.findRequiredViewAsType(source, R.id.flush_swipe, "field 'flushSwipe'", SwipeRefreshLayout.class);
        target.imageNode = Utils.findRequiredViewAsType(source, R.id.no_data, "field 'imageNode'", ImageView.class);
    }

    @Override
    public void unbind() {
        ShoucangJingjiaFragment target = this.target;
        // Because target is cleared before the fields, a second unbind call reaches this throw
        // instead of nulling the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mListView = null;
        target.flushSwipe = null;
        target.imageNode = null;
    }
}
