/*
 * Shows the user agreement page in a WebView titled "用户协议", with all set-up done in initEvent. The
 * back image finishes the screen. Both onClientSuccess overrides are empty, since this class sends
 * no API requests.
 */
package com.obmelio.jiuzhounongji.login;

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

/*
 * 用户协议
 */
public class ProtocolActivity extends PayShareActivity {
	@BindView(R.id.im_back)
	ImageView imBack;
	@BindView(R.id.tv_title)
	TextView tvTitle;
	@BindView(R.id.id_protocol_web)
	WebView idProtocolWeb;

	@Override
	protected int getContentViewLayoutID() {
		return R.layout.activity_protocol;
	}

	@Override
	protected void initEvent() {
		tvTitle.setText("用户协议");
		idProtocolWeb.setWebChromeClient(new WebChromeClient());
		idProtocolWeb.requestFocusFromTouch();
		WebSettings webSettings = idProtocolWeb.getSettings();
		webSettings.setJavaScriptEnabled(true);
		webSettings.setDomStorageEnabled(true);

		//设置缓存的大小和路径
		webSettings.setAppCacheMaxSize(1024 * 1024 * 8);
		String appCachePath = getApplicationContext().getCacheDir().getAbsolutePath();
		webSettings.setAppCachePath(appCachePath);
		webSettings.setAllowFileAccess(true);
		idProtocolWeb.getSettings().setAppCacheEnabled(true);
		// LOAD_NO_CACHE fetches the page from the network on each load, whatever the cache
		// settings above.
		idProtocolWeb.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
		idProtocolWeb.loadUrl("http://api.agrimarket.example/content/web/ChangeProd.html");
		// Loading the URL in the same view and returning true keeps followed links inside this
		// WebView instead of handing them to a browser.
		idProtocolWeb.setWebViewClient(new WebViewClient(){
			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				view.loadUrl(url);
				return true;
			}
		});
	}

	@Override
	protected void onClientSuccess(String url, JSONObject response) {

	}

	@Override
	protected void onClientSuccess(String url, String response) {

	}

	@OnClick(R.id.im_back)
	public void onViewClicked() {
		finish();
	}
}
