/*
 * A base Filter that keeps the listener list itself. Subclasses supply check and call fire after
 * changing their criteria.
 */
package com.syratec.ui.tables;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public abstract class FilterAdapter<T> implements Filter<T> {
	
	private List<FilterUpdateListener> listeners = new ArrayList<FilterUpdateListener>();
	
	public void addFilterUpdateListener(FilterUpdateListener listener) {
		// A duplicate registration is ignored, so each listener is notified once per fire.
		if (!listeners.contains(listener)) {
			listeners.add(listener);
		}
	}

	public void removeFilterUpdateListener(FilterUpdateListener listener) {
		listeners.remove(listener);
	}

	/**
	 * Notifies listeners in registration order.
	 */
	protected void fire() {
		Iterator<FilterUpdateListener> i = listeners.iterator();
		while (i.hasNext()) {
			i.next().filterChanged();
		}
	}


}
