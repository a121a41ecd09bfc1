// Stand-in for OkGo 3.x (com.lzy.okgo.model.HttpParams): text parameters (query string or form
// fields) and file parameters (multipart parts), in insertion order.
package com.lzy.okgo.model;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

public class HttpParams implements Serializable {
    final LinkedHashMap<String, List<String>> urlParamsMap = new LinkedHashMap<>();
    final LinkedHashMap<String, List<File>> fileParamsMap = new LinkedHashMap<>();

    /** Replaces any earlier value of key. A null key or value is ignored. */
    public void put(String key, String value) {
        if (key != null && value != null) {
            List<String> values = new ArrayList<>();
            values.add(value);
            urlParamsMap.put(key, values);
        }
    }

    /** Adds the files to key; each becomes one multipart part named key. */
    public void putFileParams(String key, List<File> files) {
        if (key != null && files != null && !files.isEmpty()) {
            List<File> list = fileParamsMap.get(key);
            if (list == null) {
                list = new ArrayList<>();
                fileParamsMap.put(key, list);
            }
            list.addAll(files);
        }
    }

    public void put(HttpParams params) {
        if (params != null) {
            for (String key : params.urlParamsMap.keySet()) {
                urlParamsMap.put(key, new ArrayList<>(params.urlParamsMap.get(key)));
            }
            for (String key : params.fileParamsMap.keySet()) {
                putFileParams(key, params.fileParamsMap.get(key));
            }
        }
    }

    public LinkedHashMap<String, List<String>> getUrlParamsMap() {
        return urlParamsMap;
    }

    public LinkedHashMap<String, List<File>> getFileParamsMap() {
        return fileParamsMap;
    }

    @Override
    public String toString() {
        StringBuilder result = new StringBuilder();
        for (String key : urlParamsMap.keySet()) {
            if (result.length() > 0) result.append('&');
            result.append(key).append('=').append(urlParamsMap.get(key));
        }
        for (String key : fileParamsMap.keySet()) {
            if (result.length() > 0) result.append('&');
            result.append(key).append('=').append(fileParamsMap.get(key));
        }
        return result.toString();
    }
}
