/*
 * Listener registry that delegates to a Listeners collection, using the logged variant whenever a
 * log4j logger is supplied. Subclasses fire events either through Notification.notifyListeners or
 * by calling the collection directly.
 */
package com.syratec.util;

import com.syratec.ui.Notification;

public class SimpleListenable<MyListener> implements Listenable<MyListener>
{
	private static final Logger LOG = new Logger(SimpleListenable.class);

	private final Listeners<MyListener> listeners;

	public SimpleListenable()
	{
		// Uses this class's logger, so listeners are logged unless getImpl() yields null.
		this(LOG.getImpl());
	}

	public SimpleListenable(org.apache.log4j.Logger log)
	{
		listeners = log == null ? new Listeners<MyListener>() : new LoggedListeners<MyListener>(log);
	}

	@Override
	public void addListener(MyListener listener)
	{
		listeners.addListener(listener);
	}

	@Override
	public void removeListener(MyListener listener)
	{
		listeners.removeListener(listener);
	}

	protected void notifyListeners(Notifier<MyListener> notifier)
	{
		Notification.notifyListeners(listeners, notifier);
	}

	protected void notifyListenersNow(Notifier<MyListener> notifier)
	{
		listeners.notify(notifier);
	}
}
