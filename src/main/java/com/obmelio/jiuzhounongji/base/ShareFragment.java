/*
 * Extends the HTTP fragment base with WeChat image sharing, a shared blocking spinner, token
 * helpers, dialing and activity launching, and points that base at the shop API host in onCreate.
 * onViewCreated binds views before running initViewsAndEvents. Image shares load a bitmap in an
 * AsyncTask, then open the Umeng share panel from onPostExecute. shareListener turns errors and
 * cancels into toasts, using whichever activity the fragment is attached to when the callback
 * arrives.
 */
package com.obmelio.jiuzhounongji.base;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.FutureTarget;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.loopj.android.http.RequestParams;
import com.cytador.base.HttpTikTFragment;
import com.umeng.socialize.Config;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

import java.net.URLDecoder;

/**
 * 带有分享的fragment
 */
public abstract class ShareFragment extends HttpTikTFragment {
    protected KProgressHUD loadingDialog;


    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding comes before initViewsAndEvents, so that hook already sees bound view fields.
        ButterKnife.bind(this, view);
        initViewsAndEvents();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        BaseUrl = "https://api.shop.example";
    }

    /**
     * 分享图片（返回的是URL地址）
     */
    @SuppressLint("StaticFieldLeak")
    public void shareImageFromUrl(String shareImageUrl, final Activity activity) {
        // Glide's blocking get() must stay off the main thread. onPostExecute brings the result
        // back to the main thread for sharing.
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
                    // Requests the URL as a 200x200 centre-cropped bitmap.
                    FutureTarget<Bitmap> futureTarget = Glide
                            .with(activity)
                            .load(shareImageUrl)
                            .asBitmap()
                            .centerCrop()
                            .into(200, 200);
                    // The blocking get() runs in doInBackground. A failure leaves bitmap null, and
                    // no share is opened for it.
                    bitmap = futureTarget.get();
                } catch (Exception e) {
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
                shareBitmap("商品名称", "商品规格", "", shareImage);
            }

        }.execute();
    }

    public void loadUserInfo() {
        startGetClientWithAtuh("/api/User/Info");
    }

    public void loadQrCode(String path) {
        // The spinner is shown here but not hidden by this method.
        showLoadingProgress(getActivity());
        RequestParams params = new RequestParams();
        // Unlike the activity version, the path is URL-decoded first: "pages%2Findex" becomes
        // "pages/index", and "+" becomes a space. A malformed escape such as "%zz" throws
        // IllegalArgumentException, so no request is sent.
        params.put("path", URLDecoder.decode(path));
        startGetClientWithStringParams("/api/C_Tool/GetWxaQrCode", params);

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
        // The null and showing checks let this run at any time, even before any show call.
        if (loadingDialog != null) {
            if (loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
        }
    }

    protected boolean isTokenEmpty() {
        // A missing "token" entry falls back to "", so an absent token and an empty one both count
        // as empty.
        return TextUtils.isEmpty(sp.getString("token", ""));
    }

    protected void openActivity(Class className) {
        // getActivity() is null while the fragment is detached, so call this only while it is
        // attached.
        startActivity(new Intent(getActivity(), className));
    }

    public String formatNumber(double number) {
        // 7.0 gives "7" and 7.5 gives "7.5". Values past the int range, such as 3e10, print as
        // "3.0E10".
        if (number == (int) number) {
            return "" + (int) number;
        } else {
            return number + "";
        }
    }


    protected void clearToken() {
        SharedPreferences.Editor editor = sp.edit();
        editor.remove("token");
        // apply() updates the in-memory values at once and writes to disk in the background.
        editor.apply();
    }

    public void dialPhone(String phone) {
        // Opens the dialer with the number filled in, for example tel:4001234567; no call
        // permission is needed.
        Intent intent = new Intent(Intent.ACTION_DIAL);
        Uri data = Uri.parse("tel:" + phone);
        intent.setData(data);
        startActivity(intent);
    }

    //分享回调
    UMShareListener shareListener = new UMShareListener() {
        // Success is silent. The toasts below call getActivity() at callback time, so they depend
        // on the fragment still being attached.
        @Override
        public void onResult(SHARE_MEDIA platform) {
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            showToast(getActivity(), "分享失败");
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            showToast(getActivity(), "分享取消");
        }
    };

    /**
     * 分享位图  微信+朋友圈
     */
    protected void shareBitmap(String shareTitle, String shareText, String shareUrl, Bitmap shareImage) {
        // Sets Umeng's global Config.isloadUrl, then offers only WeChat chat and Moments.
        Config.isloadUrl = true;
        UMImage image = new UMImage(getActivity(), shareImage);
        SHARE_MEDIA[] displaylist = new SHARE_MEDIA[]
                {
                        SHARE_MEDIA.WEIXIN,
                        SHARE_MEDIA.WEIXIN_CIRCLE
                };
        // The share panel is opened on the fragment's current activity, with results going to
        // shareListener.
        new ShareAction(getActivity())
                .setDisplayList(displaylist)
                .withMedia(image)
                .setCallback(shareListener)
                .open();
    }
}
