/*
 * Shows an album's photos one at a time in a full-screen pager, with the album parsed from the
 * JSON "data" extra and opened at the "index" extra. Each page change puts that photo's caption in
 * the remark text. Tapping a photo fades the detail layout out or back in. Moving a photo only
 * fades it out. Both listeners keep the shared detailHidden flag in step with the layout. Unless
 * the "vertical" extra is true, a horizontal thumbnail strip lets the user jump to any photo;
 * otherwise its container is hidden.
 */
package com.garvarex.dental3d;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;

public class HorizontalPhotoAlbum extends Activity {
    protected TextView remarkText;

    protected ImageButton closeButton;

    protected RecyclerView thumbList;

    protected RelativeLayout thumbContainer;

    protected ViewPager pager;

    protected LinearLayout detailLayout;

    /**
     * Whether the detail layout is currently hidden; both photo listeners read and flip it, so it
     * must change together with every setDetailVisible call.
     */
    protected boolean detailHidden = false;

    /**
     * Sets visibility at once and runs a 200 ms alpha fade on the layout; fill-after keeps the
     * final alpha once the animation ends, so a faded-in layout stays fully opaque.
     */
    private void setDetailVisible(boolean visible) {
        AlphaAnimation animation;
        if (visible) {
            detailLayout.setVisibility(View.VISIBLE);
            animation = new AlphaAnimation(0.0f, 1.0f);
        }
        else {
            detailLayout.setVisibility(View.GONE);
            animation = new AlphaAnimation(1.0f, 0.0f);
        }

        animation.setDuration(200);
        animation.setFillAfter(true);
        detailLayout.setAnimation(animation);
        animation.startNow();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_horzontal_photo_album);

        //绑定UI组件
        closeButton = findViewById(R.id.horizontal_photo_album_btnClose);
        remarkText = findViewById(R.id.horizontal_photo_album_txtRemark);
        thumbList = findViewById(R.id.horizontal_photo_album_recPhotoList);
        thumbContainer = findViewById(R.id.horizontal_photo_album_relPhotoList);
        pager = findViewById(R.id.horizontal_photo_album_vpgPhotos);
        detailLayout = findViewById(R.id.horizontal_photo_album_linDetail);

        //获取Intent的参数
        String data = getIntent().getStringExtra("data");
        boolean vertical = getIntent().getBooleanExtra("vertical", false);
        // Used directly to choose the first caption and page, so it must lie within the album's
        // photo list; it defaults to 0.
        final int index = getIntent().getIntExtra("index", 0);
        final PhotoAlbum photoAlbum = JSON.parseObject(data, PhotoAlbum.class);

        //绑定组件事件
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
                overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
            }
        });

        // A null album or an empty list shows the no-images message, and neither the pager nor the
        // thumbnail list gets an adapter.
        if (photoAlbum == null || photoAlbum.photos.size() == 0) {
            remarkText.setText("无任何图片");
        }
        else {
            //设置对应图片的文字说明
            remarkText.setText(photoAlbum.photos.get(index).caption);

            //设置ViewPager的适配器
            PhotoPagerAdapter adapter = new PhotoPagerAdapter(this, photoAlbum, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Clicks alternate between hiding and showing the detail.
                    setDetailVisible(detailHidden);
                    // Passing the old flag means false hides and true shows; flipping it
                    // afterwards records the new state, so the next click does the opposite.
                    detailHidden = !detailHidden;
                }
            }, new PhotoView.OnMovedListener() {
                @Override
                public void onMoved() {
                    // Moving only ever hides the detail, and the check skips it when already
                    // hidden so the fade-out is not replayed on every move event.
                    if (!detailHidden) {
                        setDetailVisible(false);
                        detailHidden = true;
                    }
                }
            });
            pager.setAdapter(adapter);
            //向ViewPager的滑动事件中添加监听器
            pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int i, float v, int i1) {

                }

                @Override
                public void onPageScrollStateChanged(int i) {

                }

                @Override
                public void onPageSelected(int i) {
                    // Reduces the page index to a photo index by modulo, so any page number maps
                    // to a caption; with 5 photos, page 7 shows the caption of photo 2.
                    int relativePosition = i % (photoAlbum.photos.size());
                    remarkText.setText(photoAlbum.photos.get(relativePosition).caption);
                }
            });
            // Jumps straight to the requested photo without a scroll animation; its caption was
            // already set above.
            pager.setCurrentItem(index, false);

            //判断当前Activity状态，在横屏状态下获取缩略图适配器绑定
            if (!vertical) {
                LinearLayoutManager layoutManager = new LinearLayoutManager(this);
                // Horizontal orientation turns the list into a single scrolling row of thumbnails.
                layoutManager.setOrientation(RecyclerView.HORIZONTAL);

                thumbList.setLayoutManager(layoutManager);

                PhotoThumbAdapter thumbAdapter = new PhotoThumbAdapter(this, photoAlbum, new PhotoThumbAdapter.OnThumbClickListener() {
                    @Override
                    public void onThumbClick(View view, int position) {
                        // The thumbnail position is used as the page index; the page listener then
                        // updates the caption.
                        pager.setCurrentItem(position, false);
                    }
                });
                thumbList.setAdapter(thumbAdapter);
            }
            else {  //竖屏状态下不显示缩略图列表
                thumbContainer.setVisibility(View.GONE);
            }
        }
    }

}
