package com.obmelio.jiuzhounongji.util;

/**
 * EventBus event: tag is one of the codes in Config, str the ID or text that goes with it.
 */
public class MyEventBus {

    public int tag;
    public String str;

    public MyEventBus(int tag) {
        this.tag = tag;
    }

    public MyEventBus(int tag, String str) {
        this.tag = tag;
        this.str = str;
    }
}
