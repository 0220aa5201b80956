/*
 * Holds two listener registries, one for ordinary listeners and one for error listeners, each a
 * LateredListenersProxy built from the listener interface class; subclasses fire events through
 * the objects that notifier, nowNotifier and errorNotifier return.
 */
package com.syratec.util;

import com.syratec.ui.LateredListenersProxy;

public class BaseListenable<MyListener, MyErrorListener> {

    private final LateredListenersProxy<MyListener>      listeners;
    private final LateredListenersProxy<MyErrorListener> errorListeners;

    protected BaseListenable(Class<MyListener> listenerClass, Class<MyErrorListener> errorListenerClass) {
	this(listenerClass, errorListenerClass, null);
    }

    protected BaseListenable(Class<MyListener> listenerClass, Class<MyErrorListener> errorListenerClass, org.apache.log4j.Logger log) {
	// Passing Object.class for either type skips creating that proxy and leaves its field null, so
	// the matching add, remove and notifier methods are only for a real listener type.
	listeners = listenerClass == Object.class ? null : LateredListenersProxy.create(listenerClass, log);
	errorListeners = errorListenerClass == Object.class ? null : LateredListenersProxy.create(errorListenerClass, log);
    }

    public void addListener(MyListener listener) {
	listeners.addListener(listener);
    }

    public void removeListener(MyListener listener) {
	listeners.removeListener(listener);
    }

    public void addErrorListener(MyErrorListener listener) {
	errorListeners.addListener(listener);
    }

    public void removeErrorListener(MyErrorListener listener) {
	errorListeners.removeListener(listener);
    }

    public MyListener notifier() {
	return listeners.laterProxy();
    }

    public MyListener nowNotifier() {
	return listeners.proxy();
    }

    public MyErrorListener errorNotifier() {
	return errorListeners.laterProxy();
    }

}
