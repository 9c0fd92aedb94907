/*
 * Attaches a global-layout listener to the first child of the activity's content frame. On each
 * layout pass it measures the visible window frame and, when that height has changed, either
 * shrinks the child's layout height to the visible area or restores the height recorded on the
 * first pass.
 */
package com.altetro.bee.utils;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.widget.FrameLayout;

/**
 * 全屏/沉浸式页面中 adjustResize 不生效时，软键盘弹出后把内容区高度缩到可见区域，
 * 避免 WebView 中的输入框被键盘挡住
 */
public class SoftHideKeyBoardUtil {

    /**
     * The instance is kept alive only by the listener it registers; call this after
     * setContentView, since the content frame must already have a child.
     */
    public static void assistActivity(Activity activity) {
        new SoftHideKeyBoardUtil(activity);
    }

    private final View mChildOfContent;
    private final FrameLayout.LayoutParams frameLayoutParams;
    private int usableHeightPrevious;
    private int contentHeight;
    private boolean isFirst = true;

    private SoftHideKeyBoardUtil(Activity activity) {
        FrameLayout content = activity.findViewById(android.R.id.content);
        mChildOfContent = content.getChildAt(0);
        mChildOfContent.getViewTreeObserver().addOnGlobalLayoutListener(() -> {
            if (isFirst) {
                // Recorded once on the first layout pass, before any keyboard shows, and reused as
                // the height to restore once the keyboard is gone.
                contentHeight = mChildOfContent.getHeight();
                isFirst = false;
            }
            possiblyResizeChildOfContent();
        });
        frameLayoutParams = (FrameLayout.LayoutParams) mChildOfContent.getLayoutParams();
    }

    private void possiblyResizeChildOfContent() {
        int usableHeightNow = computeUsableHeight();
        if (usableHeightNow != usableHeightPrevious) {
            int usableHeightSansKeyboard = mChildOfContent.getRootView().getHeight();
            int heightDifference = usableHeightSansKeyboard - usableHeightNow;
            // A loss of more than a quarter of the root height counts as a keyboard; e.g. root
            // 1920 and visible 1100 give a difference of 820 > 480, so the child is set to 1100.
            if (heightDifference > (usableHeightSansKeyboard / 4)) {
                // 键盘弹出
                frameLayoutParams.height = usableHeightSansKeyboard - heightDifference;
            } else {
                // 键盘收起
                frameLayoutParams.height = contentHeight;
            }
            mChildOfContent.requestLayout();
            // Remembered so that later passes with the same visible height skip the resize; this
            // also stops the layout triggered by requestLayout from resizing again.
            usableHeightPrevious = usableHeightNow;
        }
    }

    private int computeUsableHeight() {
        Rect r = new Rect();
        mChildOfContent.getWindowVisibleDisplayFrame(r);
        return r.bottom - r.top;
    }
}
