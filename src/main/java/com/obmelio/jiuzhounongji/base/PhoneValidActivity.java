/*
 * Gives an image-adding activity base a phone-number check, a shared blocking spinner, token
 * clearing and number formatting, and points it at the shop API host inside initView. The show and
 * hide methods share one loadingDialog, built on first use and reused after that.
 */
package com.obmelio.jiuzhounongji.base;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.text.TextUtils;

import butterknife.ButterKnife;

import com.kaopiz.kprogresshud.KProgressHUD;
import com.cytador.base.BaseTikTAddPhotoActivity;

/**
 * 带有手机号校验方法的 activity
 */
public abstract class PhoneValidActivity extends BaseTikTAddPhotoActivity {
    protected KProgressHUD loadingDialog;


    @Override
    protected void initView() {
        super.initView();
        ButterKnife.bind(this);
        // The host is set after binding, inside initView, after the base class's own setup.
        BaseUrl = "https://api.shop.example";
    }



    @Override
    protected void showLoadingProgressWithStr(Context context, String str) {
        // The dialog is built once, with the first caller's context and label. Later calls reuse
        // it, and a call while it is already showing does nothing.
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
        if (loadingDialog != null) {
            if (loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
        }
    }

    protected void openActivity(Class className) {
        startActivity(new Intent(this, className));
    }

    /**
     * 验证手机号码是否有效
     */
    public static boolean isValidPhone(String phone) {
        // TextUtils.isEmpty covers both null and "", so neither of them reaches matches().
        if (TextUtils.isEmpty(phone)) {
            return false;
        } else {
            // Requires exactly 11 digits: one of the listed three-digit prefixes, then eight
            // digits. "13800138000" passes. "15412345678" fails because 154 is excluded, and
            // "+8613800138000" fails on the plus sign and the length.
            return phone.matches("^((13[0-9])|(14[579])|(15[0-35-9])|(18[0-9])|(17[0135678]))\\d{8}$");
        }

    }



    protected void clearToken() {
        SharedPreferences.Editor editor = sp.edit();
        editor.remove("token");
        editor.apply();
    }

    public String formatNumber(double number) {
        // 12.0 gives "12" and 12.5 gives "12.5". Past the int range the cast saturates, so 3e10
        // prints as "3.0E10".
        if (number == (int) number) {
            return "" + (int) number;
        } else {
            return number + "";
        }
    }





}
