/*
 * The first a builds an ImageView and keeps it in a field. The second a loads the given string
 * into that view with Glide, falling back to R.mipmap.banner on error, so it relies on the first
 * having run.
 */
package com.obmelio.jiuzhounongji.home;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import com.bigkoo.convenientbanner.b.b;
import com.bumptech.glide.Glide;
import com.obmelio.jiuzhounongji.R;

public class BannerFitXyHolder implements b<String> {

    private ImageView imageView;

    @Override
    public View a(Context context) {
        imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        return imageView;
    }

    @Override
    public void a(Context context, int position, String data) {
        Log.i("TAG", "data=====");
        // Each bind switches the view to CENTER_CROP before loading, so the FIT_XY set at creation
        // only applies until the first load.
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        Glide.with(context).load(data).error(R.mipmap.banner).into(imageView);

    }
}
