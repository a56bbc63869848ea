package com.umeng.socialize;

import android.app.Activity;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

/**
 * Stand-in for Umeng share's ShareAction (not served). There is no share SDK here: open() tells the
 * listener that sharing to the first platform offered failed, and never reports success.
 */
public class ShareAction {

    private SHARE_MEDIA[] displayList = new SHARE_MEDIA[0];
    private UMShareListener listener;

    public ShareAction(Activity activity) {
    }

    public ShareAction setDisplayList(SHARE_MEDIA... list) {
        displayList = list;
        return this;
    }

    public ShareAction withMedia(UMImage image) {
        return this;
    }

    public ShareAction withText(String text) {
        return this;
    }

    public ShareAction withTitle(String title) {
        return this;
    }

    public ShareAction withTargetUrl(String url) {
        return this;
    }

    public ShareAction setCallback(UMShareListener listener) {
        this.listener = listener;
        return this;
    }

    public ShareAction setListenerList(UMShareListener... listeners) {
        listener = listeners[0];
        return this;
    }

    public void open() {
        if (listener != null) {
            listener.onError(displayList.length > 0 ? displayList[0] : null, new UnsupportedOperationException("no share SDK"));
        }
    }
}
