package io.rong.imlib.model;

/**
 * Stand-in for RongCloud's Conversation (not served): the kinds of conversation the app opens.
 */
public class Conversation {

    public enum ConversationType {
        PRIVATE, CUSTOMER_SERVICE
    }
}
