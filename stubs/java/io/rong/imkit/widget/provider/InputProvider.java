package io.rong.imkit.widget.provider;

import io.rong.imkit.RongContext;

/**
 * Stand-in for RongCloud's InputProvider (not served): an extension of the chat input bar.
 */
public abstract class InputProvider {

    public abstract static class ExtendProvider extends InputProvider {

        public ExtendProvider(RongContext context) {
        }
    }
}
