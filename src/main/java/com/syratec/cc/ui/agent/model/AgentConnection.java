/*
 * Client-side connection for the agent console: it extends the shared Connection with agent-only
 * behavior, creates the feature managers and routes server traffic to them. Remote requests are
 * wrapped in command objects handed to execute, and their outcomes come back through request
 * listeners. State changes are applied to AgentData, the permissions object and the objects cache
 * by Runnables posted with SwingUtilities.invokeLater. On login, startWork loads agent settings
 * and the objects cache before the base login, then starts or reconnects every registered manager;
 * on close, managers and cached data are reset. Agent-topic messages are offered to the managers
 * in registration order before this class's own handlers.
 */
package com.syratec.cc.ui.agent.model;

import com.syratec.cc.interfaces.Address;
import com.syratec.cc.interfaces.AgentConfig;
import com.syratec.cc.interfaces.AgentPermissionException;
import com.syratec.cc.interfaces.CCAgentSession;
import com.syratec.cc.interfaces.CCUserSession;
import com.syratec.cc.interfaces.CCUserSessionMatch;
import com.syratec.cc.interfaces.CallInfo;
import com.syratec.cc.interfaces.CallLoggingSettings;
import com.syratec.cc.interfaces.ClientAppType;
import com.syratec.cc.interfaces.L360Settings;
import com.syratec.cc.interfaces.LivePersonAccountConfig;
import com.syratec.cc.interfaces.PhoneUtils;
import com.syratec.cc.interfaces.RoledId;
import com.syratec.cc.interfaces.SalesforceCase;
import com.syratec.cc.interfaces.TaskId;
import com.syratec.cc.interfaces.UserAttributes;
import com.syratec.cc.interfaces.UserInfo;
import com.syratec.cc.interfaces.agent.AgentIssueData;
import com.syratec.cc.interfaces.agent.AgentManualCallsConfig;
import com.syratec.cc.interfaces.agent.AgentMiscConfig;
import com.syratec.cc.jms.ChatDisplayMessagePolicy;
import com.syratec.cc.jms.TopicSelectorFactory;
import com.syratec.cc.objects.ObjectType;
import com.syratec.cc.ui.UserApplicationChatUIFactory;
import com.syratec.cc.ui.agent.AgentObjectsCache;
import com.syratec.cc.ui.agent.AgentObjectsCacheManager;
import com.syratec.cc.ui.agent.model.command.BaseAsyncCommand;
import com.syratec.cc.ui.agent.model.command.BaseRequestCommand;
import com.syratec.cc.ui.agent.model.command.ErrorCause;
import com.syratec.cc.ui.agent.model.command.RequestListener;
import com.syratec.cc.ui.agent.model.command.SimpleRequestListener;
import com.syratec.cc.ui.chat.IncomingMessage;
import com.syratec.cc.ui.chat.OutcomingMessage;
import com.syratec.cc.ui.common.pwdpolicy.PwdTranslator;
import com.syratec.cc.ui.i18n.agent.MessageConstants;
import com.syratec.cc.ui.i18n.common.Messages;
import com.syratec.cc.ui.i18n.common.Strings;
import com.syratec.cc.ui.login.LoginData;
import com.syratec.cc.ui.login.LoginType;
import com.syratec.cc.ui.login.LoginUI;
import com.syratec.cc.ui.login.StartWorkException;
import com.syratec.cc.ui.model.Connection;
import com.syratec.cc.ui.model.SalesforceListener;
import com.syratec.constants.client.SystemConstants;
import com.syratec.inf.SecureValue;
import com.syratec.inf.acct.interfaces.ExtentsFlags;
import com.syratec.inf.interfaces.AgentApplicationType;
import com.syratec.inf.interfaces.AgentTaskSnapshotValue;
import com.syratec.inf.interfaces.DNCNumberException;
import com.syratec.inf.interfaces.MediaType;
import com.syratec.inf.interfaces.PwdMatchPreviousException;
import com.syratec.inf.interfaces.PwdPolicy;
import com.syratec.inf.interfaces.PwdPolicyOutOfRangeValueException;
import com.syratec.inf.interfaces.PwdPolicyViolationException;
import com.syratec.inf.interfaces.PwdValidateException;
import com.syratec.inf.provider.AgentProviderClient;
import com.syratec.inf.provider.ProviderClient;
import com.syratec.inf.station.StationInfo;
import com.syratec.messenger.agent.AgentBroadcastNotificationConsumer;
import com.syratec.messenger.agent.AgentMessageConsumer;
import com.syratec.ui.LateredListenersProxy;
import com.syratec.util.FieldAppender;
import com.syratec.util.FlagsUtil;
import com.syratec.util.Logger;

import java.net.URL;
import java.rmi.RemoteException;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collection;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.jms.JMSException;
import javax.jms.Message;
import javax.jms.MessageListener;
import javax.jms.ObjectMessage;
import javax.jms.TextMessage;
import javax.jms.Topic;
import javax.jms.TopicPublisher;
import javax.jms.TopicSession;
import javax.naming.NamingException;
import javax.swing.SwingUtilities;

public class AgentConnection extends Connection<AgentInfoImpl> {
    private static final Logger LOG = new Logger(AgentConnection.class);

    /**
     * Largest tolerated client/server clock difference in checkLocalTime: 2 * 60 * 1000 = 120000
     * ms. A delta of exactly 120000 still passes because the test uses <=.
     */
    private static final long TIME_MAX_ERROR_MS = 2 * 60 * 1000; // 2 minutes


    /**
     * Starts true and is overwritten with the base class's startWork result on every login or
     * reconnect.
     */
    private boolean isVirginACDSession = true;

    /**
     * Filled by initAgentSettings on the Swing thread, then kept current by userUpdated and
     * miscConfigChanged messages and by onReasonCodesEnabled.
     */
    private final AgentPermissionsImpl agentPermissions;
    /**
     * Null until the Swing-thread task queued by initAgentSettings runs. From then on it is never
     * null, because a missing server config is replaced by one with empty fields.
     */
    private LivePersonAccountConfig livePersonAccountConfig;

    /**
     * Receives failedAddingNumberToDNC reports from addNumberToDnc, both for numbers rejected
     * locally and for failed server calls.
     */
    private final LateredListenersProxy<ErrorListener> errorListeners =
            LateredListenersProxy.create(ErrorListener.class);

    /**
     * Notified only from the broadcast salesforceCaseChanged handler.
     */
    private final LateredListenersProxy<SalesforceListener> salesforceListeners =
            LateredListenersProxy.create(SalesforceListener.class);

    /**
     * Holds chat history, queued and parked calls and settings. It is changed by Swing-thread
     * tasks in this class and reset by connectionLost when the connection closes.
     */
    private final AgentData agentData = new AgentData();
    /**
     * Filled by initObjectsCache at login, updated by objectRemoved and objectUpdated messages,
     * and cleared when the connection closes.
     */
    private final AgentObjectsCacheManager cacheManager;

    /**
     * Every final manager below is created in the constructor, and all except the audio file
     * manager are also registered in managers.
     */
    private final TaskManager taskManager;
    private final CRMManager crmManager;
    private final RecordingsManager recordingsManager;
    private final CampaignManager campaignManager;
    private final ParkedCallManager parkedCallManager;
    private final CallbackManager callbackManager;
    private final AudioFileManager promptManager;
    /**
     * Created lazily by getSoftphoneManager; it stays null while the softphone cannot be
     * initialized.
     */
    private SoftphoneManager softphoneManager = null;
    private final SkillManager skillManager;

    /**
     * Created on the first call to getAudioDeviceManager and then kept for the life of this
     * connection.
     */
    private AudioDeviceManager audioDeviceManager;

    /**
     * The constructor fixes the registration order. That order sets the sequence of startWork,
     * postReconnect and connectionLost calls, and which manager gets the first chance at an
     * agent-topic message.
     */
    private final Collection<Manager> managers = new ArrayList<Manager>();

    /**
     * Set by subscribeToRequestTopic; until then publishRequestTopicMessage drops messages without
     * error.
     */
    private TopicPublisher requestPublisher = null;

    /**
     * Agent Console constructor.
     *
     * @param version Client Version
     * @param ui      Login UI
     */
    public AgentConnection(String version, LoginUI ui) {
        // Desktop console defaults: application name "agent" and the Java agent application type.
        this(version, "agent", ui, AgentApplicationType.JAVA_AGENT);
    }

    /**
     * Agent Console constructor.
     *
     * @param version              Client Version
     * @param appName              Application Name
     * @param ui                   Login UI
     * @param agentApplicationType Agent Application Type
     */
    protected AgentConnection(String version, String appName, LoginUI ui, AgentApplicationType agentApplicationType) {
        // An agent-specific provider client is passed to the base connection, and
        // getProviderClient returns it just below.
        super(new AgentProviderClient(), appName, version, ui);

        // We need this component to be agent specific, so setting
        // Agent Application Type
        ProviderClient pc = getProviderClient();
        pc.setAgentApplicationType(agentApplicationType);

        // Permissions start empty here and are filled later by initAgentSettings.
        agentPermissions = new AgentPermissionsImpl();
        cacheManager = new AgentObjectsCacheManager();

        // Each manager receives this connection; the order of these adds is the order used by
        // every loop over managers.
        managers.add(taskManager = new TaskManager(this));
        managers.add(crmManager = new CRMManager(this));
        managers.add(recordingsManager = new RecordingsManager(this));
        managers.add(campaignManager = new CampaignManager(this));
        managers.add(parkedCallManager = new ParkedCallManager(this));
        managers.add(skillManager = new SkillManager(this));
        managers.add(callbackManager = new CallbackManager(this));
        // Kept out of managers, so it gets no startWork, postReconnect or connectionLost call and
        // no message dispatch from here.
        promptManager = new AudioFileManager(this);
    }

    protected void doCreateSubscriptions(TopicSession topicSession) throws RemoteException, JMSException, NamingException {
        // Chat is subscribed first, then the agent topic, then the request topic. The request step
        // also creates the publisher used by publishRequestTopicMessage.
        LOG.entering("doCreateSubscriptions", topicSession);
        subscribeToChatTopic();
        subscribeToAgentTopic();
        subscribeToRequestTopic();
    }

    /**
     * @param enabled true, if reason codes are enabled for agent, false otherwise
     */
    protected void onReasonCodesEnabled(boolean enabled) {
        // Stores the flag in the shared permissions object that getAgentPermissions returns.
        agentPermissions.setReasonCodesEnabled(enabled);
    }

    /**
     * @return Is virgin ACD session
     */
    public boolean isVirginACDSession() {
        // Only meaningful after startWork has run; before that it holds the initial true.
        return isVirginACDSession;
    }

    @Override
    protected boolean doCloseConnection(final Long reason) {
        LOG.entering("doCloseConnection", reason);
        // Cleanup runs only when the base class reports that it closed the connection. A false
        // result leaves managers and data untouched and is passed back to the caller.
        if (super.doCloseConnection(reason)) {
            // close session might be executed from S or WS threads,
            // so we have to restart executors to stop all async activities
            restartExecutors();
            // The manager and data reset is posted to the Swing thread, where UI-bound state is
            // otherwise changed. Being queued, it runs after any updates already waiting there.
            SwingUtilities.invokeLater(new Runnable() {
                public void run() {
                    for (Manager manager : managers)
                        manager.connectionLost();
                    agentData.connectionLost();
                    // The managers' connectionLost calls and the AgentData reset both complete
                    // before the cache is emptied.
                    cacheManager.clear();
                }
            });
            return true;
        }
        return false;
    }

    @Override
    protected boolean startWork(LoginData loginData, LoginType loginType) throws StartWorkException, RemoteException {
        LOG.entering("startWork", loginType);
        // Both loads run before the base startWork, so the cache is filled before any manager's
        // startWork or postReconnect. The permission and profile part of initAgentSettings is only
        // queued to the Swing thread and may not have run yet.
        initAgentSettings();
        initObjectsCache();
        // Stores the base class's result, which this method also returns.
        isVirginACDSession = super.startWork(loginData, loginType);
        // Managers are started on an initial login and reconnected otherwise, in registration
        // order.
        for (Manager manager : managers) {
            try {
                if (LoginType.isInitialLogin(loginType))
                    manager.startWork();
                else
                    manager.postReconnect(loginType);
            } catch (Exception e) {
                // The first manager that throws ends the loop, so later managers are neither
                // started nor reconnected. The cause is wrapped in a RemoteException with an empty
                // message.
                throw new RemoteException("", e);
            }
        }

        return isVirginACDSession;
    }

    /**
     * Checks difference between client time and server time.
     *
     * @param type Type of check
     * @return Check result
     * @throws RemoteException RemoteException
     */
    public CheckLocalTimeResult checkLocalTime(CheckLocalTimeType type) throws RemoteException {
        LOG.entering("checkLocalTime", type);
        // First local sample, taken before the remote call.
        long localTime = System.currentTimeMillis();
        long serverTime = getSession().getServerUtcTimeMillis();
        // Averaging the samples taken before and after the server call estimates when the server
        // read its clock. Example: 1000 before and 1200 after give 1100; a server value of 1050
        // gives a delta of 50 ms, so the check passes at INFO level.
        localTime = (localTime + System.currentTimeMillis()) / 2;
        long delta = localTime - serverTime;
        // A positive delta means the client clock is ahead. Example: a delta of -130000 exceeds
        // the 120000 ms limit in absolute value and fails.
        boolean ok = Math.abs(delta) <= TIME_MAX_ERROR_MS;
        CCUserSession.ServerLogLevel level;
        if (ok) {
            level = CCUserSession.ServerLogLevel.INFO;
        } else {
            // Only a failed check picks its level by type: WARN for INITIAL, ERROR for FINAL. A
            // null type reaches this switch only on failure and then throws NullPointerException;
            // any other constant throws IllegalArgumentException.
            switch (type) {
                case INITIAL: {
                    level = CCUserSession.ServerLogLevel.WARN;
                    break;
                }
                case FINAL: {
                    level = CCUserSession.ServerLogLevel.ERROR;
                    break;
                }
                default: {
                    throw new IllegalArgumentException();
                }
            }
        }
        // The delta is written to the server log on every call, whether the check passed or not.
        getSession().outputToServerLog(level, "Client time - server time = " + delta + " ms", null);
        // The result carries the averaged local time, not the raw first sample.
        CheckLocalTimeResult result = new CheckLocalTimeResult(ok, localTime, serverTime);
        LOG.exiting("checkLocalTime", result);
        return result;
    }

    /**
     * Checks difference between client time and server time.
     *
     * @param type     Type of check
     * @param listener Request listener
     */
    public void checkLocalTime(final CheckLocalTimeType type, RequestListener<CheckLocalTimeResult> listener) {
        // Asynchronous wrapper: the synchronous check runs inside a request command. Any
        // exception, including the IllegalArgumentException above, is logged and reported as
        // GENERAL.
        execute(new BaseRequestCommand<CheckLocalTimeResult>(LOG, "checkLocalTime", listener) {
            /**
             * {@inheritDoc}
             */
            @Override
            protected CheckLocalTimeResult doProcess() {
                try {
                    return checkLocalTime(type);
                } catch (Exception e) {
                    LOG.error(e);
                    failed(ErrorCause.GENERAL, e);
                }
                return null;
            }
        });
    }

    /**
     * Is password blacklisted
     *
     * @param newPassword New password
     * @return         true, if password is in blacklist, false otherwise
     * @throws RemoteException RemoteException
     */
    public boolean isPasswordBlacklisted(SecureValue newPassword) throws RemoteException {
        // Synchronous remote call; the caller's thread waits for the server's answer.
        return getSession().isPasswordBlacklisted(newPassword);
    }

    /**
     * Get password policy
     *
     * @return Password policy
     * @throws RemoteException                    RemoteException
     * @throws PwdPolicyOutOfRangeValueException PwdPolicyOutOfRangeValueException
     */
    public PwdPolicy getPasswordPolicy() throws RemoteException, PwdPolicyOutOfRangeValueException {
        // Synchronous remote call that returns the policy as the session gives it.
        return getSession().getPasswordPolicy();
    }

    /**
     * @return Agent permissions
     */
    public AgentPermissions getAgentPermissions() {
        return agentPermissions;
    }

    /**
     * @return Live person account configuration
     */
    public LivePersonAccountConfig getLivePersonAccountConfig() {
        return livePersonAccountConfig;
    }

    /**
     * Add error listener
     *
     * @param listener Error listener
     */
    public void addErrorListener(ErrorListener listener) {
        errorListeners.addListener(listener);
    }

    /**
     * Remove error listener
     *
     * @param listener Error listener
     */
    public void removeErrorListener(ErrorListener listener) {
        errorListeners.removeListener(listener);
    }

    /**
     * Add Salesforce listener
     *
     * @param listener SalesforceListener
     */
    public void addSalesforceListener(SalesforceListener listener) {
        salesforceListeners.addListener(listener);
    }

    /**
     * Remove Salesforce listener
     *
     * @param listener SalesforceListener
     */
    public void removeSalesforceListener(SalesforceListener listener) {
        salesforceListeners.removeListener(listener);
    }

    /**
     * @return Agent data
     */
    public AgentData getAgentData() {
        return agentData;
    }

    /**
     * Get support URL
     *
     * @param listener Request result listener
     */
    public void getSupportURL(RequestListener<URL> listener) {
        execute(new BaseRequestCommand<URL>(LOG, "getSupportURL", listener) {
            protected URL doProcess() {
                try {
                    // A null URL from the server fails with GENERAL and no exception. A malformed
                    // one throws inside the try and fails with GENERAL and that exception.
                    String url = getAgentSession().getSupportURL();
                    if (url != null) {
                        return new URL(url);
                    } else {
                        failed(ErrorCause.GENERAL, null);
                    }
                } catch (Exception e) {
                    LOG.error("Set Support URL: ", e);
                    failed(ErrorCause.GENERAL, e);
                }
                return null;
            }
        });
    }

    /**
     * Request help
     *
     * @param listener                  Request result listener
     * @param filter                    Filter to match user session
     * @param skillSupervisorsIncluded  Should we get intersection with agent skills
     * @param groupSupervisorsIncluded  Should we get intersection with agent supervisors
     */
    public void requestHelp(
            RequestListener<Set<RoledId>> listener,
            final CCUserSessionMatch filter,
            final boolean skillSupervisorsIncluded,
            final boolean groupSupervisorsIncluded
    ) {
        execute(new BaseRequestCommand<Set<RoledId>>(LOG, "requestHelp", listener) {
            protected Set<RoledId> doProcess() {
                try {
                    // A null set from the server would throw at isEmpty and be reported as
                    // GENERAL.
                    Set<RoledId> result = getAgentSession().sendHelpRequest(filter);
                    boolean isEmpty = result.isEmpty();
                    // An empty result is still returned but is also marked failed, with the cause
                    // matching the requested scope. With both flags set, failed is called twice
                    // and the group cause comes second.
                    if (skillSupervisorsIncluded && isEmpty)
                        failed(ErrorCause.NO_SUPERVISORS_WITH_SKILL, null);
                    if (groupSupervisorsIncluded && isEmpty)
                        failed(ErrorCause.NO_SUPERVISORS_FROM_GROUP, null);
                    return result;
                } catch (Exception e) {
                    failed(ErrorCause.GENERAL, e);
                }
                return null;
            }

            @Override
            protected void success() {
                // On success a help-request entry with no recipients is added to the outgoing chat
                // history before the base success handling runs.
                agentData.addOutcomingMessage(new OutcomingMessage(null, Calendar.getInstance().getTime(), MessageConstants.MSG_HELP_REQUEST));
                super.success();
            }
        });
    }

    /**
     * @return Agent issue data
     */
    public static AgentIssueData createIssueData() {
        long time = System.currentTimeMillis();
        // Pairs the current time with the call session id that CallTask reports as the most
        // recent.
        return new AgentIssueData(time, CallTask.getLastCallSessionId());
    }

    /**
     * Log issue
     *
     * @param issueDescription Issue description
     * @param issueData        Issue data
     */
    public void logIssue(final String issueDescription, final AgentIssueData issueData) {
        // Fire-and-forget: there is no listener, and a failure is only logged.
        execute(new Runnable() {
            public void run() {
                try {
                    getAgentSession().logIssue(issueDescription, issueData);
                } catch (Exception e) {
                    LOG.error("Failed to log issue", e);
                }
            }
        });
    }

    /**
     * Restart the station
     *
     * @param listener Request result listener
     */
    public void restartStation(RequestListener<Integer> listener) {
        execute(new BaseRequestCommand<Integer>(LOG, "restartStation", listener) {
            protected Integer doProcess() {
                try {
                    // Only RemoteException is caught and mapped to REMOTE; the Integer comes
                    // straight from the session.
                    return getSession().restartStation();
                } catch (RemoteException e) {
                    failed(ErrorCause.REMOTE, e);
                    return null;
                }
            }
        });
    }

    /**
     * Make Echo Call
     *
     * @param listener Request result listener
     */
    public void makeEchoCall(RequestListener<Integer> listener) {
        execute(new BaseRequestCommand<Integer>(LOG, "makeEchoCall", listener) {
            protected Integer doProcess() {
                try {
                    // Same pattern as restartStation: remote failures map to REMOTE.
                    return getSession().makeEchoCall();
                } catch (RemoteException e) {
                    failed(ErrorCause.REMOTE, e);
                    return null;
                }
            }
        });
    }

    /**
     * Cancel echo call
     *
     * @param listener Request result listener
     */
    public void cancelEchoCall(RequestListener<Integer> listener) {
        execute(new BaseRequestCommand<Integer>(LOG, "cancelEchoCall", listener) {
            protected Integer doProcess() {
                try {
                    // Same pattern as makeEchoCall, with remote failures mapped to REMOTE.
                    return getSession().cancelEchoCall();
                } catch (RemoteException e) {
                    failed(ErrorCause.REMOTE, e);
                    return null;
                }
            }
        });
    }

    /**
     * @return Station info
     */
    public StationInfo getStationInfo() {
        try {
            // A server failure never yields null: any exception is logged and a StationInfo built
            // from a fixed SecureValue is returned instead.
            return getSession().getStationInfo();
        } catch (Exception ex) {
            LOG.error("Failed to get station info from server", ex);
            // something went wrong
            return new StationInfo(SecureValue.create(true, "nopassword"));
        }
    }

    /**
     * Request logged users in list.
     *
     * @param listener
     */
    public void requestLoggedUsers(final SimpleRequestListener<Collection<RoledId>> listener) {
        execute(new Runnable() {
            public void run() {
                try {
                    // The listener is called on the Swing thread only after a successful fetch. On
                    // RemoteException a stack trace is printed and the listener is never called.
                    final Collection<RoledId> result = getAgentSession().getUsersLoggedIn();
                    SwingUtilities.invokeLater(new Runnable() {
                        public void run() {
                            listener.done(result);
                        }
                    });
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Send chat message to one or several users.
     *
     * @param body    message body
     * @param users   receivers
     */
    public void sendMessage(final String body, final RoledId[] users) {
        execute(new Runnable() {
            public void run() {
                // Each recipient gets its own send, so one failure is logged and the remaining
                // recipients are still tried.
                for (RoledId user : users) {
                    try {
                        chat.sendMessage(body, user);
                    } catch (Exception ex) {
                        LOG.error("Error sending message", ex);
                    }
                }
                // The message is recorded once in the outgoing history with all recipients,
                // whether or not every send succeeded. Arrays.asList wraps the caller's array, so
                // later changes to that array show through.
                SwingUtilities.invokeLater(new Runnable() {
                    public void run() {
                        agentData.addOutcomingMessage(new OutcomingMessage(
                                Arrays.asList(users), Calendar.getInstance().getTime(), body));
                    }
                });
            }
        });
    }

    /**
     * @return Task manager
     */
    public TaskManager getTaskManager() {
        return taskManager;
    }

    /**
     * @return CRM Manager
     */
    public CRMManager getCRMManager() {
        return crmManager;
    }

    /**
     * @return Record manager
     */
    public RecordingsManager getRecordingsManager() {
        return recordingsManager;
    }

    /**
     * @return Campaign Manager
     */
    public CampaignManager getCampaignManager() {
        return campaignManager;
    }

    /**
     * @return Parked call manager
     */
    public ParkedCallManager getParkedCallManager() {
        return parkedCallManager;
    }

    /**
     * @return Audio file (prompts) Manager
     */
    public AudioFileManager getAudioFileManager() {
        return promptManager;
    }

    /**
     * @return Softphone manager
     */
    public SoftphoneManager getSoftphoneManager() {
        // Lazy creation. If initialization fails the exception is swallowed and the field stays
        // null, so the next call tries again.
        if (softphoneManager == null) {
            try {
                softphoneManager = new SoftphoneManager(this);
            } catch (SoftphoneManager.CantInitializeSoftphoneException e) {
            }
        }
        return softphoneManager;
    }

    /**
     * @return is softphone manager initialized
     */
    public boolean isSoftphoneManagerInitialized() {
        // Unlike getSoftphoneManager, this never tries to create the manager.
        return softphoneManager != null;
    }

    /**
     * @return Skill Manager
     */
    public SkillManager getSkillManager() {
        return skillManager;
    }

    /**
     * @return Callback manager
     */
    public CallbackManager getCallbackManager() {
        return callbackManager;
    }

    /**
     * @return Audio Device Selector
     */
    public AudioDeviceSelector getAudioDeviceSelector() {
        // May create the audio device manager as a side effect.
        return getAudioDeviceManager().getSelector();
    }

    /**
     * Transfer parked call
     *
     * @param callSessionId
     * @param address
     * @param timeout
     * @param disposition
     * @param dispositionTimeout
     * @param listener
     */
    public void transferParkedCall(String callSessionId,
                                   Address address,
                                   final int timeout,
                                   final long disposition,
                                   final long dispositionTimeout,
                                   RequestListener<Object> listener) {
        execute(new BaseRequestCommand<Object>(LOG, "transferParkedCall", listener) {
            // Field initializers run when the command object is built, on the caller's thread
            // before execute, so the parked calls leave AgentData at once. When the target address
            // is itself a call, that call is removed as well; otherwise addressCall is null.
            private final ParkedCall addressCall = address.getType() == Address.Type.CALL ? agentData.removeParkedCall(address.getCall().getCallSessionId()) : null;
            // Null if the call was not in the parked list, so failure restores only what was
            // actually removed.
            private final ParkedCall parkedCall = agentData.removeParkedCall(callSessionId);

            protected Object doProcess() {
                try {
                    getAgentSession().transferParkedCall(
                            new TaskId(0, callSessionId),
                            address,
                            timeout,
                            disposition,
                            dispositionTimeout
                    );
                } catch (RemoteException e) {
                    // RemoteException, permission and DNC failures each map to their own cause;
                    // they are caught before the general Exception branch, which maps everything
                    // else to GENERAL.
                    failed(ErrorCause.REMOTE, e);
                } catch (AgentPermissionException e) {
                    failed(ErrorCause.PERMISSIONS, e);
                } catch (DNCNumberException e) {
                    failed(ErrorCause.DNC_NUMBER, e);
                } catch (Exception e) {
                    failed(ErrorCause.GENERAL, e);
                }
                return null;
            }

            @Override
            protected void success() {
                super.success();
                // The transfer counter goes up by one only after a successful transfer.
                agentData.modifyTransferCallCount(1);
            }

            @Override
            protected void failure() {
                // Both removed calls are put back into the parked list before the base failure
                // handling runs.
                if (parkedCall != null) agentData.addParkedCall(parkedCall);
                if (addressCall != null) agentData.addParkedCall(addressCall);
                super.failure();
            }
        });
    }

    /**
     * Add number to DNC list, executes asynchronously.
     *
     * @param number number to add to blacklist. Might be formatted by {@link com.syratec.cc.interfaces.PhoneUtils.NumberFormat}
     */
    public void addNumberToDnc(String number) {
        LOG.entering("addNumberToDnc", number);
        // The number is normalized with the agent's phone number format and then validated with
        // the same format before any remote work. A number that fails Dnis.isValid never reaches
        // the server.
        final String numberFiltered = PhoneUtils.localizedToE164Try(number, getPersonalInfo().getPhoneNumberFormat());
        if (!PhoneUtils.Dnis.isValid(numberFiltered, getPersonalInfo().getPhoneNumberFormat())) {
            // A rejected number is reported right away, as typed, with INVALID_CRM_NUMBER and null
            // details, and no command is executed.
            errorListeners.laterProxy().failedAddingNumberToDNC(number, ErrorCause.INVALID_CRM_NUMBER, null);
            return;
        }

        execute(new BaseAsyncCommand(LOG, "addNumberToDnc") {
            protected void process() {
                try {
                    getAgentSession().addNumberToDnc(numberFiltered);
                } catch (RemoteException e) {
                    failed(ErrorCause.REMOTE, e);
                } catch (Exception e) {
                    failed(ErrorCause.GENERAL, e);
                }
            }

            // Nothing is reported on success.
            protected void success() {
            }

            protected void failure() {
                // Reports the number as the caller passed it, not the normalized form, together
                // with the command's error cause and details.
                errorListeners.laterProxy().failedAddingNumberToDNC(number, error, details);
            }
        });
    }

    /**
     * Change agent password.
     *
     * @param newPassword
     * @param listener
     */
    public void changePassword(final SecureValue newPassword, RequestListener<SecureValue> listener) {
        execute(new BaseRequestCommand<SecureValue>(LOG, "changePassword", listener) {
            protected SecureValue doProcess() {
                try {
                    getAgentSession().changePassword(newPassword);
                    // Returning the same SecureValue gives the listener the password that was just
                    // set.
                    return newPassword;
                } catch (PwdMatchPreviousException e) {
                    // The server's reuse exception is replaced by one carrying the localized reuse
                    // warning.
                    failed(ErrorCause.GENERAL, new PwdMatchPreviousException(Messages.WARN_PWD_REUSE_ATTEMPT));
                } catch (PwdPolicyViolationException e) {
                    // Policy failures are turned into readable text by PwdTranslator and wrapped
                    // in a PwdValidateException.
                    failed(ErrorCause.GENERAL, new PwdValidateException(PwdTranslator.translate(e.getFails(), e.getPolicy()))); // just to reuse translation
                } catch (RemoteException e) {
                    // The password exceptions are caught first, so RemoteException and the general
                    // branch only see other failures.
                    failed(ErrorCause.REMOTE, e);
                } catch (Exception e) {
                    failed(ErrorCause.GENERAL, e);
                }
                return null;
            }
        });
    }

    /**
     * @return Agent Objects Cache
     */
    public AgentObjectsCache getObjectsCache() {
        // Returns whatever cache the manager currently holds: reloaded by initObjectsCache at
        // login and cleared on close.
        return cacheManager.getCache();
    }

    /**
     * Get manual calls configuration.
     *
     * @param listener
     */
    public void getManualCallsConfig(RequestListener<AgentManualCallsConfig> listener) {
        execute(new BaseRequestCommand<AgentManualCallsConfig>(LOG, "getAgentManualCallsConfig", listener) {
            protected AgentManualCallsConfig doProcess() {
                try {
                    // Same pattern as the other settings fetches: REMOTE for remote failures,
                    // GENERAL for anything else, and null in both cases.
                    return getAgentSession().getManualCallsConfig();
                } catch (RemoteException e) {
                    failed(ErrorCause.REMOTE, e);
                } catch (Exception e) {
                    failed(ErrorCause.GENERAL, e);
                }
                return null;
            }
        });
    }

    /**
     * Get call logging settings
     *
     * @param listener Request result listener
     */
    public void getCallLoggingSettings(RequestListener<CallLoggingSettings> listener) {
        execute(new BaseRequestCommand<CallLoggingSettings>(LOG, "getCallLoggingSettings", listener) {
            protected CallLoggingSettings doProcess() {
                try {
                    // Remote failures map to REMOTE and anything else to GENERAL.
                    return getAgentSession().getCallLoggingSettings();
                } catch (RemoteException e) {
                    failed(ErrorCause.REMOTE, e);
                } catch (Exception e) {
                    failed(ErrorCause.GENERAL, e);
                }
                return null;
            }
        });
    }

    /**
     * Fetches L360 settings
     *
     * @param listener Request result listener
     */
    public void getL360Settings(RequestListener<L360Settings> listener) {
        execute(new BaseRequestCommand<L360Settings>(LOG, "getL360Settings", listener) {
            protected L360Settings doProcess() {
                try {
                    // Remote failures map to REMOTE and anything else to GENERAL.
                    return getAgentSession().getL360Settings();
                } catch (RemoteException e) {
                    failed(ErrorCause.REMOTE, e);
                } catch (Exception e) {
                    failed(ErrorCause.GENERAL, e);
                }
                return null;
            }
        });
    }

    @Override
    protected AgentInfoImpl createPersonalInfo() {
        // Supplies an AgentInfoImpl, the personal-info type this connection is parameterized with.
        return new AgentInfoImpl();
    }

	@Override
	public CCAgentSession getSession() throws RemoteException {
        // Narrows the base session to CCAgentSession; the cast throws ClassCastException if the
        // base session is of another type.
        return (CCAgentSession) super.getSession();
    }

    CCAgentSession getAgentSession() throws RemoteException {
        // Package-private, so other classes in this package can reach the agent session too.
        return getSession();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected void execute(Runnable runnable) {
        // Overriding re-declares the method in this package, which lets other classes here call
        // it; the behavior stays the base class's.
        super.execute(runnable);
    }

    @Override
    protected ObjectMessage createTopicSessionMessage() throws JMSException {
        // Re-declared here for the same package-access reason as execute, with the base behavior
        // unchanged.
        return super.createTopicSessionMessage();
    }

    /**
     * @param message Message to publish
     * @throws JMSException JMSException
     */
    void publishRequestTopicMessage(Message message) throws JMSException {
        // No-op while the request topic has not been subscribed.
        if (requestPublisher != null)
            requestPublisher.publish(message);
    }

    /**
     * @return Audio device manager, created on first use
     */
    public AudioDeviceManager getAudioDeviceManager() {
        // The variant is chosen once: usingSoftphone decides on the first call, and later calls
        // return the same object. The softphone variant gets the current softphoneManager field
        // and the default softphone flags from permissions.
        if (audioDeviceManager == null)
            audioDeviceManager = usingSoftphone() ?
                    new SoftphoneAudioDeviceManager(softphoneManager, getAgentPermissions().getSoftphoneDefaultFlags()) :
                    new NonSoftphoneAudioDeviceManager(this)
            ;
        return audioDeviceManager;
    }

    private void subscribeToAgentTopic() throws RemoteException, NamingException, JMSException {
        LOG.entering("subscribeToAgentTopic");
        Topic topic = getTopic("agent");
        // The subscription is filtered by a selector built from this agent's user id, and matching
        // messages go to AgentMessageListener.
        subscribeToTopic(
                topic,
                TopicSelectorFactory.createAgentTopicSelector(getPersonalInfo().getUserId()),
                new AgentMessageListener()
        );
    }

    protected void subscribeToChatTopic() throws RemoteException, NamingException, JMSException {
        LOG.entering("subscribeToChatTopic");
        // Passes the cached user list as it stands at subscription time, plus
        // AgentChatDisplayMessagePolicy as the display policy.
        subscribeToChatTopic(
                true,
                false,
                new AgentChatDisplayMessagePolicy(),
                getObjectsCache().getUsers(),
                new UserApplicationChatUIFactory()
        );
    }

    private void subscribeToRequestTopic() throws RemoteException, NamingException, JMSException {
        LOG.entering("subscribeToRequestTopic");
        Topic topic = getTopic("request");
        // The publisher is created before subscribing, so it already exists when request-topic
        // messages can arrive.
        requestPublisher = createTopicPublisher(topic);
        // Request-topic messages selected for this user are handled by
        // DefaultRequestTopicProcessor.
        subscribeToTopic(
                topic,
                TopicSelectorFactory.createRequestTopicRequestSelector(getPersonalInfo().getUserId()),
                new DefaultRequestTopicProcessor(this)
        );
    }

    private Runnable getMessageCommand(final int type, final Message message, final Object object) throws JMSException {
        // Fallback used after the managers decline a message. Each branch returns a Runnable for
        // the Swing thread instead of acting directly; the numeric types handled here are the ones
        // named in the trace lines.
        switch (type) {
            case 10:
                LOG.trace("CALL_ENTERED_QUEUE");
                return new Runnable() {
                    public void run() {
                        // The payload is cast to AgentTaskSnapshotValue when the Runnable runs,
                        // and the queued call is formatted with the agent's phone number format.
                        agentData.addQueuedCall(new QueuedCall((AgentTaskSnapshotValue) object, getPersonalInfo().getPhoneNumberFormat()));
                    }
                };
            case 11:
                LOG.trace("CALL_LEFT_QUEUE");
                return new Runnable() {
                    public void run() {
                        // Here the payload is a String key passed to removeQueuedCall.
                        agentData.removeQueuedCall((String) object);
                    }
                };
            case 21:
                LOG.trace("CALL_PARK_LIST");
                return new Runnable() {
                    public void run() {
                        // The whole parked list is replaced. Every call is stamped with the time
                        // the Runnable runs, not the time it was parked.
                        Collection<CallInfo> source = (Collection<CallInfo>) object;
                        Collection<ParkedCall> calls = new ArrayList<ParkedCall>(source.size());
                        for (CallInfo info : source)
                            calls.add(new ParkedCall(new CallDataExImpl(info, getObjectsCache(), getPersonalInfo().getPhoneNumberFormat()), new Date()));
                        agentData.setParkedCalls(calls);
                    }
                };

            default: {
                // Unmatched types go first to the agent message consumer; the broadcast consumer
                // is tried only if that set no command. A null result means neither recognized the
                // message.
                Messenger messenger = new Messenger();
                AgentMessageConsumer.getInstance().consumeMessage(messenger, message);
                if (messenger.getCommand() != null)
                    return messenger.getCommand();
                BroadcastMessenger broadcastMessenger = new BroadcastMessenger();
                AgentBroadcastNotificationConsumer.createMessageConsumer(broadcastMessenger).consumeMessage(message);
                return broadcastMessenger.getCommand();
            }
        }
    }

    private void initAgentSettings() throws RemoteException {
        // Both remote reads run on the calling thread; only the profile, permission and LivePerson
        // updates are deferred to the Swing thread.
        final UserInfo userInfo = getAgentSession().getUserInfo();
        final AgentConfig agentConfig = getAgentSession().getAgentConfig();

        // getSoftphoneManager may create the manager here; if it cannot, the default flags are not
        // applied.
        if (getSoftphoneManager() != null)
            getSoftphoneManager().setSoftphoneDefaultFlags(agentConfig.getMiscConfig().getSoftphoneDefaultFlags());

        SwingUtilities.invokeLater(new Runnable() {
            public void run() {
                getPersonalInfo().setUserProfile(userInfo.getUserProfile());

                agentPermissions.init(userInfo, agentConfig);
                livePersonAccountConfig = agentConfig.getLivePersonAccountConfig();
                if (livePersonAccountConfig == null) {
                    LOG.info("Read null configuration for LivePerson chat. Empty configuration created.");
                    // A missing LivePerson config becomes one with five empty fields, so later
                    // readers need no null check.
                    livePersonAccountConfig = new LivePersonAccountConfig("", "", "", "", "");
                }
            }
        });
    }

    protected void validateSpecificUserPermissions() throws StartWorkException, RemoteException {
        // Repeats the same two remote reads as initAgentSettings.
        final UserInfo userInfo = getAgentSession().getUserInfo();
        final AgentConfig agentConfig = getAgentSession().getAgentConfig();

        // Only a WEB result blocks this client, with a message that includes the web agent URL;
        // JAVA and BOTH pass.
        if (getClientAppType(userInfo, agentConfig) == ClientAppType.WEB) {
            String url = getAgentSession().getWebAgentURL();
            throw new StartWorkException(MessageFormat.format(com.syratec.cc.ui.i18n.agent.Messages.ERR_JAVA_AGENT_IS_NOT_ALLOWED, url));
        }

        // Voice is checked only when an SCC config exists, and a config with voice disabled
        // refuses the start of work.
        if (userInfo.getSccConfig() != null && !userInfo.getSccConfig().isMediaEnabled(MediaType.VOICE))
            throw new StartWorkException(com.syratec.cc.ui.i18n.agent.Messages.ERR_VOICE_IS_NOT_ALLOWED);
    }

    private void initObjectsCache() throws RemoteException {
        // Loads through the agent session into cacheManager; a RemoteException propagates out of
        // startWork.
        CacheInitializer.load(getAgentSession(), cacheManager);
    }

    /**
     * Local timte check type
     */
    public enum CheckLocalTimeType {
        INITIAL,
        FINAL,
        ;
    }

    /**
     * Local timte check result
     */
    public static class CheckLocalTimeResult {
        /**
         * Is check passed
         */
        public final boolean ok;

        /**
         * Local time
         */
        public final long localTime;

        /**
         * Server time
         */
        public final long serverTime;

        /**
         * Constructs CheckLocalTimeResult object
         *
         * @param ok         is check passed
         * @param localTime  local time
         * @param serverTime server time
         */
        public CheckLocalTimeResult(boolean ok, long localTime, long serverTime) {
            this.ok = ok;
            this.localTime = localTime;
            this.serverTime = serverTime;
        }

        /**
         * {@inheritDoc}
         */
        @Override
        public String toString() {
            return FieldAppender.objectToString(this);
        }
    }

    private class AgentMessageListener implements MessageListener {

        AgentMessageListener() {
        }

        public void onMessage(final Message message) {
            LOG.entering("AgentMessageListener.onMessage");

            try {
                // Any JMSException while reading the type, the payload or later handling is
                // logged, and the message is dropped.
                int type = message.getIntProperty("type");
                // Only ObjectMessage payloads are unpacked; for any other message kind the
                // handlers receive a null object.
                Object object = (message instanceof ObjectMessage) ? ((ObjectMessage) message).getObject() : null;

                // Full message detail is logged only at trace level; otherwise just the type is
                // logged at info.
                if (LOG.isTraceEnabled())
                    LOG.trace("Message type = " + type + ", message = " + message + ", object = " + object);
                else
                    LOG.info("Message type = " + type);

                Runnable command = null;
                // The assignment inside the condition keeps the first non-null command, and
                // managers after it are not asked.
                for (Manager manager : managers)
                    if ((command = manager.getMessageCommand(type, message, object)) != null) {
                        LOG.trace("Message consumed by " + manager.getName() + ": " + message);
                        break;
                    }

                // This class's own handling runs only if no manager claimed the message.
                if (command == null)
                    command = getMessageCommand(type, message, object);

                // The chosen command is posted to the Swing thread rather than run on the listener
                // thread.
                if (command != null)
                    SwingUtilities.invokeLater(command);
                else
                    LOG.error("Unknown message: " + message);
            } catch (JMSException e) {
                LOG.error("AgentMessageListener.onMessage", e);
            }
        }
    }

    /**
     * Callbacks reached through AgentMessageConsumer.consumeMessage each store a Runnable with
     * setCommand instead of acting at once. getMessageCommand reads it back, and the listener
     * posts it to the Swing thread.
     */
    private final class Messenger extends BaseAgentMessenger {
        Messenger() {
        }

        public void userUpdated(long agentId, final UserInfo userInfo) {
            LOG.entering("Messenger.userUpdated", agentId, userInfo);
            setCommand(new Runnable() {
                public void run() {
                    // A user update refreshes both the profile and the permissions object.
                    getPersonalInfo().setUserProfile(userInfo.getUserProfile());
                    agentPermissions.setUserInfo(userInfo);
                }
            });
        }

        public void objectRemoved(final Long domainId, final ObjectType objectType, final Set<Long> objectIds) {
            LOG.entering("Messenger.objectRemoved", objectType, objectIds);
            setCommand(new Runnable() {
                public void run() {
                    // The domain id is not used; the removal applies by object type and id set.
                    cacheManager.objectRemove(objectType, objectIds, null);
                }
            });
        }

        public void objectUpdated(Long domainId, final ObjectType objectType, final Collection values) {
            LOG.entering("Messenger.objectUpdated", objectType, values);
            setCommand(new Runnable() {
                public void run() {
                    cacheManager.objectUpdate(objectType, values);
                }
            });
        }
    }

    /**
     * Same deferred-command pattern for broadcast notifications; it is tried only when the agent
     * consumer produced no command.
     */
    private final class BroadcastMessenger extends BaseAgentBroadcastMessenger {
        BroadcastMessenger() {
        }

        public void miscConfigChanged(final AgentMiscConfig miscConfig) {
            LOG.entering("BroadcastMessenger.miscConfigChanged", miscConfig);
            setCommand(new Runnable() {
                public void run() {
                    agentPermissions.setMiscConfig(miscConfig);
                }
            });
        }

        public void l360SettingsChanged(final L360Settings settings) {
            LOG.entering("BroadcastMessenger.l360SettingsChanged", settings);
            setCommand(new Runnable() {
                public void run() {
                    agentData.l360SettingsChanged(settings);
                }
            });
        }

        public void callLoggingSettingsChanged(final CallLoggingSettings settings) {
            LOG.entering("BroadcastMessenger.callLoggingSettingChanged", settings);
            setCommand(new Runnable() {
                public void run() {
                    agentData.callLoggingSettingsChanged(settings);
                }
            });
        }

        public void salesforceCaseChanged(final SalesforceCase sfCase) {
            LOG.entering("BroadcastMessenger.salesforceCaseChanged", sfCase);
            setCommand(new Runnable() {
                public void run() {
                    // The Salesforce listeners are reached through the later proxy from inside a
                    // Swing-thread command.
                    salesforceListeners.laterProxy().onSalesforceCaseUpdated(sfCase);
                }
            });
        }
    }

    /**
     * Parses a comma-separated id list in which spaces may follow a comma. Example: "4, 7,4"
     * yields {4, 7}, with the duplicate collapsing in the set. Null or empty input gives an empty
     * set, and a non-numeric piece, including one with leading spaces, throws
     * NumberFormatException.
     */
    private static Set<Long> getSkillIds(String strSkills) {
        Set<Long> skillIds = new HashSet<Long>();
        if (strSkills == null || strSkills.length() == 0) {
            return skillIds;
        }
        List<String> skills = new ArrayList<String>(Arrays.asList(strSkills.split(",\\s*")));
        for (String id : skills) {
            skillIds.add(Long.valueOf(id));
        }
        return skillIds;
    }

    /**
     * @param type    message type
     * @param message msg
     * @return Incoming msg
     * @throws JMSException JMSException
     */
    public static IncomingMessage createIncomingMessage(String type, TextMessage message) throws JMSException {
        // The message is built from the text, the JMS send timestamp, the sender from the "from"
        // property and the skill ids from "skillIds"; type is the label chosen by the display
        // policy.
        String msg = message.getText();
        long time = message.getJMSTimestamp();
        RoledId from = RoledId.fromString(message.getStringProperty("from"));
        Set<Long> skillIds = getSkillIds(message.getStringProperty("skillIds"));
        return new IncomingMessage(from, type, new Date(time), msg, skillIds);
    }

    /**
     * Get's user client app type
     *
     * @param userInfo  userInfo instance
     * @param agentConfig  agentConfig instance
     * @return client app type
     */
    private static ClientAppType getClientAppType(UserInfo userInfo, AgentConfig agentConfig) {
        // The default when nothing below decides, and also the value returned if reading any flag
        // throws.
        ClientAppType type = ClientAppType.JAVA;

        try {
            // Domain extents flags are checked first, then the profile override, then the user's own flags
            long flags = agentConfig.getExtentsFlags();
            // Domain extents decide first: without the freedom flag the result is JAVA, and with
            // the web-only flag it is WEB, whatever the user flags say.
            if (FlagsUtil.isNotSet(flags, ExtentsFlags.FREEDOM_ENABLED)) {
                return ClientAppType.JAVA;
            }
            if (FlagsUtil.isSet(flags, ExtentsFlags.WEB_ONLY)) {
                return ClientAppType.WEB;
            }
            // Client app type overridden in the misc config
            if (agentConfig.getMiscConfig().isClientAppTypeOverloaded()) {
                return agentConfig.getMiscConfig().getClientAppTypeOverload();
            }

            // User flags are checked last. Example: both client flags give BOTH, only the Java
            // flag gives JAVA, only the web flag gives WEB, and neither falls through to the JAVA
            // default.
            boolean[] userFlags = userInfo.getFlags();
            if (FlagsUtil.isSet(userFlags, UserAttributes.CAN_RUN_JAVA_CLIENT) && FlagsUtil.isSet(userFlags, UserAttributes.CAN_RUN_WEB_CLIENT)) {
                return ClientAppType.BOTH;
            }
            if (FlagsUtil.isSet(userFlags, UserAttributes.CAN_RUN_JAVA_CLIENT) && FlagsUtil.isNotSet(userFlags, UserAttributes.CAN_RUN_WEB_CLIENT)) {
                return ClientAppType.JAVA;
            }
            if (FlagsUtil.isNotSet(userFlags, UserAttributes.CAN_RUN_JAVA_CLIENT) && FlagsUtil.isSet(userFlags, UserAttributes.CAN_RUN_WEB_CLIENT)) {
                return ClientAppType.WEB;
            }
            return type;
        } catch (Exception e) {
            LOG.error(e);
            return type;
        }
    }

    /**
     * Routes each chat category to AgentData with its own type label; parsing and storing happen
     * on the Swing thread.
     */
    private class AgentChatDisplayMessagePolicy implements ChatDisplayMessagePolicy {
        AgentChatDisplayMessagePolicy() {
        }

        private void displayMessage(final String type, final TextMessage message) {
            SwingUtilities.invokeLater(new Runnable() {
                public void run() {
                    try {
                        // A JMSException while reading the message only prints a stack trace, and
                        // the message is not added.
                        agentData.addIncomingMessage(createIncomingMessage(type, message));
                    } catch (JMSException e) {
                        e.printStackTrace();
                    }
                }
            });
        }

        public void displayBroadcastMessage(TextMessage message) throws JMSException {
            displayMessage(Strings.TEXT_BROADCAST, message);
        }

        public void displaySkillBroadcastMessage(TextMessage message) throws JMSException {
            displayMessage(Strings.TEXT_SKILL_BROADCAST, message);
        }

        public void displayInfoMessage(TextMessage message) throws JMSException {
            displayMessage(SystemConstants.JVM_INFO, message);
        }

        public void displayAgentGroupBroadcastMessage(TextMessage message) throws JMSException {
            displayMessage(Strings.TEXT_AGENT_GROUP_BROADCAST, message);
        }
    }

    public void getConnectivityTestURL(RequestListener<URL> listener) {
        // Same shape as getSupportURL: a null server value fails with GENERAL and no exception,
        // and a malformed URL fails with GENERAL and that exception.
        execute(new BaseRequestCommand<URL>(LOG, "getConnectivityTestURL", listener) {
            protected URL doProcess() {
                try {
                    String url = getAgentSession().getConnectivityTestURL();
                    if (url != null) {
                        return new URL(url);
                    } else {
                        failed(ErrorCause.GENERAL, null);
                    }
                } catch (Exception e) {
                    LOG.error("Get Connectivity Test URL: ", e);
                    failed(ErrorCause.GENERAL, e);
                }
                return null;
            }
        });
    }
}
