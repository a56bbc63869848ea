/*
 * Adds to the HTTP activity base a shared blocking spinner, WeChat sharing through the Umeng share
 * panel, payment-password, forgot-password and pay-method dialogs, a permission check, and small
 * string and intent helpers. The activity registers with ActivityController in onCreate and leaves
 * it in onDestroy. The dialogs collect input and pass it to empty protected hooks such as
 * onPayPasswordConfirmed and onPayTypeSelected, which subclasses override to act on it. Image
 * shares load a bitmap off the main thread, then open the share panel with it. Errors and cancels
 * from every share go through the one shareListener.
 */
package com.obmelio.jiuzhounongji.base;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.FutureTarget;
import com.google.gson.Gson;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.loopj.android.http.RequestParams;
import com.obmelio.jiuzhounongji.R;
import com.obmelio.jiuzhounongji.util.ActivityController;
import com.obmelio.jiuzhounongji.util.LogUtils;
import com.obmelio.jiuzhounongji.util.PwdEditText;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.cytador.base.HttpTikTActivity;
import com.cytador.tools.Count60s;
import com.umeng.socialize.Config;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

/**
 * 带有支付和分享的activity
 */
public abstract class PayShareActivity extends HttpTikTActivity {
    /**
     * Shared by both show methods and hidenLoadingProgress. It is created lazily and never reset
     * to null.
     */
    protected KProgressHUD loadingDialog;
    protected Drawable bgDrawable;
    protected IWXAPI wxApi;
    protected String wxAppId = "YOUR_WX_APP_ID";
    /**
     * Holds 100, the only request code that onRequestPermissionsResult acts on.
     */
    protected static final int REQUEST_CODE_PERMISSIONS = 100;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with the removal in onDestroy, so ActivityController holds this activity only
        // while it is alive.
        ActivityController.addActivity(this);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ActivityController.removeActivity(this);
    }

    @Override
    protected void initView() {
        super.initView();

        // Views are bound and the API host is set inside initView, after the base class's own
        // setup has run.
        ButterKnife.bind(this);
        BaseUrl = "https://api.shop.example";

        // A color resource yields a ColorDrawable. Alpha 255 makes it fully opaque.
        bgDrawable = getResources().getDrawable(R.color.colorP2);
        bgDrawable.setAlpha(255);
    }



    @Override
    protected void showLoadingProgressWithStr(Context context, String str) {
        // The dialog is built once, with the first caller's context and label. Later calls reuse
        // it unchanged, and a call while it is already showing does nothing.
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
        // Same as above without a label; the first show method to run decides whether the shared
        // dialog has one.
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

    /**
     * Keeps every character except the backslash, so the text a\"b becomes a"b. The input must not
     * be null, because input.length() is called on it.
     */
    public String stripBackslashes(String input) {
        StringBuffer resultBuffer = new StringBuffer();
        for (int i = 0; i < input.length(); i++) {
            char charAt = input.charAt(i);
            if (charAt != '\\') {
                resultBuffer.append(charAt);
            }
        }
        return resultBuffer.toString();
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
        // Starts className with no extras.
        startActivity(new Intent(this, className));
    }

    protected boolean isTokenEmpty() {
        // A missing "token" entry falls back to "", so an absent token and an empty one both count
        // as empty.
        return TextUtils.isEmpty(sp.getString("token", ""));
    }

    public void loadUserInfo() {
        // Only starts an authenticated GET on the user-info path; nothing here reads the reply.
        startGetClientWithAtuh("/api/User/Info");
    }

    public void loadQrCode(String path) {
        // The spinner is shown before the request starts, and this method does not hide it.
        showLoadingProgress(this);
        RequestParams params = new RequestParams();
        // Unlike the fragment version, the path is sent exactly as given, without URL decoding.
        params.put("path", path);
        LogUtils.getInstance().i("请求二维码的数据：", new Gson().toJson(params));
        startGetClientWithStringParams("/api/C_Tool/GetWxaQrCode", params);

    }

    /**
     * 分享图片（返回的是URL地址）
     */
    @SuppressLint("StaticFieldLeak")
    public void shareImageFromUrl(String shareImageUrl, final Activity activity) {
        // Glide's blocking get() must not run on the main thread. The load therefore runs in
        // doInBackground, and sharing runs in onPostExecute, back on the main thread.
        new AsyncTask<Void, Void, Bitmap>() {
            @Override
            protected Bitmap doInBackground(Void... params) {
                return loadBitmap(params);
            }

            @Override
            protected void onPostExecute(Bitmap result) {
                shareLoadedBitmap(result);
            }

            protected Bitmap loadBitmap(Void... params) {
                Bitmap bitmap = null;
                try {
                    // Requests the URL as a 200x200 centre-cropped bitmap. The future completes
                    // when the image is ready or the load fails.
                    FutureTarget<Bitmap> futureTarget = Glide
                            .with(activity)
                            .load(shareImageUrl)
                            .asBitmap()
                            .centerCrop()
                            .into(200, 200);
                    bitmap = futureTarget.get();
                } catch (Exception e) {
                    // On any failure the bitmap stays null and the share is not opened.
                    e.printStackTrace();
                }
                return bitmap;
            }

            protected void shareLoadedBitmap(Bitmap shareImage) {
                // Null means the load failed, so the user gets a toast instead of an empty share
                // panel.
                if (shareImage == null) {
                    showToast(activity, "分享失败");
                    return;
                }
                // Fixed title and text strings are passed along with the loaded image.
                shareBitmap("商品名称", "商品规格", "", shareImage);
            }

        }.execute();
    }

    /**
     * 分享位图  微信+朋友圈
     */
    protected void shareBitmap(String shareTitle, String shareText, String shareUrl, Bitmap shareImage) {
        // Sets Umeng's global Config.isloadUrl before each share.
        Config.isloadUrl = true;
        UMImage image = new UMImage(this, shareImage);
        // The share panel offers only WeChat chat and WeChat Moments.
        SHARE_MEDIA[] displaylist = new SHARE_MEDIA[]
                {
                        SHARE_MEDIA.WEIXIN,
                        SHARE_MEDIA.WEIXIN_CIRCLE
                };
        new ShareAction(this)
                .setDisplayList(displaylist)
                .withMedia(image)
                .setCallback(shareListener)
                .open();
    }

    /**
     * 分享连接
     */
    protected void shareWebLink(String title, String content, String targetUrl, String imageUrl) {
        Config.isloadUrl = true;
        // The image comes from imageUrl and uses mActivity as its context, whereas shareBitmap
        // uses this.
        UMImage image = new UMImage(mActivity, imageUrl);
        SHARE_MEDIA[] displaylist = new SHARE_MEDIA[]
                {
                        SHARE_MEDIA.WEIXIN,
                        SHARE_MEDIA.WEIXIN_CIRCLE
                };
        // Puts text, title, target URL and image into one share, offered on the same two WeChat
        // targets. Results go to shareListener.
        new ShareAction(this)
                .setDisplayList(displaylist)
                .withText(content)
                .withTitle(title)
                .withTargetUrl(targetUrl)
                .withMedia(image)
                .setListenerList(shareListener)
                .open();
    }


    protected void clearToken() {
        SharedPreferences.Editor editor = sp.edit();
        editor.remove("token");
        // apply() updates the in-memory values at once and writes to disk in the background.
        editor.apply();
    }

    //分享回调
    UMShareListener shareListener = new UMShareListener() {
        // A successful share is silent; only the error and cancel callbacks below tell the user
        // anything.
        @Override
        public void onResult(SHARE_MEDIA platform) {
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            // Both toasts use mActivity as their context.
            showToast(mActivity, "分享失败");
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            showToast(mActivity, "分享取消");
        }
    };

    /**
     * 密码输入
     */
    protected void showPasswordDialog() {
        // A one-element array, because the anonymous listeners below can only capture final locals
        // yet must update the entered password. It starts as "", so pressing OK before the input
        // is finished fails the length check.
        final String[] input = {""};
        View dialogview = View.inflate(this, R.layout.dialog_set_psw, null);
        final TextView mCancel = (TextView) dialogview.findViewById(R.id.tv_cancel);
        final TextView mOk = (TextView) dialogview.findViewById(R.id.tv_ok);
        final PwdEditText mPayPWEdt = (PwdEditText) dialogview.findViewById(R.id.my_psw);
        TextView mForget = (TextView) dialogview.findViewById(R.id.tv_forget_pass);
        TextView dialogTitle = (TextView) dialogview.findViewById(R.id.tv_dialog_title);
        // Shows the forget-password link. The verify dialog, built from the same layout, leaves it
        // as the layout defines it.
        mForget.setVisibility(View.VISIBLE);
        dialogTitle.setText("支付");

        final Dialog pwdDialog = new AlertDialog.Builder(this).setView(dialogview).create();
        // The back key cannot close this dialog. Only cancel, or OK with a six-character entry,
        // dismisses it.
        pwdDialog.setCancelable(false);
        pwdDialog.show();

        mPayPWEdt.setOnInputFinishListener(new PwdEditText.OnInputFinishListener() {
            @Override
            public void onInputFinish(String pwd) {
                // Stores the latest finished entry, which the OK handler reads later.
                input[0] = pwd;

            }
        });
        mCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pwdDialog.dismiss();
            }
        });


        mOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.e("Tag", "------>" + input[0].length());
                // Exactly six characters pass, for example "123456". The dialog is dismissed
                // before the hook runs.
                if (input[0].length() == 6) {
                    pwdDialog.dismiss();
                    onPayPasswordConfirmed(input[0]);
                } else {
                    showToast(PayShareActivity.this, "请输入六位密码");
                }

            }
        });
        mForget.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the forgot-password dialog on top; this payment dialog stays open behind
                // it.
                showForgetPasswordDialog();
            }
        });
    }

    /**
     * 密码输入完成回调
     */
    protected void onPayPasswordConfirmed(String password) {

    }

    /**
     * 密码验证输入完成回调
     */
    protected void onVerifyPasswordConfirmed(String password) {

    }

    /**
     * 忘记密码回调
     */
    protected void onForgetPasswordConfirmed(String phone, String smsCode, String password) {

    }

    /**
     * 支付方式选择回调
     *
     * @param payType 支付类型；0：支付宝，1：微信
     */
    protected void onPayTypeSelected(int payType) {

    }

    /**
     * 密码验证
     */
    protected void showVerifyPasswordDialog() {
        // Uses the same layout and six-character rule as showPasswordDialog, but the title and
        // forget link stay as the layout defines them, and success goes to
        // onVerifyPasswordConfirmed.
        final String[] input = {""};
        View dialogview = View.inflate(this, R.layout.dialog_set_psw, null);
        final TextView mCancel = (TextView) dialogview.findViewById(R.id.tv_cancel);
        final TextView mOk = (TextView) dialogview.findViewById(R.id.tv_ok);
        final PwdEditText mPayPWEdt = (PwdEditText) dialogview.findViewById(R.id.my_psw);

        final Dialog pwdDialog = new AlertDialog.Builder(this).setView(dialogview).create();
        pwdDialog.setCancelable(false);
        pwdDialog.show();

        mPayPWEdt.setOnInputFinishListener(new PwdEditText.OnInputFinishListener() {
            @Override
            public void onInputFinish(String pwd) {
                input[0] = pwd;
            }
        });
        mCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pwdDialog.dismiss();
            }
        });


        mOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A password of any length other than six, including the initial "", keeps the
                // dialog open and shows a toast.
                if (input[0].length() == 6) {
                    pwdDialog.dismiss();
                    onVerifyPasswordConfirmed(input[0]);
                } else {
                    showToast(PayShareActivity.this, "请输入六位密码");
                }

            }
        });
    }

    /**
     * 忘记密码
     */
    protected void showForgetPasswordDialog() {
        // Collects a phone number, an SMS code and a six-character new password. The phone number
        // is passed on unchecked; OK requires a non-empty code and a six-character password.
        final String[] input = {""};
        View dialogview = View.inflate(this, R.layout.dialog_forget_pass, null);
        final TextView mCancel = (TextView) dialogview.findViewById(R.id.tv_cancel);
        final TextView mOk = (TextView) dialogview.findViewById(R.id.tv_ok);
        final TextView mGetCode = (TextView) dialogview.findViewById(R.id.tv_get_code);
        final EditText mPhone = (EditText) dialogview.findViewById(R.id.ed_phone);
        final EditText mCode = (EditText) dialogview.findViewById(R.id.ed_code);
        final PwdEditText mPayPWEdt = (PwdEditText) dialogview.findViewById(R.id.my_psw);

        final Dialog pwdDialog = new AlertDialog.Builder(this).setView(dialogview).create();
        pwdDialog.setCancelable(false);
        pwdDialog.show();

        mPayPWEdt.setOnInputFinishListener(new PwdEditText.OnInputFinishListener() {
            @Override
            public void onInputFinish(String pwd) {
                input[0] = pwd;
            }
        });
        mGetCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The phone text goes to onRequestCode as typed, even if it is empty. The
                // countdown starts either way.
                onRequestCode(mPhone.getText().toString());
                // Count60s is attached to the get-code button with 60 000 ms in 1 000 ms steps,
                // that is 60 ticks, and "重新发送" as its text argument.
                new Count60s(mGetCode,PayShareActivity.this, 60 * 1000, 1000, "重新发送").start();

            }
        });
        mCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pwdDialog.dismiss();
            }
        });


        mOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.e("Tag", "------>" + input[0].length());
                // The code is checked first, so an empty code with a valid password still shows
                // the code toast.
                if (TextUtils.isEmpty(mCode.getText().toString())) {
                    showToast(PayShareActivity.this, "请输入验证码");
                } else {
                    if (input[0].length() == 6) {
                        pwdDialog.dismiss();
                        // The hook receives the phone number, the code and the password, in that
                        // order.
                        onForgetPasswordConfirmed(mPhone.getText().toString(), mCode.getText().toString(), input[0]);
                    } else {
                        showToast(PayShareActivity.this, "请输入六位密码");
                    }
                }


            }
        });
    }

    /**
     * 请求验证码
     */
    protected void onRequestCode(String phoneNumber) {

    }

    public String formatNumber(double number) {
        // Whole values lose the decimal part: 12.0 gives "12", while 12.5 gives "12.5". Past the
        // int range the cast saturates, so 3e10 fails the test and prints as "3.0E10".
        if (number == (int) number) {
            return "" + (int) number;
        } else {
            return number + "";
        }
    }

    /**
     * 支付方式选择
     */
    protected void showPayTypeDialog() {
        View dView = View.inflate(this, R.layout.dialog_paytype_select, null);
        final TextView tv_back = (TextView) dView.findViewById(R.id.tv_back);
        final LinearLayout ll_alipay = (LinearLayout) dView.findViewById(R.id.ll_alipay);
        final LinearLayout ll_wechat = (LinearLayout) dView.findViewById(R.id.ll_wechat);

        final Dialog payTypeDialog;
        // Unlike the password dialogs, this one keeps the default cancelable setting, so the back
        // key closes it without calling any hook.
        payTypeDialog = new AlertDialog.Builder(this)

                .setView(dView).create();

        payTypeDialog.show();

        tv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                payTypeDialog.dismiss();
            }
        });

        ll_alipay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The hook runs before the dialog closes: 0 for this option, 1 for the WeChat row
                // below.
                onPayTypeSelected(0);
                Log.e("", "选择支付方式:支付宝");
                payTypeDialog.dismiss();
            }
        });

        ll_wechat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onPayTypeSelected(1);
                Log.e("", "选择支付方式:微信");
                payTypeDialog.dismiss();
            }
        });
    }

    public void dialPhone(String phone) {
        // ACTION_DIAL only opens the dialer with the number filled in, so no call permission is
        // needed. For example, "4001234567" becomes tel:4001234567.
        Intent intent = new Intent(Intent.ACTION_DIAL);
        Uri data = Uri.parse("tel:" + phone);
        intent.setData(data);
        startActivity(intent);
    }

    /**
     * 权限申请
     */
    protected void checkAndRequestPermissions(final String[] PermissionList, int Permi) {
        //第一个权限未授予时动态申请权限
        if (ContextCompat.checkSelfPermission(this, PermissionList[0]) != PackageManager.PERMISSION_GRANTED) {
            // Only PermissionList[0] is checked, so the array needs at least one entry. When that
            // permission is missing, the whole array is requested under Permi, and the results are
            // handled only if Permi is 100.
            ActivityCompat.requestPermissions(this, PermissionList, Permi);
            ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.READ_CONTACTS);
        } else {
            // When the first permission is already held, onPermissionGranted runs at once, without
            // any request.
            onPermissionGranted();
        }
    }
    protected void onPermissionGranted() {

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Only REQUEST_CODE_PERMISSIONS' value, 100, is handled; results for any other code are
        // ignored.
        if (requestCode ==100){
            // permissions[i] and grantResults[i] are paired by index. An empty result array skips
            // the loop entirely.
            for (int i = 0; i < permissions.length; i++) {
                switch (permissions[i]) {
                    // Fine location is the only permission whose result reaches a hook:
                    // onPermissionGranted or onLocationPermissionDenied.
                    case Manifest.permission.ACCESS_FINE_LOCATION://定位权限
                        Log.e("Tag","grantResults---->"+ grantResults[i]);
                        if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                            //权限被允许
                            onPermissionGranted();
                        } else if (grantResults[i] == PackageManager.PERMISSION_DENIED) {
                            //权限被拒绝
                            onLocationPermissionDenied();
                            showToast(this,"=========");
                        }else {
                            showToast(this,"=========1111");
                        }
                        break;
                    // Phone-state and storage results lead to no action.
                    case Manifest.permission.READ_PHONE_STATE://读取手机状态权限
                        if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                            //权限被允许

                        } else if (grantResults[i] == PackageManager.PERMISSION_DENIED) {
                        }
                        break;
                    case Manifest.permission.READ_EXTERNAL_STORAGE://存储权限
                        if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                            //权限被允许

                        } else if (grantResults[i] == PackageManager.PERMISSION_DENIED) {
                            //权限被拒绝

                        }
                        break;
                    default:
                        break;
                }
            }
        }

    }
    /**
     * Empty hook, called when fine location is denied; subclasses override it.
     */
    protected void onLocationPermissionDenied(){

    }
}
