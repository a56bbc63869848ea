package io.agora.rtc.internal;

import android.bluetooth.BluetoothDevice;
import android.util.Log;

/**
 * Stand-in for Agora's RTC engine (io.agora.rtc.internal.RtcEngineImpl), which no registry serves.
 * The engine itself is not rebuilt: it only takes, and logs, what its receivers relay to it.
 * The receivers are handed one through their constructors.
 */
public class RtcEngineImpl {

    public void logMessage(String message) {
        Log.i("AGORA_SDK", message);
    }

    public void onBluetoothHeadsetConnectionChanged(boolean connected, BluetoothDevice device) {
        Log.i("AGORA_SDK", "bluetooth headset connected=" + connected);
    }

    public void onWiredHeadsetChanged(int state) {
        Log.i("AGORA_SDK", "wired headset state=" + state);
    }

    public void onBroadcastReceived() {
        Log.i("AGORA_SDK", "broadcast received");
    }
}
