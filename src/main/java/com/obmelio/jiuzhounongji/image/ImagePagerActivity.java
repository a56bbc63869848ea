/*
 * Swipes through images in a ViewPager whose inline PagerAdapter creates one ImageView per page
 * only when the pager asks for it. Glide loads that page's URL and falls back to the load_error
 * image on failure, and the view is removed again when the pager discards the page. Both client
 * callbacks are empty.
 */
package com.obmelio.jiuzhounongji.image;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.obmelio.jiuzhounongji.R;
import com.obmelio.jiuzhounongji.base.PayShareActivity;

import org.json.JSONObject;

/**
 * 查看大图：左右翻看 extra "image_urls" 中的图片，从第 "image_index" 张开始
 */
public class ImagePagerActivity extends PayShareActivity {

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_image_pager;
    }

    @Override
    protected void initEvent() {
        // Captured by the adapter below; it must be non-null, because getCount reads its length.
        final String[] imageUrls = getIntent().getStringArrayExtra("image_urls");
        ViewPager viewPager = (ViewPager) findViewById(R.id.view_pager);
        viewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return imageUrls.length;
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                // Each page's key object is its ImageView itself, so comparing by identity is
                // enough.
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                ImageView imageView = new ImageView(ImagePagerActivity.this);
                Glide.with(ImagePagerActivity.this).load(imageUrls[position]).error(R.mipmap.load_error).into(imageView);
                container.addView(imageView);
                return imageView;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                // Mirrors addView in instantiateItem, so the container holds only the pages the
                // pager keeps alive.
                container.removeView((View) object);
            }
        });
        // Set after the adapter so the index has pages to refer to; without the extra, the pager
        // opens on the first image.
        viewPager.setCurrentItem(getIntent().getIntExtra("image_index", 0));
    }

    @Override
    protected void onClientSuccess(String url, JSONObject response) {

    }

    @Override
    protected void onClientSuccess(String url, String response) {

    }
}
