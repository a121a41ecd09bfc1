/*
 * Holds one lazily created ThreadPoolManager with 5 threads and a 3000 ms keep-alive, built under
 * double-checked locking on a volatile field.
 */
package com.dy.com.dyapp.download;

/**
 * 全局共享的线程池
 */
public class ThreadPools {
    static volatile ThreadPoolManager pool;//全局唯一

    public static ThreadPoolManager getPool() {
        if (pool == null) { //双重校验思想
            synchronized (ThreadPools.class) {
                if (pool == null) {
                    pool = new ThreadPoolManager(5, 5, 3000);
                }
            }
        }
        return pool;
    }

}
