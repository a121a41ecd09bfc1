// Stand-in for OkGo 3.x (com.lzy.okgo.request.base.BodyRequest, here in com.lzy.okgo.request): the
// body of a POST or PUT: a JSON text (upJson), else multipart (files or isMultipart(true)), else a
// form of the text params.
package com.lzy.okgo.request;

import java.io.File;
import java.net.URLConnection;
import java.util.List;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public abstract class BodyRequest<T> extends Request<T> {
    private static final MediaType MEDIA_TYPE_JSON = MediaType.parse("application/json;charset=utf-8");
    private static final MediaType MEDIA_TYPE_STREAM = MediaType.parse("application/octet-stream");

    protected String json;
    protected boolean multipart;

    protected BodyRequest(String url) {
        super(url);
    }

    protected abstract String method();

    @Override
    protected okhttp3.Request generateRequest() {
        return baseBuilder(parsedUrl()).method(method(), generateBody()).build();
    }

    protected RequestBody generateBody() {
        if (json != null) {
            return RequestBody.create(MEDIA_TYPE_JSON, json);
        }
        if (multipart || !params.getFileParamsMap().isEmpty()) {
            MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
            for (Map.Entry<String, List<String>> param : params.getUrlParamsMap().entrySet()) {
                for (String value : param.getValue()) {
                    builder.addFormDataPart(param.getKey(), value);
                }
            }
            for (Map.Entry<String, List<File>> param : params.getFileParamsMap().entrySet()) {
                for (File file : param.getValue()) {
                    builder.addFormDataPart(param.getKey(), file.getName(), RequestBody.create(guessMediaType(file), file));
                }
            }
            // An empty multipart request therefore goes out as an empty body with no content type,
            // where OkHttp's MultipartBody.Builder would throw on build with zero parts.
            if (params.getUrlParamsMap().isEmpty() && params.getFileParamsMap().isEmpty()) {
                // a multipart body needs at least one part
                return RequestBody.create(null, new byte[0]);
            }
            return builder.build();
        }
        FormBody.Builder form = new FormBody.Builder();
        for (Map.Entry<String, List<String>> param : params.getUrlParamsMap().entrySet()) {
            for (String value : param.getValue()) {
                form.add(param.getKey(), value);
            }
        }
        return form.build();
    }

    private static MediaType guessMediaType(File file) {
        String type = URLConnection.guessContentTypeFromName(file.getName());
        MediaType mediaType = type == null ? null : MediaType.parse(type);
        return mediaType == null ? MEDIA_TYPE_STREAM : mediaType;
    }
}
