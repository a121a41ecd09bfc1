/*
 * Base OkGo file callback that hands response conversion to a FileConverter, which reports
 * download progress back through this same callback.
 */
package com.dy.com.dyapp.download;

import java.io.File;

import okhttp3.Response;

public abstract class FileCallback extends com.lzy.okgo.callback.AbsCallback<File> {
    private FileConverter converter;

    public FileCallback() {
        this(null);
    }

    public FileCallback(String destFileName) {
        this(null, destFileName);
    }

    public FileCallback(String destFileDir, String destFileName) {
        converter = new FileConverter(destFileDir, destFileName);
        converter.setCallback(this);
    }

    @Override
    public File convertResponse(Response response) throws Throwable {
        File file = converter.convertResponse(response);
        // The converter closes only its own streams, so the response is closed here after it
        // returns a file or null.
        response.close();
        return file;
    }

}
