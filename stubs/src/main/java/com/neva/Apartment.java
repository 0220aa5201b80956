/*
 * Stand-in for the Java-to-COM bridge runtime (com.neva), a commercial Windows-only library that
 * no public registry serves. Called members only. An apartment is one thread that runs COM work:
 * attach runs the start task on the calling thread, then the queued tasks in order until close,
 * then the end task. COM itself is not there, so initialize fails.
 */
package com.neva;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

public class Apartment {
    private static final long CO_E_NOTINITIALIZED = 0x800401F0L;

    private static final Runnable CLOSE = new Runnable() {
        public void run() {
        }
    };

    private final BlockingQueue<Runnable> queue = new LinkedBlockingQueue<Runnable>();

    public static void initialize() {
        throw new COMException(CO_E_NOTINITIALIZED, "COM is not available on " + System.getProperty("os.name"));
    }

    public static void uninitialize() {
    }

    public void attach(Runnable onStart, Runnable onClose) {
        onStart.run();
        try {
            for (Runnable task = queue.take(); task != CLOSE; task = queue.take()) {
                task.run();
            }
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        } finally {
            onClose.run();
        }
    }

    public void invokeLater(Runnable task) {
        queue.add(task);
    }

    public void close() {
        queue.add(CLOSE);
    }
}
