/*
 * Streams an HTTP response body into a local file. If no folder was given, it picks one under app
 * storage, and if no file name was set, it takes one from the response. It copies in 8 KB chunks
 * and, when a callback is set, posts each Progress update to the UI thread. savePath and fileName
 * are filled on first use and then kept, so a reused instance writes every later response to that
 * same path.
 */
package com.dy.com.dyapp.download;

import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;

import com.dy.com.dyapp.MyApplication;
import com.lzy.okgo.model.Progress;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.Response;
import okhttp3.ResponseBody;

public class FileConverter implements com.lzy.okgo.convert.Converter<File> {
    public static final String DOWNLOAD_DIR = File.separator + "download" + File.separator;//下载目录
    /**
     * May stay null, in which case the copy loop skips all progress reporting.
     */
    private com.lzy.okgo.callback.Callback<File> callback;//下载进度的监听

    private String savePath;
    private String fileName;

    public FileConverter() {
        this(null);
    }

    public FileConverter(String fileName) {
        this(null, fileName);
    }

    public FileConverter(String folder, String fileName) {
        this.savePath = folder;
        this.fileName = fileName;
    }

    public void setCallback(com.lzy.okgo.callback.Callback<File> callback) {
        this.callback = callback;
    }

    /**
     * Posting to the UI thread lets downloadProgress touch views; callers must ensure callback is
     * non-null, which the copy loop does.
     */
    private void notifyProgress(final Progress progress) {
        com.lzy.okgo.utils.HttpUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                callback.downloadProgress(progress);
            }
        });
    }

    @Override
    public File convertResponse(Response response) throws Throwable {
        String url = response.request().url().toString();
        if (TextUtils.isEmpty(savePath)) {
            // Internal app storage is used only when external storage is both unmounted and
            // removable; every other case uses the external "down" files directory.
            if (!Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState()) && Environment.isExternalStorageRemovable()) {
                savePath = MyApplication.getContext().getFilesDir().getPath() + DOWNLOAD_DIR;
            } else {
                savePath = MyApplication.getContext().getExternalFilesDir("down").getPath() + DOWNLOAD_DIR;
            }

        }
        if (TextUtils.isEmpty(fileName)) {//如果没有指定文件名，则根据响应获取文件名
            fileName = com.lzy.okgo.utils.HttpUtils.getNetFileName(response, url);

        }
        Log.e("文件地址：",savePath);
        Log.e("文件名称：",fileName);
        File dir = new File(savePath);
        com.lzy.okgo.utils.IOUtils.createFolder(dir);
        File file = new File(dir, fileName);
        // Comparing canonical paths rejects a name such as "../x" that resolves outside dir; the
        // trailing separator also stops a sibling folder like "download2" from passing the prefix
        // test.
        if (!file.getCanonicalPath().startsWith(dir.getCanonicalPath() + File.separator)) {
            throw new IOException("Invalid file name: " + fileName);
        }
        // Any existing file or folder at the target path is removed before writing.
        com.lzy.okgo.utils.IOUtils.delFileOrFolder(file);

        //下载到本地
        byte[] buffer = new byte[8192];
        ResponseBody body = response.body();//得到可以访问的流
        InputStream is = null;
        FileOutputStream fos = null;
        if (body != null) {
            try {
                is = body.byteStream();
                //获取下载的总大小
                Progress progress = new Progress();
                // OkHttp reports -1 here when the server sends no length.
                progress.totalSize = body.contentLength();
                progress.fileName = fileName;
                progress.filePath = file.getAbsolutePath();
                progress.status = Progress.LOADING;
                progress.url = url;
                progress.tag = url;

                fos = new FileOutputStream(file);
                int len;
                while ((len = is.read(buffer)) != -1) {//进行流的复制，并回调监听的接口
                    fos.write(buffer, 0, len);
                    if (callback == null) {
                        continue;
                    }
                    // Each chunk length goes to Progress.changeProgress, whose action callback
                    // forwards the Progress to notifyProgress.
                    Progress.changeProgress(progress, len, new Progress.Action() {
                        @Override
                        public void call(Progress progress) {
                            notifyProgress(progress);
                        }
                    });
                }

                fos.flush();

            } catch (Throwable e) {
                // Rethrown unchanged; the finally block still closes both streams first.
                throw e;
            } finally {
                com.lzy.okgo.utils.IOUtils.closeQuietly(is);
                com.lzy.okgo.utils.IOUtils.closeQuietly(fos);
            }
            return file;
        }
        // With no body nothing is written, the streams are still null, and null is returned to the
        // caller.
        com.lzy.okgo.utils.IOUtils.closeQuietly(is);
        com.lzy.okgo.utils.IOUtils.closeQuietly(fos);
        return null;
    }
}
