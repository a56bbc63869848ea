/*
 * Finds WebviewActivity's back button, title text and web view under a root view, and forwards the
 * back button's debounced clicks to onViewClicked. unbind clears the three fields and that
 * listener, and throws if called again.
 */
package com.obmelio.jiuzhounongji.home;

import android.support.annotation.UiThread;
import android.support.annotation.CallSuper;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obmelio.jiuzhounongji.R;

public class WebviewActivity_ViewBinding implements Unbinder {
    private WebviewActivity target;

    private View viewImBack;

    /**
     * The root is the window's decor view, so the activity's layout must be set before this runs.
     */
    @UiThread
    public WebviewActivity_ViewBinding(WebviewActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public WebviewActivity_ViewBinding(final WebviewActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.im_back, "field 'imBack' and method 'onViewClicked'");
        target.imBack = Utils.castView(view, R.id.im_back, "field 'imBack'", ImageView.class);
        // Kept so unbind can still reach the listener after imBack itself has been nulled.
        viewImBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
    }

    /**
     * Clearing target first marks the binding as done, so a second call fails the check with
     * IllegalStateException.
     */
    @Override
    @CallSuper
    public void unbind() {
        WebviewActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imBack = null;
        target.tvTitle = null;
        target.webView = null;

        viewImBack.setOnClickListener(null);
        viewImBack = null;
    }
}
