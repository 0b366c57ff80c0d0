/*
 * Immutable: code and data are final and set once. The type parameter lets a subscriber read
 * getData() without a cast, and data can be null when an event carries nothing.
 */
package com.evtevik.feichangyunke.eventbus;

/**
 * An event posted on the EventBus: a code saying what happened and the data that goes with it.
 * Codes in use: 102 logout, 103/104 main page 1, 105 reload timetable, 106 reload homework,
 * 107-109 series class and order changes, 110 stop media.
 */
public class EventCenter<T> {

    private final int eventCode;
    private final T data;

    public EventCenter(int eventCode, T data) {
        this.eventCode = eventCode;
        this.data = data;
    }

    public int getEventCode() {
        return eventCode;
    }

    public T getData() {
        return data;
    }
}
