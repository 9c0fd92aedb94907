/*
 * Shows the same rows as CarXiAdapter, a name plus a Glide-loaded logo, but for a list-style
 * BasedAdapter. It inflates item_carlist_child only when no view is passed in for reuse, and looks
 * up views through the base class's get helper.
 */
package com.altetro.bee.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.altetro.bee.R;
import com.altetro.bee.bean.CarXiBean;
import com.altetro.bee.utils.GlideUtils;

import java.util.List;

public class CarXiAdapter2 extends BasedAdapter {
    private Context mContext;
    private List<CarXiBean> mList;

    public CarXiAdapter2(Context context, List<?> list) {
        super(context, list);
        // getView reads this cast reference, not the base class's list, and setData replaces only
        // this reference.
        mList = (List<CarXiBean>) list;
        mContext = context;
    }


    public void setData(List<CarXiBean> list){
        mList = list;
        notifyDataSetChanged();
    }
    @Override
    public View getView(int position, View view, ViewGroup parent) {
        CarXiBean bean = mList.get(position);
        if (view == null) {
            view = inflate(R.layout.item_carlist_child);
        }
        TextView tvName = (TextView) get(view, R.id.tv_carName2);
        ImageView ivLogo = (ImageView) get(view, R.id.item_car_logo2);
        tvName.setText(bean.getName());
        // Same URL rule as CarXiAdapter: values starting with "http" pass through, and others get
        // an "http:" prefix.
        if (!TextUtils.isEmpty(bean.getImageUrl())&& bean.getImageUrl().startsWith("http")){
            String url = bean.getImageUrl();
            GlideUtils.showImage(mContext, url, ivLogo, R.mipmap.default_car);
        }else {
            String url = "http:" + bean.getImageUrl();
            GlideUtils.showImage(mContext, url, ivLogo, R.mipmap.default_car);
        }
        return view;
    }
}
