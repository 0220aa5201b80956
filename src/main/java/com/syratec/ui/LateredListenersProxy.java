/*
 * Keeps two listener proxies for the same interface, one from ListenersProxy.create and one from
 * ListenersProxy.createSwingProxy, and every add or remove goes to both. This way proxy() and
 * laterProxy() always reach the same set of listeners. Callers choose how an event is dispatched
 * by picking which proxy they fire through.
 */
package com.syratec.ui;

import com.syratec.util.ListenersProxy;

import org.apache.log4j.Logger;

/**
 * LateredListenerProxy runs listeners operating
 * immediately after it was submitted via {@link #proxy} method
 * and later via {@link #laterProxy} method.
 */
public class LateredListenersProxy<Listener> {

    private final ListenersProxy<Listener> proxy;
    private final ListenersProxy<Listener> laterProxy;

    public LateredListenersProxy(Class<Listener> iface, Logger log) {
        proxy = ListenersProxy.create(iface, log);
        laterProxy = ListenersProxy.createSwingProxy(iface, log);
    }

    /**
     * The logger passed on to both underlying proxies is null.
     */
    public static <Listener> LateredListenersProxy<Listener> create(Class<Listener> iface) {
        return new LateredListenersProxy<Listener>(iface, null);
    }

    public static <Listener> LateredListenersProxy<Listener> create(Class<Listener> iface, Logger log) {
        return new LateredListenersProxy<Listener>(iface, log);
    }

    /**
     * Synchronized so that another add or remove cannot run between the two calls and leave the
     * proxies with different listener sets.
     */
    public synchronized void addListener(Listener listener) {
        proxy.addListener(listener);
        laterProxy.addListener(listener);
    }

    public synchronized void removeListener(Listener listener) {
        proxy.removeListener(listener);
        laterProxy.removeListener(listener);
    }

    public Listener laterProxy() {
        return laterProxy.proxy();
    }

    public Listener proxy() {
        return proxy.proxy();
    }

}
