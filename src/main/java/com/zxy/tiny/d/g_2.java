package com.zxy.tiny.d;

/**
 * 文件压缩成功后的回调接口
 *
 */
public interface g_2 extends c_2 {

    /**
     * @param isSuccess true：压缩成功，false：压缩失败
     * @param outfile   压缩后的文件路径
     * @param t         压缩异常
     */
    void callback(boolean isSuccess, String outfile, Throwable t);
}
