/*
 * Signal object built on the object's own monitor: a waiter blocks until sendSignal sets a flag
 * and wakes one thread, or sendSignalAll raises a counter and wakes all current waiters. The
 * methods call wait and notify without being synchronized, so callers must hold this object's
 * monitor or get IllegalMonitorStateException. Signals sent while nobody waits are dropped.
 */
package com.syratec.util;

import java.util.concurrent.TimeUnit;

public class ObjectPlus {

    private boolean notified = false;
    private int notifyCount = 0;
    private int waiters = 0;

    public final void waitSignal() throws InterruptedException {
        // The counter is reset only when no thread waits, so a fresh wait compares against a new
        // baseline.
        if(waiters == 0) {
            notifyCount = 0;
        }
        int count = notifyCount;  // to unsuspend on notifyAll()
        while(!notified) {
            ++waiters;
            try {
                wait();
            } finally {
                --waiters;
            }
            if(count < notifyCount) {
                break;
            }
        }
        // Clearing the flag on every exit means one sendSignal releases at most one waiter.
        notified = false;
    }

    public final void waitSignal(long timeout) throws InterruptedException {
        waitSignal(timeout, TimeUnit.MILLISECONDS);
    }

    public final void waitSignal(long timeout, TimeUnit unit) throws InterruptedException {
        // Zero waits without limit, as Object.wait(0) does.
        if(timeout == 0) {
            waitSignal();
            return;
        }
        if (timeout < 0)
            throw new IllegalArgumentException("timeout is negative");
        timeout = unit.toNanos(timeout);

        if(waiters == 0) {
            notifyCount = 0;
        }
        int count = notifyCount;
        while(!notified) {
            long startTime = System.nanoTime();
            ++waiters;
            try {
                TimeUnit.NANOSECONDS.timedWait(this, timeout);
            } finally {
                --waiters;
            }
            if(count < notifyCount) {
                break;
            }
            long diff = System.nanoTime() - startTime;
            // The remaining time shrinks by the time already waited, so spurious wake-ups do not
            // extend the total; the method returns normally on timeout.
            if (diff >= timeout) {
                break;
            }
            timeout -= diff;
        }
        notified = false;
    }

    public final void sendSignal() {
        if(waiters > 0) {
            notified = true;
            notify();
        }
    }

    public final void sendSignalAll() {
        if(waiters > 0) {
            ++notifyCount;
            notifyAll();
        }
    }

}
