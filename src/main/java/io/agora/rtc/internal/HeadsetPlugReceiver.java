/*
 * Maps wired headset plug broadcasts to engine notifications: 0 for a headset with a microphone, 2
 * for one without, and -1 for removal, each with a log line.
 */
package io.agora.rtc.internal;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import java.lang.ref.SoftReference;

public class HeadsetPlugReceiver extends BroadcastReceiver {

    private SoftReference<RtcEngineImpl> engineRef;

    public HeadsetPlugReceiver(RtcEngineImpl engine) {
        engineRef = new SoftReference<>(engine);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Case-insensitive match; other actions are ignored before the engine reference is even
        // resolved.
        if (intent.getAction().equalsIgnoreCase(Intent.ACTION_HEADSET_PLUG)) {
            RtcEngineImpl engine = engineRef.get();
            if (engine == null) {
                Log.w("AGORA_SDK", "rtc engine is not ready");
                return;
            }

            // An intent with no state extra is ignored without logging.
            if (intent.hasExtra("state")) {
                int state = intent.getIntExtra("state", -1);
                if (state == 1) {
                    // Any microphone value other than 1, including a missing extra read as -1, is
                    // treated as a headset without a microphone and reported as 2.
                    state = intent.getIntExtra("microphone", -1);
                    if (state == 1) {
                        engine.logMessage("Headset w/ mic connected");
                        engine.onWiredHeadsetChanged(0);
                    } else {
                        engine.logMessage("Headset w/o mic connected");
                        engine.onWiredHeadsetChanged(2);
                    }
                } else if (state == 0) {
                    engine.logMessage("Headset disconnected");
                    engine.onWiredHeadsetChanged(-1);
                } else {
                    engine.logMessage("Headset unknown event detected, state=" + state);
                }
            }
        }
    }
}
