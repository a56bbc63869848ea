package com.youth.banner.b;

import android.content.Context;
import android.widget.ImageView;

/**
 * Stand-in for youth Banner's ImageLoader under its obfuscated name `b.a` (not served):
 * a(Context, Object, ImageView) shows one image of the banner in the view.
 */
public abstract class a {

    public abstract void a(Context context, Object path, ImageView imageView);
}
