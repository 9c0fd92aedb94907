/*
 * Assigns ten CarModelActivity view fields from a layout root and clears them in unbind. The
 * one-argument constructor uses the window's decor view as the root. Each lookup fails, naming the
 * field, if a view is missing or has the wrong type. No click handlers are attached, so unbind
 * only clears fields.
 */
package com.altetro.bee.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.altetro.bee.R;

public class CarModelActivity_ViewBinding implements Unbinder {
    private CarModelActivity target;

    public CarModelActivity_ViewBinding(CarModelActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Some field names differ from their view ids: mListView comes from mLvFirst, mTitle from
     * title_layout_catalog, and imgPinpai and imgPinpai2 from ivPinpai and ivPinpai2.
     */
    public CarModelActivity_ViewBinding(CarModelActivity target, View source) {
        this.target = target;

        target.imgLeftCarModel = Utils.findRequiredViewAsType(source, R.id.imgLeftCarModel, "field 'imgLeftCarModel'", ImageView.class);
        target.mListView = Utils.findRequiredViewAsType(source, R.id.mLvFirst, "field 'mListView'", ListView.class);
        target.mTitleLayout = Utils.findRequiredViewAsType(source, R.id.title_layout, "field 'mTitleLayout'", LinearLayout.class);
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.title_layout_catalog, "field 'mTitle'", TextView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
        target.imgPinpai = Utils.findRequiredViewAsType(source, R.id.ivPinpai, "field 'imgPinpai'", ImageView.class);
        target.tvName2 = Utils.findRequiredViewAsType(source, R.id.tvName2, "field 'tvName2'", TextView.class);
        target.imgPinpai2 = Utils.findRequiredViewAsType(source, R.id.ivPinpai2, "field 'imgPinpai2'", ImageView.class);
        target.tvThreeCarName = Utils.findRequiredViewAsType(source, R.id.tvThreeCarName, "field 'tvThreeCarName'", TextView.class);
        target.tvAllPinpai = Utils.findRequiredViewAsType(source, R.id.tvAllPinpai, "field 'tvAllPinpai'", TextView.class);
    }

    @Override
    public void unbind() {
        CarModelActivity target = this.target;
        // Target is nulled first, so any later unbind call throws rather than running again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imgLeftCarModel = null;
        target.mListView = null;
        target.mTitleLayout = null;
        target.mTitle = null;
        target.tvName = null;
        target.imgPinpai = null;
        target.tvName2 = null;
        target.imgPinpai2 = null;
        target.tvThreeCarName = null;
        target.tvAllPinpai = null;
    }
}
