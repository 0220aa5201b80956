package com.syratec.util;

import java.util.ArrayDeque;
import java.util.Arrays;
import java.util.Collection;
import java.util.Queue;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * Contains various helper functions for managing ExecutorServices' shutdown
 * 
 * 
 */
public abstract class ThreadPoolUtils {

    /**
     * Just wrapper for {@link ExecutorService#awaitTermination(long, TimeUnit)}
     * function with logging info about type of executor and time spend to
     * shutdown
     * 
     * @param exec
     *            executor for shutdown
     * @param execName
     *            name of executor (for logging)
     * @param log
     */
    public static void waitForShutdown(ExecutorService exec, String execName, long timeout_msec, org.apache.log4j.Logger log) {
        // log may be null here and in every method of this class.
        if (log != null)
            log.info("Waiting for " + execName + " shutdown (" + timeout_msec + " msec)");
        try {
            long time = System.currentTimeMillis();
            // A timeout or an interrupt both fall through to the forced shutdown below.
            if (exec.awaitTermination(timeout_msec, TimeUnit.MILLISECONDS)) {
                if (log != null)
                    log.info(execName + " has been shut down after " + (System.currentTimeMillis() - time) + " msec");
                return; // Terminated normally
            }

        } catch (InterruptedException e) {
            if (log != null)
                log.error(execName + " interrupted: " + e.getMessage());
            Thread.currentThread().interrupt();
        }
        // Terminate forcedly
        immediateShutdown(exec, execName, log);
    }

    /**
     * Requests shutdown of single executor and log around info.
     * 
     * <P>
     * <B> Warning!!!. Invoke this function ONLY if the executor is not going to
     * be shutdown normally.
     * 
     * @param exec
     * @param execName
     * @param log
     */
    public static void immediateShutdown(ExecutorService exec, String execName, org.apache.log4j.Logger log) {
        if (log != null)
            log.info("Forcing " + execName + " shutdown");
        // shutdownNow returns the tasks that never started; their count is reported as abandoned.
        int abandonedTasksCount = exec.shutdownNow().size();
        if (log != null)
            log.info(execName + " has been forcedly shutdown (" + abandonedTasksCount + " task(s) were abandoned).");
    }

    /**
     * This method is mostly eq:
     * <pre>
     * exec.shutdown();
     * waitForShutdown(exec, execName, timeout_msec, log);
     * </pre>
     * 
     * Again, execName used in logging messages.
     * 
     * @param exec
     * @param execName
     * @param timeout_msec
     * @param log
     */
    public static void shutdownAndWait(ExecutorService exec, String execName, long timeout_msec, org.apache.log4j.Logger log) {
        exec.shutdown();
        waitForShutdown(exec, execName, timeout_msec, log);
    }

    /**
     * Gets different pool with maximum number of remaining tasks
     * 
     * @param execs
     *            collection of thread pools.
     * @return pool with maximum number of remaining tasks or null if non-start
     */
    public static ThreadPoolExecutor getMaxExec(Collection<? extends ThreadPoolExecutor> execs) {
        // Starting at 0 means a pool with no remaining tasks is never picked. The result is null
        // when every pool is terminated or has no remaining tasks.
        long maxTasks = 0l;
        ThreadPoolExecutor maxExec = null;
        for (ThreadPoolExecutor exec : execs) {
            if (!exec.isTerminated()) {
                long execRestTasks = poolRestTasks(exec);
                if (maxTasks < execRestTasks) {
                    maxTasks = execRestTasks;
                    maxExec = exec;
                }
            }
        }
        return maxExec;
    }

    /**
     * Gets maximum number of remaining tasks among the pools
     * 
     * @param execs
     *            collection of thread pools.
     * @return maximum number of remaining tasks or 0 if there is no such pool
     */
    public static long getMaxExecTasks(Collection<? extends ThreadPoolExecutor> execs) {
        ThreadPoolExecutor maxExec = getMaxExec(execs);
        return maxExec == null ? 0l : poolRestTasks(maxExec);
    }

    /**
     * Halts all executors from execs collection.
     * 
     * <P>
     * <B> Warning!!!. Invoke this function ONLY if the executor is not going to
     * be shutdown normally.
     * 
     * @param execs
     * @param execName
     * @param log
     */
    public static void immediateShutdown(Collection<? extends ThreadPoolExecutor> execs, String execName,
            org.apache.log4j.Logger log) {
        int alreadyTerminatedCount = 0;
        long abandonedTasksCount = 0l;
        try {
            for (ThreadPoolExecutor exec : execs) {
                if (exec.isTerminated())
                    alreadyTerminatedCount++;
                abandonedTasksCount += exec.shutdownNow().size();
            }
        } finally {
            // Logged even if an exception escapes the loop.
            if ((log != null))
                log.info(String.format(
                        "Collection of %1$d thread pool(s) has been FORCEDLY shutdown (%2$d thread pool(s) had been already shutdown, %3$d task(s) were abandoned).",
                        execs.size(), alreadyTerminatedCount, abandonedTasksCount));
        }
    }

    /**
     * All services share one deadline, in order. With 10 s given and the first taking 7 s, the
     * second gets about 3 s. Returns false at the first miss; no services returns true.
     */
    public static boolean awaitTermination(long timeout, TimeUnit timeUnit, ExecutorService... services)
            throws InterruptedException {
        Queue<ExecutorService> queue = new ArrayDeque<>(Arrays.asList(services));
        long start = System.currentTimeMillis();
        boolean result = true;
        long timeoutInMillis = TimeUnit.MILLISECONDS.convert(timeout, timeUnit);

        ExecutorService service;
        long currentTimeout;
        while (result && (service = queue.poll()) != null) {
            currentTimeout = timeoutInMillis - (System.currentTimeMillis() - start);
            // An exhausted budget gives false without calling awaitTermination.
            result = currentTimeout > 0 && service.awaitTermination(currentTimeout, TimeUnit.MILLISECONDS);
        }

        return result;
    }

    /**
     * Shutdowns and waits for termination of all ExecutorService's collection
     * elements. Tries to allocate timeout_msec msec between each other
     * (dynamically). Forcedly shutdown left thread pools.
     * 
     * @param execs
     * @param execName
     * @param timeout_msec
     * @param log
     */
    public static void shutdownAndWait(Collection<? extends ThreadPoolExecutor> execs, String execName, long timeout_msec,
            org.apache.log4j.Logger log) {
        int alreadyTerminatedCount = 0;
        int forcedShutdownsCount = 0;
        long abandonedTasksCount = 0l;
        try {
            for (ThreadPoolExecutor exec : execs) {
                if (exec.isTerminated())
                    alreadyTerminatedCount++;
                exec.shutdown();
            }

            long currTime;
            // Each round waits on the pool with the most remaining tasks, given all the time left.
            // If that pool misses or the wait is interrupted, the loop ends and the pools left are forced below.
            long endTime = timeout_msec + System.currentTimeMillis();
            while (endTime > (currTime = System.currentTimeMillis())) {
                ThreadPoolExecutor maxExec = getMaxExec(execs);
                if (maxExec == null)
                    return;
                try {
                    if (!maxExec.awaitTermination(endTime - currTime, TimeUnit.MILLISECONDS))
                        break;
                } catch (InterruptedException e) {
                    if (log != null)
                        log.error(execName + " interrupted: " + e.getMessage());
                    Thread.currentThread().interrupt();
                    break;
                }
            }

            // Pools still running after the deadline are forced.
            for (ThreadPoolExecutor exec : execs)
                if (!exec.isTerminated()) {
                    forcedShutdownsCount++;
                    abandonedTasksCount += exec.shutdownNow().size();
                }
        } finally {
            // Example: 5 pools, 1 already terminated and 1 forced gives 3 normal.
            int normalShutdownsCount = execs.size() - alreadyTerminatedCount - forcedShutdownsCount;
            if (log != null)
                log.info(String
                        .format("Collection of %1$d thread pool(s) shutdown results: %2$d thread pool(s) had been already shutdown, %3$d one(s) was shutdown normally and %4$d one(s) was shutdown forcedly (%5$d task(s) were abandoned).",
                                execs.size(), alreadyTerminatedCount, normalShutdownsCount, forcedShutdownsCount,
                                abandonedTasksCount));
        }
    }

    /**
     * @param pool
     * @return approximated number of tasks not yet completed, never negative
     */

    public static long poolRestTasks(ThreadPoolExecutor pool) {
        // The two counts are approximate and read at different moments, so the difference can go
        // negative and is clamped to 0.
        return Math.max(pool.getTaskCount() - pool.getCompletedTaskCount(), 0L);
    }

    /**
     * Returns thread pool status. Format "[A: active Q: unprocessed(inqueue)
     * C: completed P: pool P: largest-seen P:max-allowed]"
     * 
     * @param pool
     * @return
     */
    public static String getPoolStatus(ThreadPoolExecutor pool) {
        if (pool == null)
            return "[null]";
        int a = pool.getActiveCount(), // approximated number of threads
                                       // executing tasks
        q = pool.getQueue().size(); // approximated number of unprocessed
                                    // tasks
        long c = pool.getCompletedTaskCount(), // outstanding tasks that were
                                               // finished till now (both
                                               // success and exception)
        t = pool.getTaskCount(); // total number of tasks assigned to thread
                                 // pool
        int ps = pool.getPoolSize(), // approximated current pool size
                                     // (number
                                     // of threads)
        ls = pool.getLargestPoolSize(), // approximated max in terms of
                                        // number of threads that were seen
                                        // during execution
        ms = pool.getMaximumPoolSize(); // specified maximum number of threads
        // The first Q value is tasks neither completed nor active: t=10, c=6, a=2 gives Q:2. The
        // queue size follows in parentheses.
        return String.format("[A:%d Q:%d(%d) C:%d P:%d/%d/%d]", a, t - c - a, q, c, ps, ls, ms);
    }
}
