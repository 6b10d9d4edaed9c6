/*
 * Supplies ViewPager pages, each holding a freshly built PhotoView for one album photo and wired
 * to the shared click and move listeners. Pages are created on demand and removed when the pager
 * drops them. The page view itself serves as the page key.
 */
package com.garvarex.dental3d;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

public class PhotoPagerAdapter extends PagerAdapter {
    private final Context context;
    private final PhotoAlbum photoAlbum;
    private final View.OnClickListener onClickListener;
    private final PhotoView.OnMovedListener onMovedListener;

    public PhotoPagerAdapter(Context context, PhotoAlbum photoAlbum, View.OnClickListener onClickListener, PhotoView.OnMovedListener onMovedListener) {
        this.context = context;
        this.photoAlbum = photoAlbum;
        this.onClickListener = onClickListener;
        this.onMovedListener = onMovedListener;
    }

    /** Page i shows photo i % size, so the album repeats past its last photo. */
    @Override
    public int getCount() {
        return Integer.MAX_VALUE;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        PhotoView photoView = new PhotoView(context);
        // With three photos, page 5 shows photo 5 % 3 = 2. An empty album makes the modulo throw,
        // so the album must hold at least one photo.
        photoView.setImageBitmap(BitmapFactory.decodeFile(photoAlbum.photos.get(position % photoAlbum.photos.size()).path));
        photoView.setOnClickListener(onClickListener);
        photoView.setOnMovedListener(onMovedListener);
        container.addView(photoView);
        return photoView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Identity comparison works because instantiateItem returns the view itself as its key.
        return view == object;
    }
}
