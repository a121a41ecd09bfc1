package com.dy.lib_net;

import android.content.Context;

import com.lzy.okgo.callback.FileCallback;

import java.io.File;

/**
 * OkGo file download callback that saves into the app's own "download" folder (external files
 * dir, or internal files dir when there is no external storage), under the name the server gives.
 * Subclasses handle onSuccess with the saved file.
 */
public abstract class FileDyCallback extends FileCallback {

    public FileDyCallback(Context context) {
        super(downloadDir(context), null);
    }

    private static String downloadDir(Context context) {
        File dir = context.getExternalFilesDir("download");
        if (dir == null) {
            dir = new File(context.getFilesDir(), "download");
        }
        return dir.getAbsolutePath();
    }
}
