package com.zxy.tiny.d;

/**
 * 批量压缩文件成功后的回调接口
 *
 */
public interface f_2 extends c_2 {

    /**
     * 批量压缩成功后文件路径路径
     *
     * @param isSuccess 是否压缩成功
     * @param outfile   压缩后的文件路径数组
     * @param throwable 压缩异常
     */
    void callback(boolean isSuccess, String[] outfile, Throwable throwable);
}
