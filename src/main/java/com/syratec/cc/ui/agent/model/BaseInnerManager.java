/*
 * Base for managers that keep their own listener lists through BaseListenable and reach the server
 * through a shared AgentConnection. Subclasses call getAgentSession for remote calls, which may
 * throw RemoteException, and execute to hand work to the connection.
 */
package com.syratec.cc.ui.agent.model;

import com.syratec.cc.interfaces.CCAgentSession;
import com.syratec.util.BaseListenable;
import com.syratec.util.Logger;

import java.rmi.RemoteException;

public class BaseInnerManager<MyListener, MyErrorListener>
        extends BaseListenable<MyListener, MyErrorListener> {

    private static final Logger LOG = new Logger(BaseInnerManager.class);

    private final AgentConnection connection;

    BaseInnerManager(AgentConnection connection, Class<MyListener> listenerClass,
                     Class<MyErrorListener> errorListenerClass, Logger log) {
        // The subclass's logger backs the listener machinery, while this constructor's trace goes
        // to this class's own logger.
        super(listenerClass, errorListenerClass, log.getImpl());

        LOG.entering("<init>", new Object[]{connection});
        this.connection = connection;
    }

    protected AgentConnection getConnection() {
        return connection;
    }

    protected CCAgentSession getAgentSession() throws RemoteException {
        return connection.getAgentSession();
    }

    protected void execute(Runnable runnable) {
        connection.execute(runnable);
    }
}
