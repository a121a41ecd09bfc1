// Stand-in for Tiny's BitmapBatchCallback (obfuscated in the first commit as com.zxy.tiny.d.a_2).
package com.zxy.tiny.d;

import android.graphics.Bitmap;

public interface a_2 extends c_2 {
    void a(boolean isSuccess, Bitmap[] bitmaps, Throwable t);
}
