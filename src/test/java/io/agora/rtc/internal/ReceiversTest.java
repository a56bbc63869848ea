/*
 * Calls each of the three RTC broadcast receivers directly with hand-made intents and records what
 * it relays to an RtcEngineImpl whose callbacks are overridden. The headset receiver turns plug
 * state and microphone flag into a code. The Bluetooth receiver relays only connected and
 * disconnected headset states. The ready receiver relays any intent.
 */
package io.agora.rtc.internal;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothHeadset;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class) // the RTC receivers need none of the shop's start-up
public class ReceiversTest {

    /**
     * JUnit makes a new instance for each test method, so every test starts with an empty list.
     */
    private final List<String> relayed = new ArrayList<>();

    /**
     * Only these three callbacks are recorded; each receiver is handed this engine when it is
     * constructed.
     */
    private final RtcEngineImpl engine = new RtcEngineImpl() {
        @Override
        public void onWiredHeadsetChanged(int state) {
            relayed.add("wired " + state);
        }

        @Override
        public void onBluetoothHeadsetConnectionChanged(boolean connected, BluetoothDevice device) {
            relayed.add("bluetooth " + connected);
        }

        @Override
        public void onBroadcastReceived() {
            relayed.add("ready");
        }
    };

    @Test
    public void headsetPlugRelaysMicNoMicAndUnplugged() {
        HeadsetPlugReceiver receiver = new HeadsetPlugReceiver(engine);
        // Plugged with a microphone (state 1, microphone 1) relays 0, plugged without the
        // microphone extra relays 2, and unplugged relays -1. An intent with no state extra relays
        // nothing, since the expected list has only three entries.
        receiver.onReceive(RuntimeEnvironment.getApplication(), new Intent(Intent.ACTION_HEADSET_PLUG).putExtra("state", 1).putExtra("microphone", 1));
        receiver.onReceive(RuntimeEnvironment.getApplication(), new Intent(Intent.ACTION_HEADSET_PLUG).putExtra("state", 1));
        receiver.onReceive(RuntimeEnvironment.getApplication(), new Intent(Intent.ACTION_HEADSET_PLUG).putExtra("state", 0));
        receiver.onReceive(RuntimeEnvironment.getApplication(), new Intent(Intent.ACTION_HEADSET_PLUG));
        assertEquals(List.of("wired 0", "wired 2", "wired -1"), relayed);
    }

    @Test
    public void bluetoothRelaysOnlyConnectedAndDisconnected() {
        BluetoothStateReceiver receiver = new BluetoothStateReceiver(engine);
        // CONNECTING relays nothing; only CONNECTED and DISCONNECTED give true and false.
        for (int state : new int[]{BluetoothHeadset.STATE_CONNECTING, BluetoothHeadset.STATE_CONNECTED, BluetoothHeadset.STATE_DISCONNECTED}) {
            receiver.onReceive(RuntimeEnvironment.getApplication(), new Intent(BluetoothHeadset.ACTION_CONNECTION_STATE_CHANGED).putExtra(BluetoothHeadset.EXTRA_STATE, state));
        }
        // An audio-state change is a different action and must not be relayed, even when its value
        // is connected.
        receiver.onReceive(RuntimeEnvironment.getApplication(), new Intent(BluetoothHeadset.ACTION_AUDIO_STATE_CHANGED).putExtra(BluetoothHeadset.EXTRA_STATE, BluetoothHeadset.STATE_AUDIO_CONNECTED));
        assertEquals(List.of("bluetooth true", "bluetooth false"), relayed);
    }

    @Test
    public void engineReadyRelaysEveryBroadcast() {
        // An arbitrary action still relays ready, so this receiver does not look at the action.
        new EngineReadyReceiver(engine).onReceive(RuntimeEnvironment.getApplication(), new Intent("any"));
        assertEquals(List.of("ready"), relayed);
    }
}
