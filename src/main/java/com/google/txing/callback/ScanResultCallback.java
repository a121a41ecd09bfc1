package com.google.txing.callback;

/**
 * Receives the text of a scanned code, or null when nothing could be read.
 */
public interface ScanResultCallback {
    void onResult(String result);
}
