/*
 * Runs Runnable requests on a fixed set of worker threads, adding short-lived overflow threads
 * when the queue outgrows the idle workers. Callers append requests to a shared queue under the
 * BusyFlag cvFlag. Workers take from its head, run the target, decrement nRequests, signal cvEmpty
 * when that count reaches zero, and signal the caller's lock if one was given. The constructor
 * starts all workers and blocks on startMonitor until each one is idle; only then does the state
 * move to TP_RUN, the only state in which add accepts work. Stopping sets TP_STOP, clears each
 * thread's shouldRun, broadcasts cvAvailable and joins the threads of the pool's thread group.
 */
package com.syratec.util;

import com.syratec.constants.client.nt.GenericConstants;
import com.syratec.constants.client.nt.LogConstants;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Random;
import java.util.Vector;

/**
 * This class implements a simple (reusable) thread pool.
 */
public class ThreadPool {

    /**
     * One queued unit of work: the task plus an optional monitor that the worker signals after the
     * task has run, used by addRequestAndWait.
     */
    private class ThreadPoolRequest {

        Runnable target;

        ObjectPlus lock;

        ThreadPoolRequest(Runnable target, ObjectPlus lock) {
            this.target = target;
            this.lock = lock;
        }
    }

    /**
     * Worker loop shared by pool and overflow threads; counters without a parent prefix are fields
     * of the enclosing pool, the same object passed as parent. OverflowThread changes the
     * register, unregister and waitRequest hooks.
     */
    private class ThreadPoolThread extends Thread {

        ThreadPoolRequest request;
        ThreadPool parent;

        /**
         * Written by removeThreadPoolThread and terminate and read in run partly outside cvFlag,
         * hence volatile; once it is false the thread finishes any current request and then leaves
         * run.
         */
        volatile boolean shouldRun = true;

        String name = null;

        ThreadPoolThread(ThreadPool parent, ThreadGroup threadGroup, String name, ThreadPoolRequest request) {
            // The name carries the idle suffix until a request runs; run switches it to include
            // the target and back.
            super(threadGroup, name + GenericConstants.CON_SLASH_IDLE);
            this.parent = parent;
            this.name = name;
            this.request = request;
            // Called here, after parent is assigned, so the OverflowThread override can already
            // use parent.overflowPoolThreads.
            register();
        }

        ThreadPoolThread(ThreadPool parent, ThreadGroup threadGroup, String name) {
            this(parent, threadGroup, name, null);
        }

        /**
         * The base version ignores the count and blocks on cvAvailable until signalled. It returns
         * false only on interrupt, which makes run return and the thread end.
         */
        protected boolean waitRequest(int nNoRequest) {
            try {
                parent.cvAvailable.waitOnCondition();

            } catch (InterruptedException ie) {
                System.err.println(GenericConstants.CON_INTERRUPTED_WAITING + ie.getMessage());
                ie.printStackTrace();
                return false;
            }
            return true;
        }

        protected void register() {
            // The list is not locked here; addThreadPoolThread calls the constructor while holding
            // cvFlag.
            parent.poolThreads.add(this);

        }

        protected void unregister() {
            // overridden in OverflowThread
        }

        /**
         * Each cycle takes cvFlag, counts this thread as free and pulls from the queue head until
         * a request arrives or shouldRun drops. It then releases the flag, runs the target outside
         * it, accounts for the request and replies.
         */
        public void run() {
            try {
                while (shouldRun) {
                    try {
                        parent.cvFlag.getFlag();

                        // Counts threads in the fetch phase; the finally below undoes it on every
                        // exit from this block, including the early return when waitRequest fails.
                        freeThreadCount++;
                        int nNoRequest = 0;

                        while ((request == null) && shouldRun) {
                            try {
                                // get request
                                request = parent.requests.remove(0);

                            } catch (ArrayIndexOutOfBoundsException aioobe) {
                                // Vector.remove(0) on an empty queue throws
                                // ArrayIndexOutOfBoundsException, which is how an empty queue is
                                // detected.
                                request = null;

                            } catch (Exception e) {
                                System.err.println(GenericConstants.CON_INVALID_THREAD_POOL_REQ + e.getMessage());
                                e.printStackTrace();
                                request = null;
                            }

                            // During startup, the last worker to find the queue empty sees
                            // freeThreadCount equal to threadCount and wakes the constructor; with
                            // 3 threads, the third idle one sends the signal.
                            if (request == null) {
                                // no request

                                if ((parent.state == TP_START) && (freeThreadCount == threadCount)) {
                                    // send signal if all threads are started
                                    synchronized (startMonitor) {
                                        startMonitor.sendSignal();
                                    }
                                }

                                if (!waitRequest(nNoRequest))
                                    return;

                                // Counts empty wakeups; the base waitRequest ignores it, and
                                // OverflowThread uses it to end after one.
                                nNoRequest++;
                            }
                        }

                    } finally {
                        freeThreadCount--;
                        parent.cvFlag.freeFlag();
                    }

                    // Reached with a null request when shouldRun was cleared while waiting, so
                    // requests still in the queue are left unrun.
                    if (!shouldRun)
                        break;

                    setName(name + GenericConstants.CON_FORWARD_SLASH_STRING + request.target.toString());

                    // run request
                    try {
                        // Runs without cvFlag so other workers and callers can proceed. Throwable
                        // is caught so a failing target neither kills the worker nor skips the
                        // accounting below.
                        request.target.run();
                    } catch (Throwable e) {
                        System.out.println(MessageFormat.format(LogConstants.LOG_UNHANDLED_EXCEPTION, e));
                        e.printStackTrace();
                    }

                    try {
                        parent.cvFlag.getFlag();
                        // nRequests counts requests added but not yet finished, running ones
                        // included; reaching zero releases waitForAll.
                        --nRequests;
                        if (nRequests == 0)
                            parent.cvEmpty.signal();
                    } finally {
                        parent.cvFlag.freeFlag();
                    }

                    // reply
                    if (request.lock != null) {
                        // Signals under the lock's monitor, the same monitor addRequestAndWait
                        // holds from before add until waitSignal.
                        synchronized (request.lock) {
                            request.lock.sendSignal();
                        }
                    }

                    // request done
                    request = null;
                    setName(name + GenericConstants.CON_SLASH_IDLE);
                }

            } finally {
                unregister();
            }

        }
    }

    /**
     * Started by add with a request already taken off the queue, so its first cycle skips fetching
     * and runs that request at once. It is tracked in overflowPoolThreads, not poolThreads.
     */
    private class OverflowThread extends ThreadPoolThread {

        OverflowThread(ThreadPool parent, ThreadGroup threadGroup, String name, ThreadPoolRequest request) {
            super(parent, threadGroup, name, request);
        }

        /**
         * After its request the thread waits once, with the timeout. Any wakeup that yields no
         * request (nNoRequest then 1) returns false and ends the thread, for example a broadcast
         * from removeThreadPoolThread.
         */
        protected boolean waitRequest(int nNoRequest) {
            // if the thread doesn't get something to do after having a
            // request there is no so much point in keeping it too long
            if (nNoRequest > 0)
                return false;

            try {
                parent.cvAvailable.timedWaitOnCondition(MAX_LIFE_TIME_OVERFLOW_THREAD_WITHOUT_REQUEST);
            } catch (InterruptedException ie) {
                System.err.println(GenericConstants.CON_INTERRUPTED_WAITING + ie.getMessage());
                ie.printStackTrace();
                return false;
            }

            return true;
        }

        protected void register() {
            // Locks the list itself because add starts overflow threads after releasing cvFlag,
            // and terminate walks the list under the same monitor.
            synchronized (parent.overflowPoolThreads) {
                parent.overflowPoolThreads.add(this);
            }
        }

        /**
         * Runs from run's outer finally, so the thread leaves the list however its loop ended.
         */
        protected void unregister() {
            synchronized (parent.overflowPoolThreads) {
                parent.overflowPoolThreads.remove(this);
            }
        }
    }

    /**
     * 5 * 60 * 1000 = 300000, the timeout given to an overflow thread's single idle wait.
     */
    static final long MAX_LIFE_TIME_OVERFLOW_THREAD_WITHOUT_REQUEST = 5 * 60 * 1000;

    // class control state
    static final int TP_START = 1;
    /**
     * TP_START lasts until every pool thread has gone idle once; only TP_RUN accepts requests;
     * waitForAll(true) and terminate set TP_STOP.
     */
    static final int TP_RUN = 2;
    static final int TP_STOP = 3;

    /**
     * Either the caller's group or a new one named after the pool; terminate joins every thread
     * directly in it.
     */
    public ThreadGroup threadGroup;

    // class data members
    protected List<ThreadPoolRequest> requests = new Vector<ThreadPoolRequest>();

    /**
     * Includes running requests and those handed to overflow threads, so it is not the length of
     * requests.
     */
    protected volatile int nRequests = 0;

    protected volatile int freeThreadCount = 0;

    /**
     * Set to the constructor's count and compared with freeThreadCount only during startup.
     */
    protected volatile int threadCount = 0;
    protected volatile boolean canOverflow = false;
    protected volatile int overflowCount = 0;

    /**
     * cvAvailable wakes workers waiting for requests and cvEmpty wakes waitForAll; both are built
     * on cvFlag, which guards the queue, counters and state.
     */
    protected ConditionVar cvAvailable;
    protected ConditionVar cvEmpty;
    protected BusyFlag cvFlag;
    protected List<Thread> poolThreads = new Vector<Thread>();
    protected List<Thread> overflowPoolThreads = new Vector<Thread>();
    protected volatile int state;

    protected ObjectPlus startMonitor = new ObjectPlus();

    public ThreadPool(String name, int nThreads) {
        this(null, name, nThreads);
    }

    public ThreadPool(ThreadGroup threadGroup, String name, int nThreads) {
        this(threadGroup, name, nThreads, false);
    }

    public ThreadPool(ThreadGroup threadGroup, String name, int nThreads, boolean canOverflow) {
        cvFlag = new BusyFlag();
        cvAvailable = new ConditionVar(cvFlag);
        cvEmpty = new ConditionVar(cvFlag);
        this.canOverflow = canOverflow;
        // Set before any worker starts, so the workers' startup check sees TP_START.
        state = TP_START;

        if (threadGroup == null) {
            this.threadGroup = new ThreadGroup(name);
        } else {
            this.threadGroup = threadGroup;
        }

        this.threadCount = nThreads;
        for (int i = 0; i < nThreads; i++) {
            addThreadPoolThread();
        }

        // A worker signals only while holding startMonitor, so checking freeThreadCount and
        // entering waitSignal under that monitor keeps the signal from landing between the two.
        synchronized (startMonitor) {
            try {
                if (freeThreadCount < nThreads)
                    startMonitor.waitSignal();
                state = TP_RUN;

            } catch (InterruptedException ie) {
                // On interrupt the state stays TP_START, so every later add throws
                // IllegalStateException.
                System.err.println("Error while starting ThreadPool: " + ie.getMessage());
                ie.printStackTrace();
            }
        }
    }

    public void addThreadPoolThread() {
        try {
            cvFlag.getFlag();
            // Numbering uses the list size before the new thread registers itself, so threads are
            // numbered 1 to n in creation order.
            ThreadPoolThread poolThread = new ThreadPoolThread(this, threadGroup, GenericConstants.CON_POOLTHREAD + (poolThreads.size() + 1));
            poolThread.start();
        } finally {
            cvFlag.freeFlag();
        }
    }

    /**
     * Moves the queue head to a new overflow thread; with an empty queue, Vector.remove(0) throws
     * ArrayIndexOutOfBoundsException once the flag is freed.
     */
    public void addOverflowThread() {
        ThreadPoolRequest request;
        try {
            cvFlag.getFlag();
            request = requests.remove(0);
        } finally {
            cvFlag.freeFlag();
        }

        addOverflowThread(request);
    }

    private void addOverflowThread(final ThreadPoolRequest request) {
        final OverflowThread overflowThread = new OverflowThread(this, threadGroup, GenericConstants.CON_OVERFLOWTHREAD + (++overflowCount), request);
        overflowThread.start();
    }

    public void removeThreadPoolThread() {
        // Removes the most recently added pool thread. A busy thread finishes its request first;
        // an idle one is woken by the broadcast and leaves its loop.
        if (poolThreads.isEmpty())
            return;

        try {
            cvFlag.getFlag();
            ThreadPoolThread poolThread = (ThreadPoolThread) poolThreads.remove(poolThreads.size() - 1);
            poolThread.shouldRun = false;
            // Wakes every waiting worker; those still meant to run find no request and wait again,
            // while an overflow thread woken this way ends.
            cvAvailable.broadcast();
        } finally {
            cvFlag.freeFlag();
        }
    }

    public int getThreadPoolSize() {
        return poolThreads.size();
    }

    /**
     * Counts running as well as queued requests.
     */
    public int getNumRequestsInQueue() {
        return nRequests;
    }

    /**
     * Same value as getThreadPoolSize; overflow threads are not counted.
     */
    public int getThreadsCreated() {
        return poolThreads.size();
    }

    public boolean getCanOverflow() {
        return canOverflow;
    }

    public void setCanOverflow(boolean canOverflow) {
        this.canOverflow = canOverflow;
    }

    public Collection<Thread> threads() {
        // Snapshot of the pool threads only, without overflow threads.
        return new ArrayList<Thread>(poolThreads);
    }

    private void add(Runnable target, ObjectPlus lock) {

        ThreadPoolRequest request = null;

        try {
            cvFlag.getFlag();

            if (state != TP_RUN) {
                throw new IllegalStateException(LogConstants.LOG_THREAD_TERMINATED);
            }

            requests.add(new ThreadPoolRequest(target, lock));
            ++nRequests;

            // Size is taken after the add. With canOverflow, 2 free workers and 3 queued entries,
            // 2 < 3, so the head request goes to a new overflow thread, started after cvFlag is
            // released.
            if (canOverflow && freeThreadCount < requests.size()) {
                request = requests.remove(0);
            }
            // With no thread in the fetch phase the signal is skipped; busy workers check the
            // queue again when their current request ends.
            if (freeThreadCount > 0) {
                cvAvailable.signal();
            }
        } finally {
            cvFlag.freeFlag();
        }

        if (request != null) {
            addOverflowThread(request);
        }
    }

    public void addRequest(Runnable target) throws InterruptedException {
        add(target, null);
    }

    /**
     * Blocks until a worker has run target and signalled lock; holding lock's monitor from before
     * add keeps that signal from firing before waitSignal.
     */
    public void addRequestAndWait(Runnable target) throws InterruptedException {
        ObjectPlus lock = new ObjectPlus();
        synchronized (lock) {
            add(target, lock);
            lock.waitSignal();
        }
    }

    /**
     * With terminate, TP_STOP is set first so no new request can join while waiting; the loop
     * rechecks nRequests after each cvEmpty wakeup.
     */
    public void waitForAll(boolean terminate) throws InterruptedException {
        try {
            cvFlag.getFlag();
            if (terminate) {
                state = TP_STOP;
            }

            while (nRequests != 0) {
                cvEmpty.waitOnCondition();
            }
        } finally {
            cvFlag.freeFlag();
        }

        if (terminate) {
            terminate();
        }
    }

    public void waitForAll() throws InterruptedException {
        waitForAll(false);
    }

    public void shutdown() throws InterruptedException {
        shutdown(false);
    }

    /**
     * Without wait, terminate runs at once: queued requests not yet taken are not run, and running
     * ones finish before the joins return.
     */
    public void shutdown(boolean wait) throws InterruptedException {
        if (wait) {
            waitForAll(true);
        } else {
            terminate();
        }
    }

    private void terminate() {
        try {
            cvFlag.getFlag();
            state = TP_STOP;

            // signal all thread to terminate
            for (int i = 0; i < poolThreads.size(); i++) {
                ((ThreadPoolThread) poolThreads.get(i)).shouldRun = false;
            }

            synchronized (overflowPoolThreads) {
                for (int i = 0; i < overflowPoolThreads.size(); i++) {
                    ((ThreadPoolThread) overflowPoolThreads.get(i)).shouldRun = false;
                }
            }

            cvAvailable.broadcast();

        } finally {
            cvFlag.freeFlag();
        }

        // wait for all thread to die and free resources
        Thread[] threads = new Thread[threadGroup.activeCount()];
        // activeCount is an estimate, so the array may have spare slots. Enumerating
        // non-recursively and stopping at the first null joins only threads directly in the group.
        threadGroup.enumerate(threads, false);
        for (int i = 0; i < threads.length && threads[i] != null; i++) {
            try {
                threads[i].join();
            } catch (InterruptedException e) {
            }
        }
    }

    /**
     * Walks up to the root thread group and prints its active count, the total from
     * getThreadGroupInfo and the group tree.
     */
    static public void checkThreadStatus() {
        ThreadGroup parent = Thread.currentThread().getThreadGroup();
        while (parent.getParent() != null) {
            parent = parent.getParent();
        }
        System.out.println(MessageFormat.format(LogConstants.LOG_ACTIVE_THREAD_COUNT, String.valueOf(parent.activeCount())));
        System.out.println(MessageFormat.format(LogConstants.LOG_REAL_THREAD_COUNT, String.valueOf(getThreadGroupInfo(parent))));
        parent.list();
    }

    /**
     * Each level enumerates only its own threads (recurse false) and then recurses into its direct
     * subgroups, so no thread is counted twice.
     */
    static private int getThreadGroupInfo(ThreadGroup group) {
        int count = 0;

        Thread[] threads = new Thread[group.activeCount()];
        group.enumerate(threads, false);
        for (int i = 0; i < threads.length && threads[i] != null; i++) {
            ++count;
        }

        ThreadGroup[] groups = new ThreadGroup[group.activeGroupCount()];
        group.enumerate(groups, false);
        for (int i = 0; i < groups.length && groups[i] != null; i++) {
            count += getThreadGroupInfo(groups[i]);
        }

        return count;
    }

    /**
     * Test driver: a pool of args[0] threads with overflow on. A line matching CON_C prints thread
     * status, CON_Q or end of input stops, and any other line queues a random 0 to 19 Test
     * requests. An exception ends main without output.
     */
    public static void main(String[] args) {
        try {
            ThreadPool threadPool = new ThreadPool(null, "Test", Integer.parseInt(args[0]), true);

            try (BufferedReader in = new BufferedReader(new InputStreamReader(System.in))) {
                String line = null;
                Random r = new Random();
                System.out.print(GenericConstants.CON_COMMAND_COLON);
                while ((line = in.readLine()) != null && !line.toLowerCase().equals(GenericConstants.CON_Q)) {
                    if (line.toLowerCase().equals(GenericConstants.CON_C))
                        checkThreadStatus();
                    else {
                        int requests = r.nextInt(20);
                        for (int i = 0; i < requests; i++) {
                            threadPool.addRequest(new Test());
                        }
                    }
                    System.out.print(GenericConstants.CON_COMMAND_COLON);
                }
            }
            System.exit(0);
        } catch (Exception e) {
        }

    }

}
