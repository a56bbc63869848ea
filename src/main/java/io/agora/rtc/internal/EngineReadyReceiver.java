/*
 * Forwards every broadcast it receives to the engine's onBroadcastReceived without checking the
 * intent's action, so which broadcasts arrive depends entirely on how the receiver is registered.
 */
package io.agora.rtc.internal;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import java.lang.ref.SoftReference;

public class EngineReadyReceiver extends BroadcastReceiver {

    private SoftReference<RtcEngineImpl> engineRef;

    public EngineReadyReceiver(RtcEngineImpl engine) {
        engineRef = new SoftReference<>(engine);
    }

    @Override
    public void onReceive(Context context, Intent intent) {

        // Null once the softly held engine has been reclaimed.
        RtcEngineImpl engine = engineRef.get();

        if (engine == null) {
            Log.w("AGORA_SDK", "rtc engine is not ready");
            return;
        }

        engine.onBroadcastReceived();
    }
}
