/*
 * Shows a web page in a WebView, titled and addressed by the "title" and "url" intent extras that
 * MessageListActivity sends for notices. initEvent does all the work: it sets the title,
 * configures the WebView settings, loads the address and installs a client that stops navigation
 * from links. onCreate only calls the superclass, and both network callbacks are left empty
 * because this screen makes no requests.
 */
package com.obmelio.jiuzhounongji.home.message;

import android.os.Bundle;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.obmelio.jiuzhounongji.R;
import com.obmelio.jiuzhounongji.base.PayShareActivity;

import org.json.JSONObject;

public class MessageWebActivity extends PayShareActivity {

    @BindView(R.id.id_messageweb_web)
    WebView idMessagewebWeb;
    @BindView(R.id.im_back)
    ImageView imBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onClientSuccess(String url, JSONObject response) {

    }

    @Override
    protected void onClientSuccess(String url, String responseString) {

    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_message_web;
    }

    @Override
    protected void initEvent() {
        // getStringExtra returns null when the extra is absent, so the title would then be blank.
        String title=getIntent().getStringExtra("title");
        tvTitle.setText(title);
        String url=getIntent().getStringExtra("url");
        idMessagewebWeb.setWebChromeClient(new WebChromeClient());
        idMessagewebWeb.requestFocusFromTouch();
        WebSettings settings=idMessagewebWeb.getSettings();
        settings.setJavaScriptEnabled(true);//支持js
        settings.setDomStorageEnabled(true);
        // 8 * 1024 * 1024 = 8,388,608 bytes, an 8 MiB limit for the app cache.
        settings.setAppCacheMaxSize(8*1024*1024);
        settings.setAppCachePath(getApplicationContext().getCacheDir().getAbsolutePath());//设置缓存路径
        settings.setAllowFileAccess(false);//不支持文件读取
        settings.setAllowFileAccessFromFileURLs(false);
        settings.setAllowUniversalAccessFromFileURLs(false);
        idMessagewebWeb.getSettings().setAppCacheEnabled(true);
        // LOAD_NO_CACHE makes page loads go to the network rather than use cached copies.
        idMessagewebWeb.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        idMessagewebWeb.loadUrl(url);
        idMessagewebWeb.setWebViewClient(new WebViewClient() {
            // Returning true tells the WebView not to load the clicked address itself.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Links clicked inside the page are not followed
                return true;
            }
        });
    }


    @OnClick(R.id.im_back)
    public void onViewClicked() {
        finish();
    }
}
