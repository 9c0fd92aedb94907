/*
 * Binds CarInfoBean rows for a brand list grouped by sort letter and shows a letter header above
 * the first row of each group. getView reads the row's bean, shows the name block only for beans
 * with no parent id, loads the logo, then asks getSectionForPosition and getPositionForSection
 * whether this row starts a group. A section is the char code of the first character of
 * getSortLetters, so the list is expected to be ordered by that letter.
 */
package com.altetro.bee.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SectionIndexer;
import android.widget.TextView;

import com.altetro.bee.R;
import com.altetro.bee.bean.CarInfoBean;
import com.altetro.bee.utils.GlideUtils;

import java.util.List;

/**
 * 汽车列表
 */
public class CarAdapter extends BasedAdapter implements SectionIndexer {

    public CarAdapter(Context context, List<? extends Object> list) {
        super(context, list);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        CarInfoBean clientInfo = (CarInfoBean) getList().get(position);
        if (convertView == null) {
            convertView = inflate(R.layout.item_carlist);
        }

        TextView tvCarName = get(convertView, R.id.tv_carName);
        RelativeLayout relCar = get(convertView, R.id.relCar);

        // Rows whose bean has a parent id hide the whole name block, leaving only the logo and
        // header.
        if (TextUtils.isEmpty(clientInfo.getParentId())) {
            relCar.setVisibility(View.VISIBLE);
            tvCarName.setText(clientInfo.getName());
        } else {
            relCar.setVisibility(View.GONE);
        }


        ImageView ivLogo = get(convertView, R.id.item_car_logo);
        if (!TextUtils.isEmpty(clientInfo.getLogoUrl()) && clientInfo.getLogoUrl().startsWith("http")) {
            String logoUrl = clientInfo.getLogoUrl();
            GlideUtils.showImage(getContext(), logoUrl, ivLogo, R.mipmap.default_car);
        } else {
            String logoUrl = "http:" + clientInfo.getLogoUrl();
            GlideUtils.showImage(getContext(), logoUrl, ivLogo, R.mipmap.default_car);
        }

        TextView tvTitle = get(convertView, R.id.tv_selectBrand_catalog);
        //根据position获取首字母的Char ascii值
        int section = getSectionForPosition(position);
        //如果当前位置等于该分类首字母的Char的位置，则认为是第一次出现
        if (position == getPositionForSection(section)) {
            tvTitle.setVisibility(View.VISIBLE);
            tvTitle.setText(clientInfo.getSortLetters());
        } else {
            tvTitle.setVisibility(View.GONE);
        }
        return convertView;
    }

    //根据ListView的当前位置获取分类的首字母的Char ascii值
    public int getSectionForPosition(int position) {
        CarInfoBean carInfoBean = (CarInfoBean) getList().get(position);
        // Returns the raw first char as an int, e.g. 'B' gives 66; an empty sort string throws.
        return carInfoBean.getSortLetters().charAt(0);
    }

    //根据分类的首字母的Char ascii值获取其第一次出现该首字母的位置
    public int getPositionForSection(int section) {
        // Scans from the top and returns the first row whose upper-cased first letter equals
        // section, or -1 if none does. For sort letters A, A, B, section 66 returns 2, so only
        // position 2 shows the B header.
        for (int i = 0; i < getCount(); i++) {
            CarInfoBean carInfoBean = (CarInfoBean) getList().get(i);
            String sortStr = carInfoBean.getSortLetters();
            char firstChar = sortStr.toUpperCase().charAt(0);
            if (firstChar == section) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public Object[] getSections() {
        return null;
    }


}
