/*
 * Shows provinces by name, one item_privince row each, using getList, inflate and get inherited
 * from BasedAdapter.
 */
package com.altetro.bee.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.altetro.bee.R;
import com.altetro.bee.bean.ProvinceBean;

import java.util.List;

public class ProvinceAdapter extends BasedAdapter {
    public ProvinceAdapter(Context context, List<?> list) {
        super(context, list);
    }

    @Override
    public View getView(int i, View convertView, ViewGroup parent) {
        // Every element in the list must be a ProvinceBean, or this cast throws a
        // ClassCastException.
        ProvinceBean data = (ProvinceBean) getList().get(i);
        // A new row is inflated only when no recycled view is given. A reused view just gets its
        // text replaced.
        if (convertView == null) {

            convertView = inflate(R.layout.item_privince);
        }
        TextView tv = (TextView) get(convertView, R.id.tv_privinceName);
        tv.setText(data.getName());
        return convertView;
    }
}
