/*
 * Feeds album photos into a RecyclerView as plain ImageViews of one fixed size. Each image is
 * decoded from its file path when the cell is bound. The public constructor gives full-width cells
 * 120 dp tall, and subclasses pick their own size through the protected one. Taps go to the
 * listener with the tapped item's current adapter position.
 */
package com.garvarex.dental3d;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

public class GridPhotoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public interface OnGridItemClickListener {
        void onItemClick(View view, int position);
    }

    private final PhotoAlbum photoAlbum;
    private final OnGridItemClickListener listener;
    private final int itemWidth;
    private final int itemHeight;

    public GridPhotoAdapter(Context context, PhotoAlbum photoAlbum, OnGridItemClickListener listener) {
        this(photoAlbum, listener, ViewGroup.LayoutParams.MATCH_PARENT, DisplayUtils.dpToPx(context, 120));
    }

    /**
     * Width and height are pixels or layout constants such as MATCH_PARENT, and every cell gets
     * the same size.
     */
    protected GridPhotoAdapter(PhotoAlbum photoAlbum, OnGridItemClickListener listener, int itemWidth, int itemHeight) {
        this.photoAlbum = photoAlbum;
        this.listener = listener;
        this.itemWidth = itemWidth;
        this.itemHeight = itemHeight;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ImageView imageView = new ImageView(parent.getContext());
        imageView.setLayoutParams(new RecyclerView.LayoutParams(itemWidth, itemHeight));
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        final RecyclerView.ViewHolder holder = new RecyclerView.ViewHolder(imageView) {
        };
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The position is read at click time rather than at creation, because a holder is
                // reused for different positions.
                listener.onItemClick(view, holder.getAdapterPosition());
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((ImageView) holder.itemView).setImageBitmap(BitmapFactory.decodeFile(photoAlbum.photos.get(position).path));
    }

    @Override
    public int getItemCount() {
        // A null album gives an empty list, so onBindViewHolder is never reached for it.
        return photoAlbum == null ? 0 : photoAlbum.photos.size();
    }
}
