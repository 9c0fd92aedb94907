/*
 * Spaces items in a horizontal RecyclerView by giving each item half the gap on its inner sides
 * and nothing on the outer edges of the list. The gap is taken as pixels, or converted from dp
 * when a Context is passed.
 */
package com.altetro.bee.utils;

import android.content.Context;
import android.graphics.Rect;
import android.util.DisplayMetrics;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class HorizontalItemDecoration extends RecyclerView.ItemDecoration {
    private int space;

    public HorizontalItemDecoration(int space) {
        this.space = space;
    }

    public HorizontalItemDecoration(int space, Context mContext) {
        // The value is converted once, at construction, so a later density change does not affect
        // this decoration.
        this.space = dip2px(space, mContext);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int index = parent.getChildAdapterPosition(view);
        int dataSize = parent.getAdapter().getItemCount();
        // With space 10, the first item gets left 0 and right 5, middle items get 5 and 5, and the
        // last gets 5 and 0, so neighbours sit 10 apart. A single-item list takes this first
        // branch and gets right 5. An odd space such as 11 leaves a gap of 10.
        if (index == 0) {
            outRect.left = 0;
            outRect.right = space / 2;
        } else if (index == dataSize - 1) {
            outRect.left = space / 2;
            outRect.right = 0;
        } else {
            outRect.left = space / 2;
            outRect.right = space / 2;
        }
    }

    public int dip2px(float dpValue, Context mContext) {
        DisplayMetrics displayMetrics = mContext.getResources().getDisplayMetrics();
        // Adding 0.5 before truncation rounds to the nearest pixel: 8 dp at density 2.75 gives
        // 22.0 + 0.5 = 22.5, which becomes 22.
        return (int) (dpValue * displayMetrics.density + 0.5F);
    }
}
