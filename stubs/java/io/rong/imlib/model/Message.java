package io.rong.imlib.model;

/**
 * Stand-in for RongCloud's Message (not served): a chat message to a target. With no chat server
 * nothing is ever sent, so it carries nothing.
 */
public class Message {

    public static Message obtain(String targetId, Conversation.ConversationType type, MessageContent content) {
        return new Message();
    }
}
