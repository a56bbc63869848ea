/*
 * Runs the start screen. onCreate reads any saved token from "user_info" and requests
 * /api/Home/GetStart with SdkVersion, Authorization and language headers. On success, the image
 * path from the result is loaded off the main thread through Glide in an AsyncTask and faded in.
 * The end of the fade, or a tap that cancels it, opens MainActivity. Each of the three failure
 * callbacks goes straight to MainActivity, and onStop cancels pending requests.
 */
package com.obmelio.jiuzhounongji.login;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.JsonHttpResponseHandler;
import com.obmelio.jiuzhounongji.MainActivity;
import com.obmelio.jiuzhounongji.R;
import com.obmelio.jiuzhounongji.bean.SplashBean;
import com.obmelio.jiuzhounongji.util.LogUtils;

import org.apache.http.Header;
import org.json.JSONArray;
import org.json.JSONObject;

public class SplashActivity extends Activity {

    @BindView(R.id.im_splash)
    ImageView imSplash;
    boolean hasToken = false;
	AlphaAnimation splashAnimation;
	protected AsyncHttpClient clientAuth, clientHeaderParams;

    private SplashBean splashBean;
	private SharedPreferences sp;
	protected String token;
	/**
	 * Sent as the language header on the start request; nothing here changes it.
	 */
	private String language = "en";
	
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        ButterKnife.bind(this);
		// Must come before loadStartData, which reads the token from sp.
		sp = getSharedPreferences("user_info", MODE_PRIVATE);
		hasToken = !sp.getString("token", "").isEmpty();

        loadStartData("/api/Home/GetStart");
    }
    
	
    //请求首页
    protected void loadStartData(final String path) {
    	token = sp.getString("token", "");
    	clientAuth = new AsyncHttpClient();
    	clientAuth.addHeader("SdkVersion", "1");//Android
		// Without a saved token this header is an empty string.
		clientAuth.addHeader("Authorization", token);
		clientAuth.addHeader("language", language);
    	clientAuth.get("https://api.agrimarket.example" + path, new  JsonHttpResponseHandler() {

    		@Override
    		public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
    			LogUtils.getInstance().d("startGetClientWithAtuh", "https://api.agrimarket.example" + path + " : " + response.toString());
                splashBean = new Gson().fromJson(response.toString(), SplashBean.class);
                loadSplashImage("http://api.agrimarket.example"+splashBean.getResult().getImage(), SplashActivity.this);

    		};
			@Override
			public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
				// All three failure overloads end in goToMain, so a failed request never leaves
				// the user on this screen.
				super.onFailure(statusCode, headers, throwable, errorResponse);
                LogUtils.getInstance().d("startGetClientWithAtuh", "https://api.agrimarket.example" + path + " : " + statusCode);
                goToMain();
			}
			
			@Override
			public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                LogUtils.getInstance().d("startGetClientWithAtuh", "https://api.agrimarket.example" + path + " : " + statusCode);
                goToMain();
			}
    		@Override
			public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONArray errorResponse) {
                LogUtils.getInstance().d("startGetClientWithAtuh", "https://api.agrimarket.example" + path + " : " + statusCode);
                goToMain();
			}
		});
    
    }
	@Override
	protected void onStop() {
		super.onStop();
		if (clientAuth != null) {
			// true lets a request already running be interrupted; setting the field to null stops
			// a later onStop from cancelling again.
			clientAuth.cancelRequests(this, true);
			clientAuth = null;
			Log.d("TAG", "clientAuth is cancel");
        }
		if (clientHeaderParams != null) {
			clientHeaderParams.cancelRequests(this, false);
			clientHeaderParams = null;
			Log.d("TAG", "clientHeaderParams is cancel");
		}
	}

    @SuppressLint("StaticFieldLeak")
    public void loadSplashImage(final String imageUrl, final Activity activity) {
        new AsyncTask<Void, Void, Bitmap>() {

            @Override
            protected Bitmap doInBackground(Void... params) {
                return loadBitmap(params);
            }

            @Override
            protected void onPostExecute(Bitmap resource) {
                showSplash(resource);
            }

            protected Bitmap loadBitmap(Void... params) {
                Bitmap resource = null;
                try {
                    // get() blocks until the bitmap is decoded, which is why it runs in
                    // doInBackground; the target is 750×1334, fitted centred, and any exception
                    // leaves the result null.
                    resource = Glide.with(activity).load(imageUrl).asBitmap().fitCenter().into(750, 1334).get();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return resource;
            }

            protected void showSplash(Bitmap bitmap) {
                Bitmap bitmap1 = bitmap;
                // A null bitmap is replaced by the bundled start image, so the fade and the move
                // to MainActivity still happen.
                if (bitmap1 == null) {
                    bitmap1 = BitmapFactory.decodeResource(getResources(), R.mipmap.app_start_bg);
                }
                imSplash.setImageBitmap(bitmap1);
                // Alpha goes from 0.3 to 1.0 over 2500 ms.
                splashAnimation = new AlphaAnimation(0.3f, 1.0f);
                splashAnimation.setDuration(2500);
                imSplash.startAnimation(splashAnimation);
                // The listener is set right after startAnimation; the end callback comes on a
                // later frame, so it is not missed.
                splashAnimation.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {
                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        goToMain();
                    }
                });
                imSplash.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        // Cancelling a started animation delivers onAnimationEnd, so a tap reaches
                        // goToMain early by the same path.
                        splashAnimation.cancel();
                    }
                });
            }
        }.execute();
    }

    private void goToMain() {
        startActivity(new Intent(SplashActivity.this, MainActivity.class));
        // finish removes the splash screen from the back stack, so Back in MainActivity does not
        // return here.
        finish();
    }
}
