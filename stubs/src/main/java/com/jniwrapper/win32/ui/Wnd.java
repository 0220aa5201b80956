/*
 * Stand-in for the Windows window handle class of the commercial, Windows-only JNIWrapper library
 * (no registry serves it). Only the members the agent code calls. Flashing asks the desktop's
 * taskbar for the user's attention through java.awt.Taskbar where the platform supports it.
 */
package com.jniwrapper.win32.ui;

import java.awt.Taskbar;
import java.awt.Window;

public class Wnd {

    private final Window window;

    public Wnd(Window window) {
        this.window = window;
    }

    public void flashWindow(FlashInfo info) {
        if (window.isActive() || !Taskbar.isTaskbarSupported())
            return;
        Taskbar taskbar = Taskbar.getTaskbar();
        if (taskbar.isSupported(Taskbar.Feature.USER_ATTENTION_WINDOW))
            taskbar.requestWindowUserAttention(window);
    }
}
