// Stand-in for OkGo 3.x (com.lzy.okgo.request.PutRequest): a PUT with a JSON, multipart or form body.
package com.lzy.okgo.request;

import com.lzy.okgo.model.HttpHeaders;
import com.lzy.okgo.model.HttpParams;

import java.io.File;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class PutRequest<T> extends BodyRequest<T> {
    public PutRequest(String url) {
        super(url);
    }

    @Override
    protected String method() {
        return "PUT";
    }

    public PutRequest<T> tag(Object tag) {
        this.tag = tag;
        return this;
    }

    public PutRequest<T> headers(HttpHeaders headers) {
        this.headers.put(headers);
        return this;
    }

    public PutRequest<T> params(HttpParams params) {
        this.params.put(params);
        return this;
    }

    public PutRequest<T> upJson(String json) {
        this.json = json;
        return this;
    }

    public PutRequest<T> upJson(JSONObject jsonObject) {
        this.json = jsonObject.toString();
        return this;
    }

    public PutRequest<T> upJson(JSONArray jsonArray) {
        this.json = jsonArray.toString();
        return this;
    }

    /** Sends multipart even without files. */
    public PutRequest<T> isMultipart(boolean isMultipart) {
        this.multipart = isMultipart;
        return this;
    }

    public PutRequest<T> addFileParams(String key, List<File> files) {
        this.params.putFileParams(key, files);
        return this;
    }
}
