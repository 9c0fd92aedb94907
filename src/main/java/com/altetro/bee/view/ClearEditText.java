/*
 * Only the (Context, AttributeSet) constructor exists, so this view can be inflated from layout
 * XML but not created in code from a Context alone.
 */
package com.altetro.bee.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 带清除按钮的输入框（登录页手机号输入框 ed_Phone）
 * 清除按钮等行为全部来自 com.cretin.www.clearedittext.view.ClearEditText，这里只提供布局加载用的构造方法。
 */
public class ClearEditText extends com.cretin.www.clearedittext.view.ClearEditText {

    public ClearEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
