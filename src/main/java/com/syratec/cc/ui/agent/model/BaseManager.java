/*
 * Base class for agent-side managers that hold an AgentConnection and a display name, and that
 * carry two listener sets, one for normal events and one for errors. Subclasses add listeners,
 * then raise events through the notifier methods and reach agent data and the remote session
 * through the connection. Because the class is an Executor that hands each Runnable to the
 * connection, a subclass can pass asynchronous commands to its own execute.
 */
package com.syratec.cc.ui.agent.model;

import com.syratec.cc.interfaces.CCAgentSession;
import com.syratec.ui.LateredListenersProxy;
import com.syratec.util.Logger;

import java.rmi.RemoteException;
import java.util.Collection;
import java.util.Collections;
import java.util.Map;
import java.util.concurrent.Executor;

public abstract class BaseManager<MyListener,MyErrorListener> extends Manager implements Executor {

    private static final Logger LOG = new Logger(BaseManager.class);

    private final LateredListenersProxy<MyListener> listeners;
    private final LateredListenersProxy<MyErrorListener> errorListeners;
    private final String name;
    private final AgentConnection connection;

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

    @Override public void execute(Runnable run) {
        connection.execute(run);
    }

    /**
     * Passing Object.class as either listener type builds no proxy for that set and leaves its
     * field null, so the matching add, remove and notifier methods need a real listener interface
     * to have been given.
     */
    protected BaseManager(AgentConnection connection, String name, Class<MyListener> clazz, Class<MyErrorListener> errorsClazz) {
        LOG.entering("<init>", connection, name);
        this.connection = connection;
        this.name = name;
        this.listeners = clazz == Object.class ? null : LateredListenersProxy.create(clazz, LOG.getImpl());
        this.errorListeners = errorsClazz == Object.class ? null : LateredListenersProxy.create(errorsClazz, LOG.getImpl());
    }

    /**
     * Returns the proxy from laterProxy(); nowNotifier below returns proxy() instead, so
     * subclasses choose per event which of the two dispatch paths to use.
     */
    protected MyListener notifier() {
        return listeners.laterProxy();
    }

    protected MyListener nowNotifier() {
        return listeners.proxy();
    }

    protected MyErrorListener errorNotifier() {
        return errorListeners.laterProxy();
    }

    protected AgentConnection getConnection() {
        return connection;
    }

    protected AgentData getAgentData() {
        return connection.getAgentData();
    }

    protected CCAgentSession getAgentSession() throws RemoteException {
        return connection.getAgentSession();
    }

    /**
     * A null map yields an empty list; otherwise the result is a read-only view of the map's
     * values, so later changes to the map show through it.
     */
    protected static <K,T> Collection<T> getValues(Map<K,T> map) {
        return map == null ? Collections.<T>emptyList() : Collections.unmodifiableCollection(map.values());
    }

    @Override String getName() {
        return name;
    }

}
