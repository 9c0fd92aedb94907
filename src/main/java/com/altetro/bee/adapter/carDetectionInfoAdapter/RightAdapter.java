/*
 * Shows each child item of a detection category as a row with its name and status text, both read
 * straight from the bean at the bound position.
 */
package com.altetro.bee.adapter.carDetectionInfoAdapter;

import android.content.Context;
import android.widget.TextView;

import com.altetro.bee.R;
import com.altetro.bee.base.BaseRecyclerHolder;
import com.altetro.bee.base.BaseRecyclerViewAdater;
import com.altetro.bee.bean.CarDetectionBean;

import java.util.List;

public class RightAdapter extends BaseRecyclerViewAdater<CarDetectionBean.CarChileDetectionBean> {

    public RightAdapter(Context context, int layoutId, List<CarDetectionBean.CarChileDetectionBean> mData) {
        super(context, layoutId, mData);
    }

    @Override
    public void convert(BaseRecyclerHolder holder, int position) {
        // Both text views are set on every bind, so a recycled row keeps no text from the item it
        // showed before; the status is displayed exactly as the bean returns it.
        CarDetectionBean.CarChileDetectionBean bean = getmData().get(position);

        TextView tvCarInfoTitle = (TextView) holder.getView(R.id.tv_car_info_title);
        tvCarInfoTitle.setText(bean.getName());

        TextView tvCarInfoUpload = (TextView) holder.getView(R.id.tv_car_info_upload);
        tvCarInfoUpload.setText(bean.getStatus());

    }
}
