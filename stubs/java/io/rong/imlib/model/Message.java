package io.rong.imlib.model;

/**
 * Stand-in for RongCloud's Message (not served): a chat message to a target. With no chat server
 * nothing is ever sent, so it carries only its target.
 */
public class Message {

    private String targetId;

    public static Message obtain(String targetId, Conversation.ConversationType type, MessageContent content) {
        Message message = new Message();
        message.targetId = targetId;
        return message;
    }

    public String getTargetId() {
        return targetId;
    }
}
