/*
 * Binds ProvinceBean entries to city buttons. Each button shows the entry's name and takes its
 * background from the entry's own checked flag rather than from adapter state, so any number of
 * cities can appear selected at once.
 */
package com.altetro.bee.adapter.tradeSell;

import android.content.Context;
import android.widget.TextView;

import com.altetro.bee.R;
import com.altetro.bee.base.BaseRecyclerHolder;
import com.altetro.bee.base.BaseRecyclerViewAdater;
import com.altetro.bee.bean.ProvinceBean;

import java.util.List;

public class AreaCityAdapter extends BaseRecyclerViewAdater<ProvinceBean> {
    public boolean fromClick;
    private int checked;

    public AreaCityAdapter(Context context, int layoutId, List<ProvinceBean> list) {
        super(context, layoutId, list);
    }

    @Override
    public void convert(BaseRecyclerHolder holder, int position) {
        TextView tvCity = (TextView) holder.getView(R.id.btn_city);
        ProvinceBean entity = getmData().get(position);
        tvCity.setText(entity.getName());
        // A changed flag shows only after this row is rebound.
        if (entity.isChecked()){
            tvCity.setBackgroundResource(R.drawable.area_selected);
        }else{
            tvCity.setBackgroundResource(R.drawable.area_un_selected);
        }
    }
}
