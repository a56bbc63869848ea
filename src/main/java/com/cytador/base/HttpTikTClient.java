package com.cytador.base;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.JsonHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.TextHttpResponseHandler;

import org.apache.http.Header;
import org.apache.http.HttpEntity;
import org.apache.http.message.BasicHeader;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The requests of HttpTikTActivity and HttpTikTFragment. Every request carries the SdkVersion and
 * language headers, and the token as Authorization when one is given. The answer comes back on
 * the main thread under the path without its query: a JSON object to onJson, a text to onText,
 * a failure to onError. Each request has a client of its own, as SplashActivity makes them: loopj's
 * client keeps one HttpContext for all its requests, which concurrent requests would share.
 */
abstract class HttpTikTClient {

    protected abstract void onJson(String path, JSONObject response);

    protected abstract void onText(String path, String response);

    protected abstract void onError(String path, Throwable e);

    void get(String baseUrl, String path, String token, RequestParams params) {
        new AsyncHttpClient().get(null, baseUrl + path, headers(token), params, jsonHandler(path));
    }

    void getText(String baseUrl, String path, String token, RequestParams params) {
        final String tag = tag(path);
        new AsyncHttpClient().get(null, baseUrl + path, headers(token), params, new TextHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                onText(tag, responseString);
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                onError(tag, throwable);
            }
        });
    }

    void post(String baseUrl, String path, String token, RequestParams params) {
        new AsyncHttpClient().post(null, baseUrl + path, headers(token), params, null, jsonHandler(path));
    }

    void post(String baseUrl, String path, String token, HttpEntity entity) {
        new AsyncHttpClient().post(null, baseUrl + path, headers(token), entity, "application/json", jsonHandler(path));
    }

    private Header[] headers(String token) {
        if (token == null) {
            return new Header[]{new BasicHeader("SdkVersion", "1"), new BasicHeader("language", "en")};
        }
        return new Header[]{new BasicHeader("SdkVersion", "1"), new BasicHeader("Authorization", token), new BasicHeader("language", "en")};
    }

    private String tag(String path) {
        int query = path.indexOf('?');
        return query < 0 ? path : path.substring(0, query);
    }

    private JsonHttpResponseHandler jsonHandler(String path) {
        final String tag = tag(path);
        return new JsonHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                onJson(tag, response);
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                onText(tag, responseString);
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                onError(tag, throwable);
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONArray errorResponse) {
                onError(tag, throwable);
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                onError(tag, throwable);
            }
        };
    }
}
