package io.rong.imkit.widget.provider;

import io.rong.imkit.RongContext;

/**
 * Stand-in for RongCloud's CameraInputProvider (not served): the chat input bar's "take a photo".
 */
public class CameraInputProvider extends InputProvider.ExtendProvider {

    public CameraInputProvider(RongContext context) {
        super(context);
    }
}
