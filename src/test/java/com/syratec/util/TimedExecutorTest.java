/*
 * Checks TimedExecutor.execute, which runs an Executable with an argument and a time limit. It
 * returns the result, wraps any thrown failure in ExecutionThrownException and reports an overrun
 * as ExecutionExpiredException.
 */
package com.syratec.util;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

class TimedExecutorTest {

    @Test
    void resultFailureAndTimeoutComeBackToTheCaller() throws Exception {
        // The cast fixes the Executable's result, argument and exception types. 5000 is a generous
        // limit, so "four" yields 4.
        assertEquals(Integer.valueOf(4), TimedExecutor.execute((Executable<Integer, String, RuntimeException>) String::length, "four", 5000));

        TimedExecutor.ExecutionThrownException thrown = assertThrows(TimedExecutor.ExecutionThrownException.class,
                () -> TimedExecutor.execute((Executable<Object, String, Exception>) s -> {
                    throw new IllegalStateException(s);
                }, "broken", 5000));
        // reason holds the original exception, so its message "broken" is kept.
        assertEquals("broken", thrown.reason.getMessage());

        Executable<Object, Long, InterruptedException> slow = ms -> {
            Thread.sleep(ms);
            return null;
        };
        // The sleep of 2000 far exceeds the limit of 50, so the call expires.
        assertThrows(TimedExecutor.ExecutionExpiredException.class, () -> TimedExecutor.execute(slow, 2000L, 50));
        // Once it expires, the executable is no longer reported as running.
        assertFalse(TimedExecutor.beingExecuting(slow));
    }

    @Test
    void anErrorInTheExecutableComesBackAsThrown() {
        assertThrows(TimedExecutor.ExecutionThrownException.class,
                () -> TimedExecutor.execute((Executable<Object, String, RuntimeException>) s -> {
                    // AssertionError is an Error, not an Exception, and still comes back wrapped
                    // as thrown.
                    throw new AssertionError(s);
                }, "broken", 5000));
    }
}
