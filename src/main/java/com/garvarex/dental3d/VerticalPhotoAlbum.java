/*
 * Shows an album's photos in a full-screen grid, with the album parsed with fastjson from the
 * "data" extra. The column count comes from the screen width in dp, so each column is at least
 * 120dp wide. A spacing decoration insets every cell. Tapping a cell opens HorizontalPhotoAlbum
 * with the same JSON string, the tapped position as "index" and "vertical" set to false, so that
 * screen shows its thumbnail strip. The close button finishes with a fade.
 */
package com.garvarex.dental3d;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageButton;

import com.alibaba.fastjson.JSON;

/**
 * @Desc :照片集竖屏Activity，通过Intent的"data"为照片集提供数据源
 */
public class VerticalPhotoAlbum extends Activity {
    protected ImageButton closeButton;

    protected RecyclerView photoList;

    /**
     * Converts the display width from pixels to dp and truncates the result; for example, 1080 px
     * at density 3.0 gives 360.
     */
    public int getScreenWidthDp() {
        WindowManager windowManager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics metrics = new DisplayMetrics();
        windowManager.getDefaultDisplay().getMetrics(metrics);
        return (int) (metrics.widthPixels / metrics.density);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.activity_vertical_photo_album);

        //绑定UI组件
        closeButton = findViewById(R.id.activity_vertical_photo_album_btnClose);
        photoList = findViewById(R.id.activity_vertical_photo_album_recPhotos);

        //获取传入的Extra
        final String data = getIntent().getStringExtra("data");

        // The raw string is kept in a final local so the click listener can forward it unchanged
        // to the pager screen without serialising the album again.
        final PhotoAlbum photoAlbum = JSON.parseObject(data, PhotoAlbum.class);

        //绑定事件
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
                overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
            }
        });

        //计算网格布局列数
        final int MIN_COLUMN_WIDTH = 120;   //dp
        // Reserves 15dp, then fits whole 120dp columns by integer division: at 360dp, (360 - 15) /
        // 120 = 2 columns.
        int columnCount = (getScreenWidthDp() - 15) / MIN_COLUMN_WIDTH;
        // GridLayoutManager extends LinearLayoutManager, so the vertical orientation set next
        // applies to the grid.
        LinearLayoutManager layoutManager = new GridLayoutManager(this, columnCount);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        photoList.setLayoutManager(layoutManager);

        //设置适配器
        GridPhotoAdapter adapter = new GridPhotoAdapter(this, photoAlbum, new GridPhotoAdapter.OnGridItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent intent = new Intent(VerticalPhotoAlbum.this, HorizontalPhotoAlbum.class);
                intent.putExtra("data",  data);
                // False here makes the pager screen build and show its thumbnail list.
                intent.putExtra("vertical", false);
                intent.putExtra("index", position);
                startActivity(intent);
                overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
            }
        });
        // The decoration is added once, in onCreate; adding it again would stack its offsets on
        // every cell.
        photoList.addItemDecoration(new SpacingDecoration(this));
        photoList.setAdapter(adapter);
    }

    /**
     * Adds fixed insets around each cell: 2.5dp on each side gives a 5dp gap between neighbouring
     * columns, and each row gets 15dp below it; the top stays 0.
     */
    public class SpacingDecoration extends RecyclerView.ItemDecoration {

        private int topSpacing = 0;
        private int rightSpacing = 0;
        private int bottomSpacing = 0;
        private int leftSpacing = 0;

        public SpacingDecoration(Context context) {
            // Spacings are converted to pixels once, when the decoration is built, using the given
            // context.
            this.leftSpacing = DisplayUtils.dpToPx(context, 2.5f);
            this.rightSpacing = DisplayUtils.dpToPx(context, 2.5f);
            this.bottomSpacing = DisplayUtils.dpToPx(context, 15);
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            // RecyclerView reuses outRect between calls, so all four sides are written every time
            // rather than only the non-zero ones.
            outRect.top = this.topSpacing;
            outRect.right = this.rightSpacing;
            outRect.bottom = this.bottomSpacing;
            outRect.left = this.leftSpacing;

            if (parent.getChildAdapterPosition(view) == 0) {
                outRect.top = this.topSpacing;
            }
        }
    }
}
