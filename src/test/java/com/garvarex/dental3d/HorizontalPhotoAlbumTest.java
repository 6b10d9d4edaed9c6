/*
 * Drives the horizontal viewer through intents that carry the JSON album, a start index and an
 * orientation flag. The tests check paging, captions, the thumbnail strip, empty input, and how
 * taps and drags handle the detail panel. Activities start through the shared helper in
 * VerticalPhotoAlbumTest, which also supplies the three-photo DATA.
 */
package com.garvarex.dental3d;

import static com.garvarex.dental3d.VerticalPhotoAlbumTest.DATA;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HorizontalPhotoAlbumTest {
    private HorizontalPhotoAlbum start(String data, int index, boolean vertical) {
        Intent intent = new Intent().putExtra("data", data).putExtra("index", index).putExtra("vertical", vertical);
        return VerticalPhotoAlbumTest.start(HorizontalPhotoAlbum.class, intent);
    }

    private String caption(HorizontalPhotoAlbum activity) {
        return activity.remarkText.getText().toString();
    }

    @Test
    public void pagesFromIndexPastTheLastPhotoAndTurnsOnThumbTap() {
        // The pager opens at the given index itself, here 1, the second photo.
        HorizontalPhotoAlbum activity = start(DATA, 1, false);
        assertEquals(1, activity.pager.getCurrentItem());
        assertEquals("side", caption(activity));
        // Page 5 wraps to photo 5 % 3 = 2, so the caption and the decoded file are those of the
        // third photo.
        activity.pager.setCurrentItem(5);
        assertEquals("back", caption(activity));
        assertEquals("/c.jpg", VerticalPhotoAlbumTest.path((PhotoView) activity.pager.getAdapter().instantiateItem(activity.pager, 5)));

        // There is one thumbnail per photo, and tapping the first one returns the pager to page 0.
        assertEquals(3, activity.thumbList.getChildCount());
        activity.thumbList.getChildAt(0).performClick();
        assertEquals(0, activity.pager.getCurrentItem());
        assertEquals("front", caption(activity));
    }

    @Test
    public void verticalHidesThumbStrip() {
        assertEquals(View.GONE, start(DATA, 0, true).thumbContainer.getVisibility());
    }

    @Test
    public void emptyOrMissingAlbumShowsOnlyPlaceholder() {
        // An empty photo list and a missing data extra must both leave the pager with no adapter
        // and show the placeholder caption.
        for (String data : new String[]{"{\"photos\":[]}", null}) {
            HorizontalPhotoAlbum activity = start(data, 0, false);
            assertEquals("无任何图片", caption(activity));
            assertNull(activity.pager.getAdapter());
        }
    }

    @Test
    public void tapTogglesDetailAndDragHidesIt() {
        HorizontalPhotoAlbum activity = start(DATA, 0, false);
        // A tap on the page hides the detail panel with a 200 ms animation, and a second tap shows
        // it again.
        activity.pager.getChildAt(0).performClick();
        assertEquals(View.GONE, activity.detailLayout.getVisibility());
        assertEquals(200, activity.detailLayout.getAnimation().getDuration());
        activity.pager.getChildAt(0).performClick();
        assertEquals(View.VISIBLE, activity.detailLayout.getVisibility());
        // A 100 px vertical drag is dispatched through the pager to the page, well past the slop,
        // and must leave the panel hidden.
        PhotoViewTest.touch(activity.pager, MotionEvent.ACTION_DOWN, 100, 100);
        PhotoViewTest.touch(activity.pager, MotionEvent.ACTION_MOVE, 100, 200);
        assertEquals(View.GONE, activity.detailLayout.getVisibility());
        VerticalPhotoAlbumTest.assertClosesWithFade(activity, activity.closeButton);
    }
}
