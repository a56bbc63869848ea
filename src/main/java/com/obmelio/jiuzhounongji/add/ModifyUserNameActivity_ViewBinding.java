/*
 * Binds ModifyUserNameActivity's title and nickname fields, forwards taps on the back and commit
 * views to its onClick, and undoes both on unbind. The one-argument constructor searches the
 * window's decor view for the ids.
 */
package com.obmelio.jiuzhounongji.add;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obmelio.jiuzhounongji.R;

public class ModifyUserNameActivity_ViewBinding implements Unbinder {
    private ModifyUserNameActivity target;

    /**
     * Held only so unbind can detach their listeners.
     */
    private View backView;
    private View commitView;

    @UiThread
    public ModifyUserNameActivity_ViewBinding(ModifyUserNameActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ModifyUserNameActivity_ViewBinding(final ModifyUserNameActivity target, View source) {
        this.target = target;

        View view;
        target.titleTv = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'titleTv'", TextView.class);
        // A missing or mistyped id throws here, before any listener is set.
        target.usernameEt = Utils.findRequiredViewAsType(source, R.id.et_username, "field 'usernameEt'", EditText.class);
        view = Utils.findRequiredView(source, R.id.im_back, "method 'onClick'");
        backView = view;
        // ButterKnife's debouncing listener filters rapid repeat taps before onClick runs.
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_commit, "method 'onClick'");
        commitView = view;
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ModifyUserNameActivity target = this.target;
        // A repeat call throws, because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleTv = null;
        target.usernameEt = null;

        // Listeners are cleared before the references are dropped, so the views stop pointing back
        // at the activity.
        backView.setOnClickListener(null);
        backView = null;
        commitView.setOnClickListener(null);
        commitView = null;
    }
}
