/*
 * Gives a single object that implements a listener interface and fans each call out to all
 * registered listeners. proxy() returns a java.lang.reflect.Proxy whose Handler snapshots the
 * listener set under this object's lock. It then passes each listener to a MethodInvoker, which
 * calls it directly, later on the Swing event thread, or through an Executor. The factory methods
 * choose between a strong HashSet and a weak set that drops a listener once nothing else holds it
 * strongly. attachLoggedProxy replaces the proxy with a logging wrapper, so callers should fetch
 * proxy() after attaching.
 */
package com.syratec.util;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.WeakHashMap;
import java.util.concurrent.Executor;

import javax.swing.SwingUtilities;

import org.apache.log4j.Level;

/**
 * Tiny implementation of listeners holder for notification with proxy postfix.
 * <p>
 * Typical use is
 * 
 * <pre>
 * ListenersProxy&lt;AreaListener&gt; areaListeners = ListenersProxy.create(AreaListener.class);
 * areaListeners.addListener(this);
 * areaListeners.addListener(proxy);
 * areaListeners.proxy().areaAdded(areaInfo);
 * </pre>
 * <p> Listener should be a interface. All methods in this interface should returns
 * <code>void</code> type </p>
 * 
 * @param <Listener> listener type
 */
public class ListenersProxy<Listener> implements Listenable<Listener> {

    private static final Logger LOG = new Logger(ListenersProxy.class);

    private final Set<Listener> listeners;
    private final Class<Listener> listenerClass;
    private final MethodInvoker methodInvoker;

    private Listener proxy;

    /**
     * The logger is named after the interface's simple name and receives invocation failures.
     */
    public static <Listener> ListenersProxy<Listener> create(Class<Listener> iface) {
        return new ListenersProxy<Listener>(iface,
                org.apache.log4j.Logger.getLogger(iface.getSimpleName()));
    }

    public static <Listener> ListenersProxy<Listener> create(Class<Listener> iface, org.apache.log4j.Logger log) {
        return new ListenersProxy<>(iface, log);
    }

    /**
     * Listeners are held as WeakHashMap keys, so an anonymous listener with no other strong
     * reference can vanish and stop receiving calls.
     */
    public static <Listener> ListenersProxy<Listener> createWeakProxy(Class<Listener> iface, org.apache.log4j.Logger log) {
        Set<Listener> weakSet = Collections.newSetFromMap(new WeakHashMap<>());
        return new ListenersProxy<>(weakSet, new SimpleMethodInvoker(log), iface);
    }

    /**
     * Each listener call is queued with SwingUtilities.invokeLater, so proxy calls return before
     * any listener runs.
     */
    public static <Listener> ListenersProxy<Listener> createSwingProxy(Class<Listener> iface, org.apache.log4j.Logger log) {
        return new ListenersProxy<>(new HashSet<>(), new SwingMethodInvoker(new SimpleMethodInvoker(log)), iface);
    }

    public static <Listener> ListenersProxy<Listener> createSwingWeakProxy(Class<Listener> iface, org.apache.log4j.Logger log) {
        Set<Listener> weadSet = Collections.newSetFromMap(new WeakHashMap<>());
        return new ListenersProxy<>(weadSet, new SwingMethodInvoker(new SimpleMethodInvoker(log)), iface);
    }

    /**
     * Combines the Swing weak proxy with a logging wrapper at DEBUG level.
     */
    public static <Listener> ListenersProxy<Listener> createLoggedSwingWeakProxy(Class<Listener> iface, org.apache.log4j.Logger log) {
        return (createSwingWeakProxy(iface, log)).attachLoggedProxy(log);
    }

    /**
     * Each listener call becomes a separate task on the executor, and failures are logged at warn
     * level through the JBoss logger.
     */
    public static <Listener> ListenersProxy<Listener> createAsyncProxy(Class<Listener> iface, Executor executor,
            org.jboss.logging.Logger logger) {
        return new ListenersProxy<>(new HashSet<>(), new AsyncMethodInvoker(executor, logger), iface);
    }

    public ListenersProxy(Class<Listener> iface, org.apache.log4j.Logger log) {
        this(new HashSet<Listener>(), new SimpleMethodInvoker(log), iface);
    }

    @SuppressWarnings("unchecked")
    private ListenersProxy(Set<Listener> listenersStorage, MethodInvoker methodInvoker, Class<Listener> iface) {
        this.listeners = listenersStorage;
        listenerClass = iface;
        this.methodInvoker = methodInvoker;
        // The proxy uses the interface's own class loader and implements only that interface.
        this.proxy = (Listener) Proxy.newProxyInstance(iface.getClassLoader(), new java.lang.Class[] { iface },
                new Handler());
    }

    public ListenersProxy<Listener> attachLoggedProxy(org.apache.log4j.Logger logger) {
        attachLoggedProxy(logger, Level.DEBUG);
        return this;
    }

    /**
     * Wraps whatever proxy is current, so each call adds another logging layer. The listener set
     * is unaffected.
     */
    public ListenersProxy<Listener> attachLoggedProxy(org.apache.log4j.Logger logger, Level level) {
        proxy = LoggedProxyFactory.createLoggedProxy(proxy,
                listenerClass,
                logger,
                listenerClass.getSimpleName(),
                level,
                Level.TRACE,
                Level.ERROR);
        return this;
    }

    public Listener proxy() {
        return proxy;
    }

    @Override
    public synchronized void addListener(Listener listener) {
        // Null listeners are refused and logged with a fresh RuntimeException, so the stack trace
        // shows the caller.
        if(listener == null) {
            LOG.error(new RuntimeException("null listener isn't allowed"));
            return;
        }
        listeners.add(listener);
    }

    @Override
    public synchronized void removeListener(Listener listener) {
        listeners.remove(listener);
    }

    /**
     * Returns a copy, so the caller can iterate it while listeners change.
     */
    public synchronized Collection<Listener> getListeners() {
        return new ArrayList<>(listeners);
    }

    public synchronized boolean isEmpty() {
        return listeners.isEmpty();
    }

    private final class Handler implements InvocationHandler {

        @Override
        public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
            // hashCode and equals are answered by identity rather than forwarded, so the proxy
            // acts as a distinct object in hash-based collections such as another listener set.
            // All other methods, toString included, are forwarded.
            if (method.getDeclaringClass() == Object.class && "hashCode".equals(method.getName())) {
                return System.identityHashCode(proxy);
            }
            if (method.getDeclaringClass() == Object.class && "equals".equals(method.getName())) {
                return proxy == args[0];
            }
            // The snapshot is taken under the same lock as addListener and removeListener. The
            // calls below therefore run without holding it, and listeners may register or
            // unregister from inside a callback.
            List<Listener> temp = new ArrayList<>();
            synchronized (ListenersProxy.this) {
                listeners.forEach(l -> temp.add(l));
            }
            for(Listener listener : temp) {
                try {
                    methodInvoker.invoke(listener, method, args);
                } catch (Exception ex) {
                    //already logged
                }
            }
            // Every call returns null. For a method with a primitive return type, the proxy would
            // turn this into a NullPointerException.
            return null;
        }
    }

    private static final class SimpleMethodInvoker implements MethodInvoker {
        private final org.apache.log4j.Logger log;

        public SimpleMethodInvoker(org.apache.log4j.Logger log) {
            this.log = log;
        }

        /**
         * Calls the method reflectively on the current thread. Any failure, including an exception
         * thrown by the listener itself, is logged and swallowed, falling back to standard error
         * when no logger was given.
         */
        @Override
        public void invoke(Object object, Method method, Object[] args) {
            try {
                method.invoke(object, args);
            } catch (Throwable e) {
                String msg = "Invocation of " + object + " with " + method + " on " + Arrays.toString(args) + " failed: ";
                if(log != null) {
                    Log.error(log, org.apache.log4j.Level.ERROR, msg, e);
                }
                else {
                    System.err.println(msg);
                    e.printStackTrace(System.err);
                }
            }
        }
    }

    private static final class SwingMethodInvoker implements MethodInvoker {
        private final MethodInvoker invoker;

        public SwingMethodInvoker(MethodInvoker invoker) {
            this.invoker = invoker;
        }

        /**
         * Returns at once, and the wrapped invoker runs and logs on the event dispatch thread.
         */
        @Override
        public void invoke(Object object, Method method, Object[] args) {
            SwingUtilities.invokeLater(() -> invoker.invoke(object, method, args));
        }
    }

    private static final class AsyncMethodInvoker implements MethodInvoker {
        private final Executor executor;
        private final org.jboss.logging.Logger logger;

        public AsyncMethodInvoker(Executor executor, org.jboss.logging.Logger logger) {
            this.executor = executor;
            this.logger = logger;
        }

        @Override
        public void invoke(Object object, Method method, Object[] args) {
            executor.execute(() -> {
                try {
                    method.invoke(object, args);
                } catch (Throwable ex) {
                    logger.warn("Invocation of " + object + " with " + method + " failed", ex);
                }
            });
        }
    }

    /**
     * Strategy that decides how, and on which thread, one listener method is called.
     */
    private interface MethodInvoker {
        void invoke(Object object, Method method, Object[] args);
    }
}
