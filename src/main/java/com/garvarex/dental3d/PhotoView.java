/*
 * Tracks each gesture from down through move to up. Once the finger strays past the slop from
 * where it went down, the view shifts with every step and the move listener fires. If it never
 * strays that far, lifting the finger counts as a click. Shifts add to the translation, which is
 * never reset, so successive drags accumulate.
 */
package com.garvarex.dental3d;

import android.content.Context;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.ImageView;

/**
 * Follows a dragging finger; a touch that stays within the touch slop is a click. The ViewPager
 * takes horizontal swipes before they reach it.
 */
public class PhotoView extends ImageView {
    public interface OnMovedListener {
        void onMoved();
    }

    private final int touchSlop;
    private OnMovedListener onMovedListener;
    private float downX, downY, lastX, lastY;
    private boolean moving;

    public PhotoView(Context context) {
        super(context);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setOnMovedListener(OnMovedListener onMovedListener) {
        this.onMovedListener = onMovedListener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Screen coordinates are used so that shifting the view does not change the values it
        // reads.
        float x = event.getRawX();
        float y = event.getRawY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = lastX = x;
                downY = lastY = y;
                moving = false;
                break;
            case MotionEvent.ACTION_MOVE:
                // Once set, moving stays true until the next down, so drifting back inside the
                // slop keeps the drag going.
                moving |= Math.hypot(x - downX, y - downY) > touchSlop;
                if (moving) {
                    // On the first move past the slop, lastX still equals downX, so the shift
                    // covers the whole offset: a down at 10 and a move to 40 shift the view by 30.
                    setTranslationX(getTranslationX() + x - lastX);
                    setTranslationY(getTranslationY() + y - lastY);
                    lastX = x;
                    lastY = y;
                    if (onMovedListener != null) {
                        onMovedListener.onMoved();
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
                if (!moving) {
                    performClick();
                }
                break;
        }
        return true;
    }
}
