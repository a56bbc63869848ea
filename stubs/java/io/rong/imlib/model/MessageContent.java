package io.rong.imlib.model;

/**
 * Stand-in for RongCloud's MessageContent (not served): the content of a chat message.
 */
public abstract class MessageContent {
}
