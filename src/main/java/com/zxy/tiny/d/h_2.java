package com.zxy.tiny.d;

import android.graphics.Bitmap;

/**
 * 批量压缩后的回调接口
 *
 */
public interface h_2 extends c_2 {

    /**
     * 批量压缩后的回调接口
     *
     * @param isSuccess 是否压缩成功
     * @param bitmaps   压缩后的Bitmap数组
     * @param outfile   压缩后的文件路径数组
     * @param throwable 压缩异常
     */
    void b(boolean isSuccess, Bitmap[] bitmaps, String[] outfile, Throwable throwable);

}
