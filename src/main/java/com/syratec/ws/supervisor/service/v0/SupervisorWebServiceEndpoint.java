/*
 * Exposes supervisor actions as a SOAP web service: statistics tables and their updates, station
 * login and agent monitoring, chat, broadcast and info messages, user limits and session control.
 * Most operations get the caller's supervisor session through the inherited session() helpers and
 * forward their arguments unchanged, at most wrapping the result in a v1 contract type.
 * setSessionParameters and loginStation build session attributes from the request; the others use
 * the lookup that takes no attributes, and getCallCountersState and closeSession go to the base
 * class without it. Every business call passes through the around-invoke method, which hands
 * access logging to the base class. Monitoring and reconnect calls declare
 * StationNotLoggedInException, so a station login is expected before them.
 */
package com.syratec.ws.supervisor.service.v0;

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
import com.syratec.ws.supervisor.service.v1.SupervisorWebServiceV1;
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
 * SOAP endpoint for supervisor operations. Each call is restricted to the DomainSupervisor role
 * and passed to the caller's SupervisorSession. Transactions are bean-managed, so the container
 * opens none around these methods. Faults go out through FaultOutInterceptor, and handlers come
 * from the shared handler chain file.
 */
@WebService(serviceName = "WsSupervisorService", portName = "WsSupervisorPort", name = "WsSupervisor", targetNamespace = "http://service.supervisor.ws.syratec.com/", wsdlLocation = "WEB-INF/wsdl/WsSupervisorServiceV0.wsdl")
@Stateless
@RolesAllowed("DomainSupervisor")
@TransactionManagement(TransactionManagementType.BEAN)
@WSDLDocumentation(SupervisorWebServiceEndpoint.DOC_WS_SUPERVISOR)
@OutFaultInterceptors(classes = FaultOutInterceptor.class)
@HandlerChain(file = "../handler-chain.xml")
public class SupervisorWebServiceEndpoint extends AbstractWebServiceEndpoint<SupervisorSession,SupervisorSessionAttributes>  implements SupervisorWebServiceV1, WebServiceV1 {
    /**
     * The container injects this field after the constructor has run, so it is still null inside
     * the constructor.
     */
    @Resource
    private WebServiceContext wsContext;

    /**
     * Pooled stateless instances each run this constructor, so each one passes to the base class
     * the manager that was registered at the moment it was built.
     */
    public SupervisorWebServiceEndpoint() {
        // Arguments to super() cannot touch instance members, so the session manager is fetched
        // through a static helper. The statistics holder is a shared singleton, not one per bean
        // instance.
        super(WebSupervisorStatisticsHolder.instance, getManager());
    }

    /**
     * Static so it can be called from the super() argument list, where instance methods are not
     * allowed.
     */
    private static SupervisorSessionManagerService getManager() {
        // Looked up by name each time a pooled bean instance is built. If something other than a
        // SupervisorSessionManagerService is registered under this name, the cast throws and the
        // bean cannot be created.
        return (SupervisorSessionManagerService) VccServiceUtils.getService("SupervisorWSSessionManager");
    }

    /**
     * Exposes the injected context to subclasses and same-package code; it returns null until the
     * container has injected the field.
     */
    protected WebServiceContext getWsContext() {
        return wsContext;
    }

    /**
     * The target business method runs only if the base class's logAccess proceeds the invocation
     * context it receives; a private around-invoke method on the bean class itself is permitted by
     * the interceptor rules.
     */
    @AroundInvoke
    private Object interceptor(InvocationContext invocationContext) throws Exception {
        // Runs around every business method of this bean. Exceptions from the call or from logging
        // propagate unchanged to the caller.
        return super.logAccess(invocationContext);     
    }

    /**
     * Like closeSession, this does not call session() in this class; the counters come straight
     * from the base class and only their type is changed.
     */
    @Override
    public Collection<LimitTimeoutState> getCallCountersState() throws SessionClosedException,
            InvalidAccountException, UserAlreadyLoggedInException, ServiceUnavailableException,
            IncorrectArgumentException, OperationsLimitExceededException, AccessDisallowedException, ServerException {
        // The base class counters are converted to the v1 LimitTimeoutState type that the web
        // service contract exposes.
        return LimitTimeoutState.convert(super.getCallCountersStates());
    }

    /**
     * Read counterpart of setSessionParameters. It declares SessionNotInitializedException, which
     * the setter does not, and it wraps the session's result in the contract type rather than
     * returning it directly.
     */
    @Override
    public ViewSettings getSessionParameters()
            throws SessionClosedException, InvalidAccountException,
            UserAlreadyLoggedInException, ServiceUnavailableException,
            OperationsLimitExceededException, AccessDisallowedException,
            ServerException, SessionNotInitializedException, UserLimitReachedException {
        // The session's parameters are wrapped in the contract type. This call takes no
        // attributes, unlike setSessionParameters.
        return ViewSettings.create(session().getSessionParameters());
    }

    /**
     * Built once and shared by all calls and bean instances.
     */
    private static final ValidationFlags DEFAULT_VALIDATION_FLAGS = new ValidationFlags(true);

    /**
     * Only getLastVersion from the request reaches the session's setter; the force-logout flag and
     * app type serve solely to build the session attributes. It uses the three-argument attribute
     * constructor, with no station name, unlike loginStation. A null viewSettings is rejected by
     * the validator before any session lookup happens.
     */
    @Override
    public void setSessionParameters(
           @WebParam(name = "viewSettings") ViewSettings viewSettings)
            throws SessionClosedException, InvalidAccountException,
            UserAlreadyLoggedInException, ServiceUnavailableException,
            OperationsLimitExceededException, AccessDisallowedException,
            ServerException, IncorrectArgumentException, MissedArgumentException,
            UserLimitReachedException {

        // This check must come before the next line, which calls getters on viewSettings and would
        // fail on a null argument.
        LocalizedValidator.validateArgument(viewSettings, "viewSettings", false, DEFAULT_VALIDATION_FLAGS);
        // Unlike most operations, this one passes fresh attributes taken from the request, so the
        // force-logout flag and app type come from the supplied view settings.
        session(new SupervisorSessionAttributes(viewSettings.isForceLogoutSession(), viewSettings.getAppType(), null)).setSessionParameters(viewSettings.getLastVersion());
    }


    /**
     * getColumnNames returns a Row for the same statistic type, the same type as the columnNames
     * parameter here. A constant false is passed as the last argument, as getStatisticsUpdate also
     * does, and neither argument is checked in this class.
     */
    @Override
    public Statistics getStatistics(
           @WebParam(name = "statisticType") StatisticType statisticType,
           @WebParam(name = "columnNames") Row columnNames)
            throws SessionClosedException, InvalidAccountException,
            UserAlreadyLoggedInException, ServiceUnavailableException,
            OperationsLimitExceededException, AccessDisallowedException,
            ServerException, IncorrectArgumentException, MissedArgumentException,
            UnknownColumnException, SessionNotInitializedException,
            UserLimitReachedException {
        // The result is returned unchanged. Unknown column names surface as UnknownColumnException
        // raised by the session.
        return session().getStatistics( statisticType,  columnNames, false);
    }

    /**
     * Declares StatisticsNotRequestedException and UnknownTimestampException, so a client is
     * expected to request statistics of this type first and then pass back a timestamp;
     * ConfigurationChangedException is a further declared outcome the client must handle.
     */
    @Override
    public StatisticsUpdate getStatisticsUpdate(
           @WebParam(name = "statisticType") StatisticType statisticType,
           @WebParam(name = "previousTimestamp") long previousTimestamp,
           @WebParam(name = "longPollingTimeout") long longPollingTimeout)
            throws SessionClosedException, InvalidAccountException,
            UserAlreadyLoggedInException, ServiceUnavailableException,
            OperationsLimitExceededException, AccessDisallowedException,
            ServerException, IncorrectArgumentException, MissedArgumentException,
            UnknownTimestampException, SessionNotInitializedException,
            StatisticsNotRequestedException, ConfigurationChangedException,
            UserLimitReachedException {
        // The session result is converted to the v1 StatisticsUpdate contract type. The timestamp
        // and long polling timeout are passed through without any range check here.
        return StatisticsUpdate.create(session().getStatisticsUpdate( statisticType,  previousTimestamp,  longPollingTimeout, false));
    }

    @Override
    public Row getColumnNames( @WebParam(name = "statisticType") StatisticType statisticType)
            throws SessionClosedException, InvalidAccountException,
            UserAlreadyLoggedInException, ServiceUnavailableException,
            OperationsLimitExceededException, AccessDisallowedException,
            ServerException, IncorrectArgumentException, MissedArgumentException,
            SessionNotInitializedException, UserLimitReachedException {
        // Returned exactly as the session builds it, with no conversion to a v1 type; the
        // statistic type is forwarded without a local check.
        return session().getColumnNames( statisticType);
    }


    /**
     * Builds attributes with the five-argument constructor, which, unlike the one in
     * setSessionParameters, carries the station name and the configured station type. The last
     * argument of both the constructor and the login call is a constant null.
     * StationNotFoundException comes from the session for an unknown station name.
     */
    @Override
    public StationParameters loginStation(
           @WebParam(name = "stationName") String stationName,
           @WebParam(name = "forceLogoutSession") boolean forceLogoutSession,
           @WebParam(name = "appType") String appType)
            throws SessionClosedException, InvalidAccountException,
            UserAlreadyLoggedInException, ServiceUnavailableException,
            OperationsLimitExceededException, AccessDisallowedException,
            ServerException, IncorrectArgumentException, MissedArgumentException,
            StationNotFoundException, UserLimitReachedException {

        // The station type is read from the properties on every login, so a change to that
        // property affects later logins without a restart.
        SupervisorSessionAttributes sessionAttributes = new SupervisorSessionAttributes(forceLogoutSession, stationName,
                SupervisorWsProperties.loginStationType.get(), appType, null);
        // The same station name, force flag and app type go both into the session attributes and
        // to the login call itself.
        return session(sessionAttributes).loginStation(stationName, forceLogoutSession, appType, null);
    }

    /**
     * No station name is supplied here, so which station is reconnected is decided entirely by the
     * session behind the plain lookup.
     */
    @Override
    public ConnectStationResult reconnectStation()
      throws SessionClosedException, InvalidAccountException,
      UserAlreadyLoggedInException, ServiceUnavailableException,
      OperationsLimitExceededException, AccessDisallowedException,
      ServerException, StationNotLoggedInException, ReconnectStationException,
      UserLimitReachedException {
        // Declares StationNotLoggedInException, so a station login is expected to come first.
        return session().reconnectStation();
    }

    /**
     * Pairs with stopMonitoring for the same agentName. The monitoring mode and agent name are
     * forwarded as given, with no check in this class.
     */
    @Override
    public void startMonitoring(
           @WebParam(name = "agentName") String agentName,
           @WebParam(name = "monitoringMode") MonitoringMode monitoringMode)
            throws SessionClosedException, InvalidAccountException,
            UserAlreadyLoggedInException, ServiceUnavailableException,
            OperationsLimitExceededException, AccessDisallowedException,
            ServerException, IncorrectArgumentException, MissedArgumentException,
            StationNotLoggedInException, AgentMonitorException,
            AgentNotFoundException, UserLimitReachedException {
        // Declares StationNotLoggedInException, so loginStation on this session is expected to
        // come first.
        session().startMonitoring( agentName,  monitoringMode);
    }

    /**
     * Reverse of startMonitoring; it takes only the agent name, not the mode, and declares the
     * same exceptions.
     */
    @Override
    public void stopMonitoring( @WebParam(name = "agentName") String agentName)
            throws SessionClosedException, InvalidAccountException,
            UserAlreadyLoggedInException, ServiceUnavailableException,
            OperationsLimitExceededException, AccessDisallowedException,
            ServerException, IncorrectArgumentException, MissedArgumentException,
            StationNotLoggedInException, AgentMonitorException,
            AgentNotFoundException, UserLimitReachedException {
        // AgentNotFoundException and AgentMonitorException come from the session; nothing is
        // caught here, so they reach the client as faults.
        session().stopMonitoring( agentName);
    }

    /**
     * Unlike startMonitoring and stopMonitoring, this declares AgentNotFoundException but not
     * AgentMonitorException.
     */
    @Override
    public Collection<MonitoringSupervisor> getMonitoringSupervisors(
           @WebParam(name = "agentName") String agentName)
            throws SessionClosedException, InvalidAccountException,
            UserAlreadyLoggedInException, ServiceUnavailableException,
            OperationsLimitExceededException, AccessDisallowedException,
            ServerException, IncorrectArgumentException, MissedArgumentException,
            StationNotLoggedInException, AgentNotFoundException,
            UserLimitReachedException {
        // The session's collection is returned as is; this class adds no copy or filter.
        return session().getMonitoringSupervisors( agentName);
    }

    /**
     * Returns the session's String result as is; closeChatSession, sendChatInvite,
     * removeUserFromChat, sendMsgToChat and acceptChatInvite each take a chatId String.
     */
    @Override
    public String createChatSession() throws SessionClosedException,
            InvalidAccountException, UserAlreadyLoggedInException,
            ServiceUnavailableException, OperationsLimitExceededException,
            AccessDisallowedException, ServerException, WSChatException,
            SessionNotInitializedException, UserLimitReachedException {
        return session().createChatSession();
    }

    /**
     * chatId is forwarded unchanged, so any check on it happens in the session; the declared
     * MissedArgumentException and IncorrectArgumentException are the faults for such input.
     */
    @Override
    public void closeChatSession(
            @WebParam(name = "chatId") String chatId)
            throws InvalidAccountException, UserAlreadyLoggedInException,
            ServiceUnavailableException, OperationsLimitExceededException,
            AccessDisallowedException, ServerException, SessionClosedException,
            WSChatException, SessionNotInitializedException,
            MissedArgumentException, IncorrectArgumentException,
            UserLimitReachedException {
        session().closeChatSession( chatId);
    }

    /**
     * user is a WSRoledId forwarded unchanged; removeUserFromChat takes the same pair of
     * arguments.
     */
    @Override
    public void sendChatInvite(
           @WebParam(name = "chatId") String chatId,
           @WebParam(name = "user") WSRoledId user)
            throws InvalidAccountException, UserAlreadyLoggedInException,
            ServiceUnavailableException, OperationsLimitExceededException,
            AccessDisallowedException, ServerException, SessionClosedException,
            WSChatException, SessionNotInitializedException,
            MissedArgumentException, IncorrectArgumentException,
            UserLimitReachedException {
        session().sendChatInvite( chatId,  user);
    }

    /**
     * Mirror of sendChatInvite, with the same argument pair and the same declared exceptions.
     */
    @Override
    public void removeUserFromChat(
           @WebParam(name = "chatId") String chatId,
           @WebParam(name = "user") WSRoledId user)
            throws InvalidAccountException, UserAlreadyLoggedInException,
            ServiceUnavailableException, OperationsLimitExceededException,
            AccessDisallowedException, ServerException, SessionClosedException,
            WSChatException, SessionNotInitializedException,
            MissedArgumentException, IncorrectArgumentException,
            UserLimitReachedException {
        session().removeUserFromChat( chatId,  user);
    }

    /**
     * text is forwarded without a length or null check in this class.
     */
    @Override
    public void sendMsgToChat(
           @WebParam(name = "chatId") String chatId,
           @WebParam(name = "text") String text)
            throws InvalidAccountException, UserAlreadyLoggedInException,
            ServiceUnavailableException, OperationsLimitExceededException,
            AccessDisallowedException, ServerException, SessionClosedException,
            WSChatException, SessionNotInitializedException,
            MissedArgumentException, IncorrectArgumentException,
            UserLimitReachedException {
        session().sendMsgToChat( chatId,  text);
    }

    /**
     * Takes no chatId, and unlike the other chat calls it declares no WSChatException and no
     * argument exceptions.
     */
    @Override
    public WSChatMessages receiveMessages(
           @WebParam(name = "previousTimestamp") long previousTimestamp,
           @WebParam(name = "longPollingTimeout") long longPollingTimeout)
            throws InvalidAccountException, UserAlreadyLoggedInException,
            ServiceUnavailableException, OperationsLimitExceededException,
            AccessDisallowedException, ServerException, SessionClosedException,
            SessionNotInitializedException, UserLimitReachedException {
        // The timestamp and timeout are forwarded unchecked. Validation, if any, happens in the
        // session.
        return session().receiveMessages( previousTimestamp,  longPollingTimeout);
    }

    /**
     * Both acceptance and refusal go through this one call, chosen by the accepted flag, which is
     * forwarded as given.
     */
    @Override
    public void acceptChatInvite(
           @WebParam(name = "chatId") String chatId,
           @WebParam(name = "accepted") boolean accepted)
            throws InvalidAccountException, UserAlreadyLoggedInException,
            ServiceUnavailableException, OperationsLimitExceededException,
            AccessDisallowedException, ServerException, SessionClosedException,
            WSChatException, SessionNotInitializedException,
            MissedArgumentException, IncorrectArgumentException,
            UserLimitReachedException {
        session().acceptChatInvite( chatId,  accepted);
    }

    /**
     * The session's collection is returned with no copy or filter added here.
     */
    @Override
    public Collection<WSUserRoledId> getLoggedInUsers()
            throws InvalidAccountException, UserAlreadyLoggedInException,
            ServiceUnavailableException, OperationsLimitExceededException,
            AccessDisallowedException, ServerException, SessionClosedException,
            SessionNotInitializedException, UserLimitReachedException {
        return session().getLoggedInUsers();
    }

    /**
     * Like getMyGroupIds, this takes no arguments, declares no argument exceptions and returns the
     * session's collection as is.
     */
    @Override
    public Collection<WSSkill> getMySkillsIds()
            throws InvalidAccountException, UserAlreadyLoggedInException,
            ServiceUnavailableException, OperationsLimitExceededException,
            AccessDisallowedException, ServerException, SessionClosedException,
            SessionNotInitializedException, UserLimitReachedException {
        return session().getMySkillsIds();
    }

    @Override
    public Collection<WSAgentGroup> getMyGroupIds()
          throws InvalidAccountException, UserAlreadyLoggedInException,
          ServiceUnavailableException, OperationsLimitExceededException,
          AccessDisallowedException, ServerException, SessionClosedException,
          SessionNotInitializedException, UserLimitReachedException {
        return session().getMyGroupIds();
    }

    /**
     * Declares WSChatException like the chat calls, so broadcast failures use the chat fault type.
     */
    @Override
    public void sendBroadcastMessages(@WebParam(name = "type") BroadcastType type,
                                      @WebParam(name = "specId") long specId,
                                      @WebParam(name = "text") String text) throws InvalidAccountException,
            UserAlreadyLoggedInException, ServiceUnavailableException, OperationsLimitExceededException,
            AccessDisallowedException, ServerException, SessionClosedException, WSChatException,
            SessionNotInitializedException, MissedArgumentException, IncorrectArgumentException,
            UserLimitReachedException {

        // specId is forwarded as given, and its meaning depends on type.
        session().sendBroadcastMessages(type, specId, text);
    }

    /**
     * Sends to one user, addressed by a WSRoledId as in the chat invite calls; user and text are
     * forwarded unchecked.
     */
    @Override
    public void sendInfoMessage(@WebParam(name = "user") WSRoledId user,
                                @WebParam(name = "text") String text) throws InvalidAccountException,
            UserAlreadyLoggedInException, ServiceUnavailableException, OperationsLimitExceededException,
            AccessDisallowedException, ServerException, SessionClosedException, WSChatException,
            SessionNotInitializedException, MissedArgumentException, IncorrectArgumentException,
            UserLimitReachedException {

        session().sendInfoMessage(user, text);
    }

    /**
     * The session's WSUserLimits is returned unchanged, with no conversion to another contract
     * type.
     */
    @Override
    public WSUserLimits getUserLimits() throws InvalidAccountException, UserAlreadyLoggedInException,
            ServiceUnavailableException, SessionClosedException, UserLimitReachedException {

        // Declares a smaller set of exceptions than the other operations, so it has no
        // operations-limit or access-disallowed faults in its contract.
        return session().getUserLimits();
    }

    /**
     * Like getCallCountersState, this does not call session() first. It declares the same reduced
     * exception set as getUserLimits.
     */
    @Override
    public void closeSession() throws InvalidAccountException, UserAlreadyLoggedInException,
            ServiceUnavailableException, SessionClosedException, UserLimitReachedException {
        // Delegates to the base class, which owns session teardown.
        doCloseSession();
    }

    /**
     * Referenced by the class-level WSDLDocumentation annotation, so it must stay a compile-time
     * constant; changing it changes the service documentation text.
     */
    public static final String DOC_WS_SUPERVISOR = "Web service to automate VCC Supervisor actions.Version [13.0.00/1]";

}
