/*
 * Runs a heartbeat loop for one remote session at a time and turns heartbeat failures into
 * broken-connection callbacks on the client. start launches a thread that, once a minute, sends a
 * heartbeat through the client with a fresh txId, and may then wait on a TxMgr transaction that
 * onHeartbeatAnswer completes with that txId. A failed send, or a pong that never arrives, goes to
 * connectionBroken, which is also where the JMS and RMI exception listeners created here report.
 * Under the shared lock, connectionBroken checks that the reporting session is still current,
 * stops the loop and queues the VCC or JMS callback on a single-thread executor. stop clears the
 * session and interrupts every heartbeat thread.
 */
package com.syratec.cc.ui;

import com.syratec.cc.interfaces.HeartbeatConfig;
import com.syratec.tx.Tx;
import com.syratec.tx.TxMgr;
import com.syratec.ui.UIClientSessionRemoteException;
import com.syratec.util.ExceptionHandlerProxy;
import com.syratec.util.GUIDGenerator;
import com.syratec.util.Logger;

import java.rmi.ConnectException;
import java.rmi.ConnectIOException;
import java.rmi.NoSuchObjectException;
import java.rmi.Remote;
import java.rmi.RemoteException;
import java.rmi.UnknownHostException;
import java.security.AccessControlException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

import javax.jms.ExceptionListener;
import javax.jms.JMSException;

/**
 * Controls heartbeat business logic: receiving pongs and checking pong timeout.
 */
public class HeartbeatController implements HeartbeatServer {

    private static final Logger LOG = new Logger(HeartbeatController.class);

    /**
     * Read first as an environment variable, then as a system property.
     */
    private static final String TIMEOUT_PROPERTY = "five9.heartbeat.timeout";
    /**
     * Pause between heartbeats in milliseconds, so one heartbeat per minute.
     */
    private static final int HEARTBEAT_CHECK_TIMEOUT = 60000;
    /**
     * Null when the property is absent or unparsable; passed as the fallback argument to
     * getPongTimeoutMSec.
     */
    private static final Long JMS_ANSWER_WAIT_TIMEOUT = initJmsAnswerTimeout();
    /**
     * Static, so thread numbers keep rising across instances and restarts, e.g. HeartbeatThread-1,
     * then HeartbeatThread-2.
     */
    private static final AtomicInteger heartbeatThreadNumber = new AtomicInteger(1);

    private final HeartbeatClient heartbeatClient;
    /**
     * Holds one transaction per heartbeat txId; onHeartbeatAnswer completes it and checkHeartbeat
     * waits on it.
     */
    private final TxMgr txMgr = new TxMgr("HeartbeatControllerTxMgr");
    /**
     * Makes the compare-then-act steps in start and connectionBroken atomic, so two threads cannot
     * both act on the same current session.
     */
    private final Object lock = new Object();
    /**
     * Every heartbeat thread joins this group, so stop can interrupt it without keeping a
     * reference to the thread.
     */
    private final ThreadGroup heartbeatThreadGroup = new ThreadGroup("HeartbeatThreadGroup");
    /**
     * Runs broken-connection callbacks one at a time, away from the heartbeat and listener threads
     * that detect the failure.
     */
    private final ExecutorService executor;
    private final Event vccConnectionBrokenEvent;
    private final Event jmsConnectionBrokenEvent;
    /**
     * The remote session this controller is responsible for.
     * Accessed from the arbitrary thread.
     * Access should be synchronized by "lock".
     */
    private volatile Remote heartbeatControllerForRemoteSession;

    /**
     * Returns the parsed value or null; for example "5000" gives 5000 and "abc" logs a warning and
     * gives null.
     */
    private static Long initJmsAnswerTimeout() {
        String value = System.getenv(TIMEOUT_PROPERTY);

        if (value == null) {
            value = System.getProperty(TIMEOUT_PROPERTY);
            if (value == null) {
                return null;
            }
        }

        try {
            return Long.parseLong(value);
        } catch (NumberFormatException e) {
            LOG.warn("Property \"" + TIMEOUT_PROPERTY + "\" has invalid format: " + value, e);
            return null;
        }
    }

    public HeartbeatController(final HeartbeatClient heartbeatClient) {

        LOG.entering("HeartbeatController", heartbeatClient);

        LOG.info("JMS answer wait timeout: " + JMS_ANSWER_WAIT_TIMEOUT + " msec");
        this.heartbeatClient = heartbeatClient;
        executor = Executors.newSingleThreadExecutor(new HeartbeatReconnectThreadFactory());

        vccConnectionBrokenEvent = new Event() {
            public void run() {
                HeartbeatController.this.heartbeatClient.onVccConnectionBroken();
            }
        };

        jmsConnectionBrokenEvent = new Event() {
            public void run() {
                HeartbeatController.this.heartbeatClient.onJmsConnectionBroken();
            }
        };
    }

    /**
     * Creates and starts the heartbeat thread in case it's not already started for the given remote session.
     * @param remoteSession the current remote session
     */
    public void start(final Remote remoteSession) {
        LOG.entering("start", remoteSession);

        synchronized (lock) {
            // Compares by reference: calling start again with the current session leaves its
            // thread running, while a different session first stops the old thread.
            if (heartbeatControllerForRemoteSession != remoteSession) {
                // The old thread is interrupted before the new one is created, so the interrupt
                // cannot reach the new thread.
                stop();

                heartbeatControllerForRemoteSession = remoteSession;
                new HeartbeatThread(heartbeatControllerForRemoteSession).start();
            }
        }
    }

    /**
     * Resets the remote session, interrupts the heartbeat thread.
     */
    public void stop() {
        LOG.entering("stop");
        // Once the field is cleared, later reports from the old session's thread or listeners fail
        // the check in connectionBroken and are skipped.
        heartbeatControllerForRemoteSession = null;
        // Wakes a heartbeat thread from its sleep, which makes its loop exit.
        heartbeatThreadGroup.interrupt();
    }

    /**
     * Notifies the listener that heartbeat answer has been received (pong).
     * @param txId the tx id defined while sending the heartbeat
     */
    public void onHeartbeatAnswer(final String txId) {
        LOG.entering("onHeartbeatAnswer", txId);
        // A new Object serves as the response; checkHeartbeat only tests the waited result for
        // non-null.
        txMgr.notifyResponse(txId, new Object());
    }

    @Override
    protected void finalize() throws Throwable {
        LOG.entering("finalize");
        executor.shutdown();
        super.finalize();
    }

    /**
     * The heartbeat thread which sends special heartbeat requests to the server
     * and processes heartbeat answers. If server does not respond on heartbeat
     * request within short amount of time, then the problem is logged and
     * clients current JMS connection is recreated.
     */
    private class HeartbeatThread extends Thread {

        /**
         * The session captured at creation; connectionBroken compares it with the current one, so
         * a stale thread cannot stop a newer session.
         */
        private final Remote heartbeatThreadForRemoteSession;

        public HeartbeatThread(final Remote remoteSession) {
            super(heartbeatThreadGroup, "HeartbeatThread-" + heartbeatThreadNumber.getAndIncrement());
            heartbeatThreadForRemoteSession = remoteSession;
        }

        public void run() {

            LOG.info("Heartbeat thread has been started, remote session: " + heartbeatThreadForRemoteSession);
            // The loop ends for good on interrupt or when checkHeartbeat returns false; only
            // another start call creates a new thread.
            while (true) {

                try {
                    sleep(HEARTBEAT_CHECK_TIMEOUT);
                } catch (InterruptedException e) {
                    LOG.info("Heartbeat thread has been interrupted, remote session: " + heartbeatThreadForRemoteSession);
                    break;
                }

                if (!checkHeartbeat(GUIDGenerator.getSingleton().createGUID())) {
                    break;
                }
            }

            LOG.info("Heartbeat thread has been stopped, remote session: " + heartbeatThreadForRemoteSession);
        }

        /**
         * Returns true to keep the loop going and false to end it; the transaction is released in
         * the finally block on every path.
         */
        private boolean checkHeartbeat(final String txId) {

            LOG.entering("checkHeartbeat", txId);

            final Tx tx = txMgr.getTxInstance(txId);

            try {
                final HeartbeatConfig heartbeatConfig;

                try {
                    LOG.trace("attempting to send heartbeat: " + txId);
                    heartbeatConfig = heartbeatClient.sendHeartbeat(txId);
                } catch (RemoteException e) {
                    LOG.warn("error while sending heartbeat", e);
                    connectionBroken(heartbeatThreadForRemoteSession, vccConnectionBrokenEvent);
                    return false;
                } catch (AccessControlException e) {
                    LOG.warn("error while sending heartbeat", e);
                    connectionBroken(heartbeatThreadForRemoteSession, vccConnectionBrokenEvent);
                    return false;
                } catch (Exception e) {
                    LOG.error("unexpected error while sending heartbeat", e);
                    connectionBroken(heartbeatThreadForRemoteSession, vccConnectionBrokenEvent);
                    return false;
                }

                // An interrupt here means stop already ran, so the thread exits without reporting
                // anything.
                if (isInterrupted()) {
                    return false;
                }

                // When the server's config says no pong is expected, a successful send counts as a
                // healthy heartbeat.
                final boolean waitForPong = heartbeatConfig.getWaitForPong();

                if (!waitForPong) {
                    LOG.debug("don't need to wait for pong");
                    return true;
                }

                final long pongTimeout = heartbeatConfig.getPongTimeoutMSec(JMS_ANSWER_WAIT_TIMEOUT);
                LOG.debug("going to wait for " + pongTimeout + " msec for response: " + txId);

                // A non-null result means onHeartbeatAnswer supplied a response for this txId
                // within pongTimeout milliseconds.
                if (tx.waitResponse(pongTimeout) != null) {
                    return true;
                }

                LOG.warn("pong is not received: " + txId);

                // If the thread was interrupted, stop has already run, so no JMS event is raised
                // for it.
                if (!isInterrupted()) {
                    connectionBroken(heartbeatThreadForRemoteSession, jmsConnectionBrokenEvent);
                }

                return false;
            } finally {
                tx.release();
            }
        }
    }

    /**
     * Invoked from arbitrary threads. Checks that the given session is not obsolete.
     * <p>
     * Calls onVccConnectionBroken/onJmsConnectionBroken in its own thread when connection is broken.
     * We shouldn't wait for recovery procedure here since it is possible that it is going to be invoked
     * from the thread which we wait for!
     */
    private void connectionBroken(final Remote remoteSession, final Event event) {

        // The event is queued, not run inline, because recovery may itself wait for the thread
        // that is reporting the failure.
        LOG.entering("connectionBroken", remoteSession, event);

        synchronized (lock) {
            // Because stop clears the field, a second report for the same session normally finds a
            // null or newer session and is skipped.
            if (heartbeatControllerForRemoteSession == remoteSession) {
                stop();
                // The executor's single thread runs queued events in submission order.
                executor.execute(event);
            } else {
                LOG.debug("skip notification for old session, current session: " + heartbeatControllerForRemoteSession);
            }
        }
    }

    /**
     * Marker type for the two callbacks passed to connectionBroken.
     */
    private interface Event extends Runnable { }

    /**
     * Client reconnect thread factory.
     */
    private static class HeartbeatReconnectThreadFactory implements ThreadFactory {

        /**
         * Static, so numbering continues across factory instances.
         */
        private static final AtomicInteger threadNumber = new AtomicInteger(1);
        private final ThreadGroup RECONNECT_THREAD_GROUP = new ThreadGroup("ReconnectThreadGroup");

        public Thread newThread(final Runnable runnable) {
            final Thread t = new Thread(RECONNECT_THREAD_GROUP, runnable, "HeartbeatReconnectThread-" + threadNumber.getAndIncrement());
            // New threads inherit daemon status and priority from their creator, so both are
            // reset: reconnect threads are non-daemon with normal priority.
            if (t.isDaemon()) t.setDaemon(false);
            if (t.getPriority() != Thread.NORM_PRIORITY) t.setPriority(Thread.NORM_PRIORITY);
            return t;
        }
    }

    private class ExceptionHandler
            extends ExceptionHandlerProxy.SimpleExceptionHandler<Remote, RemoteException> {

        /**
         * The exception class passed in picks which RemoteException type this handler reports.
         */
        public ExceptionHandler(final Class<? extends RemoteException> exceptionClass) {
            super(exceptionClass);
        }

        @Override
        public final RemoteException handle(final Remote remoteSession, final RemoteException remoteException) {

            LOG.debug("Remote exception listener: " + remoteSession + "; " + remoteException);

            // Reports on the session given with the exception, so failures from an obsolete
            // session are ignored.
            connectionBroken(remoteSession, vccConnectionBrokenEvent);

            // The original exception is wrapped and the wrapper returned in its place.
            return new UIClientSessionRemoteException(remoteException);
        }
    }

    /**
     * Creates exception listener which checks for disconnection events.
     *
     * @param remoteSession the remote session to check
     * @return notifies the controller of connection broke
     */
    public ExceptionListener createJMSExceptionListener(final Remote remoteSession) {
        // The listener keeps the given session, so JMS errors on a replaced session change
        // nothing.
        return new ExceptionListener() {
            public void onException(final JMSException exception) {
                LOG.debug("JMS exception listener: " + remoteSession, exception);
                connectionBroken(remoteSession, jmsConnectionBrokenEvent);
            }
        };
    }

    /**
     * Creates exception listener which checks for disconnection events.
     */
    public com.syratec.util.ExceptionHandlerProxy.ExceptionHandler<Remote, RemoteException> createRemoteExceptionListener() {

        // Holds one handler for each of the four RMI connection-failure exception types below;
        // each one reports a broken VCC connection.
        final ExceptionHandlerProxy.CompositeExceptionHandler<Remote, RemoteException> handler = new ExceptionHandlerProxy.CompositeExceptionHandler<Remote, RemoteException>();

        handler.addHandler(new ExceptionHandler(ConnectIOException.class));
        handler.addHandler(new ExceptionHandler(ConnectException.class));
        handler.addHandler(new ExceptionHandler(UnknownHostException.class));
        handler.addHandler(new ExceptionHandler(NoSuchObjectException.class));

        return handler;
    }
}
