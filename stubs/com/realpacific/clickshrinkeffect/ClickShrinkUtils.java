package com.realpacific.clickshrinkeffect;

import android.view.MotionEvent;
import android.view.View;

/**
 * Stand-in for the click-shrink-effect library, which no registry here serves. While a view is
 * pressed it shrinks a little and it comes back on release or cancel. The touch listener never
 * consumes the event, so clicks still reach the view's own listener.
 */
public class ClickShrinkUtils {
    private static final float PRESSED_SCALE = 0.9f;

    public static void applyClickShrink(View view) {
        view.setOnTouchListener((v, event) -> {
            switch (event.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    v.animate().scaleX(PRESSED_SCALE).scaleY(PRESSED_SCALE).setDuration(100);
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    v.animate().scaleX(1f).scaleY(1f).setDuration(100);
                    break;
            }
            return false;
        });
    }
}
