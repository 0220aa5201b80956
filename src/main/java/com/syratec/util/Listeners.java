/*
 * Keeps a set of listeners and calls a Notifier once for each one. The default storage is a
 * HashSet, so duplicates collapse and the order is unspecified.
 */
package com.syratec.util;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Set;

/**
 * Tiny implementation of listeners holder for notification.
 * <p>
 * Typical use is
 * 
 * <pre>
 * Listeners&lt;AreaListener&gt; areaListeners = new Listeners&lt;AreaListener&gt;();
 * 
 * areaListeners.addListener(this);
 * areaListeners.addListener(proxy);
 * 
 * areaListeners.notify(new Notifier&lt;AreaListener&gt;() {
 *     public void notify(AreaListener listener) {
 *         listener.areaAdded(areaInfo);
 *     }
 * });
 * </pre>
 * 
 * @param <Listener> listener type
 */
public class Listeners<Listener> {

    @SuppressWarnings("all")
    private final Set<Listener> listeners;

    public Listeners() {
        this(new HashSet<Listener>());
    }

    /**
     * Uses the given set directly as storage, with its own ordering and equality rules.
     */
    @SuppressWarnings("all")
    protected Listeners(Set<Listener> listenersHolder) {
        this.listeners = listenersHolder;
    }

    public synchronized void addListener(Listener listener) {
        listeners.add(listener);
    }

    public synchronized void removeListener(Listener listener) {
        listeners.remove(listener);
    }

    /**
     * Copies the set under the lock and notifies outside it, so listeners may add or remove
     * listeners during notification. A failure in one listener goes to notificationFailed, and the
     * rest are still notified.
     */
    public void notify(Notifier<Listener> notifier) {
        Collection<Listener> temp;
        synchronized (this) {
            temp = new ArrayList<Listener>(listeners);
        }

        for(Listener listener : temp) {
            try {
                notifier.notify(listener);
            } catch (Throwable e) {
                notificationFailed(listener, notifier, e);
            }
        }
    }

    /**
     * Does nothing by default, so failures are dropped unless a subclass overrides this method.
     */
    @SuppressWarnings("unused")
    protected void notificationFailed(Listener listener, Notifier<Listener> notifier, Throwable error) {
    }
}
