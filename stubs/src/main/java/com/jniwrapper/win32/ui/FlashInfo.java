/*
 * Stand-in for the flash request class of the commercial, Windows-only JNIWrapper library (no
 * registry serves it). Only the members the agent code calls; Wnd.flashWindow reads it.
 */
package com.jniwrapper.win32.ui;

public class FlashInfo {

    private final Wnd wnd;
    private final FlashOptions options;
    private final long count;
    private final long timeout;

    public FlashInfo(Wnd wnd, FlashOptions options, long count, long timeout) {
        this.wnd = wnd;
        this.options = options;
        this.count = count;
        this.timeout = timeout;
    }

    public static class FlashOptions {
        private boolean flashCaption;
        private boolean flashTray;
        private boolean flashContinuouslyNoForeground;

        public void setFlashCaption(boolean flashCaption) {
            this.flashCaption = flashCaption;
        }

        public void setFlashTray(boolean flashTray) {
            this.flashTray = flashTray;
        }

        public void setFlashContinuouslyNoForeground(boolean flashContinuouslyNoForeground) {
            this.flashContinuouslyNoForeground = flashContinuouslyNoForeground;
        }
    }
}
