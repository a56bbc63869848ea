/*
 * Binds ProtocolActivity's three views and its back click. The constructor stores im_back,
 * tv_title and id_protocol_web into the activity's fields and attaches a DebouncingOnClickListener
 * to im_back that calls onViewClicked(). unbind nulls those fields, removes the listener and
 * clears its own reference; it runs once and a second call throws IllegalStateException.
 */
package com.obmelio.jiuzhounongji.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obmelio.jiuzhounongji.R;

public class ProtocolActivity_ViewBinding implements Unbinder {
    private ProtocolActivity target;

    private View imBackView;

    @UiThread
    public ProtocolActivity_ViewBinding(ProtocolActivity target) {
        // The lookup starts at the window's decor view, so it covers the whole layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ProtocolActivity_ViewBinding(final ProtocolActivity target, View source) {
        this.target = target;

        View view;
        // Found once and used both for the field and the listener, so both refer to the same view.
        view = Utils.findRequiredView(source, R.id.im_back, "field 'imBack' and method 'onViewClicked'");
        target.imBack = Utils.castView(view, R.id.im_back, "field 'imBack'", ImageView.class);
        imBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Calls the no-argument handler; onViewClicked in ProtocolActivity takes no View.
                target.onViewClicked();
            }
        });
        // These two get fields only; findRequiredViewAsType throws if either id is absent or has
        // another type.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.idProtocolWeb = Utils.findRequiredViewAsType(source, R.id.id_protocol_web, "field 'idProtocolWeb'", WebView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ProtocolActivity target = this.target;
        // target is nulled at once, so a second unbind fails here instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imBack = null;
        target.tvTitle = null;
        target.idProtocolWeb = null;

        // Removing the listener stops the view from holding the activity after unbind.
        imBackView.setOnClickListener(null);
        imBackView = null;
    }
}
