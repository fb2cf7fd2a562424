/*
 * Generic over the data type, so one envelope serves every reply. The full constructor lets code
 * build a reply itself, e.g. new Response<>(-1, msg, null) for a failed call.
 */
package com.solvatec.net.net;

/**
 * The envelope of every backend reply: {"code":..,"msg":..,"data":..}. Code 1 is success; code 0 is a refusal
 * whose msg is meant for the user; a negative code or an HTTP status marks a call that never got a reply.
 */
public class Response<T> {
    /**
     * ApiObserver.onChanged compares against this value; any other code, including 0 and
     * negatives, goes to onFailure.
     */
    public static final int CODE_SUCCESS = 1;

    private int code;
    private String msg;
    private T data;

    public Response() {
    }

    public Response(int code, String msg, T data) {
        this.code = code;
        this.msg = msg;
        this.data = data;
    }

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }
}
