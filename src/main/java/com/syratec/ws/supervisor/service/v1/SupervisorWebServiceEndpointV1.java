/*
 * Publishes supervisor operations as a stateless SOAP web service, where nearly every operation
 * forwards its arguments unchanged to the caller's SupervisorSession, returned by the inherited
 * session() helpers. Only setSessionParameters and loginStation pass SupervisorSessionAttributes
 * built from their own arguments; the other operations call session() with no attributes, except
 * getCallCountersState and closeSession, which use base-class methods directly. Three results are
 * adapted on the way out: counter states go through LimitTimeoutState.convert, view settings
 * through ViewSettings.create, and statistics updates through StatisticsUpdate.create. Every
 * business call first passes through the @AroundInvoke interceptor, which hands the invocation to
 * the inherited logAccess.
 */
package com.syratec.ws.supervisor.service.v1;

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
 * Bean-managed transactions mean the container starts no transaction around these calls. Only
 * callers in the DomainSupervisor role may invoke them. Faults leaving the service go through
 * FaultOutInterceptor. The handler chain file is resolved relative to this class's package.
 */
@TransactionManagement(TransactionManagementType.BEAN)
@Stateless
@HandlerChain(file = "../handler-chain.xml")
@WebService(
        name = "WsSupervisorV1",
        serviceName = "WsSupervisorServiceV1",
        portName = "WsSupervisorPortV1",
        targetNamespace = "http://service.supervisor.ws.syratec.com/v1/",
        wsdlLocation = "WEB-INF/wsdl/WsSupervisorServiceV1.wsdl")
@WSDLDocumentation(SupervisorWebServiceEndpointV1.DOC_WS_SUPERVISOR)
@OutFaultInterceptors(classes = {FaultOutInterceptor.class})
@RolesAllowed({"DomainSupervisor"})
public class SupervisorWebServiceEndpointV1 extends AbstractWebServiceEndpoint<SupervisorSession, SupervisorSessionAttributes> implements SupervisorWebServiceV1, WebServiceV1 {
    // Must stay a compile-time constant because the class-level @WSDLDocumentation annotation
    // reads it. Changing the text changes the documentation the service publishes.
    public static final String DOC_WS_SUPERVISOR = "Web service to automate VCC Supervisor actions.Version [13.0.00/1]";

    // Injected by the container and exposed to the base class only through getWsContext, so it
    // must not be reassigned here.
    @Resource
    private WebServiceContext wsContext;

    // Hands the shared statistics holder and the looked-up session manager to the base class, so
    // every instance of this stateless bean works with the same pair of objects.
    public SupervisorWebServiceEndpointV1() {
        super(WebSupervisorStatisticsHolder.instance, getManager());
    }

    // Must be static because it runs as an argument to super(...), before any instance field
    // exists. The result is cast without a check, so a registry entry of another type under
    // "SupervisorWSSessionManager" fails with ClassCastException when the bean is constructed.
    private static SupervisorSessionManagerService getManager() {
        return (SupervisorSessionManagerService) VccServiceUtils.getService("SupervisorWSSessionManager");
    }

    // Gives the base class access to the injected per-request context.
    @Override
    protected WebServiceContext getWsContext() {
        return wsContext;
    }

    // Wraps every business method of this bean. Returning logAccess's result is what carries each
    // operation's return value back to the client; exceptions it throws propagate as declared
    // faults.
    @AroundInvoke
    private Object interceptor(InvocationContext invocationContext) throws Exception {
        return logAccess(invocationContext);
    }

    // Takes the base class's counter states and converts them into the published LimitTimeoutState
    // type. No session() call is made here.
    @Override
    public Collection<LimitTimeoutState> getCallCountersState()
            throws SessionClosedException, InvalidAccountException, UserAlreadyLoggedInException, ServiceUnavailableException,
            IncorrectArgumentException, OperationsLimitExceededException, AccessDisallowedException, ServerException {
        return LimitTimeoutState.convert(super.getCallCountersStates());
    }

    // Reads the stored parameters through a session obtained without attributes and wraps them
    // with ViewSettings.create. The signature declares SessionNotInitializedException, which
    // setSessionParameters does not.
    @Override
    public ViewSettings getSessionParameters()
            throws SessionClosedException, InvalidAccountException, UserAlreadyLoggedInException,
            ServiceUnavailableException, OperationsLimitExceededException, AccessDisallowedException, ServerException,
            SessionNotInitializedException, UserLimitReachedException {
        return ViewSettings.create(session().getSessionParameters());
    }

    // One instance is shared by every call, and only setSessionParameters uses it.
    private static final ValidationFlags DEFAULT_VALIDATION_FLAGS = new ValidationFlags(true);

    @Override
    public void setSessionParameters(@WebParam(name = "viewSettings") ViewSettings viewSettings)
            throws SessionClosedException, InvalidAccountException, UserAlreadyLoggedInException,
            ServiceUnavailableException, OperationsLimitExceededException, AccessDisallowedException, ServerException,
            IncorrectArgumentException, MissedArgumentException, UserLimitReachedException {
        // Runs before any getter of viewSettings is called on the next line, so the argument is
        // checked first; the signature declares MissedArgumentException and
        // IncorrectArgumentException for this step.
        LocalizedValidator.validateArgument(viewSettings, "viewSettings", false, DEFAULT_VALIDATION_FLAGS);
        // Unlike most operations, the session is requested with attributes made from the request:
        // the force-logout flag, the app type and a null third value. Only getLastVersion is then
        // passed to setSessionParameters.
        session(new SupervisorSessionAttributes(viewSettings.isForceLogoutSession(), viewSettings.getAppType(), null)).setSessionParameters(viewSettings.getLastVersion());
    }

    @Override
    public Statistics getStatistics(@WebParam(name = "statisticType") StatisticType statisticType, @WebParam(name = "columnNames") Row columnNames)
            throws SessionClosedException, InvalidAccountException, UserAlreadyLoggedInException,
            ServiceUnavailableException, OperationsLimitExceededException, AccessDisallowedException, ServerException,
            IncorrectArgumentException, MissedArgumentException, UnknownColumnException,
            SessionNotInitializedException, UserLimitReachedException {
        // The trailing false is fixed here, and getStatisticsUpdate passes the same fixed value.
        // columnNames uses the same Row type that getColumnNames returns, so a client can fetch
        // the column names first and pass that result back.
        return session().getStatistics(statisticType, columnNames, false);
    }

    @Override
    public StatisticsUpdate getStatisticsUpdate(@WebParam(name = "statisticType") StatisticType statisticType,
                                                @WebParam(name = "previousTimestamp") long previousTimestamp,
                                                @WebParam(name = "longPollingTimeout") long longPollingTimeout)
            throws SessionClosedException, InvalidAccountException, UserAlreadyLoggedInException,
            ServiceUnavailableException, OperationsLimitExceededException, AccessDisallowedException, ServerException,
            IncorrectArgumentException, MissedArgumentException, UnknownTimestampException,
            SessionNotInitializedException, StatisticsNotRequestedException, ConfigurationChangedException, UserLimitReachedException {
        // A long-polling call. previousTimestamp and longPollingTimeout are forwarded unchanged,
        // and the session's result is wrapped by StatisticsUpdate.create. The signature declares
        // UnknownTimestampException and StatisticsNotRequestedException, so the timestamp and
        // statistic type are checked against earlier session state.
        return StatisticsUpdate.create(session().getStatisticsUpdate(statisticType, previousTimestamp, longPollingTimeout, false));
    }

    @Override
    public Row getColumnNames(@WebParam(name = "statisticType") StatisticType statisticType)
            throws SessionClosedException, InvalidAccountException, UserAlreadyLoggedInException,
            ServiceUnavailableException, OperationsLimitExceededException, AccessDisallowedException, ServerException,
            IncorrectArgumentException, MissedArgumentException, SessionNotInitializedException, UserLimitReachedException {
        // Returns the Row of columns for the given statistic type, in the form getStatistics
        // accepts as columnNames.
        return session().getColumnNames(statisticType);
    }

    @Override
    public StationParameters loginStation(@WebParam(name = "stationName") String stationName,
                                          @WebParam(name = "forceLogoutSession") boolean forceLogoutSession,
                                          @WebParam(name = "appType") String appType) throws SessionClosedException, InvalidAccountException, UserAlreadyLoggedInException,
            ServiceUnavailableException, OperationsLimitExceededException, AccessDisallowedException, ServerException,
            IncorrectArgumentException, MissedArgumentException, StationNotFoundException, UserLimitReachedException {
        // Builds the attributes from the request plus the station type read from
        // SupervisorWsProperties.loginStationType at each call, so a changed property applies to
        // the next login. The final constructor argument is null.
        SupervisorSessionAttributes sessionAttributes = new SupervisorSessionAttributes(forceLogoutSession, stationName, SupervisorWsProperties.loginStationType.get(), appType, null);
        // stationName, forceLogoutSession and appType reach the session twice, once inside the
        // attributes and once as arguments to loginStation; the last argument is null.
        return session(sessionAttributes).loginStation(stationName, forceLogoutSession, appType, null);
    }

    @Override
    public ConnectStationResult reconnectStation()
            throws SessionClosedException, InvalidAccountException, UserAlreadyLoggedInException,
            ServiceUnavailableException, OperationsLimitExceededException,
            AccessDisallowedException, ServerException, StationNotLoggedInException, ReconnectStationException, UserLimitReachedException {
        // Takes no arguments and acts on the station already tied to the session; the signature
        // declares StationNotLoggedInException for the case where there is none.
        return session().reconnectStation();
    }

    @Override
    public void startMonitoring(@WebParam(name = "agentName") String agentName, @WebParam(name = "monitoringMode") MonitoringMode monitoringMode)
            throws SessionClosedException, InvalidAccountException, UserAlreadyLoggedInException,
            ServiceUnavailableException, OperationsLimitExceededException, AccessDisallowedException, ServerException,
            IncorrectArgumentException, MissedArgumentException, StationNotLoggedInException, AgentMonitorException,
            AgentNotFoundException, UserLimitReachedException {
        // Forwards the agent name and mode unchanged. The signature declares
        // StationNotLoggedInException, AgentNotFoundException and AgentMonitorException as
        // possible faults.
        session().startMonitoring(agentName, monitoringMode);
    }

    @Override
    public void stopMonitoring(@WebParam(name = "agentName") String agentName)
            throws SessionClosedException, InvalidAccountException, UserAlreadyLoggedInException,
            ServiceUnavailableException, OperationsLimitExceededException, AccessDisallowedException, ServerException,
            IncorrectArgumentException, MissedArgumentException, StationNotLoggedInException, AgentMonitorException,
            AgentNotFoundException, UserLimitReachedException {
        // The counterpart of startMonitoring; it takes only the agent name, with no mode.
        session().stopMonitoring(agentName);
    }

    @Override
    public Collection<MonitoringSupervisor> getMonitoringSupervisors(@WebParam(name = "agentName") String agentName)
            throws SessionClosedException, InvalidAccountException, UserAlreadyLoggedInException,
            ServiceUnavailableException, OperationsLimitExceededException, AccessDisallowedException, ServerException,
            IncorrectArgumentException, MissedArgumentException, StationNotLoggedInException, AgentNotFoundException,
            UserLimitReachedException {
        // Returns whatever collection the session produces for the named agent; it is not copied
        // or converted here.
        return session().getMonitoringSupervisors(agentName);
    }

    @Override
    public String createChatSession()
            throws SessionClosedException, InvalidAccountException, UserAlreadyLoggedInException,
            ServiceUnavailableException, OperationsLimitExceededException, AccessDisallowedException, ServerException,
            WSChatException, SessionNotInitializedException, UserLimitReachedException {
        // Returns a String with no arguments; the chat operations below each take a String chatId.
        return session().createChatSession();
    }

    @Override
    public void closeChatSession(@WebParam(name = "chatId") String chatId) throws InvalidAccountException,
            UserAlreadyLoggedInException, ServiceUnavailableException, OperationsLimitExceededException,
            AccessDisallowedException, ServerException, SessionClosedException,
            WSChatException, SessionNotInitializedException, MissedArgumentException, IncorrectArgumentException, UserLimitReachedException {
        // Forwards chatId unchanged; validation of a missing or malformed id shows up only through
        // the declared MissedArgumentException and IncorrectArgumentException.
        session().closeChatSession(chatId);
    }

    @Override
    public void sendChatInvite(@WebParam(name = "chatId") String chatId, @WebParam(name = "user") WSRoledId user)
            throws InvalidAccountException, UserAlreadyLoggedInException, ServiceUnavailableException,
            OperationsLimitExceededException, AccessDisallowedException, ServerException, SessionClosedException,
            WSChatException, SessionNotInitializedException, MissedArgumentException, IncorrectArgumentException, UserLimitReachedException {
        // Forwards the chat id and invited user unchanged.
        session().sendChatInvite(chatId, user);
    }

    @Override
    public void removeUserFromChat(@WebParam(name = "chatId") String chatId,
                                   @WebParam(name = "user") WSRoledId user)
            throws InvalidAccountException, UserAlreadyLoggedInException, ServiceUnavailableException, OperationsLimitExceededException,
            AccessDisallowedException, ServerException, SessionClosedException, WSChatException,
            SessionNotInitializedException, MissedArgumentException, IncorrectArgumentException, UserLimitReachedException {
        // Forwards the chat id and user unchanged, with the same declared faults as
        // sendChatInvite.
        session().removeUserFromChat(chatId, user);
    }

    @Override
    public void sendMsgToChat(@WebParam(name = "chatId") String chatId,
                              @WebParam(name = "text") String text)
            throws InvalidAccountException, UserAlreadyLoggedInException, ServiceUnavailableException,
            OperationsLimitExceededException, AccessDisallowedException, ServerException, SessionClosedException,
            WSChatException, SessionNotInitializedException, MissedArgumentException, IncorrectArgumentException, UserLimitReachedException {
        // Forwards the chat id and message text unchanged.
        session().sendMsgToChat(chatId, text);
    }

    @Override
    public WSChatMessages receiveMessages(@WebParam(name = "previousTimestamp") long previousTimestamp,
                                          @WebParam(name = "longPollingTimeout") long longPollingTimeout)
            throws InvalidAccountException, UserAlreadyLoggedInException, ServiceUnavailableException,
            OperationsLimitExceededException, AccessDisallowedException, ServerException, SessionClosedException,
            SessionNotInitializedException, UserLimitReachedException {
        // Uses the same previousTimestamp/longPollingTimeout pair as getStatisticsUpdate, but
        // returns the session's WSChatMessages as is, without a wrapping step. Unlike the other
        // chat operations, no WSChatException is declared.
        return session().receiveMessages(previousTimestamp, longPollingTimeout);
    }

    @Override
    public void acceptChatInvite(@WebParam(name = "chatId") String chatId,
                                 @WebParam(name = "accepted") boolean accepted)
            throws InvalidAccountException, UserAlreadyLoggedInException, ServiceUnavailableException,
            OperationsLimitExceededException, AccessDisallowedException, ServerException, SessionClosedException,
            WSChatException, SessionNotInitializedException, MissedArgumentException,
            IncorrectArgumentException, UserLimitReachedException {
        // The accepted flag is passed through as given, so the session handles both accepting and
        // declining.
        session().acceptChatInvite(chatId, accepted);
    }

    @Override
    public Collection<WSUserRoledId> getLoggedInUsers()
            throws InvalidAccountException, UserAlreadyLoggedInException,
            ServiceUnavailableException, OperationsLimitExceededException, AccessDisallowedException,
            ServerException, SessionClosedException, SessionNotInitializedException, UserLimitReachedException {
        // Returns the session's collection as is.
        return session().getLoggedInUsers();
    }

    @Override
    public Collection<WSSkill> getMySkillsIds()
            throws InvalidAccountException, UserAlreadyLoggedInException,
            ServiceUnavailableException, OperationsLimitExceededException, AccessDisallowedException,
            ServerException, SessionClosedException, SessionNotInitializedException, UserLimitReachedException {
        // Returns the session's collection as is, in the same way as getMyGroupIds.
        return session().getMySkillsIds();
    }

    @Override
    public Collection<WSAgentGroup> getMyGroupIds()
            throws InvalidAccountException, UserAlreadyLoggedInException, ServiceUnavailableException, OperationsLimitExceededException,
            AccessDisallowedException, ServerException, SessionClosedException,
            SessionNotInitializedException, UserLimitReachedException {
        // Returns the session's collection as is, in the same way as getMySkillsIds.
        return session().getMyGroupIds();
    }

    @Override
    public void sendBroadcastMessages(@WebParam(name = "type") BroadcastType type, @WebParam(name = "specId") long specId, @WebParam(name = "text") String text)
            throws InvalidAccountException, UserAlreadyLoggedInException, ServiceUnavailableException,
            OperationsLimitExceededException, AccessDisallowedException, ServerException, SessionClosedException,
            WSChatException, SessionNotInitializedException, MissedArgumentException, IncorrectArgumentException, UserLimitReachedException {
        // type, specId and text are forwarded unchanged. Any check that specId fits the chosen
        // type happens in the session, reported through the declared IncorrectArgumentException.
        session().sendBroadcastMessages(type, specId, text);
    }

    @Override
    public void sendInfoMessage(@WebParam(name = "user") WSRoledId user, @WebParam(name = "text") String text)
            throws InvalidAccountException, UserAlreadyLoggedInException, ServiceUnavailableException,
            OperationsLimitExceededException, AccessDisallowedException, ServerException, SessionClosedException,
            WSChatException, SessionNotInitializedException, MissedArgumentException, IncorrectArgumentException, UserLimitReachedException {
        // Sends text to a single WSRoledId, unlike sendBroadcastMessages, which takes a type and a
        // numeric id.
        session().sendInfoMessage(user, text);
    }

    @Override
    public WSUserLimits getUserLimits()
            throws InvalidAccountException, UserAlreadyLoggedInException, ServiceUnavailableException, SessionClosedException, UserLimitReachedException {
        // Declares a shorter fault list than the other session calls, with no
        // SessionNotInitializedException and no OperationsLimitExceededException.
        return session().getUserLimits();
    }

    @Override
    public void closeSession()
            throws InvalidAccountException, UserAlreadyLoggedInException,
            ServiceUnavailableException, SessionClosedException, UserLimitReachedException {
        // Calls the base class's doCloseSession instead of obtaining a session through session(),
        // so closing does not go through the session lookup used by the other operations.
        doCloseSession();
    }
}
