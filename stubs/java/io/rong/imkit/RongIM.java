package io.rong.imkit;

import android.content.Context;
import android.util.Log;

import io.rong.imkit.widget.provider.InputProvider;
import io.rong.imlib.IRongCallback;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;

/**
 * Stand-in for RongCloud's IM kit (io.rong.imkit.RongIM, not served). There is no chat server
 * here: connecting and sending report RongIMClient.ErrorCode.UNKNOWN to their callbacks, no
 * message is ever received, and the chat screens are not there (opening one is only logged).
 */
public class RongIM {

    private static final RongIM instance = new RongIM();
    private static RongIMClient.OnReceiveMessageListener receiveMessageListener;

    public static RongIM getInstance() {
        return instance;
    }

    public static void init(Context context) {
        RongContext.init(context);
    }

    public static void connect(String token, RongIMClient.ConnectCallback callback) {
        callback.onError(RongIMClient.ErrorCode.UNKNOWN);
    }

    public static void resetInputExtensionProvider(Conversation.ConversationType type, InputProvider.ExtendProvider[] providers) {
    }

    public static void setOnReceiveMessageListener(RongIMClient.OnReceiveMessageListener listener) {
        receiveMessageListener = listener;
    }

    public void sendMessage(Message message, String pushContent, String pushData, IRongCallback.ISendMessageCallback callback) {
        Log.i("RongIM", "stand-in: no chat server to send to " + message.getTargetId());
        callback.onError(message, RongIMClient.ErrorCode.UNKNOWN);
    }

    public void startConversation(Context context, Conversation.ConversationType type, String targetId, String title) {
        Log.i("RongIM", "stand-in: no conversation screen for " + targetId);
    }

    public void startConversationList(Context context) {
        Log.i("RongIM", "stand-in: no conversation list screen");
    }
}
