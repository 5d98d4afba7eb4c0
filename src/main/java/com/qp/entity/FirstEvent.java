/*
 * Holds one message string fixed at construction; getMsg returns it unchanged.
 */
package com.qp.entity;

public class FirstEvent {
    private String mMsg;

    public FirstEvent(String msg) {
        mMsg = msg;
    }

    public String getMsg() {
        return mMsg;
    }
}
