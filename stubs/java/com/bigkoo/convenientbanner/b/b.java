package com.bigkoo.convenientbanner.b;

import android.content.Context;
import android.view.View;

/**
 * Stand-in for ConvenientBanner's Holder under its obfuscated name `b.b` (not served): a(Context)
 * makes the view of a page, a(Context, int, T) shows the page's data in it.
 */
public interface b<T> {

    View a(Context context);

    void a(Context context, int position, T data);
}
