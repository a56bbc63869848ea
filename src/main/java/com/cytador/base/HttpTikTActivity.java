/*
 * Base for activities that load a layout, wire up their views and send requests to one server.
 * onCreate stores mActivity and opens the user_info preferences before it calls setContentView,
 * initView and initEvent, so both are ready inside those hooks. The startXxx methods differ only
 * in verb, response type and whether the stored token goes along; every result returns through the
 * abstract handlers.
 */
package com.cytador.base;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.widget.Toast;

import com.loopj.android.http.RequestParams;

import org.apache.http.entity.StringEntity;
import org.json.JSONObject;

/**
 * 所有界面的基类：setContentView(getContentViewLayoutID())，再 initView()、initEvent()；
 * startXxx 请求 BaseUrl + path，结果回到 onClientSuccess / onClientError（tag 为不带查询串的 path）
 */
public abstract class HttpTikTActivity extends AppCompatActivity {

    protected Activity mActivity;
    protected SharedPreferences sp;
    /**
     * Prefixed to every request path. No code in this class assigns it, so a subclass must set it
     * before the first start call.
     */
    protected String BaseUrl;

    /**
     * Bridges the client's callbacks to this activity's handlers. The client has already cut the
     * query off the path, so handlers match on the bare path.
     */
    private HttpTikTClient client = new HttpTikTClient() {
        @Override
        protected void onJson(String path, JSONObject response) {
            onClientSuccess(path, response);
        }

        @Override
        protected void onText(String path, String response) {
            onClientSuccess(path, response);
        }

        @Override
        protected void onError(String path, Throwable e) {
            onClientError(path, e);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mActivity = this;
        sp = getSharedPreferences("user_info", MODE_PRIVATE);
        setContentView(getContentViewLayoutID());
        initView();
        initEvent();
    }

    protected abstract int getContentViewLayoutID();

    protected void initView() {
    }

    protected abstract void initEvent();

    protected abstract void onClientSuccess(String url, JSONObject response);

    protected abstract void onClientSuccess(String url, String response);

    /**
     * By default a failure is logged and the progress indicator is hidden, so a failed request
     * does not leave it showing.
     */
    protected void onClientError(String url, Throwable e) {
        Log.e("TAG", "onClientError: " + url, e);
        hidenLoadingProgress();
    }

    /**
     * Returns an empty string when no token is stored, and that string is still sent as
     * Authorization. The Header variants instead pass null, which sends no Authorization header at
     * all.
     */
    private String token() {
        return sp.getString("token", "");
    }

    protected void startGetClientWithAtuh(String path) {
        client.get(BaseUrl, path, token(), null);
    }

    protected void startGetClientWithAtuhParams(String path, RequestParams params) {
        client.get(BaseUrl, path, token(), params);
    }

    protected void startGetClientWithHeaderParams(String path, RequestParams params) {
        client.get(BaseUrl, path, null, params);
    }

    /**
     * The only text request: its body goes to onClientSuccess(String, String) without JSON
     * parsing.
     */
    protected void startGetClientWithStringParams(String path, RequestParams params) {
        client.getText(BaseUrl, path, null, params);
    }

    protected void startPostClientWithAtuhParams(String path, RequestParams params) {
        client.post(BaseUrl, path, token(), params);
    }

    protected void startPostClientWithHeaderParams(String path, RequestParams params) {
        client.post(BaseUrl, path, null, params);
    }

    /**
     * Sends the entity as the request body with content type application/json.
     */
    protected void startPostClientWithAtuhHttpEntity(String path, StringEntity entity) {
        client.post(BaseUrl, path, token(), entity);
    }

    protected void showToast(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }

    protected void showLoadingProgress(Context context) {
    }

    protected void showLoadingProgressWithStr(Context context, String str) {
    }

    protected void hidenLoadingProgress() {
    }
}
