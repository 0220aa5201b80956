package com.syratec.ui;

import com.syratec.util.Listeners;
import com.syratec.util.Notifier;

/**
 * Notifies listeners on the Swing event dispatch thread.
 */
public class Notification {
	public static <L> void notifyListeners(final Listeners<L> listeners, final Notifier<L> notifier) {
		// Listeners run later on the Swing event thread, so this returns before any of them is
		// called.
		UIUtils.swingInvokeLater(new Runnable() {
			public void run() {
				listeners.notify(notifier);
			}
		});
	}
}
