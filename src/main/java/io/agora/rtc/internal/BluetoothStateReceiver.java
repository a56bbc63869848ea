/*
 * Turns Bluetooth headset and SCO broadcasts into engine calls and log lines. The receiver keeps
 * only a soft reference to the engine and fetches it at the start of each delivery; once the
 * engine has been reclaimed, a delivery only logs a warning. Headset connection changes are both
 * logged and forwarded to the engine. Audio and SCO state changes are only logged, and any other
 * action is ignored.
 */
package io.agora.rtc.internal;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothHeadset;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.util.Log;

import java.lang.ref.SoftReference;

public class BluetoothStateReceiver extends BroadcastReceiver {

    /**
     * Soft, so registering this receiver does not by itself keep the engine from being reclaimed.
     */
    private SoftReference<RtcEngineImpl> engineRef;

    public BluetoothStateReceiver(RtcEngineImpl engine) {
        engineRef = new SoftReference<>(engine);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        // Resolved once per broadcast; a null result means the engine was reclaimed, and the
        // broadcast is dropped after the warning.
        RtcEngineImpl engine = engineRef.get();

        if (engine == null) {
            Log.w("AGORA_SDK", "rtc engine is not ready");
            return;
        }

        if (action.equals(BluetoothHeadset.ACTION_CONNECTION_STATE_CHANGED)) {
        	
        	// A missing state extra defaults to disconnected, so such an intent still reaches the
        	// engine as a disconnection with connected set to false.
        	int state = intent.getIntExtra(BluetoothHeadset.EXTRA_STATE, BluetoothHeadset.STATE_DISCONNECTED);
        	// The device extra may be absent; string concatenation then prints null rather than
        	// failing.
        	BluetoothDevice dev = (BluetoothDevice) intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
            // Only the settled CONNECTED and DISCONNECTED states notify the engine; the
            // transitional states are only logged, and the engine waits for the final state.
            switch (state) {
            case BluetoothHeadset.STATE_CONNECTING:
            	engine.logMessage("Bluetooth device " + dev + " connecting");
            	break;
            case BluetoothHeadset.STATE_CONNECTED:
            	engine.logMessage("Bluetooth device " + dev + " connected");
            	engine.onBluetoothHeadsetConnectionChanged(true, dev);
            	break;
            case BluetoothHeadset.STATE_DISCONNECTING:
            	engine.logMessage("Bluetooth device " + dev + " disconnecting");
            	break;
            case BluetoothHeadset.STATE_DISCONNECTED:
            	engine.logMessage("Bluetooth device " + dev + " disconnected");
            	engine.onBluetoothHeadsetConnectionChanged(false, dev);
            	break;
            default:
            	engine.logMessage("Bluetooth device " + dev + " unknown event, state=" + state);
            }
        } else if (action.equals(BluetoothHeadset.ACTION_AUDIO_STATE_CHANGED)) {
        
        	// Audio-link states only produce log lines; none of these cases calls into the engine
        	// beyond logMessage.
        	int state = intent.getIntExtra(BluetoothHeadset.EXTRA_STATE, BluetoothHeadset.STATE_AUDIO_DISCONNECTED);
        	BluetoothDevice dev = (BluetoothDevice) intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
            switch (state) {
            case BluetoothHeadset.STATE_AUDIO_CONNECTED:
            	engine.logMessage("Bluetooth audio device " + dev + " connected");
            	break;
            case BluetoothHeadset.STATE_AUDIO_CONNECTING:
            	engine.logMessage("Bluetooth audio device " + dev + " connecting");
            	break;
            case BluetoothHeadset.STATE_AUDIO_DISCONNECTED:
            	engine.logMessage("Bluetooth audio device " + dev + " disconnected");
            	break;
            default:
            	engine.logMessage("Bluetooth audio device " + dev + " unknown event, state=" + state);
            }
        } else if (action.equals(AudioManager.ACTION_SCO_AUDIO_STATE_UPDATED)) {

        	// A missing SCO state extra is logged as a disconnection.
        	int state = intent.getIntExtra(AudioManager.EXTRA_SCO_AUDIO_STATE, AudioManager.SCO_AUDIO_STATE_DISCONNECTED);
	        switch (state) {
	        case AudioManager.SCO_AUDIO_STATE_CONNECTED:
	        	engine.logMessage("Bluetooth SCO device connected");
	        	break;
	        case AudioManager.SCO_AUDIO_STATE_CONNECTING:
	        	engine.logMessage("Bluetooth SCO device connecting");
	        	break;
	        case AudioManager.SCO_AUDIO_STATE_DISCONNECTED:
	        	engine.logMessage("Bluetooth SCO device disconnected");
	        	break;
	        case AudioManager.SCO_AUDIO_STATE_ERROR:
	        	engine.logMessage("Bluetooth SCO device error");
	        	break;
	        default:
	        	engine.logMessage("Bluetooth SCO device unknown event, state=" + state);
	        }
        }        
    }
}
