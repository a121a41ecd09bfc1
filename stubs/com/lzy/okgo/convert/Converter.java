// Stand-in for OkGo 3.x (com.lzy.okgo.convert.Converter): turns a raw OkHttp response into T.
package com.lzy.okgo.convert;

public interface Converter<T> {
    /** Runs on the request's worker thread. */
    T convertResponse(okhttp3.Response response) throws Throwable;
}
