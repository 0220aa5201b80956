package com.syratec.helper;

import com.syratec.util.ListenersProxy;

/**
 * Universal holder implementation with notifications support.
 *
 * @param <T> The type of object to be stored in a holder.
 */
public abstract class HolderBase<T> implements Holder<T> {
    private final ListenersProxy<Runnable> listeners;

    /**
     * The subclass supplies the listener storage; add and remove delegate to it.
     */
    protected HolderBase(ListenersProxy<Runnable> listeners) {
        this.listeners = listeners;
    }

    @Override
    public void addListener(Runnable listener) {
        listeners.addListener(listener);
    }

    @Override
    public void removeListener(Runnable listener) {
        listeners.removeListener(listener);
    }

    /**
     * Notifies every listener through a single call on the proxy's Runnable.
     */
    protected void notifyListeners() {
        listeners.proxy().run();
    }
}
