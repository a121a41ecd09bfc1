package com.zxy.tiny.d;

import android.graphics.Bitmap;

/**
 * Bitmap压缩后的回调接口
 *
 */
public interface b_2 extends c_2 {

    /**
     * Bitmap压缩后的回调接口
     *
     * @param isSuccess 是否压缩成功
     * @param bitmap    压缩后的Bitmap
     * @param t         压缩异常
     */
    void d(boolean isSuccess, Bitmap bitmap, Throwable t);

}
