/*
 * Base for fragments that share the activity's request helpers and fetch data when shown. onAttach
 * stores the context and the preferences, and onCreateView only inflates. The subclass must call
 * initViewsAndEvents after binding its views; that runs initView and initEvent, marks the view
 * ready, and requests data if the fragment is visible. viewReady links the lifecycle to the
 * visibility callbacks: setUserVisibleHint and onHiddenChanged call requestDataAutoRefresh only
 * while a bound view exists, and onDestroyView clears the flag.
 */
package com.cytador.base;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.loopj.android.http.RequestParams;

import org.json.JSONObject;

/**
 * 所有 fragment 的基类：onCreateView 加载 getContentViewLayoutID()，子类绑定控件后调 initViewsAndEvents()；
 * 第一次显示时 requestData()，之后每次重新显示时 requestDataAutoRefresh()；请求与回调同 HttpTikTActivity
 */
public abstract class HttpTikTFragment extends Fragment {

    protected Context context;
    protected SharedPreferences sp;
    protected String BaseUrl;
    /**
     * True from initViewsAndEvents until onDestroyView; it keeps the refresh hooks away from views
     * that are not bound.
     */
    private boolean viewReady;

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
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
        // The preferences are opened here, so token() works only after attach.
        sp = context.getSharedPreferences("user_info", Context.MODE_PRIVATE);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(getContentViewLayoutID(), container, false);
    }

    protected void initViewsAndEvents() {
        initView();
        initEvent();
        viewReady = true;
        // Both checks are needed: the hint covers pager pages and isHidden covers hide and show
        // transactions. A page built off screen skips requestData and later gets
        // requestDataAutoRefresh when it becomes visible.
        if (getUserVisibleHint() && !isHidden()) {
            requestData();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cleared so that a fragment whose view was destroyed but which is still held, for example
        // by a pager, ignores visibility changes until initViewsAndEvents runs again.
        viewReady = false;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // A pager can call this before onCreateView, and viewReady stops that early call from
        // reaching unbound views.
        if (isVisibleToUser && viewReady) {
            requestDataAutoRefresh();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Runs on hide and show transactions; only showing triggers a refresh.
        if (!hidden && viewReady) {
            requestDataAutoRefresh();
        }
    }

    protected abstract int getContentViewLayoutID();

    protected abstract void initView();

    protected abstract void initEvent();

    /**
     * Both data hooks are empty by default; subclasses override the ones they need.
     */
    protected void requestData() {
    }

    protected void requestDataAutoRefresh() {
    }

    protected abstract void onClientSuccess(String url, JSONObject response);

    protected abstract void onClientSuccess(String url, String response);

    protected void onClientError(String url, Throwable e) {
        Log.e("TAG", "onClientError: " + url, e);
        hidenLoadingProgress();
    }

    /**
     * As in the activity, an empty string is returned and sent when no token is stored.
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

    protected void startGetClientWithStringParams(String path, RequestParams params) {
        client.getText(BaseUrl, path, null, params);
    }

    protected void startPostClientWithAtuhParams(String path, RequestParams params) {
        client.post(BaseUrl, path, token(), params);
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
