/*
 * Holds one decoded server answer; callers read only its data and msg fields, through the two
 * getters.
 */
package com.hjq.demo.http.model;

/**
 * The server's answer envelope {code, msg, time, data}. Code 1 means success; the request
 * handler (RequestHandler) fails any other code with msg.
 */
public class HttpData<T> {
    private int code;
    private String msg;
    private T data;

    public T getData() {
        return data;
    }

    public String getMessage() {
        return msg;
    }
}
