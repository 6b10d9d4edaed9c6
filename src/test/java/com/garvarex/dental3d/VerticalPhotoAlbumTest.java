/*
 * Tests the grid album screen and holds helpers shared with HorizontalPhotoAlbumTest: a
 * three-photo JSON album, activity startup, reading which file an ImageView shows, and a close
 * check. The grid test covers the column count, cell spacing, the decoded files and the intent
 * that a tap sends to open the horizontal viewer.
 */
package com.garvarex.dental3d;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.support.v7.widget.GridLayoutManager;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class VerticalPhotoAlbumTest {
    static final String DATA = "{\"photos\":[{\"path\":\"/a.jpg\",\"caption\":\"front\"},"
            + "{\"path\":\"/b.jpg\",\"caption\":\"side\"},{\"path\":\"/c.jpg\",\"caption\":\"back\"}]}";

    /**
     * setup runs create, start and resume. Idling the main looper afterwards runs work posted
     * during startup before the caller asserts.
     */
    static <T extends Activity> T start(Class<T> type, Intent intent) {
        T activity = Robolectric.buildActivity(type, intent).setup().visible().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    static String path(ImageView view) {
        // Robolectric's shadow bitmap records the path it was decoded from, which identifies the
        // photo shown.
        return shadowOf(((BitmapDrawable) view.getDrawable()).getBitmap()).getCreatedFromPath();
    }

    /**
     * Closing must finish the activity and queue fade_in and fade_out as its enter and exit
     * transitions.
     */
    static void assertClosesWithFade(Activity activity, android.view.View closeButton) {
        closeButton.performClick();
        assertTrue(activity.isFinishing());
        assertEquals(R.anim.fade_in, shadowOf(activity).getPendingTransitionEnterAnimationResourceId());
        assertEquals(R.anim.fade_out, shadowOf(activity).getPendingTransitionExitAnimationResourceId());
    }

    @Test
    public void showsPhotosInColumnsAndOpensViewerOnTap() {
        VerticalPhotoAlbum activity = start(VerticalPhotoAlbum.class, new Intent().putExtra("data", DATA));
        GridLayoutManager layout = (GridLayoutManager) activity.photoList.getLayoutManager();
        // Columns are whole 120 dp cells that fit in the width minus 15 dp: a 360 dp screen gives
        // 345 / 120 = 2.
        assertEquals((activity.getScreenWidthDp() - 15) / 120, layout.getSpanCount());
        assertEquals(3, activity.photoList.getChildCount());
        float density = activity.getResources().getDisplayMetrics().density;
        for (int i = 0; i < 3; i++) {
            ImageView item = (ImageView) activity.photoList.getChildAt(i);
            assertEquals("/" + (char) ('a' + i) + ".jpg", path(item));
            // Each cell gets 2.5 dp on the left and 15 dp below, none on top, rounded to pixels.
            assertEquals(0, layout.getTopDecorationHeight(item));
            assertEquals(Math.round(2.5f * density), layout.getLeftDecorationWidth(item));
            assertEquals(Math.round(15 * density), layout.getBottomDecorationHeight(item));
        }

        // Tapping the third cell must open the horizontal viewer at index 2, with the same data,
        // the horizontal layout and a fade_out exit.
        activity.photoList.getChildAt(2).performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(HorizontalPhotoAlbum.class.getName(), started.getComponent().getClassName());
        assertEquals(DATA, started.getStringExtra("data"));
        assertFalse(started.getBooleanExtra("vertical", true));
        assertEquals(2, started.getIntExtra("index", -1));
        assertEquals(R.anim.fade_out, shadowOf(activity).getPendingTransitionExitAnimationResourceId());
    }

    @Test
    public void withoutDataShowsEmptyGridAndCloses() {
        VerticalPhotoAlbum activity = start(VerticalPhotoAlbum.class, new Intent());
        // With no data the grid still gets an adapter, but it has zero items.
        assertEquals(0, activity.photoList.getAdapter().getItemCount());
        assertClosesWithFade(activity, activity.closeButton);
    }
}
