/*
 * Hosts a single WebView with JavaScript on, loads the address from the starting intent, and
 * closes on the back arrow. Both client callbacks inherited from PayShareActivity are left empty.
 */
package com.obmelio.jiuzhounongji.home;

import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.obmelio.jiuzhounongji.R;
import com.obmelio.jiuzhounongji.base.PayShareActivity;

import org.json.JSONObject;

/**
 * Shows the page given by the "url" extra under the "title" extra, as MessageWebActivity does.
 */
public class WebviewActivity extends PayShareActivity {
    @BindView(R.id.im_back)
    ImageView imBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.webView)
    WebView webView;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_webview;
    }

    @Override
    protected void initEvent() {
        tvTitle.setText(getIntent().getStringExtra("title"));
        webView.getSettings().setJavaScriptEnabled(true);
        // A plain WebViewClient keeps links that the page follows inside this WebView instead of
        // handing them to an outside browser.
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(getIntent().getStringExtra("url"));
    }

    @OnClick(R.id.im_back)
    public void onViewClicked(View view) {
        finish();
    }

    @Override
    protected void onClientSuccess(String url, JSONObject response) {

    }

    @Override
    protected void onClientSuccess(String url, String response) {

    }
}
