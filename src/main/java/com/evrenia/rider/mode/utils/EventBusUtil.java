package com.evrenia.rider.mode.utils;

import org.greenrobot.eventbus.EventBus;

/**
 * 发送 EventBus 消息，订阅者接收 {@link Message}，按 type 区分消息
 */
public class EventBusUtil<T> {

    /**
     * Wraps the payload in a Message on the default bus. Every subscriber to Message receives it
     * whatever the type, so each one must check getType before casting getData.
     */
    public void post(int type, T data) {
        EventBus.getDefault().post(new Message<>(type, data));
    }

    /**
     * T is erased at runtime, so a subscriber must know from the type number which payload class
     * to expect.
     */
    public static class Message<T> {
        private int type;
        private T data;

        public Message(int type, T data) {
            this.type = type;
            this.data = data;
        }

        public int getType() {
            return type;
        }

        public T getData() {
            return data;
        }
    }
}
