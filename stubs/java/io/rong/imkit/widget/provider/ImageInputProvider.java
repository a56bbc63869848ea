package io.rong.imkit.widget.provider;

import io.rong.imkit.RongContext;

/**
 * Stand-in for RongCloud's ImageInputProvider (not served): the chat input bar's "send a picture".
 */
public class ImageInputProvider extends InputProvider.ExtendProvider {

    public ImageInputProvider(RongContext context) {
        super(context);
    }
}
