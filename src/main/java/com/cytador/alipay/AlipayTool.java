/*
 * Runs a payment through the payment SDK on a new thread, because payV2 blocks until the user is
 * done, then reports the outcome on the UI thread. setPayResultListener must be called before pay,
 * since the result callback calls the listener directly.
 */
package com.cytador.alipay;

import android.app.Activity;

import com.alipay.sdk.app.PayTask;

import java.util.Map;

/**
 * 支付宝支付：pay 在后台线程调起 SDK，结果回到主线程；只有 SDK 返回 9000（支付成功）时才回调 success、aftersuccess
 */
public class AlipayTool {

    private Activity activity;
    private payResultListener listener;

    public AlipayTool(Activity activity) {
        this.activity = activity;
    }

    public void setPayResultListener(payResultListener listener) {
        this.listener = listener;
    }

    public void pay(final String orderInfo) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                // The true argument asks the SDK to show its own loading indicator. The returned
                // map carries the status code under resultStatus.
                Map<String, String> result = new PayTask(activity).payV2(orderInfo, true);
                // Calling equals on the literal makes a missing resultStatus count as failure
                // rather than throw.
                final boolean paid = "9000".equals(result.get("resultStatus"));
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (paid) {
                            listener.success();
                            listener.aftersuccess();
                        } else {
                            listener.failure();
                        }
                    }
                });
            }
        }).start();
    }

    public interface payResultListener {
        void success();

        void failure();

        void aftersuccess();
    }
}
