/*
 * Collects characters typed while Alt is held in one window and hands each collected string to
 * pressed. start installs a single key event dispatcher, and stop or closing the window removes
 * it; the dispatcher forwards events only while the watched window has focus. onKeyEvent tracks
 * Alt in the typing flag, appends KEY_TYPED characters to strBuf, and reschedules a timer task
 * after each character. pressed0 runs on Alt release or from the timer thread, empties the buffer
 * under its lock and ignores an empty buffer.
 */
package com.syratec.ui;

import java.awt.KeyEventDispatcher;
import java.awt.KeyboardFocusManager;
import java.awt.Window;
import java.awt.event.KeyEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.Timer;
import java.util.TimerTask;

/**
 * LongHotkeyProcessor detects sequences of printable characters
 * typed while the Alt key is held and reports each sequence as one hotkey.
 * A sequence ends when Alt is released or when no character follows
 * within the delay.
 */
public abstract class LongHotkeyProcessor {

    private boolean typing = false;
    private StringBuffer strBuf = new StringBuffer(4);
    /**
     * A daemon timer numbered per instance through serialNumber(), so each processor's thread name
     * is distinct.
     */
    private Timer timer = new Timer(
            "LongHotkeyProcessor.Timer-" + serialNumber(), true);
    private Window window = null;
    private TimerTask timerTask = null;
    private long delay = DEFAULT_DELAY;

    public void start(final Window window) {
        // Detaches any earlier registration before the new window is watched.
        stop();
        this.window = window;
        // When the window closes, the dispatcher is removed and this listener unregisters itself.
        window.addWindowListener(new WindowAdapter() {
            public void windowClosed(WindowEvent event) {
                stop();
                window.removeWindowListener(this);
            }
        });
        KeyboardFocusManager kfm = KeyboardFocusManager.getCurrentKeyboardFocusManager();
        kfm.addKeyEventDispatcher(keyEventDispatcher);
    }

    public void stop() {
        KeyboardFocusManager kfm = KeyboardFocusManager.getCurrentKeyboardFocusManager();
        kfm.removeKeyEventDispatcher(keyEventDispatcher);
    }

    public void onKeyEvent(KeyEvent e) {
        if (!typing && isAltPressed(e)) {
            typing = true;
        } else if (typing && isAltReleased(e)) {
            typing = false;
            pressed0();
        } else if (typing && e.getID() == KeyEvent.KEY_TYPED) {
            // Each character restarts the wait: the pending task is cancelled, purge drops
            // cancelled tasks from the queue, and a new task is scheduled. With 750 ms, typing a
            // and then b 300 ms later delivers "ab" about 1050 ms after the a.
            strBuf.append(e.getKeyChar());
            if (timerTask != null) {
                timerTask.cancel();
            }
            timer.purge();
            timer.schedule(timerTask = new TimerTask() {
                @Override
                public void run() {
                    pressed0();
                }
            }, getDelay());
        }
    }

    public void setDelay(long delay) {
        this.delay = delay;
    }

    public long getDelay() {
        return delay;
    }

    private void pressed0() {
        String str;
        synchronized (strBuf) {
            // If both Alt release and the timer fire for one sequence, the second trigger finds
            // the buffer empty and does nothing.
            if (strBuf.length() == 0) {
                return;
            }
            if (timerTask != null) {
                timerTask.cancel();
            }
            str = strBuf.toString();
            strBuf.setLength(0);
        }
        // pressed runs outside the lock, on the thread that triggered delivery: the dispatching
        // thread on Alt release, or the timer thread on timeout.
        pressed(str);
    }

    public abstract void pressed(String keys);

    // INTERNALS

    private final KeyEventDispatcher keyEventDispatcher = new KeyEventDispatcher() {

        @Override
        public boolean dispatchKeyEvent(KeyEvent e) {
            KeyboardFocusManager kfm = KeyboardFocusManager.getCurrentKeyboardFocusManager();
            // Key events from any other focused window are ignored.
            if (kfm.getFocusedWindow() == window) {
                onKeyEvent(e);
            }
            // Returning false lets normal dispatch continue, so the window still receives the
            // keys.
            return false;
        }

    };

    private static final long DEFAULT_DELAY = 750;

    private static int nextSerialNumber = 0;

    private static synchronized int serialNumber() {
        return nextSerialNumber++;
    }

    private static boolean isAltPressed(KeyEvent e) {
        return e.getID() == KeyEvent.KEY_PRESSED && e.getKeyCode() == KeyEvent.VK_ALT;
    }

    private static boolean isAltReleased(KeyEvent e) {
        return e.getID() == KeyEvent.KEY_RELEASED && e.getKeyCode() == KeyEvent.VK_ALT;
    }

}
