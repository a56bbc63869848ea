/*
 * Shows a product's description in a WebView, built from the detail carried in the 'data'
 * argument. onCreate reads that detail, then onCreateView binds the WebView and calls
 * loadDetailHtml. That method URL-decodes the stored HTML, makes images fit the screen width and
 * loads the result as a local page. A second path, initWebSettings, loads the detail URL instead
 * and registers ImageBridge; after each page finishes it injects a script that reports every image
 * to the bridge and makes a tapped image open in ImagePagerActivity. The fragment also provides
 * zoom helpers, an image loader for Html text and a StrictMode setup.
 */
package com.obmelio.jiuzhounongji.home.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.StrictMode;
import android.support.annotation.Nullable;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.obmelio.jiuzhounongji.R;
import com.obmelio.jiuzhounongji.base.ShareFragment;
import com.obmelio.jiuzhounongji.bean.ProductDetailData;
import com.obmelio.jiuzhounongji.image.ImagePagerActivity;
import com.obmelio.jiuzhounongji.util.LogUtils;

import java.io.UnsupportedEncodingException;
import java.net.URL;
import java.net.URLDecoder;
import java.util.ArrayList;

import org.json.JSONObject;

public class ProductDetailFragment extends ShareFragment {
    Unbinder binding;
    @BindView(R.id.my_web)
    WebView myWeb;
    /**
     * onCreate replaces this with the argument; the default instance only lasts until then.
     */
    private ProductDetailData.ResultBean productDetail=new ProductDetailData.ResultBean();
    /**
     * Image sources reported by the page script, in page order. The list is created in
     * initWebSettings, so the bridge relies on that method having run first.
     */
    private ArrayList<String> imageUrls;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_product_detail;
    }

    @Override
    protected void initView() {


    }

    @Override
    protected void initEvent() {

    }

    @Override
    protected void onClientSuccess(String tag, JSONObject jsonObject) {
    }

    @Override
    protected void onClientSuccess(String tag, String content) {

    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        productDetail = (ProductDetailData.ResultBean) getArguments().getSerializable("data");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view=super.onCreateView(inflater, container, savedInstanceState);
        binding=ButterKnife.bind(this, view);
        //加载详情
        loadDetailHtml();
        return view;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding.unbind();
    }


    private void initWebSettings(){
        // A new list on each call, so sources collected by an earlier setup are dropped.
        imageUrls=new ArrayList<>();
        WebSettings webSettings= myWeb.getSettings();
        webSettings.setSupportZoom(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);

        // 是否可以缓存
        webSettings.setAppCacheEnabled(true);
        // Uses cached resources when they exist and goes to the network only when they don't.
        webSettings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        webSettings.setUseWideViewPort(true);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webSettings.setDisplayZoomControls(true);
        Log.e("Tag","----->"+productDetail.getDetailUrl());
        // Makes ImageBridge available to page JavaScript as window.imagelistner, the name the
        // injected script calls.
        myWeb.addJavascriptInterface(new ImageBridge(getActivity()),"imagelistner");
        myWeb.setWebViewClient(new WebViewClient(){
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Opens the link in this same WebView, so navigation stays inside the fragment.
                myWeb.loadUrl(url);
                return false;
            }
            //我们要知道网页是否加载完成，在WebViewClient的onPageFinished()回调方法里面
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // The script runs only after loading finishes, so it can see all of the page's img
                // elements.
                injectImageClickScript();
            }
        });
        myWeb.loadUrl(productDetail.getDetailUrl());
    }

    private void loadDetailHtml(){
        String content= null;
        try {
            // These settings apply to the local page below: no cache, and zoom allowed but without
            // on-screen controls.
            myWeb.getSettings().setDefaultTextEncodingName("utf-8") ;
            myWeb.getSettings().setAppCacheEnabled(true);
            myWeb.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
            myWeb.getSettings().setSupportZoom(true);
            myWeb.getSettings().setEnableSmoothTransition(true);
            myWeb.getSettings().setBuiltInZoomControls(false);
            //需要解码
            content=URLDecoder.decode(productDetail.getDetail(),"utf-8");
            // URLDecoder also turns each '+' into a space, so '%3Cp%3Ea+b' becomes '<p>a b'.
            LogUtils.getInstance().i("ProductDetailFragment","加载的商品详情url:content:"+content);
            //当图片宽度大于手机屏幕的宽度时，按照手机屏幕的宽度进行显示，这样图片就不会显示不全了
            content=content.replace("<img", "<img style=\"display:        ;max-width:100%;\" ");
            // Wraps the content in a full page that resets margins, padding and borders, so
            // paragraphs and images sit flush.
            String data2="<html> " +
                    "<head> <title></title> <style type=\"text/css\"> *{ margin: 0 auto;}" +
                    " p,img{margin: 0; padding: 0; border: none;}" +
                    " </style> </head> <body> <div> "+content+" </div>" + "</body></html>";
            // With a null base URL the page loads as about:blank, so relative links in the content
            // have nothing to resolve against.
            myWeb.loadDataWithBaseURL(null,data2,"text/html","utf-8",null);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

    }

    private void decodeDetailUrl(){
        try {
            // The decoded string is discarded, so this call changes no field.
            URLDecoder.decode(productDetail.getDetail(),"UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }

    /**
     * Image loader for Html text. It fetches each source by URL on the calling thread, and any
     * failure, such as a malformed URL or a stream error, returns null.
     */
    Html.ImageGetter imageGetter = new Html.ImageGetter() {
        @Override
        public Drawable getDrawable(String source) {
            Drawable drawable = null;
            URL url;
            try {
                url = new URL(source);
                drawable = Drawable.createFromStream(url.openStream(), "img");
            } catch (Exception e) {
                return drawable;
            }
            // Sets the bounds to the intrinsic size, so the image draws at its own pixel
            // dimensions.
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(),drawable.getIntrinsicHeight());
            return drawable;
        }
    };

    private void injectImageClickScript(){
        // For each img, the script first reports its src to readImageUrl and then sets a click
        // handler that passes this.src to openImage.
        myWeb.loadUrl("javascript:(function(){" +
                "var objs = document.getElementsByTagName(\"img\"); " +
                "for(var i=0;i<objs.length;i++)  " +
                "{" +
                "window.imagelistner.readImageUrl(objs[i].src);  " +
                " objs[i].onclick=function()  " +
                " {   " +
                "window.imagelistner.openImage(this.src);   " +
                " }  " +
                "}" +
                "})()");

    }

    /**
     * The thread policy logs disk reads, disk writes and network use on the calling thread. The VM
     * policy logs leaked SQLite objects and then kills the process.
     */
    public static void enableStrictMode(){
        StrictMode.ThreadPolicy.Builder threadPolicyBuilder=
                new StrictMode.ThreadPolicy.Builder()
                        .detectDiskReads()
                        .detectDiskWrites()
                        .detectNetwork();
        threadPolicyBuilder.penaltyLog();
        StrictMode.setThreadPolicy(threadPolicyBuilder.build());

        StrictMode.VmPolicy.Builder vmPolicyBuilder=
                new StrictMode.VmPolicy.Builder()
                        .detectLeakedSqlLiteObjects();
        vmPolicyBuilder.penaltyLog().penaltyDeath();
        StrictMode.setVmPolicy(vmPolicyBuilder.build());
    }


    public void zoomOut(){
        myWeb.zoomOut();
    }

    public void zoomIn(){
        myWeb.zoomIn();
    }

    /**
     * Page JavaScript calls these methods on a WebView background thread, not on the UI thread.
     */
    class ImageBridge{
        private Context context;
        public ImageBridge(Context context){
            this.context=context;
        }

        @JavascriptInterface
        public void readImageUrl(String url){
            imageUrls.add(url);
        }

        @JavascriptInterface
        public void openImage(String url){
            // Finds the tapped image with a first-match lookup: with sources [a, b, a], tapping
            // either a opens index 0, and a url not in the list also gives 0.
            int index=0;
            for (String picUrl:imageUrls){
                if (picUrl.equals(url)){
                    index=imageUrls.indexOf(url);
                }
            }
            // Copied into an array for the image_urls extra.
            String[] picUrl=new String[imageUrls.size()];
            for (int i=0;i<imageUrls.size();i++){
                picUrl[i]=imageUrls.get(i);
            }
            Intent intent=new Intent();
            intent.putExtra("image_urls",picUrl);
            intent.putExtra("image_index",index);
            intent.setClass(context, ImagePagerActivity.class);
            // context is the activity passed in at construction, and the viewer is started from
            // it.
            context.startActivity(intent);
        }
    }

}
