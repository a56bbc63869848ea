/*
 * Wires MassMineFragment's annotated fields to views found in an inflated layout and routes clicks
 * on five of them to the fragment's onViewClicked. The constructor looks up every id, casts the
 * view to the field's declared type and assigns it. It keeps its own reference to each clickable
 * view so unbind can detach the listeners later. unbind reverses all of this: it nulls the
 * fragment's fields, removes the listeners and drops the target, so one instance serves a single
 * bind/unbind cycle.
 */
package com.obmelio.jiuzhounongji.mass.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obmelio.jiuzhounongji.R;

public class MassMineFragment_ViewBinding implements Unbinder {
    /**
     * The fragment being bound; unbind sets it to null, which is how a second unbind call is
     * detected.
     */
    private MassMineFragment target;

    /**
     * Kept only so unbind can clear the click listeners these views hold.
     */
    private View imBackView;
    private View btnReleaseView;
    private View btnJoinView;
    private View btnStrategyView;
    private View btnHelpView;

    @UiThread
    public MassMineFragment_ViewBinding(final MassMineFragment target, View source) {
        this.target = target;

        View view;
        // A missing id makes the lookup throw, and the description string names the field and
        // method in that error, so the layout must contain every bound id.
        view = Utils.findRequiredView(source, R.id.im_back, "field 'imBack' and method 'onViewClicked'");
        target.imBack = Utils.castView(view, R.id.im_back, "field 'imBack'", ImageView.class);
        imBackView = view;
        // The debouncing listener drops a click that arrives while another is still being
        // dispatched, so a double tap cannot open the same screen twice. It passes the view
        // through so the fragment can switch on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // These title-bar views are bound as fields but get no listener.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
        target.imRight = Utils.findRequiredViewAsType(source, R.id.im_right, "field 'imRight'", ImageView.class);
        target.imRightLeft = Utils.findRequiredViewAsType(source, R.id.im_right_left, "field 'imRightLeft'", ImageView.class);
        target.tvRight2 = Utils.findRequiredViewAsType(source, R.id.tv_right2, "field 'tvRight2'", TextView.class);
        view = Utils.findRequiredView(source, R.id.btn_release, "field 'btnRelease' and method 'onViewClicked'");
        target.btnRelease = Utils.castView(view, R.id.btn_release, "field 'btnRelease'", ImageView.class);
        btnReleaseView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_join, "field 'btnJoin' and method 'onViewClicked'");
        target.btnJoin = Utils.castView(view, R.id.btn_join, "field 'btnJoin'", ImageView.class);
        btnJoinView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_strategy, "field 'btnStrategy' and method 'onViewClicked'");
        target.btnStrategy = Utils.castView(view, R.id.btn_strategy, "field 'btnStrategy'", ImageView.class);
        btnStrategyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_help, "field 'btnHelp' and method 'onViewClicked'");
        target.btnHelp = Utils.castView(view, R.id.btn_help, "field 'btnHelp'", ImageView.class);
        btnHelpView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        MassMineFragment target = this.target;
        // Guards against a second unbind, since the view references below would already be null
        // and the target cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imBack = null;
        target.tvTitle = null;
        target.tvRight = null;
        target.imRight = null;
        target.imRightLeft = null;
        target.tvRight2 = null;
        target.btnRelease = null;
        target.btnJoin = null;
        target.btnStrategy = null;
        target.btnHelp = null;

        // Removing the listeners stops these views, which may outlive the binding, from calling
        // back into the fragment.
        imBackView.setOnClickListener(null);
        imBackView = null;
        btnReleaseView.setOnClickListener(null);
        btnReleaseView = null;
        btnJoinView.setOnClickListener(null);
        btnJoinView = null;
        btnStrategyView.setOnClickListener(null);
        btnStrategyView = null;
        btnHelpView.setOnClickListener(null);
        btnHelpView = null;
    }
}
