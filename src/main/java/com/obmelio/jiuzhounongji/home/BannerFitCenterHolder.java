/*
 * Builds one FIT_CENTER ImageView in the first a and keeps it in a field. The second a loads the
 * given string into that same view with Glide and falls back to R.mipmap.banner on error, so it
 * needs the first to have run.
 */
package com.obmelio.jiuzhounongji.home;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import com.bigkoo.convenientbanner.b.b;
import com.bumptech.glide.Glide;
import com.obmelio.jiuzhounongji.R;

public class BannerFitCenterHolder implements b<String> {

    private ImageView imageView;

    @Override
    public View a(Context context) {
        imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        return imageView;
    }

    @Override
    public void a(Context context, int position, String data) {
        Log.i("TAG", "data=====");
        Glide.with(context).load(data).error(R.mipmap.banner).into(imageView);

    }
}
