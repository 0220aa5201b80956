package com.syratec.helper;

/**
 * Checked version of {@link java.lang.Runnable}
 *
 * @param <E> The exception type that can be thrown in {@link #run()}
 */
@FunctionalInterface
public interface CheckedRunnable<E extends Throwable> {
    /**
     * E may be checked, so callers of run must declare or handle it.
     */
    void run() throws E;
}
