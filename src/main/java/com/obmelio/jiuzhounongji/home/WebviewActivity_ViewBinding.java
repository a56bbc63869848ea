package com.obmelio.jiuzhounongji.home;

import android.support.annotation.ar;
import android.support.annotation.i;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.a.a;
import butterknife.a.e;

import com.obmelio.jiuzhounongji.R;

/**
 * Binds WebviewActivity's back button, title and web view. The back click goes to onViewClicked.
 */
public class WebviewActivity_ViewBinding implements Unbinder {
    private WebviewActivity target;

    private View viewImBack;

    @ar
    public WebviewActivity_ViewBinding(WebviewActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @ar
    public WebviewActivity_ViewBinding(final WebviewActivity target, View source) {
        this.target = target;

        View view;
        view = e.a(source, R.id.im_back, "field 'imBack' and method 'onViewClicked'");
        target.imBack = e.c(view, R.id.im_back, "field 'imBack'", ImageView.class);
        viewImBack = view;
        view.setOnClickListener(new a() {
            @Override
            public void a(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvTitle = e.b(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.webView = e.b(source, R.id.webView, "field 'webView'", WebView.class);
    }

    @Override
    @i
    public void a() {
        WebviewActivity target = this.target;
        // A second unbind throws because target was cleared on the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imBack = null;
        target.tvTitle = null;
        target.webView = null;

        // The back button's listener holds the activity, so it is detached here.
        viewImBack.setOnClickListener(null);
        viewImBack = null;
    }
}
