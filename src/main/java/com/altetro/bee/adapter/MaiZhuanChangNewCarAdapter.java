/*
 * Fills new-car special-session rows with the session name and a background chosen by the item's
 * quotations value. It uses the fixed item_special_newcar_adapter layout through BaseQuickAdapter.
 */
package com.altetro.bee.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.altetro.bee.R;
import com.altetro.bee.bean.MaiZhuanChangNewCarBean;

import java.util.List;

/**
 * 专场拍卖新车适配器
 */
public class MaiZhuanChangNewCarAdapter extends BaseQuickAdapter<MaiZhuanChangNewCarBean, BaseViewHolder> {

    private String mRoles;
    public MaiZhuanChangNewCarAdapter(List<MaiZhuanChangNewCarBean> data, String roles) {
        super(R.layout.item_special_newcar_adapter, data);
        this.mRoles = roles;
    }

    @Override
    protected void convert(BaseViewHolder helper, MaiZhuanChangNewCarBean item) {
        String quotations = item.getQuotations();
        // Quotations "1" picks blue and "2" picks yellow. Any other value, or an empty one, clears
        // the background.
        helper.setBackgroundResource(R.id.item_special, 0);
        // isEmpty also covers null, so the equals calls below never run on a null value.
        if(!TextUtils.isEmpty(quotations) && !"".equals(quotations)){
            if (quotations.equals("1")){
                helper.setBackgroundResource(R.id.item_special, R.mipmap.img_blue);
            }else if (quotations.equals("2")){
                helper.setBackgroundResource(R.id.item_special, R.mipmap.img_yellow);
            }
        }
        // A null or empty session name shows as empty text.
        helper.setText(R.id.tvSpecianName, TextUtils.isEmpty(item.getSessionName()) ? "" : item.getSessionName());
    }
}
