// Stand-in for OkGo 3.x (com.lzy.okgo.request.GetRequest): a GET whose params go in the query string.
package com.lzy.okgo.request;

import com.lzy.okgo.model.HttpHeaders;
import com.lzy.okgo.model.HttpParams;

public class GetRequest<T> extends Request<T> {
    public GetRequest(String url) {
        super(url);
    }

    public GetRequest<T> tag(Object tag) {
        this.tag = tag;
        return this;
    }

    public GetRequest<T> headers(HttpHeaders headers) {
        this.headers.put(headers);
        return this;
    }

    public GetRequest<T> params(HttpParams params) {
        this.params.put(params);
        return this;
    }

    @Override
    protected okhttp3.Request generateRequest() {
        return baseBuilder(urlWithParams()).get().build();
    }
}
