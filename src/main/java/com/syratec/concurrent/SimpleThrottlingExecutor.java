/*
 * Runs tasks on a single thread and drops work instead of delaying it. execute wraps each task in
 * RateLimitedRunnable, which asks the shared SimpleRateLimiter for a permit once the worker thread
 * picks the task up, and skips the task if the current interval is already used. The pool holds
 * one running and one waiting task, and further submissions are discarded without error. The
 * limiter guards its state with its own mutex.
 */
package com.syratec.concurrent;

import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicLong;

public class SimpleThrottlingExecutor extends ThreadPoolExecutor {
    private final RateLimiter rate;

    public static ExecutorService newSingleThreadExecutor(double permitsPerSecond) {
        return new SimpleThrottlingExecutor(new SimpleRateLimiter(permitsPerSecond), Executors.defaultThreadFactory());
    }

    /**
     * Names each new thread with threadNameFormat and a counter starting at 0, e.g. "vm-%d" gives
     * vm-0. A fresh number is used whenever the pool creates a replacement thread.
     */
    public static ExecutorService newSingleThreadExecutor(double permitsPerSecond, final String threadNameFormat) {
        final AtomicLong count = new AtomicLong(0);
        final ThreadFactory defaultThreadFactory = Executors.defaultThreadFactory();
        ThreadFactory threadFactory = new ThreadFactory() {
            @Override
            public Thread newThread(Runnable r) {
                Thread thread = defaultThreadFactory.newThread(r);
                if (threadNameFormat != null) {
                    thread.setName(String.format(threadNameFormat, count.getAndIncrement()));
                }
                return thread;
            }
        };
        return new SimpleThrottlingExecutor(new SimpleRateLimiter(permitsPerSecond), threadFactory);
    }

    private SimpleThrottlingExecutor (RateLimiter rate, ThreadFactory threadFactory) {
        // Core and maximum size 1, queue capacity 1 and DiscardPolicy: a task arriving while one
        // runs and another waits is silently dropped.
        super(1, 1, 0L, TimeUnit.MILLISECONDS, new ArrayBlockingQueue<Runnable>(1), threadFactory, new ThreadPoolExecutor.DiscardPolicy());
        this.rate = rate;
    }

    @Override
    public void execute(Runnable command) {
        super.execute(new RateLimitedRunnable(command, rate));
    }

    private interface RateLimiter {
        void acquire();
        boolean tryAcquire();
    }

    private static class SimpleRateLimiter implements RateLimiter {
        private final double permitsPerSecond;
        private final Object mutex = new Object();
        /**
         * Earliest time in milliseconds at which the next permit becomes free.
         */
        private double next = 0.0;

        public SimpleRateLimiter(double permitsPerSecond) {
            this.permitsPerSecond = permitsPerSecond;
        }

        /**
         * Blocking variant that reserves a slot and sleeps until it arrives; on interrupt it
         * restores the interrupt flag and returns early. The executor itself only calls
         * tryAcquire.
         */
        @Override
        public void acquire() {
            long millisToWait;
            synchronized (mutex) {
                millisToWait = reserveNextTicket(System.currentTimeMillis());
            }

            try {
                Thread.sleep( millisToWait );
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }

        /**
         * Fails while now is still before next; otherwise it reserves the slot starting now and
         * returns at once.
         */
        @Override
        public  boolean tryAcquire() {
            synchronized (mutex) {
                long now = System.currentTimeMillis();
                if (now < next) {
                    // SKIP this timeslice
                    return false;
                }
                reserveNextTicket(System.currentTimeMillis());
            }
            // RETURN immediately
            return true;
        }

        /**
         * Pulls next up to now if it lags, returns the wait until next, and advances next by
         * 1000/permitsPerSecond ms. With 2 permits per second and next=0 at now=1000: next becomes
         * 1000, wait 0, then next is 1500. A tryAcquire at 1200 then fails, and one at 1600
         * succeeds and sets next to 2100.
         */
        private long reserveNextTicket(long nowMillis) {
            if (nowMillis > next) {
                next = nowMillis;
            }

            long millisToWait = (long) next - nowMillis;
            next += TimeUnit.SECONDS.toMillis(1) / permitsPerSecond;
            return millisToWait;
        }

        @Override
        public String toString() {
            return "SimpleRateLimiter [permitsPerSecond=" + permitsPerSecond + ", next=" + next + "]";
        }
    }

    private static class RateLimitedRunnable implements Runnable {
        private final Runnable command;
        private final RateLimiter rate;

        public RateLimitedRunnable(Runnable command, RateLimiter rate) {
            this.command = command;
            this.rate = rate;
        }

        @Override
        public void run() {
            // A task that finds no permit is dropped, not retried.
            if (rate.tryAcquire()) {
                command.run();
            }
        }
    }
}
