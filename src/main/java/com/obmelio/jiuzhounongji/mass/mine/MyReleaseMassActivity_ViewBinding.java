/*
 * Binds MyReleaseMassActivity's views by id under a root view and routes back-button clicks to
 * onViewClicked; unbind reverses all of it. The one-argument constructor uses the activity
 * window's decor view as the root. Bindings can be cleared only once.
 */
package com.obmelio.jiuzhounongji.mass.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obmelio.jiuzhounongji.R;

public class MyReleaseMassActivity_ViewBinding implements Unbinder {
    private MyReleaseMassActivity target;

    /**
     * Kept so that unbind can detach the click listener it set.
     */
    private View imBackView;

    @UiThread
    public MyReleaseMassActivity_ViewBinding(MyReleaseMassActivity target) {
        // Uses the decor view, so the activity's content must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MyReleaseMassActivity_ViewBinding(final MyReleaseMassActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws IllegalStateException, quoting this description, if the id is
        // not in the layout.
        view = Utils.findRequiredView(source, R.id.im_back, "field 'imBack' and method 'onViewClicked'");
        target.imBack = Utils.castView(view, R.id.im_back, "field 'imBack'", ImageView.class);
        imBackView = view;
        // DebouncingOnClickListener drops repeat clicks that come in before the first one has been
        // handled, so finish() is not triggered twice by one rapid tap sequence.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });

        // Each lookup checks both that the view exists and that it has the expected type; a
        // mismatch throws instead of assigning.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
        target.imRight = Utils.findRequiredViewAsType(source, R.id.im_right, "field 'imRight'", ImageView.class);
        target.imRightLeft = Utils.findRequiredViewAsType(source, R.id.im_right_left, "field 'imRightLeft'", ImageView.class);
        target.tvRight2 = Utils.findRequiredViewAsType(source, R.id.tv_right2, "field 'tvRight2'", TextView.class);
        target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'recycleView'", RecyclerView.class);
        target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MyReleaseMassActivity target = this.target;
        // A second unbind throws, because target was set to null on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imBack = null;
        target.tvTitle = null;
        target.tvRight = null;
        target.imRight = null;
        target.imRightLeft = null;
        target.tvRight2 = null;
        target.recycleView = null;
        target.swipeRefreshLayout = null;

        // Detaches the listener so the view no longer holds a reference back to the activity.
        imBackView.setOnClickListener(null);
        imBackView = null;
    }
}
