/*
 * Checks that PhotoView turns a long move into a translation plus a move callback, and treats a
 * tiny move as a click.
 */
package com.garvarex.dental3d;

import static org.junit.Assert.assertEquals;

import android.view.MotionEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PhotoViewTest {
    static void touch(android.view.View view, int action, float x, float y) {
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0));
    }

    @Test
    public void dragMovesImageAndTapClicks() {
        PhotoView view = new PhotoView(RuntimeEnvironment.getApplication());
        // Index 0 counts clicks and index 1 counts move callbacks; an array is used because
        // lambdas can only capture effectively final variables.
        int[] clicksAndMoves = new int[2];
        view.setOnClickListener(v -> clicksAndMoves[0]++);
        view.setOnMovedListener(() -> clicksAndMoves[1]++);
        touch(view, MotionEvent.ACTION_DOWN, 10, 10);
        touch(view, MotionEvent.ACTION_MOVE, 40, 50);
        touch(view, MotionEvent.ACTION_UP, 40, 50);
        // The move from (10, 10) to (40, 50) covers 50 px, past the slop, so the whole offset of
        // 30 and 40 becomes the translation.
        assertEquals(30, view.getTranslationX(), 0);
        assertEquals(40, view.getTranslationY(), 0);
        assertEquals(0, clicksAndMoves[0]);
        assertEquals(1, clicksAndMoves[1]);
        touch(view, MotionEvent.ACTION_DOWN, 10, 10);
        // A move of about 1.4 px stays inside the slop, so lifting the finger clicks and no move
        // is reported.
        touch(view, MotionEvent.ACTION_MOVE, 11, 11);
        touch(view, MotionEvent.ACTION_UP, 11, 11);
        assertEquals(1, clicksAndMoves[0]);
        assertEquals(1, clicksAndMoves[1]);
    }
}
