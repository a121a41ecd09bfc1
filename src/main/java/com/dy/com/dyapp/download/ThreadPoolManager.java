/*
 * Wraps a lazily created ThreadPoolExecutor whose core size, maximum size and keep-alive in
 * milliseconds are fixed at construction. Each public method first calls initExecutor, which
 * builds the executor on first use or after it has been shut down or terminated, and then
 * delegates to it. Tasks wait in an unbounded LinkedBlockingQueue, so the pool never grows past
 * corePoolSize, and the discard policy can drop a task only when the executor is shut down.
 */
package com.dy.com.dyapp.download;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.RejectedExecutionHandler;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class ThreadPoolManager {
    ThreadPoolExecutor executor;
    int corePoolSize;//核心线程池数量，表示能够同时执行的任务数量
    int maxPoolSize; //最大线程池数量
    long keepAliveTime;//空闲线程存活时间，毫秒

    public ThreadPoolManager(int corePoolSize, int maxPoolSize, long keepAliveTime) {
        this.corePoolSize = corePoolSize;
        this.maxPoolSize = maxPoolSize;
        this.keepAliveTime = keepAliveTime;
    }

    private void initExecutor() {
        //保证池子里面的对象是单例的
        if (executor == null || executor.isShutdown() || executor.isTerminated()) {
            // The lock is on the class, so all instances share it; the second check keeps two
            // threads that both saw no executor from each building one.
            synchronized (ThreadPoolManager.class) {//双重校验
                if (executor == null || executor.isShutdown() || executor.isTerminated()) {
                    //线程时间单位，毫秒
                    TimeUnit unit = TimeUnit.MILLISECONDS;
                    //任务队列
                    BlockingQueue<Runnable> workQueue = new LinkedBlockingQueue<>();
                    //线程创建工厂
                    ThreadFactory threadFactory = Executors.defaultThreadFactory();
                    //拒绝策略：丢弃任务
                    RejectedExecutionHandler handler = new ThreadPoolExecutor.DiscardPolicy();
                    //创建线程池
                    executor = new ThreadPoolExecutor(corePoolSize, maxPoolSize, keepAliveTime, unit, workQueue, threadFactory, handler);
                }
            }
        }
    }

    /**
     * 执行任务
     * @param r
     */
    public void execute(Runnable r){
        initExecutor();
        executor.execute(r);
    }

    /**
     * 删除某任务
     * @param r
     */
    public void remove(Runnable r){
        initExecutor();
        // Like execute and submit, this creates the executor first if none is usable.
        executor.remove(r);
    }
    /**
     * 提交Runnable
     * @param r
     */
    public Future<?> submit(Runnable r){
        initExecutor();
        return executor.submit(r);
    }
}
