package com.dy.com.dyapp.views;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Binder;
import android.os.IBinder;

import androidx.core.content.FileProvider;

import com.dy.com.dyapp.download.FileCallback;
import com.dy.com.dyapp.util.PreferenceUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;

import java.io.File;

/**
 * Downloads a new version's APK (extras "download_url" and "version") while a screen is bound to it, reporting the
 * progress, and opens the installer for a downloaded APK.
 */
public class DownloadService extends Service {

    private OnProgressListener onProgressListener;

    public interface OnProgressListener {
        void onProgress(int progress, int max);
    }

    public class DownloadBinder extends Binder {
        public DownloadService getService() {
            return DownloadService.this;
        }
    }

    public void setOnProgressListener(OnProgressListener onProgressListener) {
        this.onProgressListener = onProgressListener;
    }

    @Override
    public IBinder onBind(Intent intent) {
        OkGo.<File>get(intent.getStringExtra("download_url")).tag(this).execute(new FileCallback() {
            @Override
            public void onSuccess(Response<File> response) {
            }

            @Override
            public void downloadProgress(Progress progress) {
                if (onProgressListener != null) {
                    onProgressListener.onProgress((int) progress.currentSize, (int) progress.totalSize);
                }
            }
        });
        return new DownloadBinder();
    }

    @Override
    public void onDestroy() {
        OkGo.getInstance().cancelTag(this);
        super.onDestroy();
    }

    /**
     * Remembers the version and file, which the update dialog reads to offer installing it again, and opens the
     * system installer.
     */
    public static void installApk(Context context, String version, String apkPath) {
        PreferenceUtils.putValue(context, "VERSION", version);
        PreferenceUtils.putValue(context, "APKPATH", apkPath);
        Uri uri = FileProvider.getUriForFile(context, context.getPackageName() + ".provider", new File(apkPath));
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        context.startActivity(intent);
    }
}
