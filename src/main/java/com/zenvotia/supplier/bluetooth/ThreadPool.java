/*
 * Runs printer work on one lazily created daemon thread behind a process-wide singleton. Callers
 * get the shared object with getInstantiation() and queue Runnables with addTask(), and the thread
 * runs them one at a time in the order they were submitted. stopThreadPool() shuts the executor
 * down and drops it, and the next addTask() builds a new one.
 */
package com.zenvotia.supplier.bluetooth;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

/**
 * Description:打印机连接、发送用的线程池（单线程，任务按提交顺序执行，发往打印机的数据不会交错）
 */
public class ThreadPool {

    private static ThreadPool threadPool;
    private ExecutorService executor;

    private ThreadPool() {
    }

    public static synchronized ThreadPool getInstantiation() {
        if (threadPool == null) {
            threadPool = new ThreadPool();
        }
        return threadPool;
    }

    /*** 添加任务；线程池已停止时重新创建 */
    public synchronized void addTask(Runnable runnable) {
        if (executor == null || executor.isShutdown()) {
            executor = Executors.newSingleThreadExecutor(new ThreadFactory() {
                @Override
                public Thread newThread(Runnable r) {
                    Thread thread = new Thread(r, "printer-thread-pool");
                    // A daemon thread does not keep the JVM alive on its own.
                    thread.setDaemon(true);
                    return thread;
                }
            });
        }
        executor.execute(runnable);
    }

    /*** 停止线程池（已提交的任务仍会执行完） */
    public synchronized void stopThreadPool() {
        if (executor != null) {
            executor.shutdown();
            executor = null;
        }
    }
}
