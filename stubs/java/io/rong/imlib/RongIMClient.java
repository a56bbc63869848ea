package io.rong.imlib;

import io.rong.imlib.model.Message;

/**
 * Stand-in for RongCloud's RongIMClient (not served): the callback types of the IM kit.
 */
public class RongIMClient {

    /**
     * Only UNKNOWN here; RongCloud's ErrorCode has many codes, each with a number.
     */
    public enum ErrorCode {
        UNKNOWN("no chat server");

        private final String message;

        ErrorCode(String message) {
            this.message = message;
        }

        public String getMessage() {
            return message;
        }
    }

    public abstract static class ConnectCallback {

        public abstract void onTokenIncorrect();

        public abstract void onSuccess(Object userId);

        public abstract void onError(ErrorCode errorCode);
    }

    public interface OnReceiveMessageListener {

        boolean onReceived(Message message, int left);
    }
}
