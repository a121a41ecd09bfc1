// Stand-in for com.zxy.tiny.common.CompressResult (Tiny, not served by the registry): the outcome of one compression.
package com.zxy.tiny.common;

import android.graphics.Bitmap;

public class CompressResult {
    public boolean success;
    public String outfile;
    public Bitmap bitmap;
    public Throwable throwable;
}
