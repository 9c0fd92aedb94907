/*
 * Binds child CarInfoBean rows into item_carlist_child, showing each bean's name and logo. It uses
 * the list, inflater and child-view cache from BasedAdapter and the same logo URL rule as the
 * brand list.
 */
package com.altetro.bee.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.altetro.bee.R;
import com.altetro.bee.bean.CarInfoBean;
import com.altetro.bee.utils.GlideUtils;

import java.util.List;

/**
 * 汽车列表
 */
public class CarChildAdapter extends BasedAdapter {

    public CarChildAdapter(Context context, List<? extends Object> list) {
        super(context, list);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        CarInfoBean clientInfo = (CarInfoBean) getList().get(position);
        if (convertView == null) {
            convertView = inflate(R.layout.item_carlist_child);
        }

        TextView tvCarName = get(convertView, R.id.tv_carName2);
        // The name is set only for beans with a parent id; otherwise a recycled row keeps the text
        // it showed before.
        if (!TextUtils.isEmpty(clientInfo.getParentId())) {
            tvCarName.setText(clientInfo.getName());
        }
        ImageView ivLogo = get(convertView, R.id.item_car_logo2);
        // Non-http URLs get "http:" prefixed before loading, with default_car as the placeholder
        // resource.
        if (!TextUtils.isEmpty(clientInfo.getLogoUrl()) && clientInfo.getLogoUrl().startsWith("http")) {
            String logoUrl = clientInfo.getLogoUrl();
            GlideUtils.showImage(getContext(), logoUrl, ivLogo, R.mipmap.default_car);
        } else {
            String logoUrl = "http:" + clientInfo.getLogoUrl();
            GlideUtils.showImage(getContext(), logoUrl, ivLogo, R.mipmap.default_car);
        }
        return convertView;
    }
}
