/*
 * Reuses the grid adapter for square 60 dp thumbnails and forwards each tap, with its position, to
 * a thumbnail listener.
 */
package com.garvarex.dental3d;

import android.content.Context;
import android.view.View;

public class PhotoThumbAdapter extends GridPhotoAdapter {
    public interface OnThumbClickListener {
        void onThumbClick(View view, int position);
    }

    public PhotoThumbAdapter(Context context, PhotoAlbum photoAlbum, final OnThumbClickListener listener) {
        // The listener is final so that the anonymous wrapper can capture it.
        super(photoAlbum, new OnGridItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                listener.onThumbClick(view, position);
            }
        }, DisplayUtils.dpToPx(context, 60), DisplayUtils.dpToPx(context, 60));
    }
}
