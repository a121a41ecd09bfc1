// Stand-in for OkGo 3.x (com.lzy.okgo.model.Progress): the state of one transfer, updated as bytes
// move and handed to the callback's downloadProgress.
package com.lzy.okgo.model;

import android.os.SystemClock;

import java.io.Serializable;

public class Progress implements Serializable {
    public static final int NONE = 0;
    public static final int WAITING = 1;
    public static final int LOADING = 2;
    public static final int PAUSE = 3;
    public static final int ERROR = 4;
    public static final int FINISH = 5;

    /** Least time between two reports of one transfer, in milliseconds. */
    private static final long REFRESH_TIME = 300;

    public String tag;
    public String url;
    public String folder;
    public String filePath;
    public String fileName;
    /** 0 to 1; stays 0 while the total size is unknown. */
    public float fraction;
    /** -1 when the server sent no length. */
    public long totalSize = -1;
    public long currentSize;
    /** Bytes per second over the last report interval. */
    public transient long speed;
    public int status;

    private transient long lastRefreshTime = SystemClock.elapsedRealtime();
    private transient long bytesSinceRefresh;

    /**
     * Adds writeSize bytes to the progress. The action is called at most every REFRESH_TIME ms, and
     * always once the whole file (when its size is known) has arrived.
     */
    public static Progress changeProgress(Progress progress, long writeSize, Action action) {
        return changeProgress(progress, writeSize, progress.totalSize, action);
    }

    private static Progress changeProgress(Progress progress, long writeSize, long totalSize, Action action) {
        progress.totalSize = totalSize;
        progress.currentSize += writeSize;
        progress.bytesSinceRefresh += writeSize;

        long now = SystemClock.elapsedRealtime();
        boolean done = totalSize > 0 && progress.currentSize >= totalSize;
        long elapsed = now - progress.lastRefreshTime;
        if (elapsed >= REFRESH_TIME || done) {
            if (elapsed > 0) {
                progress.speed = progress.bytesSinceRefresh * 1000 / elapsed;
            }
            progress.fraction = totalSize > 0 ? Math.min(1f, progress.currentSize * 1.0f / totalSize) : 0f;
            if (done) {
                progress.fraction = 1f;
            }
            progress.lastRefreshTime = now;
            progress.bytesSinceRefresh = 0;
            if (action != null) {
                action.call(progress);
            }
        }
        return progress;
    }

    public interface Action {
        void call(Progress progress);
    }
}
