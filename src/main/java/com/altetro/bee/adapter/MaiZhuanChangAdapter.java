/*
 * Fills each special-session row with the session name and a fixed blue background.
 * BaseQuickAdapter creates and recycles the rows from the layout passed in.
 */
package com.altetro.bee.adapter;

import android.content.Context;
import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.altetro.bee.R;
import com.altetro.bee.bean.MaiZhuanChangBean;

import java.util.List;

public class MaiZhuanChangAdapter extends BaseQuickAdapter<MaiZhuanChangBean, BaseViewHolder> {

    private Context mContext;
    private List<MaiZhuanChangBean> list;
    private String mRoles;

    public MaiZhuanChangAdapter(int layoutResId, List<MaiZhuanChangBean> data, String roles) {
        super(layoutResId, data);
        this.mRoles = roles;
    }

    @Override
    protected void convert(BaseViewHolder helper, MaiZhuanChangBean item) {
        // A null or empty session name shows as empty text, and every row gets the same blue
        // image.
        helper.setText(R.id.tvSpecianName, TextUtils.isEmpty(item.getSessionName()) ? "" : item.getSessionName());
        helper.setBackgroundResource(R.id.item_special, R.mipmap.img_blue);
    }

}
