package io.rong.message;

import io.rong.imlib.model.MessageContent;

/**
 * Stand-in for RongCloud's RichContentMessage (not served): a card of title, text, image and link.
 * With no chat server nothing is ever sent, so it carries nothing.
 */
public class RichContentMessage extends MessageContent {

    public static RichContentMessage obtain(String title, String content, String imgUrl, String url) {
        return new RichContentMessage();
    }
}
