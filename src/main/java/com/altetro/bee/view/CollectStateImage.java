/*
 * Image view for a status badge chosen from a text label. setImageState compares the incoming text
 * with four fixed labels and shows the matching mipmap.
 */
package com.altetro.bee.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.altetro.bee.R;

/**
 *  我收藏的车源详情 状态图片
 */
public class CollectStateImage extends AppCompatImageView {


    // 已出价
    public static final int ONE=1;

    // 正在出价
    public static final int TWO=2;

    // 在售中
    public static final int THREE=3;

    // 待出价
    public static final int FOUR=4;
    public CollectStateImage(Context context) {
        super(context);
    }

    public CollectStateImage(Context context, AttributeSet attrs) {
        super(context, attrs);

    }

    public CollectStateImage(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Labels match only by exact string equality. A null state, an unknown state or one with extra
     * spaces leaves the current image as it is. The checks are separate ifs, but at most one can
     * match because the labels differ.
     */
    public void setImageState(String state){
        if("已出价".equals(state)){
            setImageResource(R.mipmap.image_yichujia);
        }
        if("正在出价".equals(state)){
            setImageResource(R.mipmap.image_zhengzaichujia);
        }
        if("在售中".equals(state)){
            setImageResource(R.mipmap.image_shou);
        }
        if("待出价".equals(state)){
            setImageResource(R.mipmap.image_outmoney);
        }
    }
}
