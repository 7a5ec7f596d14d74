package com.zalnoto.icaptain.Classes;

/**
 * EventBus message: 2 means a table changed, 3 an order line changed.
 */
public class MessageEvent {
    public static final int IS_MEMBER_EVENTS = 1;
    /**
     * This is fixed at construction. Only value 1 has a named constant; 2 and 3 are bare numbers.
     */
    public final int sentEvent;

    public MessageEvent(int sentEvent) {
        this.sentEvent = sentEvent;
    }
}
