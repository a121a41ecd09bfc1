package com.zxy.tiny.d;

import android.graphics.Bitmap;

/**
 * Bitmap压缩后同时保存到文件后的回调接口
 *
 */
public interface i_2 extends c_2 {

    /**
     * Bitmap压缩后同时保存到文件后的回调接口
     *
     * @param isSuccess 是否压缩并保存成功
     * @param outfile   压缩并保存成功的文件路径
     * @param t         压缩异常
     */
    void c(boolean isSuccess, Bitmap bitmap, String outfile, Throwable t);
}
