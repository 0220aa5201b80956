package com.syratec.util;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.PriorityBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * <p>Specific version of the ThreadPool that use PriorityThread abstract class instances as tasks and
 * keep all enqueued threads in the sorted by priority list. The sorted order is guarantied by the
 * PriorityBlockingQueue internal logic.</p>
 * <p>Also use the same principal as SchedulerThread class for assigning names to threads created in the thread factory.</p>
 *
 */
public class SchedulerThreadPoolExecutor extends ThreadPoolExecutor {
    /**
     * Numbers tasks in submission order, starting at 0.
     */
    private final AtomicInteger taskCounter = new AtomicInteger(0);
    /**
     * A plain HashMap written by worker threads, so every access is synchronized on the map
     * itself.
     */
    private final Map<PriorityThread, SchedulerThread> runningThreads = new HashMap<PriorityThread, SchedulerThread>();

    public static class SchedulerThreadFactory implements ThreadFactory {
        private final ThreadGroup group;
        /**
         * Thread numbers start at 1 and grow by one for each thread created.
         */
        private final AtomicInteger threadNumber = new AtomicInteger(1);
        private final String threadNamePrefix;
        private final String threadNameSeparator;

        public SchedulerThreadFactory(String threadNamePrefix, String threadNameSeparator) {
            SecurityManager s = System.getSecurityManager();
            this.group = (s != null)? s.getThreadGroup() :
                    Thread.currentThread().getThreadGroup();
            this.threadNamePrefix = threadNamePrefix;
            this.threadNameSeparator = threadNameSeparator;
        }

        @Override
        public SchedulerThread newThread(Runnable r) {
            SchedulerThread t = new SchedulerThread(group, r);
            t.constructName(threadNamePrefix, threadNameSeparator, threadNumber.getAndIncrement());
            // New threads inherit daemon status and priority from the creating thread, so both are
            // reset here.
            if(t.isDaemon()) t.setDaemon(false);
            if(t.getPriority() != Thread.NORM_PRIORITY) t.setPriority(Thread.NORM_PRIORITY);

            return t;
        }

        public String getThreadNamePrefix() {
            return threadNamePrefix;
        }

        public String getThreadNameSeparator() {
            return threadNameSeparator;
        }

        /**
         * This is the number the next thread will get, which is one more than the last number
         * handed out.
         */
        public int getThreadNumber() {
            return threadNumber.get();
        }
    }

    public SchedulerThreadPoolExecutor(int corePoolSize, int maximumPoolSize, String namePrefix, String nameSeparator) {
        // PriorityBlockingQueue is unbounded, and maximumPoolSize only sets its initial capacity,
        // which must be at least 1. Offers never fail, so no threads start beyond corePoolSize.
        // The one-second keep-alive applies only to threads above the core size.
        super(corePoolSize, maximumPoolSize, 1, TimeUnit.SECONDS, new PriorityBlockingQueue<Runnable>(maximumPoolSize),
                new SchedulerThreadFactory(namePrefix, nameSeparator));
    }

    @Override
    public void execute(Runnable command) {
        // submit() wraps tasks in a FutureTask, so only execute() with a PriorityThread gets past
        // this check. The casts in beforeExecute and getQueuedThreads depend on it.
        if(!(command instanceof PriorityThread)) throw new IllegalArgumentException("command should extend PriorityThread class");
        PriorityThread thread = (PriorityThread) command;
        // The task number and executor are set before the task is queued or run.
        thread.setTaskNumber(taskCounter.getAndIncrement());
        thread.setExecutor(this);
        super.execute(command);
    }

    @Override
    public SchedulerThreadFactory getThreadFactory() {
        return (SchedulerThreadFactory)super.getThreadFactory();
    }

    @Override
    public void setThreadFactory(ThreadFactory threadFactory) {
        if (threadFactory == null)
            throw new NullPointerException();
        // getThreadFactory casts to SchedulerThreadFactory, so no other factory type may be
        // installed.
        if(!(threadFactory instanceof SchedulerThreadFactory))
            throw new IllegalArgumentException("Only SchedulerThreadFactory instances are permitted");
        super.setThreadFactory(threadFactory);
    }

    public String getThreadNamePrefix() {
        return getThreadFactory().getThreadNamePrefix();
    }

    public String getThreadNameSeparator() {
        return getThreadFactory().getThreadNameSeparator();
    }

    public int getLastThreadNumber() {
        return getThreadFactory().getThreadNumber();
    }

    @Override
    protected void beforeExecute(Thread thread, Runnable task) {
        synchronized (runningThreads) {
            // The thread cast holds only while the factory is a SchedulerThreadFactory.
            runningThreads.put((PriorityThread)task, (SchedulerThread)thread);
        }
    }

    @Override
    protected void afterExecute(Runnable task, Throwable throwable) {
        synchronized (runningThreads) {
            // An interrupted task stays in this map until its run returns.
            runningThreads.remove(task);
        }
    }

    /**
     * Get array of for tasks that are in the queue sorted by priority
     *
     * @return array of queued threads
     */
    public PriorityThread[] getQueuedThreads() {
        // This raw cast works only because execute admits nothing but PriorityThread.
        PriorityBlockingQueue<PriorityThread> q = (PriorityBlockingQueue)super.getQueue();
        PriorityThread[] threads = q.toArray(new PriorityThread[0]);
        // The queue's toArray is in no particular order, so the copy is sorted here.
        Arrays.sort(threads);
        return threads;
    }

    /**
     * Get map of running tasks to threads
     *
     * @return Map of the running threads
     */
    public Map<PriorityThread, SchedulerThread> getRunningThreads() {
        Map<PriorityThread, SchedulerThread> map;

        synchronized (runningThreads) {
            // The copy is taken under the lock so callers can iterate it without holding the lock.
            map = new HashMap<PriorityThread, SchedulerThread>(runningThreads);
        }

        return map;
    }

    /**
     * This method guaranties what the task will be removed from the queue or interrupt
     * if it is already running
     *
     * @param task for abort
     * @return true if the task was found and aborted
     */
    public boolean abort(PriorityThread task) {
        boolean wasInQueue = super.remove(task);
        boolean wasRunning;

        synchronized (runningThreads) {
            SchedulerThread thread = runningThreads.get(task);
            wasRunning = (thread != null);

            if(wasRunning) {
                try {
                    // The lock keeps afterExecute from removing the task between the lookup and
                    // the interrupt. The interrupt only stops the task if the task checks for it.
                    thread.interrupt();
                } catch(RuntimeException e) {
                    System.err.println("SchedulerThreadPoolExecutor.abort(): interrupt exception: " + e);
                    e.printStackTrace();
                    throw e;
                }
            }
        }

        return (wasInQueue || wasRunning);
    }
}
