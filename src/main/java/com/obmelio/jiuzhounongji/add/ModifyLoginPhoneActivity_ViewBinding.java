/*
 * Binds ModifyLoginPhoneActivity's title, phone and code fields, routes taps on the get-code, back
 * and commit views to its onClick, and undoes all of it on unbind. The one-argument constructor
 * searches the window's decor view, and the other accepts any root. A missing or mistyped id
 * throws at the point of lookup.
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

public class ModifyLoginPhoneActivity_ViewBinding implements Unbinder {
    private ModifyLoginPhoneActivity target;

    /**
     * Each clickable view is kept only so unbind can remove its listener.
     */
    private View getCodeView;
    private View backView;
    private View commitView;

    @UiThread
    public ModifyLoginPhoneActivity_ViewBinding(ModifyLoginPhoneActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ModifyLoginPhoneActivity_ViewBinding(final ModifyLoginPhoneActivity target, View source) {
        this.target = target;

        View view;
        target.titleTv = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'titleTv'", TextView.class);
        target.phoneEt = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'phoneEt'", EditText.class);
        target.codeEt = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'codeEt'", EditText.class);
        // tv_get_code is both a field and a click target, so it is fetched once as a plain View
        // and then cast to TextView for btnCode.
        view = Utils.findRequiredView(source, R.id.tv_get_code, "field 'btnCode' and method 'onClick'");
        target.btnCode = Utils.castView(view, R.id.tv_get_code, "field 'btnCode'", TextView.class);
        getCodeView = view;
        // All three listeners are ButterKnife's debouncing kind, which filters rapid repeat taps
        // before calling onClick.
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.im_back, "method 'onClick'");
        backView = view;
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
        ModifyLoginPhoneActivity target = this.target;
        // Calling unbind a second time throws instead of clearing the views twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleTv = null;
        target.phoneEt = null;
        target.codeEt = null;
        target.btnCode = null;

        // Listeners are removed before the references are dropped, so the views no longer point
        // back at the activity.
        getCodeView.setOnClickListener(null);
        getCodeView = null;
        backView.setOnClickListener(null);
        backView = null;
        commitView.setOnClickListener(null);
        commitView = null;
    }
}
