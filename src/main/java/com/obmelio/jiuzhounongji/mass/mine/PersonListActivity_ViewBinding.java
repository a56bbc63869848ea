/*
 * Binds PersonListActivity's views by id under a root view and sends back-button clicks to
 * onViewClicked; unbind clears every reference. The one-argument constructor uses the window's
 * decor view as the root. unbind works only once.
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

public class PersonListActivity_ViewBinding implements Unbinder {
    private PersonListActivity target;

    /**
     * Held so unbind can remove the click listener.
     */
    private View imBackView;

    @UiThread
    public PersonListActivity_ViewBinding(PersonListActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PersonListActivity_ViewBinding(final PersonListActivity target, View source) {
        this.target = target;

        View view;
        // Throws IllegalStateException if im_back is absent from the layout.
        view = Utils.findRequiredView(source, R.id.im_back, "field 'imBack' and method 'onViewClicked'");
        target.imBack = Utils.castView(view, R.id.im_back, "field 'imBack'", ImageView.class);
        imBackView = view;
        // The debouncing wrapper drops repeated clicks before the first one has been handled.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });

        // Each lookup throws if the view is missing or of another class.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.imRight = Utils.findRequiredViewAsType(source, R.id.im_right, "field 'imRight'", ImageView.class);
        target.personList = Utils.findRequiredViewAsType(source, R.id.person_list, "field 'personList'", RecyclerView.class);
        target.personFresh = Utils.findRequiredViewAsType(source, R.id.person_fresh, "field 'personFresh'", SwipeRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PersonListActivity target = this.target;
        // A repeat unbind throws, because target was nulled on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imBack = null;
        target.tvTitle = null;
        target.imRight = null;
        target.personList = null;
        target.personFresh = null;

        // Detaches the listener so the view stops referencing the activity.
        imBackView.setOnClickListener(null);
        imBackView = null;
    }
}
