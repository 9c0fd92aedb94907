/*
 * GridView whose onMeasure replaces the height spec with a very large AT_MOST bound. The grid
 * therefore measures tall enough to show all its rows instead of scrolling.
 */
package com.altetro.bee.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.GridView;

/**
 * 重写的满屏GridView
 */
public class MyGridViewtLY extends GridView {
    //这里的构造函数必须要重写，否则会报错
    public MyGridViewtLY(Context context) {
        super(context);
    }

    public MyGridViewtLY(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyGridViewtLY(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }




    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // 高度不受限制，展开显示全部内容
        heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, View.MeasureSpec.AT_MOST);
        // Integer.MAX_VALUE >> 2 keeps the size within MeasureSpec's 30 size bits, because the top
        // two bits hold the mode.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
    }
