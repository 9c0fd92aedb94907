/*
 * A title bar layout that inflates layout_top into itself, binds its left image, title text and
 * right text via ButterKnife, and exposes only setTitle.
 */
package com.altetro.bee.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.altetro.bee.R;

public class TitleLayout extends LinearLayout {
    @BindView(R.id.image_left)
    ImageView imageLeft;
    /**
     * Filled by TitleLayout_ViewBinding, which the constructor runs after inflating.
     */
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;

    public TitleLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // With a non-null root and no attach flag, inflate adds the children to this layout
        // directly.
        LayoutInflater.from(context).inflate(R.layout.layout_top, this);
        // Must follow inflate, since ButterKnife searches this view for the ids and fails if they
        // are absent.
        ButterKnife.bind(this);
    }

    /**
     * tvTitle is null before the constructor's bind, so this works only on a fully constructed
     * instance.
     */
    public void setTitle(String title){
        tvTitle.setText(title);
    }
}
