/*
 * Turns each observed value into exactly one callback; subclasses supply onSuccess and onFailure.
 */
package com.solvatec.net.net;

import androidx.lifecycle.Observer;

/**
 * Observes one backend call: a reply with the success code goes to onSuccess, anything else (a refusal, an HTTP
 * error, a failed connection) to onFailure with its code and a readable message.
 */
public abstract class ApiObserver<T> implements Observer<Response<T>> {

    public ApiObserver() {
    }

    @Override
    public void onChanged(Response<T> response) {
        // A null value is reported as code -1 with a fixed message, so onFailure always gets a
        // code.
        if (response == null) {
            onFailure(-1, "没有收到服务器的回复");
        } else if (response.getCode() == Response.CODE_SUCCESS) {
            onSuccess(response);
        } else {
            onFailure(response.getCode(), response.getMsg());
        }
    }

    public abstract void onSuccess(Response<T> response);

    public abstract void onFailure(int code, String msg);
}
