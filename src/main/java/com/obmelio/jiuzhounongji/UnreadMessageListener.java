package com.obmelio.jiuzhounongji;

import android.content.Intent;

import io.rong.imkit.RongContext;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Message;

/**
 * Counts the chat messages received since the app started and sends the count as the "num" extra
 * of a "rongCount" broadcast, which MessageListActivity shows.
 */
public class UnreadMessageListener implements RongIMClient.OnReceiveMessageListener {

    private int unreadCount;

    @Override
    public boolean onReceived(Message message, int left) {
        unreadCount++;
        Intent intent = new Intent("rongCount");
        intent.putExtra("num", unreadCount);
        RongContext.getInstance().sendBroadcast(intent);
        return false;
    }
}
