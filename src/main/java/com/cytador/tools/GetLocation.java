/*
 * Wraps the location SDK client. The constructor registers a single listener, locStart and locStop
 * start and stop updates, and each fix goes to the listener most recently set through
 * getLocationCallback. Fixes that arrive before any listener is set are dropped.
 */
package com.cytador.tools;

import android.content.Context;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;

/**
 * 定位：locStart 开始，locStop 结束，结果经 getLocationListener 回调
 */
public class GetLocation {

    private LocationClient locationClient;
    private getLocationListener listener;

    public GetLocation(Context context) {
        locationClient = new LocationClient(context);
        locationClient.registerLocationListener(new BDAbstractLocationListener() {
            @Override
            public void onReceiveLocation(BDLocation location) {
                if (listener == null) {
                    return;
                }
                // TypeCriteriaException is the only type reported as failure. Every other type
                // code, error codes included, reaches locationSuccess with the location for the
                // caller to inspect.
                if (location.getLocType() == BDLocation.TypeCriteriaException) {
                    listener.locationFaile();
                } else {
                    listener.locationSuccess(location);
                }
            }
        });
    }

    public void locStart(Context context) {
        locationClient.start();
    }

    public void locStop() {
        locationClient.stop();
    }

    public void getLocationCallback(getLocationListener listener) {
        this.listener = listener;
    }

    public interface getLocationListener {
        void locationSuccess(BDLocation location);

        void locationFaile();
    }
}
