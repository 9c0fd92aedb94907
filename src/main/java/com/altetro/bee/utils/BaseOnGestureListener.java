/*
 * Gives every OnGestureListener callback an empty body that returns false, so a subclass overrides
 * only the gestures it handles.
 */
package com.altetro.bee.utils;

import android.view.GestureDetector;
import android.view.MotionEvent;

/**
 * GestureDetector.OnGestureListener 的空实现，子类只覆写需要的手势
 */
public abstract class BaseOnGestureListener implements GestureDetector.OnGestureListener {
    @Override
    public boolean onDown(MotionEvent e) {
        // Returning false here makes the detector report the down event as unhandled; a subclass
        // whose touch handling returns the detector's result may need to return true.
        return false;
    }

    @Override
    public void onShowPress(MotionEvent e) {
    }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        return false;
    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        return false;
    }

    @Override
    public void onLongPress(MotionEvent e) {
    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        return false;
    }
}
