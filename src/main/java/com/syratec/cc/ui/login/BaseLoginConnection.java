/*
 * Drives a desktop client's login and keeps its server session alive. open loops over the login
 * UI's credential prompts, and both first login and automatic reconnect go through connect.
 * connect fills the provider client and takes a session wrapped with the heartbeat controller's
 * listener, publishes it under lock, opens a JMS topic connection carrying the user topic and the
 * subclass subscriptions, starts the heartbeat and calls startWork. Logout, failed connects,
 * forced logout and reopen all tear down through doCloseConnection, and broken heartbeats, broken
 * JMS and host switchover reach reopen, which reconnects on a background thread unless the caller
 * waits.
 */
package com.syratec.cc.ui.login;

import com.syratec.cc.interfaces.CCUserSession;
import com.syratec.cc.interfaces.DuplicateLoginException;
import com.syratec.cc.interfaces.HeartbeatConfig;
import com.syratec.cc.interfaces.InvalidAccountException;
import com.syratec.cc.interfaces.InvalidVersionException;
import com.syratec.cc.interfaces.ServerUnavailableException;
import com.syratec.cc.interfaces.UserLockedOutException;
import com.syratec.cc.jms.UserTopic;
import com.syratec.cc.ui.HeartbeatClient;
import com.syratec.cc.ui.HeartbeatController;
import com.syratec.cc.ui.UserMessengerToListenerAdapter;
import com.syratec.cc.ui.common.pwdpolicy.PwdChangeCause;
import com.syratec.cc.ui.common.pwdpolicy.PwdTranslator;
import com.syratec.cc.ui.hook.ApplicationHook;
import com.syratec.cc.ui.i18n.common.Messages;
import com.syratec.cc.ui.model.PersonalInfoImpl;
import com.syratec.cc.ui.model.PingTask;
import com.syratec.inf.SecureValue;
import com.syratec.inf.interfaces.JMSDisconnectedException;
import com.syratec.inf.interfaces.MaintenanceHostType;
import com.syratec.inf.interfaces.MaintenanceServerState;
import com.syratec.inf.interfaces.PwdExpairedException;
import com.syratec.inf.interfaces.PwdMatchPreviousException;
import com.syratec.inf.interfaces.PwdPolicyViolationException;
import com.syratec.inf.provider.ProviderClient;
import com.syratec.messenger.user.UserMessengerAdapter;
import com.syratec.ui.Platform;
import com.syratec.util.ExceptionHandlerProxy;
import com.syratec.util.ListenersProxy;
import com.syratec.util.Logger;

import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.List;

import javax.jms.JMSException;
import javax.jms.Message;
import javax.jms.MessageListener;
import javax.jms.Session;
import javax.jms.Topic;
import javax.jms.TopicConnection;
import javax.jms.TopicPublisher;
import javax.jms.TopicSession;
import javax.jms.TopicSubscriber;
import javax.naming.NamingException;

import org.apache.commons.lang.StringUtils;
import org.apache.log4j.Level;

/**
 * The login and session core of a desktop client. It asks the login UI for credentials, gets the
 * user session from the session provider, opens the JMS topic session (user topic, then the
 * subscriptions of the subclass), runs the heartbeat, reconnects with the reconnect ticket when
 * the session or JMS breaks, and tells the registered listeners about all of it.
 */
public abstract class BaseLoginConnection<TPersonalInfo extends PersonalInfoImpl>
        implements LoginConnection<TPersonalInfo>, HeartbeatClient {

    private static final Logger LOG = new Logger(BaseLoginConnection.class);

    /**
     * Used to round the time left before password expiry up to whole days.
     */
    private static final long DAY_MS = 24L * 60 * 60 * 1000;
    /**
     * reconnect makes at most three connect attempts and pauses five seconds after each
     * ServerUnavailableException, the last one included. Any other failure ends the loop at once.
     */
    private static final int RECONNECT_TRIES = 3;
    private static final long RECONNECT_PAUSE_MS = 5000;

    private final ProviderClient providerClient;
    private final String appType;
    private final LoginUI ui;
    private final ListenersProxy<LoginConnectionListener> listeners =
            ListenersProxy.create(LoginConnectionListener.class, org.apache.log4j.Logger.getLogger(BaseLoginConnection.class));
    /**
     * Created with this object as its HeartbeatClient; connect starts it with each new session and
     * doCloseConnection stops it.
     */
    private final HeartbeatController heartbeatController = new HeartbeatController(this);
    /**
     * Every subscriber made through subscribeToTopic, guarded by its own monitor rather than lock,
     * and closed and cleared in closeSubscriptions.
     */
    private final List<TopicSubscriber> subscribers = new ArrayList<TopicSubscriber>();
    /**
     * Guards the session and loginData swap, the topic connection and session fields, and the lazy
     * creation of personalInfo.
     */
    private final Object lock = new Object();

    /**
     * Volatile, so getSession can read it without the lock; null means not connected.
     */
    private volatile CCUserSession session;
    private TPersonalInfo personalInfo;
    /**
     * Snapshot set by keepPersonalInfo; reconnect prefers it to the live personal info when it is
     * set.
     */
    private PersonalInfoImpl keptPersonalInfo;
    /**
     * Set in connect as soon as a session is taken; reconnect rebuilds its auto-login data from
     * it.
     */
    private LoginData loginData;
    private TopicConnection topicConnection;
    private TopicSession topicSession;
    /**
     * Server clock minus local clock, in milliseconds, as estimated in updateTimeAdjustment.
     */
    private volatile long timeAdjustment;
    /**
     * Set only by maintenance messages, and null until the first one arrives.
     */
    private volatile MaintenanceHostType hostType;

    /**
     * The provider client gets the application type, version and running JRE version once, and
     * they stay set for every session request made later.
     */
    public BaseLoginConnection(ProviderClient pc, String appType, String version, LoginUI ui) {
        this.providerClient = pc;
        this.appType = appType;
        this.ui = ui;
        pc.setAppType(appType);
        pc.setAppVersion(version);
        pc.setJreVersion(System.getProperty("java.version"));
    }

    protected abstract TPersonalInfo createPersonalInfo();

    /**
     * Subscriptions of the subclass, made on the new topic session at every login and reconnect.
     */
    protected void doCreateSubscriptions(TopicSession topicSession) throws RemoteException, JMSException, NamingException {
    }

    /**
     * Undoes what the subclass subscribed; the base closes its own subscribers after it.
     */
    protected void doCloseSubscriptions() throws JMSException {
    }

    /**
     * Checks the user may run this application; a refusal ends the login with the message shown.
     */
    protected void validateSpecificUserPermissions() throws StartWorkException, RemoteException {
    }

    /**
     * Runs once the session and its subscriptions exist.
     *
     * @return true when the server gave a new session, false when it kept the one being reconnected
     */
    protected boolean startWork(LoginData loginData, LoginType loginType) throws StartWorkException, RemoteException {
        // A permission refusal is thrown before the session comparison, and connect then logs out
        // with reason -1.
        validateSpecificUserPermissions();
        // A null old id (first login) or a different returned id counts as a new session;
        // reconnecting with id 42 and getting 42 back gives false.
        return loginData.getSessionId() == null || !loginData.getSessionId().equals(getSession().getSessionId());
    }

    protected void onReasonCodesEnabled(boolean enabled) {
    }

    public ProviderClient getProviderClient() {
        return providerClient;
    }

    @Override
    public void addListener(LoginConnectionListener listener) {
        listeners.addListener(listener);
    }

    @Override
    public void removeListener(LoginConnectionListener listener) {
        listeners.removeListener(listener);
    }

    @Override
    public void open() throws PwdExpairedException, UserLockedOutException, InvalidVersionException, ServerUnavailableException, LoginException {
        LOG.entering("open");
        // Saved login preferences are loaded before the first prompt.
        ui.loadProperties();
        int maxTries = ui.getMaxLoginTries();
        // Local validation errors loop without limit but still raise attempt. Only an
        // InvalidAccountException at or after attempt maxTries ends the loop with LoginException.
        for (int attempt = 1; ; attempt++) {
            // The first flag is true from attempt maxTries on, so with maxTries 3 it is true from
            // the third prompt.
            LoginData data = ui.takeData(attempt >= maxTries, Platform.isSoftphoneEnabled());
            LoginError error = validate(data);
            if (error != null) {
                ui.showError(error);
                // The UI is reloaded from the rejected data before the next prompt.
                ui.loadProperties(data);
                continue;
            }
            ui.initProgress();
            ui.setProgressStep(LoginUI.CONNECTING_STEP);
            try {
                // The first try does not force, so an existing session is reported as a duplicate
                // rather than taken over.
                connect(data, LoginType.LOGIN, false);
                ui.storeLoginPrefs(data);
                ui.doneProgress(true);
                return;
            } catch (DuplicateLoginException e) {
                ui.doneProgress(false);
                // A duplicate session holding an active call is not taken over, and other
                // duplicates are forced only after the user confirms.
                if (e.getReason() == DuplicateLoginException.SESSION_WITH_ACTIVE_CALL)
                    throw new LoginException(LoginException.Cause.SESSION_WITH_ACTIVE_CALL);
                if (!ui.confirmForcedLogin())
                    throw new LoginException(e);
                // The forced retry runs once: another duplicate or account error ends the login,
                // and the other exceptions propagate straight out of open.
                try {
                    connect(data, LoginType.LOGIN, true);
                    ui.storeLoginPrefs(data);
                    return;
                } catch (DuplicateLoginException | InvalidAccountException again) {
                    throw new LoginException(again);
                }
            } catch (InvalidAccountException e) {
                ui.doneProgress(false);
                // Known refusal codes show a localized error, and unknown ones show the server's
                // raw message.
                LoginError loginError = toLoginError(e);
                if (loginError != null)
                    ui.showError(loginError);
                else
                    ui.displayError(e.getMessage());
                if (attempt >= maxTries)
                    throw new LoginException(e);
                ui.loadProperties(data);
            } catch (InvalidVersionException e) {
                ui.doneProgress(false);
                // A version mismatch is reported to the UI and ends the login without a retry.
                ui.invalidVersion();
                throw e;
            } catch (PwdExpairedException | UserLockedOutException | ServerUnavailableException | LoginException e) {
                ui.doneProgress(false);
                throw e;
            }
        }
    }

    /**
     * The empty-field checks made before the server is asked.
     */
    private static LoginError validate(LoginData data) {
        // The checks run in order and the first failure is returned: blank username, then missing
        // credentials, then a local-softphone station on a platform without softphone. An access
        // token or password hash alone is enough, so a token with no password passes.
        if (StringUtils.isBlank(data.getUsername()))
            return LoginError.NO_USERNAME;
        if (data.getAccessToken() == null && data.getPasswordHash() == null
                && (data.getPassword() == null || StringUtils.isEmpty(data.getPassword().getValue())))
            return LoginError.NO_PASSWORD;
        if (data.getStationType() != null && data.getStationType().useLocalSoftphone() && !Platform.isSoftphoneEnabled())
            return LoginError.EMBEDDED_SOFTPHONE_NOT_ALLOWED;
        return null;
    }

    /**
     * INCORRECT_AUTOLOGIN_HASH is shown as EXPIRED_AUTOLOGIN, and any unlisted code gives null, so
     * open shows the raw message.
     */
    private static LoginError toLoginError(InvalidAccountException e) {
        switch (e.getReason()) {
            case InvalidAccountException.NO_USERNAME: return LoginError.NO_USERNAME;
            case InvalidAccountException.NO_PASSWORD: return LoginError.NO_PASSWORD;
            case InvalidAccountException.USER_NOT_ACTIVE: return LoginError.USER_NOT_ACTIVE;
            case InvalidAccountException.INCORRECT_STATION_ID: return LoginError.INCORRECT_STATION_ID;
            case InvalidAccountException.EMBEDDED_SOFTPHONE_NOT_ALLOWED: return LoginError.EMBEDDED_SOFTPHONE_NOT_ALLOWED;
            case InvalidAccountException.ILLEGAL_ARCHITECTURE_FOR_SOFTPHONE: return LoginError.ILLEGAL_ARCHITECTURE_FOR_SOFTPHONE;
            case InvalidAccountException.AMBIGUOUS_USERNAME: return LoginError.AMBIGUOUS_USERNAME;
            case InvalidAccountException.STATION_IS_IN_USE: return LoginError.STATION_IS_IN_USE;
            case InvalidAccountException.PROHIBITED_IP: return LoginError.PROHIBITED_IP;
            case InvalidAccountException.NOT_ALLOWED_TO_USE: return LoginError.NOT_ALLOWED_TO_USE;
            case InvalidAccountException.INCORRECT_CREDENTIALS: return LoginError.INCORRECT_CREDENTIALS;
            case InvalidAccountException.INCORRECT_AUTOLOGIN_HASH: return LoginError.EXPIRED_AUTOLOGIN;
            default: return null;
        }
    }

    /**
     * Gets a session for the data and makes it the current one: personal info, JMS, heartbeat,
     * notices, password expiry, then the subclass's start work.
     */
    private void connect(LoginData data, LoginType loginType, boolean force)
            throws DuplicateLoginException, InvalidAccountException, PwdExpairedException, UserLockedOutException,
            InvalidVersionException, ServerUnavailableException, LoginException {
        // All eight provider settings are written on every call, nulls included, so none of these
        // values from an earlier attempt carries over. Force is sent as null rather than FALSE
        // when not forcing.
        providerClient.setUsername(data.getUsername());
        providerClient.setPassword(data.getPassword());
        providerClient.setHash(data.getPasswordHash());
        providerClient.setAccessToken(data.getAccessToken());
        providerClient.setStation(data.getStation());
        providerClient.setStationType(data.getStationType() == null ? null : data.getStationType().getName());
        providerClient.setOldSession(data.getSessionId());
        providerClient.setForce(force ? Boolean.TRUE : null);

        CCUserSession raw = providerClient.getCCUserSession();
        // The wrapped session built with the heartbeat controller's remote-exception listener, not
        // the raw one, is what gets stored and used from here on.
        CCUserSession newSession = ExceptionHandlerProxy.createProxy(raw, heartbeatController.createRemoteExceptionListener());
        try {
            // Personal info is updated from the new session before the field is set, so getSession
            // never returns the new session while the info still holds the previous login.
            getPersonalInfo().update(newSession, getUserRoleName());
            synchronized (lock) {
                session = newSession;
                loginData = data;
            }
            // The application hook and the password-expiry prompt run only for initial logins, not
            // for AUTORECONNECT.
            if (LoginType.isInitialLogin(loginType)) {
                ApplicationHook.process(newSession, ui);
                checkPasswordExpiration(data);
            }
            // Order matters here. onSessionCreated fires before JMS is opened, and the user topic,
            // which carries the ping messages handled by PingTask, is subscribed before the
            // heartbeat starts.
            updateTimeAdjustment();
            listeners.proxy().onSessionCreated(loginType);
            createSubscriptions();
            heartbeatController.start(newSession);
            startWork(data, loginType);
            listeners.proxy().onConnectionCreated(loginType);
        } catch (StartWorkException e) {
            // The message is shown, then the session is logged out with reason -1 and the login
            // fails.
            ui.displayError(e.getMessage());
            doCloseConnection(-1L);
            throw new LoginException(e);
        } catch (RemoteException | JMSException | NamingException | JMSDisconnectedException e) {
            // The null reason closes only the local side with no logout call; the failure is
            // reported as ServerUnavailableException, which reconnect retries.
            doCloseConnection(null);
            throw new ServerUnavailableException(e.getMessage(), 0, e);
        }
    }

    private void checkPasswordExpiration(LoginData data) throws RemoteException {
        long ms = session.getTimeToPasswordExpiration();
        // A negative value ends the check. Otherwise the milliseconds are rounded up to days, so 1
        // ms gives 1 day, 86,400,001 ms gives 2 days and 0 gives 0.
        if (ms < 0 || !ui.updatePasswordNow((int) ((ms + DAY_MS - 1) / DAY_MS)))
            return;
        changePassword(data, PwdChangeCause.CUSTOMER);
    }

    /**
     * Asks for a new password until the server takes one or the user gives up. Where the server
     * cannot check a password against its blacklist, the change ends with the server's error.
     */
    private void changePassword(LoginData data, PwdChangeCause cause) throws RemoteException {
        // The session is captured once, so the policy, blacklist checks and change all go to the
        // same session even if the field is swapped meanwhile.
        final CCUserSession current = session;
        // The blacklist callback cannot throw, so it stores the RemoteException here and answers
        // false; the loop rethrows it once the dialog returns.
        final RemoteException[] checkFailed = new RemoteException[1];
        while (true) {
            SecureValue password = ui.getNewPassword(data, current.getPasswordPolicy(), cause, pwd -> {
                try {
                    return current.isPasswordBlacklisted(pwd);
                } catch (RemoteException e) {
                    checkFailed[0] = e;
                    return false;
                }
            });
            if (checkFailed[0] != null)
                throw checkFailed[0];
            // A null password means the user gave up.
            if (password == null)
                return;
            try {
                current.changePassword(password);
                return;
            } catch (PwdMatchPreviousException e) {
                // A reused or policy-violating password lets the user try again, and declining
                // ends with no change; other exceptions propagate.
                if (!ui.repeatUpdatePassword(Messages.WARN_PWD_REUSE_ATTEMPT))
                    return;
            } catch (PwdPolicyViolationException e) {
                if (!ui.repeatUpdatePassword(PwdTranslator.translate(e.getFails(), e.getPolicy())))
                    return;
            }
        }
    }

    private void updateTimeAdjustment() throws RemoteException {
        long local = System.currentTimeMillis();
        long server = session.getServerUtcTimeMillis();
        // Uses the midpoint of the local times before and after the server call. Local 1000 and
        // 1200 around a server reading of 5000 give 5000 − 1100 = 3900.
        long adjustment = server - (local + System.currentTimeMillis()) / 2;
        // Listeners hear only real changes, so a first estimate of exactly 0 fires nothing.
        if (adjustment != timeAdjustment) {
            timeAdjustment = adjustment;
            listeners.proxy().onTimeAdjustmentChanged(adjustment);
        }
    }

    private void createSubscriptions() throws RemoteException, JMSException, NamingException, JMSDisconnectedException {
        TPersonalInfo info = getPersonalInfo();
        // Each login opens its own topic connection with the user name and topic ticket from the
        // personal info that connect has just updated.
        TopicConnection connection = session.getConnectionFactory().createTopicConnection(
                info.getUserName(), SecureValue.extract(info.getTopicTicketHash()));
        // JMS failures on this connection go to the heartbeat controller, tied to the session
        // created in this connect.
        connection.setExceptionListener(heartbeatController.createJMSExceptionListener(session));
        synchronized (lock) {
            topicConnection = connection;
            topicSession = connection.createTopicSession(false, Session.AUTO_ACKNOWLEDGE);
        }
        // Receives messages addressed to this user and role, plus those with no TO property at
        // all.
        String selector = UserTopic.createNamedRoleSelector(info.getUserName(), getUserRoleName())
                + " OR " + UserTopic.TO + " IS NULL";
        subscribeToTopic(getTopic(UserTopic.NAME), selector, new UserTopicListener());
        // Subclass subscriptions share this topic session. JMS delivers nothing before start, so
        // calling it last means every listener is in place before the first message.
        doCreateSubscriptions(topicSession);
        connection.start();
    }

    protected Topic getTopic(String name) throws RemoteException, NamingException {
        return getSession().getTopic(name);
    }

    protected TopicSubscriber subscribeToTopic(Topic topic, String selector, MessageListener listener) throws JMSException {
        // noLocal is false, so messages this client publishes on the topic are delivered to it
        // too. Between sessions getTopicSession returns null, so this is meant for use while
        // connected.
        TopicSubscriber subscriber = getTopicSession().createSubscriber(topic, selector, false);
        subscriber.setMessageListener(listener);
        synchronized (subscribers) {
            subscribers.add(subscriber);
        }
        return subscriber;
    }

    protected TopicPublisher createTopicPublisher(Topic topic) throws JMSException {
        return getTopicSession().createPublisher(topic);
    }

    private void closeSubscriptions() {
        try {
            // Subclass cleanup runs first, then the subscribers, then the connection; a
            // JMSException in any step is logged and the later steps still run.
            doCloseSubscriptions();
        } catch (JMSException e) {
            LOG.warn("closing subscriptions", e);
        }
        synchronized (subscribers) {
            for (TopicSubscriber subscriber : subscribers) {
                try {
                    subscriber.close();
                } catch (JMSException e) {
                    LOG.debug("closing subscriber", e);
                }
            }
            subscribers.clear();
        }
        TopicConnection connection;
        // The fields are cleared under lock before closing, so getTopicSession returns null from
        // then on.
        synchronized (lock) {
            connection = topicConnection;
            topicConnection = null;
            topicSession = null;
        }
        if (connection != null) {
            try {
                connection.close();
            } catch (JMSException e) {
                LOG.debug("closing topic connection", e);
            }
        }
    }

    /**
     * Ends the current session. A reason is sent to the server with the logout; a null reason
     * means the session is already gone and only the local side is closed.
     *
     * @return false when there was no open session
     */
    protected boolean doCloseConnection(Long reason) {
        CCUserSession closing;
        // Taking and nulling the session under lock means a concurrent second close sees null and
        // returns false. The heartbeat stop, cleanup and onConnectionClosed therefore happen once
        // per session.
        synchronized (lock) {
            closing = session;
            session = null;
        }
        if (closing == null)
            return false;
        heartbeatController.stop();
        closeSubscriptions();
        // Logout errors are only logged, since local cleanup is already done and listeners are
        // still told.
        if (reason != null) {
            try {
                closing.logout(reason);
            } catch (Exception e) {
                LOG.warn("logout failed", e);
            }
        }
        listeners.proxy().onConnectionClosed();
        return true;
    }

    @Override
    public void reopen(Long sessionId, final boolean waitForLogin) {
        LOG.entering("reopen", sessionId, waitForLogin);
        // Listeners hear about the reopening before the teardown. The sessionId serves as the
        // logout reason, so the null passed on broken connections skips the server logout.
        if (waitForLogin) {
            listeners.proxy().onConnectionReopeningManually();
        } else {
            listeners.proxy().onConnectionReopening();
        }
        doCloseConnection(sessionId);
        Runnable reconnect = new Runnable() {
            public void run() {
                reconnect();
            }
        };
        // With waitForLogin the reconnect runs on the caller's thread and returns only when it
        // ends; otherwise a new thread named ReconnectThread runs it.
        if (waitForLogin)
            reconnect.run();
        else
            new Thread(reconnect, "ReconnectThread").start();
    }

    private void reconnect() {
        // The snapshot from keepPersonalInfo is used whenever one was taken, and nothing here
        // clears it.
        PersonalInfoImpl pi = keptPersonalInfo != null ? keptPersonalInfo : getPersonalInfo();
        Exception last = null;
        for (int i = 0; i < RECONNECT_TRIES; i++) {
            try {
                // Each try forces the login, with auto-login data rebuilt from the last loginData
                // and the chosen personal info.
                connect(LoginData.createAutoLoginData(loginData, pi), LoginType.AUTORECONNECT, true);
                return;
            } catch (ServerUnavailableException e) {
                last = e;
                try {
                    Thread.sleep(RECONNECT_PAUSE_MS);
                } catch (InterruptedException ie) {
                    Thread.currentThread().interrupt();
                    break;
                }
            } catch (Exception e) {
                last = e;
                break;
            }
        }
        // Reached after three ServerUnavailableExceptions, an interrupt, or any other failure; the
        // UI gets the last message, or null.
        LOG.warn("reconnect failed", last);
        ui.reconnectFailed(last == null ? null : last.getMessage());
    }

    @Override
    public void close(Long sessionId) {
        LOG.entering("close", sessionId);
        // A null id still logs out, with reason 0; only internal teardown uses the null, no-logout
        // path.
        doCloseConnection(sessionId == null ? 0L : sessionId);
    }

    @Override
    public CCUserSession getSession() throws RemoteException {
        // The volatile field is read once, so the null check and the return see the same session.
        CCUserSession current = session;
        if (current == null)
            throw new RemoteException("No session: not logged in");
        return current;
    }

    /**
     * One personal info for the connection's whole life, made on first use and filled in again
     * at every login and reconnect, so listeners on it stay in place.
     */
    @Override
    public TPersonalInfo getPersonalInfo() {
        // Under lock, so concurrent first calls create only one instance.
        synchronized (lock) {
            if (personalInfo == null)
                personalInfo = createPersonalInfo();
            return personalInfo;
        }
    }

    @Override
    public void keepPersonalInfo() {
        // Stores what getCopy returns, and reconnect later prefers it to the live info.
        keptPersonalInfo = getPersonalInfo().getCopy();
    }

    @Override
    public TopicSession getTopicSession() {
        synchronized (lock) {
            return topicSession;
        }
    }

    @Override
    public long getTimeAdjustment() {
        return timeAdjustment;
    }

    /**
     * The role the application logs in under: its software name with a capital, e.g. "agent"
     * gives "Agent" and "domainSupervisor" gives "DomainSupervisor".
     */
    @Override
    public String getUserRoleName() {
        return StringUtils.capitalize(appType);
    }

    @Override
    public boolean isInMaintenanceMode() {
        // hostType is null until a maintenance message arrives.
        return MaintenanceHostType.isOnMaintenanceHost(hostType);
    }

    @Override
    public MaintenanceHostType getHostType() {
        return hostType;
    }

    @Override
    public HeartbeatController getHeartbeatController() {
        return heartbeatController;
    }

    @Override
    public HeartbeatConfig sendHeartbeat(String txId) throws RemoteException {
        // Goes through getSession, so it throws RemoteException when not logged in.
        return getSession().sendHeartbeat(txId);
    }

    @Override
    public void onVccConnectionBroken() {
        // Both broken paths notify listeners, then reconnect in the background with no server
        // logout.
        listeners.proxy().onConnectionBroken();
        reopen(null, false);
    }

    @Override
    public void onJmsConnectionBroken() {
        listeners.proxy().onConnectionBroken();
        reopen(null, false);
    }

    /**
     * The user topic: pongs go to the heartbeat, the rest to the user messenger.
     */
    private class UserTopicListener implements MessageListener {
        private final MessageListener messenger = new UserMessengerToListenerAdapter(new Messenger());

        public void onMessage(Message message) {
            try {
                // Only a message whose MSG_TYPE equals MSG_PING goes to the heartbeat, and
                // PingTask runs on the thread delivering the message. An unreadable message is
                // logged and not passed to the messenger.
                if (message.propertyExists(UserTopic.MSG_TYPE) && message.getIntProperty(UserTopic.MSG_TYPE) == UserTopic.MSG_PING) {
                    new PingTask(heartbeatController, message.getStringProperty(UserTopic.TX_ID)).run();
                    return;
                }
            } catch (JMSException e) {
                LOG.error("reading user topic message", e);
                return;
            }
            messenger.onMessage(message);
        }
    }

    private class Messenger extends UserMessengerAdapter {
        @Override
        public void forcedLogout(String to, String sessionId, int reason) {
            // A null session id applies to any session, otherwise only a match with this one
            // counts. The null reason closes locally without a logout call.
            if (sessionId == null || sessionId.equals(getPersonalInfo().getSessionId())) {
                doCloseConnection(null);
                listeners.proxy().onForcedLogout();
            }
        }

        @Override
        public void reasonCodesEnabled(boolean state) {
            // The subclass hook runs before the listeners.
            onReasonCodesEnabled(state);
            listeners.proxy().onReasonCodesEnabled(state);
        }

        @Override
        public void setLoggerLevel(String className, String level) {
            // Level.toLevel falls back to DEBUG for an unknown name, so "warn" gives WARN and
            // "noise" gives DEBUG.
            org.apache.log4j.Logger.getLogger(className).setLevel(Level.toLevel(level));
        }

        @Override
        public void setLoggerLevel(String to, String className, String level) {
            // The addressee is ignored, and the change is applied wherever the message arrives.
            setLoggerLevel(className, level);
        }

        @Override
        public void domainHostSwitchover() {
            // A switchover is handled like a broken connection: teardown without logout and a
            // background reconnect.
            ui.switchoverInProgress();
            reopen(null, false);
        }

        @Override
        public void switchedToBackupDomainHost(String to, String reason) {
            listeners.proxy().onSwitchToBDC(reason);
        }

        @Override
        public void switchedToPrimaryDomainHost(String to, String reason) {
            listeners.proxy().onSwitchToPDC(reason);
        }

        @Override
        public void sendMaintenanceState(String to, MaintenanceServerState state) {
            // The host type is taken from the state before listeners are told, so
            // isInMaintenanceMode already reflects it.
            hostType = state.getHostType();
            listeners.proxy().onMaintenanceState(state);
        }

        @Override
        public void announceMaintenanceMigration(int delay, int switchoverMaxDurationMinutes, MaintenanceHostType server) {
            // Only the delay is passed on; the maximum switchover duration and host are dropped.
            listeners.proxy().onMaintenanceAnounce(delay);
        }

        @Override
        public void cancelMaintenanceMigration(MaintenanceHostType server) {
            listeners.proxy().onMaintenanceCanceled();
        }

        @Override
        public void startMaintenanceMigration(MaintenanceHostType server) {
            hostType = server;
            listeners.proxy().onMaintenanceStarted();
        }

        @Override
        public void requestMaintenanceRelogin(String to, boolean force, MaintenanceHostType server) {
            // Only records on the provider client whether the given host is the primary one; the
            // relogin itself is left to listeners.
            providerClient.setMaintenanceHostType(MaintenanceHostType.isOnPrimaryHost(server));
            listeners.proxy().onMaintenanceRelogin(force);
        }

        @Override
        public void completeMaintenanceMigration(MaintenanceHostType server) {
            // As when the migration started, the host type is updated before listeners hear of it.
            hostType = server;
            listeners.proxy().onMaintenanceCompleted();
        }

        @Override
        public void stationDisconnected(String to) {
            listeners.proxy().onStationDisconnected();
        }

        @Override
        public void resetDispositionTaskCompleted(String to, boolean success) {
            listeners.proxy().onResetCampaignDispositionsCompleted(success);
        }
    }
}
