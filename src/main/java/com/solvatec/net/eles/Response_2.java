package com.solvatec.net.eles;

/**
 * Reply envelope of the third-party services that Api reaches by full URL (code, msg, data); no screen present
 * reads it yet.
 */
public class Response_2<T> {
    int code;
    String msg;
    T data;
}
