/*
 * Builds one listener object that passes each call on to several listeners, using a
 * java.lang.reflect.Proxy. The proxy implements the interfaces declared directly on the first
 * listener's class, and the handler invokes the called method on each listener in array order.
 */
package com.syratec.util;

import org.apache.log4j.Logger;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

public class CompositeListenerProxyFactory {
    public static <TListener> TListener create(TListener ... listeners) {
        return create(null, listeners);
    }

    public static <TListener> TListener create(final Logger log, TListener... listeners) {

        // An empty listener array throws ArrayIndexOutOfBoundsException here. Interfaces inherited
        // through superclasses are not included.
        return (TListener)
                Proxy.newProxyInstance(listeners[0].getClass().getClassLoader(),
                        listeners[0].getClass().getInterfaces(),
                        new Handler<TListener>(log, listeners));
    }

    private static class Handler<TListener> implements InvocationHandler {
        private final Logger log;
        private final TListener[] listeners;
        public Handler(Logger log, TListener[] listeners) {
            this.log = log;
            this.listeners = listeners;
        }

        @Override
        public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
            // A failing listener is logged when a logger was given and otherwise ignored, so the
            // remaining listeners still run. Method.invoke wraps a listener's own exception in
            // InvocationTargetException, and every call on the proxy returns null.
            for (TListener listener: listeners) {
                try {
                    method.invoke(listener, args);
                } catch (Throwable e) {
                    if (log != null) {
                        Log.error(log,
                                "Invocation of " + listener + " with " + method + " failed: ", e);
                    }
                }
            }
            return null;
        }
    };
}
