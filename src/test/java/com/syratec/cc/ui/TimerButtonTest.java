/*
 * Checks that a TimerButton built with a delay of 0 fires its action by itself, and does so on the
 * Swing event thread.
 */
package com.syratec.cc.ui;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.awt.event.ActionEvent;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.TimeUnit;

import javax.swing.AbstractAction;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;

class TimerButtonTest {

    /**
     * The button clicks itself when its time is up, on the event thread as a user's click.
     */
    @Test
    void timedClickRunsOnTheEventThread() throws Exception {
        // Capacity one fits the single expected click; a second add to the full queue would throw
        // IllegalStateException.
        BlockingQueue<Boolean> clicks = new ArrayBlockingQueue<>(1);
        new TimerButton(new AbstractAction("Install") {
            @Override
            public void actionPerformed(ActionEvent e) {
                clicks.add(SwingUtilities.isEventDispatchThread());
            }
        }, 0);
        // poll gives null if no click comes within five seconds, and FALSE if the action ran off
        // the event thread; either fails.
        assertEquals(Boolean.TRUE, clicks.poll(5, TimeUnit.SECONDS));
    }
}
