/*
 * Binds MyMessageActivity's title text and back image to its fields and clears them on unbind; no
 * click handlers are attached.
 */
package com.obmelio.jiuzhounongji.add;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obmelio.jiuzhounongji.R;

public class MyMessageActivity_ViewBinding implements Unbinder {
    private MyMessageActivity target;

    @UiThread
    public MyMessageActivity_ViewBinding(MyMessageActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MyMessageActivity_ViewBinding(MyMessageActivity target, View source) {
        this.target = target;

        target.titleTv = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'titleTv'", TextView.class);
        // The back image is bound only as a field, so the activity can hide it, and no tap handler
        // is attached to it here.
        target.backIv = Utils.findRequiredViewAsType(source, R.id.im_back, "field 'backIv'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MyMessageActivity target = this.target;
        // A second unbind throws, because target was cleared by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleTv = null;
        target.backIv = null;
    }
}
