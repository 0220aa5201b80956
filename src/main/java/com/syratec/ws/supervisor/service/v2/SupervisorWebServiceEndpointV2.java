package com.syratec.ws.supervisor.service.v2;

import com.syratec.cxf.FaultOutInterceptor;
import com.syratec.service.VccServiceUtils;
import com.syratec.ws.exceptions.AccessDisallowedException;
import com.syratec.ws.exceptions.IncorrectArgumentException;
import com.syratec.ws.exceptions.InvalidAccountException;
import com.syratec.ws.exceptions.MissedArgumentException;
import com.syratec.ws.exceptions.OperationsLimitExceededException;
import com.syratec.ws.exceptions.ServerException;
import com.syratec.ws.exceptions.ServiceUnavailableException;
import com.syratec.ws.exceptions.SessionClosedException;
import com.syratec.ws.exceptions.UserAlreadyLoggedInException;
import com.syratec.ws.exceptions.UserLimitReachedException;
import com.syratec.ws.service.AbstractWebServiceEndpoint;
import com.syratec.ws.service.v1.LimitTimeoutState;
import com.syratec.ws.service.v1.WebServiceV1;
import com.syratec.ws.supervisor.exceptions.AgentMonitorException;
import com.syratec.ws.supervisor.exceptions.AgentNotFoundException;
import com.syratec.ws.supervisor.exceptions.ConfigurationChangedException;
import com.syratec.ws.supervisor.exceptions.ReconnectStationException;
import com.syratec.ws.supervisor.exceptions.SessionNotInitializedException;
import com.syratec.ws.supervisor.exceptions.StationNotFoundException;
import com.syratec.ws.supervisor.exceptions.StationNotLoggedInException;
import com.syratec.ws.supervisor.exceptions.StatisticsNotRequestedException;
import com.syratec.ws.supervisor.exceptions.UnknownColumnException;
import com.syratec.ws.supervisor.exceptions.UnknownTimestampException;
import com.syratec.ws.supervisor.exceptions.WSChatException;
import com.syratec.ws.supervisor.management.SupervisorSession;
import com.syratec.ws.supervisor.management.SupervisorSessionAttributes;
import com.syratec.ws.supervisor.management.SupervisorSessionManagerService;
import com.syratec.ws.supervisor.management.SupervisorWsProperties;
import com.syratec.ws.supervisor.management.WSSkill;
import com.syratec.ws.supervisor.management.WSUserLimits;
import com.syratec.ws.supervisor.management.WSUserRoledId;
import com.syratec.ws.supervisor.management.monitor.WebSupervisorStatisticsHolder;
import com.syratec.ws.supervisor.service.BroadcastType;
import com.syratec.ws.supervisor.service.ConnectStationResult;
import com.syratec.ws.supervisor.service.MonitoringMode;
import com.syratec.ws.supervisor.service.MonitoringSupervisor;
import com.syratec.ws.supervisor.service.Row;
import com.syratec.ws.supervisor.service.StationParameters;
import com.syratec.ws.supervisor.service.StatisticType;
import com.syratec.ws.supervisor.service.Statistics;
import com.syratec.ws.supervisor.service.WSAgentGroup;
import com.syratec.ws.supervisor.service.WSChatMessages;
import com.syratec.ws.supervisor.service.WSRoledId;
import com.syratec.ws.supervisor.service.v1.StatisticsUpdate;
import com.syratec.ws.supervisor.service.v1.ViewSettings;
import com.syratec.ws.validators.LocalizedValidator;
import com.syratec.ws.validators.ValidationFlags;

import java.util.Collection;

import javax.annotation.Resource;
import javax.annotation.security.RolesAllowed;
import javax.ejb.Stateless;
import javax.ejb.TransactionManagement;
import javax.ejb.TransactionManagementType;
import javax.interceptor.AroundInvoke;
import javax.interceptor.InvocationContext;
import javax.jws.HandlerChain;
import javax.jws.WebParam;
import javax.jws.WebService;
import javax.xml.ws.WebServiceContext;

import org.apache.cxf.annotations.WSDLDocumentation;
import org.apache.cxf.interceptor.OutFaultInterceptors;

/**
 * Because transactions are bean-managed, the container starts none around these operations. Only
 * callers in the DomainSupervisor role reach any operation. The WSDL is served from the listed
 * static file, so operation and parameter names here must match it.
 */
@WebService(name = "WsSupervisorV2", serviceName = "WsSupervisorServiceV2", portName = "WsSupervisorPortV2", targetNamespace = "http://service.supervisor.ws.syratec.com/v2/", wsdlLocation = "WEB-INF/wsdl/WsSupervisorServiceV2.wsdl")
@WSDLDocumentation(SupervisorWebServiceEndpointV2.DOC_WS_SUPERVISOR)
@Stateless
@TransactionManagement(TransactionManagementType.BEAN)
@RolesAllowed("DomainSupervisor")
@OutFaultInterceptors(classes = {FaultOutInterceptor.class})
@HandlerChain(file = "../handler-chain.xml")
public class SupervisorWebServiceEndpointV2 extends AbstractWebServiceEndpoint<SupervisorSession, SupervisorSessionAttributes> implements SupervisorWebServiceV2, WebServiceV1 {

    // Used as an annotation value, so it must remain a compile-time constant. The text appears as
    // documentation in the published WSDL.
    public static final String DOC_WS_SUPERVISOR = "Web service to automate VCC Supervisor actions.Version [13.0.00/2]";

    public SupervisorWebServiceEndpointV2() {
        // Arguments to super() are evaluated before the instance exists, so the manager lookup has
        // to be a static method. Each new pooled instance of this stateless bean performs the
        // lookup again.
        super(WebSupervisorStatisticsHolder.instance, getManager());
    }

    @AroundInvoke
    private Object interceptor(InvocationContext invocationContext) throws Exception {
        // Runs around every business method of this bean. The value from logAccess must be
        // returned unchanged, or the operation's own result would be replaced.
        return super.logAccess(invocationContext);
    }

    private static SupervisorSessionManagerService getManager() {
        // The service is found by its registered name and then cast. If something of another type
        // is registered under that name, construction fails with ClassCastException.
        return (SupervisorSessionManagerService) VccServiceUtils.getService("SupervisorWSSessionManager");
    }

    // Injected by the container after construction, so it is still null inside the constructor and
    // must not be used there.
    @Resource
    private WebServiceContext wsContext;

    @Override
    protected WebServiceContext getWsContext() {
        // The base class obtains the request context through this accessor rather than through the
        // field.
        return wsContext;
    }

    /**
     * Use this method to get version dependent view settings.
     *
     * @return View settings.
     */
    @Override public ViewSettings getSessionParameters()
            throws SessionClosedException, InvalidAccountException,
            UserAlreadyLoggedInException, ServiceUnavailableException,
            OperationsLimitExceededException, AccessDisallowedException,
            ServerException, SessionNotInitializedException, UserLimitReachedException {
        // The stored parameters are wrapped into the version-specific ViewSettings type before
        // they are returned.
        return ViewSettings.create(session().getSessionParameters());
    }

    /**
     * Use this method to get snapshot of call counters
     * @return Call counters
     */
    @Override public Collection<LimitTimeoutState> getCallCountersState()
            throws SessionClosedException, InvalidAccountException,
            UserAlreadyLoggedInException, ServiceUnavailableException,
            IncorrectArgumentException, OperationsLimitExceededException,
            AccessDisallowedException, ServerException {
        // Converts the base class's counter states into the LimitTimeoutState type exposed by this
        // service.
        return LimitTimeoutState.convert(super.getCallCountersStates());
    }

    // One shared instance serves every call to setSessionParameters and is created once when the
    // class loads.
    private static final ValidationFlags DEFAULT_VALIDATION_FLAGS = new ValidationFlags(true);

    /**
     * Use this method to save version dependent view settings.
     *
     * @param viewSettings The view settings
     */
    @Override public void setSessionParameters(
            @WebParam(name = "viewSettings") ViewSettings viewSettings) throws
            SessionClosedException, InvalidAccountException,
            UserAlreadyLoggedInException, ServiceUnavailableException,
            OperationsLimitExceededException, AccessDisallowedException,
            ServerException, IncorrectArgumentException,
            MissedArgumentException, UserLimitReachedException {
        // Validation must stay ahead of the next statement, which dereferences viewSettings three
        // times. Without it, a null argument would surface as a NullPointerException rather than
        // as one of the declared faults.
        LocalizedValidator.validateArgument(viewSettings, "viewSettings", false, DEFAULT_VALIDATION_FLAGS);

        // Unlike the read-only operations, this call passes attributes into session(). The
        // force-logout flag and application type come from the settings object, and only
        // getLastVersion() is then stored.
        session(new SupervisorSessionAttributes(viewSettings.isForceLogoutSession(),
                viewSettings.getAppType(), null)).setSessionParameters(viewSettings.getLastVersion());
    }

    /**
     * This is a one-shot operation.
     * To get repeated statistics updates from the server use {@link
     * #getStatisticsUpdate} method.
     *
     * All values will be returned as specified in {@link Statistics}.
     * Values returned by methods of {@link Row} class
     * will depend on the type of particular value:
     * <table>
     * <tr><td>String</td><td>{@link Row#getStringValue}</td></tr>
     * <tr><td>integer number</td><td>{@link Row#getNumberValue}</td></tr>
     * <tr><td>real number</td><td>{@link Row#getRealValue}</td></tr>
     * </table>
     * <p>
     * Boolean values are returned as strings "true" or "false".
     * <p>
     * Date and time values are returned in the default string
     * representation of Java Date. For example, Fri May 30 15:25:47 EDT 2008.
     *
     * @param statisticType Type of statistics to get
     * @param columnNames   Names of columns to get
     * @return Statistics with the requested columns
     */

    @Override public Statistics getStatistics(
            @WebParam(name = "statisticType") StatisticType statisticType,
            @WebParam(name = "columnNames") Row columnNames) throws
            SessionClosedException, InvalidAccountException,
            UserAlreadyLoggedInException, ServiceUnavailableException,
            OperationsLimitExceededException, AccessDisallowedException,
            ServerException, IncorrectArgumentException,
            MissedArgumentException, UnknownColumnException, SessionNotInitializedException, UserLimitReachedException {

        // Per the contract above, this snapshot must be requested for a statisticType before
        // getStatisticsUpdate is called for that same type.
        return session().getStatistics(statisticType, columnNames, false);
    }

    /**
     * This operation can be used for repetitive retrieving updates of statistics. This
     * method should be used in conjunction with {@link #getStatistics} only. For
     * each type of statistics the request of {@link #getStatistics} always should
     * precede the request of <code>getStatisticsUpdate</code>.  While there are
     * available statistics updates <code>getStatisticsUpdate</code> will return
     * updated statistics status immediately. When there are no new updates at
     * the moment, <code>getStatisticsUpdate</code> will return only after next
     * update arrives (or during greater than 0 milliseconds specified by
     * longPollingTimeout parameter.
     *
     * @param statisticType    type of statistics to get
     * @param previousTimestamp     timestamp of previous statistics that was returned or
     *                              -1 to get next updates to previously received statistics
     * @param longPollingTimeout    0 to wait until next statistics update, greater than 0 to wait some milliseconds even if no statistics update arrived (return only existing updates) or -1 to break long polling
     * @return Statistics update
     */

    @Override public StatisticsUpdate getStatisticsUpdate(
            @WebParam(name = "statisticType") StatisticType statisticType,
            @WebParam(name = "previousTimestamp") long previousTimestamp,
            @WebParam(name = "longPollingTimeout") long longPollingTimeout) throws
            SessionClosedException, InvalidAccountException,
            UserAlreadyLoggedInException, ServiceUnavailableException,
            OperationsLimitExceededException, AccessDisallowedException,
            ServerException, IncorrectArgumentException,
            MissedArgumentException, UnknownTimestampException, SessionNotInitializedException, StatisticsNotRequestedException, ConfigurationChangedException, UserLimitReachedException {
        // Both the timestamp and the timeout pass through unchanged, including their -1 markers.
        // The result is wrapped into the v1 StatisticsUpdate type before it is returned.
        return StatisticsUpdate.create(session().getStatisticsUpdate(statisticType, previousTimestamp, longPollingTimeout, false));
    }

    /**
     * Returns the list of all supported columns for specified statistics type.
     *
     * @param statisticType Type of statistics
     * @return Row with names of all supported columns
     */

    @Override public Row getColumnNames(
            @WebParam(name = "statisticType") StatisticType statisticType) throws
            SessionClosedException, InvalidAccountException,
            UserAlreadyLoggedInException, ServiceUnavailableException,
            OperationsLimitExceededException, AccessDisallowedException,
            ServerException, IncorrectArgumentException,
            MissedArgumentException, SessionNotInitializedException, UserLimitReachedException {
        return session().getColumnNames(statisticType);
    }

    /**
     * Logs the supervisor into the given station.
     *
     * @param stationName name of the station to log into
     * @param forceLogoutSession whether to close existing connection from Supervisor with same stationName
     * @param appType application type
     * @return the parameters of the logged in station
     */

    @Override public StationParameters loginStation(
            @WebParam(name = "stationName") String stationName,
            @WebParam(name = "forceLogoutSession") boolean forceLogoutSession,
            @WebParam(name = "appType") String appType)
            throws SessionClosedException, InvalidAccountException,
            UserAlreadyLoggedInException, ServiceUnavailableException,
            OperationsLimitExceededException, AccessDisallowedException,
            ServerException, IncorrectArgumentException,
            MissedArgumentException, StationNotFoundException, UserLimitReachedException {

        // The station type is read from the configuration property on every call.
        final SupervisorSessionAttributes sessionAttributes =
                new SupervisorSessionAttributes(forceLogoutSession, stationName,
                                                SupervisorWsProperties.loginStationType.get(), appType, null);
        // The same forceLogoutSession and appType values go into both the session attributes and
        // loginStation, so the two places must be kept in step when either changes.
        return session(sessionAttributes).loginStation(stationName,
                forceLogoutSession, appType, null);
    }

    /**
     * Reconnects the currently logged in station.
     * @return result of the reconnection
     */

    @Override public ConnectStationResult reconnectStation() throws
            SessionClosedException, InvalidAccountException,
            UserAlreadyLoggedInException, ServiceUnavailableException,
            OperationsLimitExceededException, AccessDisallowedException,
            ServerException, StationNotLoggedInException,
            ReconnectStationException, UserLimitReachedException {
        return session().reconnectStation();
    }

    /**
     * Start monitoring particular agent in the given mode.
     *
     * @param agentName String name of the agent to monitor.
     * @param monitoringMode supervisor monitoring mode
     */

    @Override public void startMonitoring(
            @WebParam(name = "agentName") String agentName,
            @WebParam(name = "monitoringMode") MonitoringMode monitoringMode)
            throws SessionClosedException, InvalidAccountException,
            UserAlreadyLoggedInException, ServiceUnavailableException,
            OperationsLimitExceededException, AccessDisallowedException,
            ServerException, IncorrectArgumentException,
            MissedArgumentException, StationNotLoggedInException,
            AgentMonitorException, AgentNotFoundException, UserLimitReachedException {
        session().startMonitoring(agentName, monitoringMode);
    }

    /**
     * Stop monitoring particular agent.
     * @param agentName Name of agent
     */

    @Override public void stopMonitoring(
            @WebParam(name = "agentName") String agentName) throws
            SessionClosedException, InvalidAccountException,
            UserAlreadyLoggedInException, ServiceUnavailableException,
            OperationsLimitExceededException, AccessDisallowedException,
            ServerException, IncorrectArgumentException,
            MissedArgumentException, StationNotLoggedInException,
            AgentMonitorException, AgentNotFoundException, UserLimitReachedException {
        session().stopMonitoring(agentName);
    }

    /**
     * This call returns a list of supervisors that are monitoring this agent
     */

    @Override
    public Collection<MonitoringSupervisor> getMonitoringSupervisors(
            @WebParam(name = "agentName") String agentName) throws
            SessionClosedException, InvalidAccountException,
            UserAlreadyLoggedInException, ServiceUnavailableException,
            OperationsLimitExceededException, AccessDisallowedException,
            ServerException, IncorrectArgumentException,
            MissedArgumentException, StationNotLoggedInException, AgentNotFoundException, UserLimitReachedException {
        return session().getMonitoringSupervisors(agentName);
    }

    /**
     * Create new chat session.
     *
     * @return chat ID.
     */
    @Override
    public String createChatSession() throws SessionClosedException, InvalidAccountException, UserAlreadyLoggedInException, ServiceUnavailableException, OperationsLimitExceededException, AccessDisallowedException, ServerException, WSChatException, SessionNotInitializedException, UserLimitReachedException {
        return session().createChatSession();
    }

    /**
     * Close opened chat session on server.
     *
     * @param chatId id of the chat to close
     */
    @Override
    public void closeChatSession(@WebParam(name = "chatId") String chatId) throws InvalidAccountException, UserAlreadyLoggedInException, ServiceUnavailableException, OperationsLimitExceededException, AccessDisallowedException, ServerException, SessionClosedException, WSChatException, SessionNotInitializedException, MissedArgumentException, IncorrectArgumentException, UserLimitReachedException {
        session().closeChatSession(chatId);
    }

    /**
     * Invite user for chat.
     *
     * @param chatId of the chat to send invite
     * @param user   we want to invite for chat
     */
    @Override
    public void sendChatInvite(@WebParam(name = "chatId") String chatId, @WebParam(name = "user") WSRoledId user) throws InvalidAccountException, UserAlreadyLoggedInException, ServiceUnavailableException, OperationsLimitExceededException, AccessDisallowedException, ServerException, SessionClosedException, WSChatException, SessionNotInitializedException, MissedArgumentException, IncorrectArgumentException, UserLimitReachedException {
        session().sendChatInvite(chatId, user);
    }

    /**
     * Remove user from chat.
     *
     * @param chatId of the chat
     * @param user   to remove from chat
     */
    @Override
    public void removeUserFromChat(@WebParam(name = "chatId") String chatId, @WebParam(name = "user") WSRoledId user) throws InvalidAccountException, UserAlreadyLoggedInException, ServiceUnavailableException, OperationsLimitExceededException, AccessDisallowedException, ServerException, SessionClosedException, WSChatException, SessionNotInitializedException, MissedArgumentException, IncorrectArgumentException, UserLimitReachedException {
        session().removeUserFromChat(chatId, user);
    }

    /**
     * Send message to chat.
     *
     * @param chatId of the chat to send message to
     * @param text   message to send to the chat
     */
    @Override
    public void sendMsgToChat(@WebParam(name = "chatId") String chatId, @WebParam(name = "text") String text) throws InvalidAccountException, UserAlreadyLoggedInException, ServiceUnavailableException, OperationsLimitExceededException, AccessDisallowedException, ServerException, SessionClosedException, WSChatException, SessionNotInitializedException, MissedArgumentException, IncorrectArgumentException, UserLimitReachedException {
        session().sendMsgToChat(chatId, text);
    }

    /**
     * Get system and chat messages.
     *
     * @param previousTimestamp  timestamp of previous chat messages that was returned or
     *                           -1 to get next messages
     * @param longPollingTimeout long polling timeout in milliseconds
     */
    @Override
    public WSChatMessages receiveMessages(@WebParam(name = "previousTimestamp") long previousTimestamp, @WebParam(name = "longPollingTimeout") long longPollingTimeout) throws InvalidAccountException, UserAlreadyLoggedInException, ServiceUnavailableException, OperationsLimitExceededException, AccessDisallowedException, ServerException, SessionClosedException, SessionNotInitializedException, UserLimitReachedException {
        // previousTimestamp follows the same convention as statistics updates: -1 asks for the
        // messages after those already returned.
        return session().receiveMessages(previousTimestamp, longPollingTimeout);
    }

    /**
     * Accept or decline invite.
     *
     * @param chatId   of the chat to accept or decline
     * @param accepted true to accept or false to decline
     */
    @Override
    public void acceptChatInvite(@WebParam(name = "chatId") String chatId, @WebParam(name = "accepted") boolean accepted) throws InvalidAccountException, UserAlreadyLoggedInException, ServiceUnavailableException, OperationsLimitExceededException, AccessDisallowedException, ServerException, SessionClosedException, WSChatException, SessionNotInitializedException, MissedArgumentException, IncorrectArgumentException, UserLimitReachedException {
        session().acceptChatInvite(chatId, accepted);
    }

    /**
     * Get list of users currently logged in calling domain.
     *
     * @return collection of logged in users
     */
    @Override
    public Collection<WSUserRoledId> getLoggedInUsers() throws InvalidAccountException, UserAlreadyLoggedInException, ServiceUnavailableException, OperationsLimitExceededException, AccessDisallowedException, ServerException, SessionClosedException, SessionNotInitializedException, UserLimitReachedException {
        return session().getLoggedInUsers();
    }

    /**
     * Get list of skills available for calling user.
     *
     * @return collection of skill ids
     */
    @Override
    public Collection<WSSkill> getMySkillsIds() throws InvalidAccountException, UserAlreadyLoggedInException, ServiceUnavailableException, OperationsLimitExceededException, AccessDisallowedException, ServerException, SessionClosedException, SessionNotInitializedException, UserLimitReachedException {
        return session().getMySkillsIds();
    }

    /**
     * Get list of agent groups available for calling user.
     *
     * @return collection of group ids
     */
    @Override
    public Collection<WSAgentGroup> getMyGroupIds() throws InvalidAccountException, UserAlreadyLoggedInException, ServiceUnavailableException, OperationsLimitExceededException, AccessDisallowedException, ServerException, SessionClosedException, SessionNotInitializedException, UserLimitReachedException {
        return session().getMyGroupIds();
    }

    /**
     * Send broadcast message with specified type and specified id
     *
     * @param type   of the recipient
     * @param specId id of the recipient to broadcast message to
     * @param text   to broadcast
     */
    @Override
    public void sendBroadcastMessages(@WebParam(name = "type") BroadcastType type, @WebParam(name = "specId") long specId, @WebParam(name = "text") String text) throws InvalidAccountException, UserAlreadyLoggedInException, ServiceUnavailableException, OperationsLimitExceededException, AccessDisallowedException, ServerException, SessionClosedException, WSChatException, SessionNotInitializedException, MissedArgumentException, IncorrectArgumentException, UserLimitReachedException {
        session().sendBroadcastMessages(type, specId, text);
    }

    /**
     * Send info message to user.
     *
     * @param user to send message to
     * @param text message
     */
    @Override
    public void sendInfoMessage(@WebParam(name = "user") WSRoledId user, @WebParam(name = "text") String text) throws InvalidAccountException, UserAlreadyLoggedInException, ServiceUnavailableException, OperationsLimitExceededException, AccessDisallowedException, ServerException, SessionClosedException, WSChatException, SessionNotInitializedException, MissedArgumentException, IncorrectArgumentException, UserLimitReachedException {
        session().sendInfoMessage(user, text);
    }

    /**
     * Get current user limits.
     *
     * @return current user limits
     */
    @Override
    public WSUserLimits getUserLimits() throws InvalidAccountException, UserAlreadyLoggedInException, ServiceUnavailableException, SessionClosedException, UserLimitReachedException {
        return session().getUserLimits();
    }

    /**
     * Closes the current session.
     */
    @Override
    public void closeSession() throws InvalidAccountException, UserAlreadyLoggedInException, ServiceUnavailableException, SessionClosedException, UserLimitReachedException {
        // Closing is delegated entirely to the base class, and nothing else is released here.
        doCloseSession();
    }
}
