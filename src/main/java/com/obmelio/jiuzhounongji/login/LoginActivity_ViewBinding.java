/*
 * Wires LoginActivity's views and clicks. The constructor finds each required view under source,
 * assigns it to the activity's field and, for the four clickable ids, keeps the view and attaches
 * a DebouncingOnClickListener that forwards to onViewClicked(View). unbind undoes this once: it
 * nulls the activity fields, removes the listeners and drops its own references, and a second call
 * throws IllegalStateException. lv_agree gets a listener but no field.
 */
package com.obmelio.jiuzhounongji.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obmelio.jiuzhounongji.R;

public class LoginActivity_ViewBinding implements Unbinder {
    private LoginActivity target;

    private View btnCodeView;
    private View btnLoginView;
    private View btnProtocolView;
    private View agreeView;

    @UiThread
    public LoginActivity_ViewBinding(LoginActivity target) {
        // Searches the whole window, starting from the decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public LoginActivity_ViewBinding(final LoginActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws when the id is absent or the view has another type; the
        // quoted text names the field in that message.
        target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
        target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
        // A view that is both a field and a click target is found once and then cast, so the field
        // and the listener share the same instance.
        view = Utils.findRequiredView(source, R.id.btn_code, "field 'btnCode' and method 'onViewClicked'");
        target.btnCode = Utils.castView(view, R.id.btn_code, "field 'btnCode'", TextView.class);
        // Kept so unbind can remove the listener after the activity's fields are cleared.
        btnCodeView = view;
        // The debouncing listener drops a click that follows another too quickly, so a double tap
        // does not run onViewClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_login, "field 'btnLogin' and method 'onViewClicked'");
        target.btnLogin = Utils.castView(view, R.id.btn_login, "field 'btnLogin'", TextView.class);
        btnLoginView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.btnAgree = Utils.findRequiredViewAsType(source, R.id.btn_agree, "field 'btnAgree'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.btn_protocol, "field 'btnProtocol' and method 'onViewClicked'");
        target.btnProtocol = Utils.castView(view, R.id.btn_protocol, "field 'btnProtocol'", TextView.class);
        btnProtocolView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Only the click is wanted for this id, so no field is set and the message names just the
        // method.
        view = Utils.findRequiredView(source, R.id.lv_agree, "method 'onViewClicked'");
        agreeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        LoginActivity target = this.target;
        // Clearing twice is refused; target is set to null at once so any later call fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etPhone = null;
        target.etCode = null;
        target.btnCode = null;
        target.btnLogin = null;
        target.btnAgree = null;
        target.btnProtocol = null;

        // Listeners are removed so the views no longer point back to the activity after unbind.
        btnCodeView.setOnClickListener(null);
        btnCodeView = null;
        btnLoginView.setOnClickListener(null);
        btnLoginView = null;
        btnProtocolView.setOnClickListener(null);
        btnProtocolView = null;
        agreeView.setOnClickListener(null);
        agreeView = null;
    }
}
