/*
 * Shows province rows where one row, picked by index through setChecked, gets the selected
 * background, while the text colour separately marks provinces that already have selected cities.
 * The index starts at 0, so the first row is highlighted until setChecked is called.
 */
package com.altetro.bee.adapter.tradeSell;

import android.content.Context;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.altetro.bee.R;
import com.altetro.bee.base.BaseRecyclerHolder;
import com.altetro.bee.base.BaseRecyclerViewAdater;
import com.altetro.bee.bean.trade.SelectProvinceBean;

import java.util.List;

public class AreaProvinceAdapter extends BaseRecyclerViewAdater<SelectProvinceBean> {
    public boolean fromClick;
    private int checked;
    public AreaProvinceAdapter(Context context, int layoutId, List<SelectProvinceBean> list) {
        super(context, layoutId, list);
    }

    @Override
    public void convert(BaseRecyclerHolder holder, int position) {
        TextView tvProvince = (TextView) holder.getView(R.id.tv_province);
        SelectProvinceBean entity = getmData().get(position);
        tvProvince.setText(entity.getName());
        // The text colour set in this block is always replaced by the block below; only the
        // background survives.
        if(checked==position){
            tvProvince.setTextColor(ContextCompat.getColor(context,R.color.selectCarStateTextColor));
            tvProvince.setBackgroundResource(R.color.selectCarStateColor);
        }else{
            tvProvince.setTextColor(ContextCompat.getColor(context,R.color.black));
            tvProvince.setBackgroundResource(R.color.white);
        }

        // Example: the highlighted row with an empty city list ends up with black text on the
        // selected background.
        if(entity.getSelectCityList().size()>0){
            tvProvince.setTextColor(ContextCompat.getColor(context,R.color.selectCarStateTextColor));
        }else{
            tvProvince.setTextColor(ContextCompat.getColor(context,R.color.black));
        }
    }

    /**
     * A full refresh redraws both the previously and newly highlighted rows.
     */
    public void setChecked(int checked) {
        this.checked = checked;
        notifyDataSetChanged();
    }
}
