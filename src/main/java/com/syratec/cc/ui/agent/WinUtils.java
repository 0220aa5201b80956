/*
 * Flashes an AWT window through the jniwrapper Win32 bindings; Utils.flashIfInactive calls it only
 * when the platform is Windows.
 */
package com.syratec.cc.ui.agent;

import com.syratec.util.Logger;
import com.jniwrapper.win32.ui.FlashInfo;
import com.jniwrapper.win32.ui.Wnd;

import java.awt.Window;

public class WinUtils
{
    private static final Logger LOG = new Logger(WinUtils.class);

    private WinUtils()
    {
    }

    /**
     * Flashes the window and its taskbar button while it is not in the foreground
     */
    public static void flashIfInactive(Window mainWindow)
    {
        LOG.entering("flashIfInactive", mainWindow);

        Wnd wnd = new Wnd(mainWindow);

        FlashInfo.FlashOptions options = new FlashInfo.FlashOptions();
        options.setFlashCaption(true);
        options.setFlashTray(true);
        // Flashing runs until the window reaches the foreground rather than stopping on its own.
        options.setFlashContinuouslyNoForeground(true);
        FlashInfo info = new FlashInfo(wnd, options, 0L, 0L);

        wnd.flashWindow(info);
    }
}
