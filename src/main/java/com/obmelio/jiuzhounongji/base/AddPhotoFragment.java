/*
 * Gives an image-picking fragment base a blocking spinner, token helpers and activity launching,
 * and points that base at the shop API host. onCreate sets the host before any view exists.
 * onViewCreated binds annotated views and only then runs initViewsAndEvents, so that hook already
 * sees bound fields. The show and hide methods share one loadingDialog, built on first use and
 * reused after that.
 */
package com.obmelio.jiuzhounongji.base;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;

import butterknife.ButterKnife;

import com.kaopiz.kprogresshud.KProgressHUD;
import com.cytador.base.BaseTikTAddPhotoFragment;

/**
 * 带有加载框的添加图片 fragment
 */
public abstract class AddPhotoFragment extends BaseTikTAddPhotoFragment {
    protected KProgressHUD loadingDialog;

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);
        initViewsAndEvents();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        BaseUrl = "https://api.shop.example";
    }


    @Override
    protected void showLoadingProgressWithStr(Context context, String str) {
        // The dialog is built once, with the first caller's context and label. Later calls reuse
        // it unchanged, and a call while it is already showing does nothing, so nested requests
        // never stack spinners.
        if (loadingDialog == null) {
            loadingDialog = KProgressHUD.create(context)
                    .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                    .setLabel(str)
                    .setCancellable(false)
                    .setDimAmount(0.5f);
        } else {
            if (loadingDialog.isShowing()) {
                return;
            }
        }
        loadingDialog.show();
    }

    @Override
    protected void showLoadingProgress(Context context) {
        // Same as above but without a label; whichever show method runs first decides whether the
        // shared dialog has one.
        if (loadingDialog == null) {
            loadingDialog = KProgressHUD.create(context)
                    .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                    .setCancellable(false)
                    .setDimAmount(0.5f);
        } else {
            if (loadingDialog.isShowing()) {
                return;
            }
        }
        loadingDialog.show();
    }


    @Override
    protected void hidenLoadingProgress() {
        // The null and showing checks let this run at any time, even before any show call.
        if (loadingDialog != null) {
            if (loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
        }
    }
    protected void openActivity(Class className) {
        startActivity(new Intent(getActivity(), className));
    }
    protected boolean isTokenEmpty() {
        // A missing "token" entry falls back to "", so an absent token and an empty one both count
        // as empty.
        return TextUtils.isEmpty(sp.getString("token", ""));
    }


    protected void clearToken() {
        SharedPreferences.Editor editor = sp.edit();
        editor.remove("token");
        editor.apply();
    }
}
