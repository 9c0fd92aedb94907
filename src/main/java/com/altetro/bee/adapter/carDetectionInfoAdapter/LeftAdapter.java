/*
 * Renders a list of detection category names, inserting one line break into each name and
 * highlighting the row whose position equals the selected index. setChecked moves the highlight by
 * rebinding all rows.
 */
package com.altetro.bee.adapter.carDetectionInfoAdapter;

import android.content.Context;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.altetro.bee.R;
import com.altetro.bee.base.BaseRecyclerHolder;
import com.altetro.bee.base.BaseRecyclerViewAdater;
import com.altetro.bee.bean.CarDetectionBean;

import java.util.List;

public class LeftAdapter extends BaseRecyclerViewAdater<CarDetectionBean> {
    //点击状态
    public boolean fromClick = false;

    public LeftAdapter(Context context, int layoutId, List<CarDetectionBean> mData) {
        super(context, layoutId, mData);

    }

    @Override
    public void convert(BaseRecyclerHolder holder, int position) {
        TextView tvTitleLeft = (TextView) holder.getView(R.id.tv_title_left);
        String name = getmData().get(position).getName();

        StringBuffer stringBuffer = new StringBuffer(name);
        int i;
        // Names longer than 9 characters break before the first 检, shorter ones after the first 测,
        // so 测 at index 3 gives i = 4. If the character is missing, indexOf gives -1 (or 0 after
        // the +1), and the i > 0 check leaves the name unbroken, as it also does when 检 comes
        // first.
        if (name.length() > 9) {
            i = name.indexOf("检");// 获得子字符串在大字符串中的索引的数值
        } else {
            i = name.indexOf("测") + 1;// 获得子字符串在大字符串中的索引的数值
        }
        if (i > 0) {
            stringBuffer.insert(i, "\n");// 在指定的位置插入换行
        }
        tvTitleLeft.setText(stringBuffer.toString());

        if (checked == position) {
            tvTitleLeft.setTextColor(ContextCompat.getColor(context, R.color.selectCarStateTextColor));
            tvTitleLeft.setBackgroundResource(R.color.selectCarStateColor);
        } else {
            tvTitleLeft.setTextColor(ContextCompat.getColor(context, R.color.black));
            tvTitleLeft.setBackgroundResource(R.color.white);
        }


    }

    /**
     * Defaults to 0, so the first row is highlighted until setChecked is called.
     */
    private int checked;

    public void setChecked(int position) {
        checked = position;
        // Rebinds all rows so the previous highlight is cleared when the new one is drawn.
        notifyDataSetChanged();
    }

}
