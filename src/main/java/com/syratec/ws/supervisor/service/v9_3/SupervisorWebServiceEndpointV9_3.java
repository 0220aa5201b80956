/*
 * Exposes the version 9_3 supervisor SOAP operations as a stateless EJB, forwarding nearly every
 * call to the supervisor session object returned by the inherited session() methods. Each business
 * call first passes through the around-invoke method, which hands the invocation to the inherited
 * access logging. Most operations call session() with no arguments; setSessionParameters and
 * loginStation instead build SupervisorSessionAttributes from the request's own values and pass
 * them to session(attributes). The base class receives the shared statistics holder and a session
 * manager service looked up by name, and it also provides session closing and the call-counter
 * states. Results come back unchanged, apart from permissions, which are converted to the v9_5
 * type here.
 */
package com.syratec.ws.supervisor.service.v9_3;

import com.syratec.cxf.FaultOutInterceptor;
import com.syratec.service.VccServiceUtils;
import com.syratec.ws.campaign.CampaignNotFoundException;
import com.syratec.ws.campaign.CampaignStateUpdateException;
import com.syratec.ws.campaign.WrongCampaignStateException;
import com.syratec.ws.campaign.WrongCampaignTypeException;
import com.syratec.ws.disposition.DispositionNotFoundException;
import com.syratec.ws.exceptions.AccessDisallowedException;
import com.syratec.ws.exceptions.ConcurrentModificationException;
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
import com.syratec.ws.service.LimitTimeoutState;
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
import com.syratec.ws.supervisor.service.StatisticsUpdate;
import com.syratec.ws.supervisor.service.ViewSettings;
import com.syratec.ws.supervisor.service.WSAgentGroup;
import com.syratec.ws.supervisor.service.WSChatMessages;
import com.syratec.ws.supervisor.service.WSRoledId;
import com.syratec.ws.supervisor.service.v9_5.SupervisorPermission;
import com.syratec.ws.utils.CommonUtils;
import com.syratec.ws.validators.LocalizedValidator;
import com.syratec.ws.validators.ValidationFlags;

import java.util.Collection;
import java.util.Date;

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
 * Only callers in the DomainSupervisor role may invoke these operations, and outgoing faults pass
 * through FaultOutInterceptor. Bean-managed transactions mean the container starts no transaction
 * around these delegating calls. The bean is stateless and pooled, so the only instance field is
 * the container-injected context; caller-specific data lives in the session objects returned by
 * session().
 */
@HandlerChain(file = "../handler-chain.xml")
@WebService(targetNamespace = "http://service.supervisor.ws.syratec.com/", portName = "WsSupervisorPort", serviceName = "WsSupervisorService", wsdlLocation = "WEB-INF/wsdl/WsSupervisorServiceV9_3.wsdl", name = "WsSupervisor")
@OutFaultInterceptors(classes = {FaultOutInterceptor.class})
@RolesAllowed("DomainSupervisor")
@WSDLDocumentation(
        value = SupervisorWebServiceEndpointV9_3.DOC_WS_SUPERVISOR
)
@TransactionManagement(TransactionManagementType.BEAN)
@Stateless
public class SupervisorWebServiceEndpointV9_3 extends AbstractWebServiceEndpoint<SupervisorSession, SupervisorSessionAttributes> implements SupervisorWebServiceV9_3, com.syratec.ws.service.WebService {

    // Each new pooled instance is tied to the single statistics holder and to the session manager,
    // and repeats the service lookup in getManager when it does so.
    public SupervisorWebServiceEndpointV9_3() {
        super(WebSupervisorStatisticsHolder.instance, getManager());
    }

    // This method is static because Java does not allow instance methods to be called in the
    // arguments of super(...). The lookup key must match the name the session manager service is
    // registered under. If a service of another type is registered there, the cast throws
    // ClassCastException and the bean cannot be constructed.
    private static SupervisorSessionManagerService getManager() {
        return (SupervisorSessionManagerService) VccServiceUtils.getService("SupervisorWSSessionManager");
    }

    // Used as the value of the class-level WSDLDocumentation annotation. It must therefore stay a
    // compile-time constant, because a value computed at run time would not compile in an
    // annotation.
    public static final String DOC_WS_SUPERVISOR = "Web service to automate VCC Supervisor actions.Version [13.0.00/9_3]";

    // The container fills this in through resource injection before business methods use it. It is
    // the only instance field, which suits a stateless bean that is shared between callers.
    @Resource
    private WebServiceContext wsContext;

    // Protected accessor that returns the injected context to code that cannot reach the private
    // field directly.
    protected WebServiceContext getWsContext() {
        return wsContext;
    }

    // Runs around every business method of this bean, closeSession and getCallCountersState
    // included, and returns whatever the inherited logAccess returns. An around-invoke method must
    // call proceed on the context for the target method to run, so logAccess decides whether the
    // operation runs and what result the caller gets.
    @AroundInvoke
    private Object interceptor(InvocationContext invocationContext) throws Exception {
        return super.logAccess(invocationContext);
    }

    // Passes no attributes to session(). The settings returned are read from the session object,
    // not built by this endpoint.
    @Override
    public ViewSettings getSessionParameters() throws SessionClosedException, InvalidAccountException, UserAlreadyLoggedInException, ServiceUnavailableException, OperationsLimitExceededException, AccessDisallowedException, ServerException, SessionNotInitializedException, UserLimitReachedException {
        return session().getSessionParameters();
    }

    // Built once for the class and reused on every setSessionParameters call rather than allocated
    // per request; its single constructor argument is true.
    private static final ValidationFlags DEFAULT_VALIDATION_FLAGS = new ValidationFlags(true);
    @Override
    public void setSessionParameters(@WebParam(name = "viewSettings") ViewSettings viewSettings) throws SessionClosedException, InvalidAccountException, UserAlreadyLoggedInException, ServiceUnavailableException, OperationsLimitExceededException, AccessDisallowedException, ServerException, IncorrectArgumentException, MissedArgumentException, UserLimitReachedException {
        // Validation runs before any getter on viewSettings is called, so argument problems are
        // reported by the validator and not by the attribute construction on the next line, which
        // reads three values from the same object.
        LocalizedValidator.validateArgument(viewSettings, "viewSettings", false, DEFAULT_VALIDATION_FLAGS);
        // This uses the three-value attribute form: the force-logout flag, the app type and the
        // idle timeout, all taken from the settings themselves, with no station name, unlike
        // loginStation. For example, settings with forceLogoutSession true and idleTimeOut 30 give
        // attributes holding true, the app type and 30. The same viewSettings object is then
        // applied to the session returned for those attributes.
        session(new SupervisorSessionAttributes(viewSettings.isForceLogoutSession(), viewSettings.getAppType(), viewSettings.getIdleTimeOut())).setSessionParameters(viewSettings);
    }

    @Override
    public Statistics getStatistics(@WebParam(name = "statisticType") StatisticType statisticType, @WebParam(name = "columnNames") Row columnNames) throws SessionClosedException, InvalidAccountException, UserAlreadyLoggedInException, ServiceUnavailableException, OperationsLimitExceededException, AccessDisallowedException, ServerException, IncorrectArgumentException, MissedArgumentException, UnknownColumnException, SessionNotInitializedException, UserLimitReachedException {
        // statisticType and columnNames are forwarded exactly as received, together with a fixed
        // literal false, the same trailing value getStatisticsUpdate passes. This method adds no
        // checks of its own, so an UnknownColumnException can only come from the session call
        // chain below.
        return session().getStatistics(statisticType, columnNames, false);
    }

    @Override
    public StatisticsUpdate getStatisticsUpdate(@WebParam(name = "statisticType") StatisticType statisticType, @WebParam(name = "previousTimestamp") long previousTimestamp, @WebParam(name = "longPollingTimeout") long longPollingTimeout) throws SessionClosedException, InvalidAccountException, UserAlreadyLoggedInException, ServiceUnavailableException, OperationsLimitExceededException, AccessDisallowedException, ServerException, IncorrectArgumentException, MissedArgumentException, UnknownTimestampException, SessionNotInitializedException, StatisticsNotRequestedException, ConfigurationChangedException, UserLimitReachedException {
        // Both long values are forwarded unchanged, with no range or ordering check at this layer.
        // The trailing literal false matches the one in getStatistics, so the two statistics calls
        // stay consistent with each other.
        return session().getStatisticsUpdate(statisticType, previousTimestamp, longPollingTimeout, false);
    }

    @Override
    public Row getColumnNames(@WebParam(name = "statisticType") StatisticType statisticType) throws SessionClosedException, InvalidAccountException, UserAlreadyLoggedInException, ServiceUnavailableException, OperationsLimitExceededException, AccessDisallowedException, ServerException, IncorrectArgumentException, MissedArgumentException, SessionNotInitializedException, UserLimitReachedException {
        // The returned Row has the same type as the columnNames argument of getStatistics, so a
        // caller can pass it straight back without building one.
        return session().getColumnNames(statisticType);
    }

    @Override
    public StationParameters loginStation(@WebParam(name = "stationName") String stationName, @WebParam(name = "forceLogoutSession") boolean forceLogoutSession, @WebParam(name = "appType") String appType, @WebParam(name = "idleTimeOut") Integer idleTimeOut) throws SessionClosedException, InvalidAccountException, UserAlreadyLoggedInException, ServiceUnavailableException, OperationsLimitExceededException, AccessDisallowedException, ServerException, IncorrectArgumentException, MissedArgumentException, StationNotFoundException, UserLimitReachedException {
        // Unlike setSessionParameters, these attributes also carry the station name and the
        // configured login station type. idleTimeOut is a boxed Integer and
        // may arrive as null; it is passed on unchanged.
        SupervisorSessionAttributes sessionAttributes = new SupervisorSessionAttributes(
                forceLogoutSession, stationName, SupervisorWsProperties.loginStationType.get(), appType, idleTimeOut);

        // stationName, forceLogoutSession, appType and idleTimeOut are each supplied twice: once
        // inside the attributes used to obtain the session, and again to the login call itself. If
        // either side changes, both must be kept in step.
        return session(sessionAttributes).loginStation(stationName, forceLogoutSession, appType, idleTimeOut);
    }

    @Override
    public ConnectStationResult reconnectStation() throws SessionClosedException, InvalidAccountException, UserAlreadyLoggedInException, ServiceUnavailableException, OperationsLimitExceededException, AccessDisallowedException, ServerException, StationNotLoggedInException, ReconnectStationException, UserLimitReachedException {
        // Takes no arguments, so any station it acts on must come from state the session already
        // holds.
        return session().reconnectStation();
    }

    @Override
    public void startMonitoring(@WebParam(name = "agentName") String agentName, @WebParam(name = "monitoringMode") MonitoringMode monitoringMode) throws SessionClosedException, InvalidAccountException, UserAlreadyLoggedInException, ServiceUnavailableException, OperationsLimitExceededException, AccessDisallowedException, ServerException, IncorrectArgumentException, MissedArgumentException, StationNotLoggedInException, AgentMonitorException, AgentNotFoundException, UserLimitReachedException {
        // agentName and monitoringMode are not validated here. The declared
        // MissedArgumentException and IncorrectArgumentException can therefore only arise from the
        // session() call chain.
        session().startMonitoring(agentName, monitoringMode);
    }

    @Override
    public void stopMonitoring(@WebParam(name = "agentName") String agentName) throws SessionClosedException, InvalidAccountException, UserAlreadyLoggedInException, ServiceUnavailableException, OperationsLimitExceededException, AccessDisallowedException, ServerException, IncorrectArgumentException, MissedArgumentException, StationNotLoggedInException, AgentMonitorException, AgentNotFoundException, UserLimitReachedException {
        // Takes only the agent name and no mode, which is the counterpart of startMonitoring's
        // argument list.
        session().stopMonitoring(agentName);
    }

    @Override
    public Collection<MonitoringSupervisor> getMonitoringSupervisors(@WebParam(name = "agentName") String agentName) throws SessionClosedException, InvalidAccountException, UserAlreadyLoggedInException, ServiceUnavailableException, OperationsLimitExceededException, AccessDisallowedException, ServerException, IncorrectArgumentException, MissedArgumentException, StationNotLoggedInException, AgentNotFoundException, UserLimitReachedException {
        // The agent name is passed through unvalidated, and the returned collection comes straight
        // from the session without conversion.
        return session().getMonitoringSupervisors(agentName);
    }

    @Override
    public String createChatSession() throws SessionClosedException, InvalidAccountException, UserAlreadyLoggedInException, ServiceUnavailableException, OperationsLimitExceededException, AccessDisallowedException, ServerException, WSChatException, SessionNotInitializedException, UserLimitReachedException {
        // The returned String has the same type as the chatId parameter that the other chat
        // operations in this class accept.
        return session().createChatSession();
    }

    @Override
    public void closeChatSession(@WebParam(name = "chatId") String chatId) throws InvalidAccountException, UserAlreadyLoggedInException, ServiceUnavailableException, OperationsLimitExceededException, AccessDisallowedException, ServerException, SessionClosedException, WSChatException, SessionNotInitializedException, MissedArgumentException, IncorrectArgumentException, UserLimitReachedException {
        // chatId is forwarded unchecked. Argument faults, like all the other declared faults, come
        // from the session side.
        session().closeChatSession(chatId);
    }

    @Override
    public void sendChatInvite(@WebParam(name = "chatId") String chatId, @WebParam(name = "user") WSRoledId user) throws InvalidAccountException, UserAlreadyLoggedInException, ServiceUnavailableException, OperationsLimitExceededException, AccessDisallowedException, ServerException, SessionClosedException, WSChatException, SessionNotInitializedException, MissedArgumentException, IncorrectArgumentException, UserLimitReachedException {
        session().sendChatInvite(chatId, user);
    }

    @Override
    public void removeUserFromChat(@WebParam(name = "chatId") String chatId, @WebParam(name = "user") WSRoledId user) throws InvalidAccountException, UserAlreadyLoggedInException, ServiceUnavailableException, OperationsLimitExceededException, AccessDisallowedException, ServerException, SessionClosedException, WSChatException, SessionNotInitializedException, MissedArgumentException, IncorrectArgumentException, UserLimitReachedException {
        session().removeUserFromChat(chatId, user);
    }

    @Override
    public void sendMsgToChat(@WebParam(name = "chatId") String chatId, @WebParam(name = "text") String text) throws InvalidAccountException, UserAlreadyLoggedInException, ServiceUnavailableException, OperationsLimitExceededException, AccessDisallowedException, ServerException, SessionClosedException, WSChatException, SessionNotInitializedException, MissedArgumentException, IncorrectArgumentException, UserLimitReachedException {
        session().sendMsgToChat(chatId, text);
    }

    @Override
    public WSChatMessages receiveMessages(@WebParam(name = "previousTimestamp") long previousTimestamp, @WebParam(name = "longPollingTimeout") long longPollingTimeout) throws InvalidAccountException, UserAlreadyLoggedInException, ServiceUnavailableException, OperationsLimitExceededException, AccessDisallowedException, ServerException, SessionClosedException, SessionNotInitializedException, UserLimitReachedException {
        // Uses the same long-polling pair as getStatisticsUpdate, but with no chat id and no
        // trailing flag. Both values are forwarded unchanged.
        return session().receiveMessages(previousTimestamp, longPollingTimeout);
    }

    @Override
    public void acceptChatInvite(@WebParam(name = "chatId") String chatId, @WebParam(name = "accepted") boolean accepted) throws InvalidAccountException, UserAlreadyLoggedInException, ServiceUnavailableException, OperationsLimitExceededException, AccessDisallowedException, ServerException, SessionClosedException, WSChatException, SessionNotInitializedException, MissedArgumentException, IncorrectArgumentException, UserLimitReachedException {
        // A single boolean carries both answers, so declining an invite goes through this same
        // call with false.
        session().acceptChatInvite(chatId, accepted);
    }

    @Override
    public Collection<WSUserRoledId> getLoggedInUsers() throws InvalidAccountException, UserAlreadyLoggedInException, ServiceUnavailableException, OperationsLimitExceededException, AccessDisallowedException, ServerException, SessionClosedException, SessionNotInitializedException, UserLimitReachedException {
        // These three getters take no arguments and return the session's collections as they are,
        // with no conversion, unlike getMyPermissions.
        return session().getLoggedInUsers();
    }

    @Override
    public Collection<WSSkill> getMySkillsIds() throws InvalidAccountException, UserAlreadyLoggedInException, ServiceUnavailableException, OperationsLimitExceededException, AccessDisallowedException, ServerException, SessionClosedException, SessionNotInitializedException, UserLimitReachedException {
        return session().getMySkillsIds();
    }

    @Override
    public Collection<WSAgentGroup> getMyGroupIds() throws InvalidAccountException, UserAlreadyLoggedInException, ServiceUnavailableException, OperationsLimitExceededException, AccessDisallowedException, ServerException, SessionClosedException, SessionNotInitializedException, UserLimitReachedException {
        return session().getMyGroupIds();
    }

    @Override
    public void sendBroadcastMessages(@WebParam(name = "type") BroadcastType type, @WebParam(name = "specId") long specId, @WebParam(name = "text") String text) throws InvalidAccountException, UserAlreadyLoggedInException, ServiceUnavailableException, OperationsLimitExceededException, AccessDisallowedException, ServerException, SessionClosedException, WSChatException, SessionNotInitializedException, MissedArgumentException, IncorrectArgumentException, UserLimitReachedException {
        // specId is a primitive long, so it can never be absent at this layer. How it is
        // interpreted for each BroadcastType is left entirely to the session.
        session().sendBroadcastMessages(type, specId, text);
    }

    @Override
    public void sendInfoMessage(@WebParam(name = "user") WSRoledId user, @WebParam(name = "text") String text) throws InvalidAccountException, UserAlreadyLoggedInException, ServiceUnavailableException, OperationsLimitExceededException, AccessDisallowedException, ServerException, SessionClosedException, WSChatException, SessionNotInitializedException, MissedArgumentException, IncorrectArgumentException, UserLimitReachedException {
        // user and text are forwarded in that order, the reverse of the chatId-first order used by
        // the chat methods above.
        session().sendInfoMessage(user, text);
    }

    @Override
    public WSUserLimits getUserLimits() throws InvalidAccountException, UserAlreadyLoggedInException, ServiceUnavailableException, SessionClosedException, UserLimitReachedException {
        // Declares a shorter fault list than most operations here: it has no
        // OperationsLimitExceededException, AccessDisallowedException or ServerException.
        return session().getUserLimits();
    }

    @Override
    public void startCampaign(@WebParam(name = "campaignName") String campaignName) throws InvalidAccountException, UserAlreadyLoggedInException, ServiceUnavailableException, SessionClosedException, IncorrectArgumentException, CampaignNotFoundException, CampaignStateUpdateException, MissedArgumentException, ConcurrentModificationException, OperationsLimitExceededException, AccessDisallowedException, ServerException {
        // The campaign operations take only a name and pass it straight through. Unlike most
        // methods above, they declare neither UserLimitReachedException nor
        // SessionNotInitializedException, but they do declare ConcurrentModificationException.
        session().startCampaign(campaignName);
    }

    @Override
    public void stopCampaign(@WebParam(name = "campaignName") String campaignName) throws SessionClosedException, InvalidAccountException, UserAlreadyLoggedInException, ServiceUnavailableException, IncorrectArgumentException, ConcurrentModificationException, CampaignNotFoundException, CampaignStateUpdateException, MissedArgumentException, OperationsLimitExceededException, AccessDisallowedException, ServerException {
        session().stopCampaign(campaignName);
    }

    @Override
    public void forceStopCampaign(@WebParam(name = "campaignName") String campaignName) throws SessionClosedException, InvalidAccountException, UserAlreadyLoggedInException, ServiceUnavailableException, IncorrectArgumentException, ConcurrentModificationException, CampaignNotFoundException, CampaignStateUpdateException, MissedArgumentException, OperationsLimitExceededException, AccessDisallowedException, ServerException {
        // Has the same signature and declared faults as stopCampaign. The two differ only in which
        // session method they reach.
        session().forceStopCampaign(campaignName);
    }


    @Override
    public void resetCampaign(@WebParam(name = "campaignName") String campaignName) throws SessionClosedException, InvalidAccountException, UserAlreadyLoggedInException, ServiceUnavailableException, IncorrectArgumentException, ConcurrentModificationException, CampaignNotFoundException, CampaignStateUpdateException, MissedArgumentException, WrongCampaignTypeException, OperationsLimitExceededException, AccessDisallowedException, ServerException {
        // Only this reset declares WrongCampaignTypeException. resetCampaignDispositions declares
        // WrongCampaignStateException instead, and neither declares the other's fault.
        session().resetCampaign(campaignName);
    }

    @Override
    public void resetCampaignDispositions(
            @WebParam(name = "campaignName") String campaignName,
            @WebParam(name = "dispositions") Collection<String> dispositions,
            @WebParam(name = "after") Date after,
            @WebParam(name = "before") Date before) throws SessionClosedException, InvalidAccountException, UserAlreadyLoggedInException, ServiceUnavailableException, IncorrectArgumentException, ConcurrentModificationException, CampaignNotFoundException, WrongCampaignStateException, MissedArgumentException, OperationsLimitExceededException, AccessDisallowedException, ServerException, DispositionNotFoundException {
        // The disposition names and both dates are forwarded as received. This endpoint does not
        // check that after precedes before or that the collection has any entries, so those cases
        // are decided by the session.
        session().resetCampaignDispositions(campaignName, dispositions, after, before);
    }

    @Override
    public void closeSession() {
        // Declares no checked exceptions, so this only compiles while doCloseSession declares none
        // either. Unlike the other operations, it does not call session() here.
        doCloseSession();
    }

    @Override
    public Collection<LimitTimeoutState> getCallCountersState() throws SessionClosedException, InvalidAccountException, UserAlreadyLoggedInException, ServiceUnavailableException, IncorrectArgumentException, OperationsLimitExceededException, AccessDisallowedException, ServerException {
        // Apart from closeSession, this is the only operation that does not call session(); it
        // reads the inherited call counters directly. The names differ by one letter, State here
        // and States in the base class.
        return super.getCallCountersStates();
    }

    // Unlike the other getters, this one does not return the session's collection directly. The
    // helper builds a new collection by converting each element first to the v11 type and then to
    // the v9_5 type that this contract declares.
    @Override
    public Collection<SupervisorPermission> getMyPermissions() throws InvalidAccountException, UserAlreadyLoggedInException, ServiceUnavailableException, SessionClosedException, OperationsLimitExceededException, AccessDisallowedException, ServerException, SessionNotInitializedException {
        // permissions are mapped through the v11 representation into the v9_5 one
        return CommonUtils.convertCollectionNoNulls(session().getMyPermissions(), p->SupervisorPermission.convert(com.syratec.ws.supervisor.service.v11.SupervisorPermission.convert(p)));
    }

    @Override
    public Collection<String> getDispositionsNames() throws SessionClosedException, InvalidAccountException, UserAlreadyLoggedInException, ServiceUnavailableException, OperationsLimitExceededException, AccessDisallowedException, ServerException, SessionNotInitializedException, UserLimitReachedException {
        // Forwarded as is, and it declares the same fault list as getLoggedInUsers plus nothing
        // campaign-specific.
        return session().getDispositionsNames();
    }
}
