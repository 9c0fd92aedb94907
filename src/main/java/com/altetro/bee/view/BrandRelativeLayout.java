package com.altetro.bee.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

/**
 * 品牌选择Layout，为了不影响左右滑动，在RelativeLayout中处理了左右移动事件
 */

public class BrandRelativeLayout extends RelativeLayout {
    /**
     * Touch-down position, kept so later move events can be compared against it.
     */
    float actionX=0f;
    float actionY=0f;

    public BrandRelativeLayout(Context context) {
        super(context);
    }

    public BrandRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Takes the gesture from the children only for a mainly horizontal drag to the right, so taps
     * and vertical scrolls still reach the child views.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getAction()){
            case MotionEvent.ACTION_DOWN:
                actionX=ev.getX();
                actionY=ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                // dx is signed and dy is compared by size. Down at (100,100) and a move to (170,120) give dx 70 > dy 20
                // and dx > 50, so the gesture is intercepted. A leftward drag never is.
                if((ev.getX()-actionX)>Math.abs(ev.getY()-actionY)&&(ev.getX()-actionX)>50){
                    return true;
                }
                break;
        }
        return super.onInterceptTouchEvent(ev);
    }
}
