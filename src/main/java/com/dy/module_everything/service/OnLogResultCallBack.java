/*
 * Receives a request's response or error message together with that request's tag.
 */
package com.dy.module_everything.service;

public interface OnLogResultCallBack {
    void onSuccess(String tag, String s);

    void onError(String tag, String s);
}
