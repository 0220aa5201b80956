/*
 * Exposes supervisor operations as a stateless JAX-WS SOAP endpoint, and most of its methods
 * forward their arguments to the supervisor session returned by the inherited session() helpers.
 * The constructor wires the base class with a shared statistics holder and a session manager that
 * is looked up by name. The container injects the WebServiceContext, which the base class reads
 * through getWsContext. Every business call first passes through the @AroundInvoke interceptor
 * into logAccess. Only setSessionParameters and loginStation build SupervisorSessionAttributes
 * from their arguments and pass them to session(...). closeSession and getCallCountersState use
 * base-class methods directly, and getMyPermissions maps its result through permission converters
 * from two other packages.
 */
package com.syratec.ws.supervisor.service.v4;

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
 * The container pools instances as a stateless EJB and only admits callers in the DomainSupervisor
 * role. Transactions are bean-managed, so the container does not begin one around each call. The
 * JAX-WS names, namespace and wsdlLocation define the published contract. CXF runs
 * FaultOutInterceptor on outgoing faults, and the handler chain file is resolved relative to this
 * class's package.
 */
@Stateless
@RolesAllowed({"DomainSupervisor"})
@TransactionManagement(TransactionManagementType.BEAN)
@WebService(
        name = "WsSupervisor",
        serviceName = "WsSupervisorService",
        portName = "WsSupervisorPort",
        targetNamespace = "http://service.supervisor.ws.syratec.com/",
        wsdlLocation = "WEB-INF/wsdl/WsSupervisorServiceV4.wsdl"
)
@WSDLDocumentation(SupervisorWebServiceEndpointV4.DOC_WS_SUPERVISOR)
@OutFaultInterceptors(classes = {FaultOutInterceptor.class})
@HandlerChain(file = "../handler-chain.xml")
public class SupervisorWebServiceEndpointV4 extends AbstractWebServiceEndpoint<SupervisorSession, SupervisorSessionAttributes> implements SupervisorWebServiceV4, com.syratec.ws.service.WebService {

    // Declared as a compile-time constant because it is the value of the @WSDLDocumentation
    // annotation above, and annotation elements accept only constants.
    public static final String DOC_WS_SUPERVISOR = "Web service to automate VCC Supervisor actions.Version [13.0.00/4]";

    // This must be static because the constructor calls it inside the super(...) argument list,
    // where no instance method may run yet. The lookup happens on every construction, and the cast
    // fails with ClassCastException if the named service is not a SupervisorSessionManagerService.
    private static SupervisorSessionManagerService getManager() {
        return (SupervisorSessionManagerService) VccServiceUtils.getService("SupervisorWSSessionManager");
    }

    // Each pooled instance gets the same shared statistics holder, taken from a static field, plus
    // a freshly looked-up manager. The base class owns both from here on.
    public SupervisorWebServiceEndpointV4() {
        super(WebSupervisorStatisticsHolder.instance, getManager());
    }

    // Injected by the container after construction, so it is still null inside the constructor.
    // Code in the base class must only read it through getWsContext during a request.
    @Resource
    private WebServiceContext wsContext;

    // Supplies the injected context to the base class, which has no injection point of its own for
    // it.
    @Override
    protected WebServiceContext getWsContext() {
        return wsContext;
    }

    // Wraps each business method of this bean. Whatever logAccess returns becomes the value the
    // SOAP caller receives, and any exception it throws reaches the caller as the operation's
    // failure.
    @AroundInvoke
    private Object interceptor(InvocationContext invocationContext) throws Exception {
        return super.logAccess(invocationContext);
    }

    /** {@inheritDoc} */
    @Override
    public ViewSettings getSessionParameters() throws
            SessionClosedException, InvalidAccountException, UserAlreadyLoggedInException,
            ServiceUnavailableException, OperationsLimitExceededException, AccessDisallowedException,
            ServerException, SessionNotInitializedException, UserLimitReachedException {
        // Delegates with no attributes. Session parameters are only set through
        // setSessionParameters, which passes attributes to session(...).
        return session().getSessionParameters();
    }

    // A single shared instance is built once per class load and reused for every validation call,
    // so it must not be mutated per request.
    private static final ValidationFlags DEFAULT_VALIDATION_FLAGS = new ValidationFlags(true);

    /** {@inheritDoc} */
    @Override
    public void setSessionParameters(
            @WebParam(name = "viewSettings") ViewSettings viewSettings)
            throws SessionClosedException, InvalidAccountException, UserAlreadyLoggedInException,
            ServiceUnavailableException, OperationsLimitExceededException, AccessDisallowedException,
            ServerException, IncorrectArgumentException, MissedArgumentException, UserLimitReachedException {
        // Validation must stay first, because the next statement dereferences viewSettings. If it
        // came after, a null or invalid argument would reach the getters before being rejected.
        LocalizedValidator.validateArgument(viewSettings, "viewSettings", false, DEFAULT_VALIDATION_FLAGS);

        // Three fields of viewSettings (force-logout flag, app type, idle timeout) seed the
        // attributes handed to session(...). The full viewSettings object then goes to the
        // session's setSessionParameters, so both receive the same values.
        session(new SupervisorSessionAttributes(viewSettings.isForceLogoutSession(), viewSettings.getAppType(),
                viewSettings.getIdleTimeOut())).setSessionParameters(viewSettings);
    }

    /** {@inheritDoc} */
    @Override
    public Statistics getStatistics(
            @WebParam(name = "statisticType") StatisticType statisticType,
            @WebParam(name = "columnNames") Row columnNames)
            throws SessionClosedException, InvalidAccountException, UserAlreadyLoggedInException,
            ServiceUnavailableException, OperationsLimitExceededException, AccessDisallowedException,
            ServerException, IncorrectArgumentException, MissedArgumentException, UnknownColumnException,
            SessionNotInitializedException, UserLimitReachedException {
        // The trailing argument is fixed at false here, so clients of this endpoint cannot choose
        // it. statisticType and columnNames pass through unchecked by this method.
        return session().getStatistics(statisticType, columnNames, false);
    }

    /** {@inheritDoc} */
    @Override
    public StatisticsUpdate getStatisticsUpdate(
            @WebParam(name = "statisticType") StatisticType statisticType,
            @WebParam(name = "previousTimestamp") long previousTimestamp,
            @WebParam(name = "longPollingTimeout") long longPollingTimeout)
            throws SessionClosedException, InvalidAccountException,
            UserAlreadyLoggedInException, ServiceUnavailableException, OperationsLimitExceededException,
            AccessDisallowedException,
            ServerException, IncorrectArgumentException, MissedArgumentException, UnknownTimestampException,
            SessionNotInitializedException, StatisticsNotRequestedException, ConfigurationChangedException, UserLimitReachedException {
        // Both long values reach the session exactly as sent, with no range check here. For
        // example, a previousTimestamp of 0 or a negative longPollingTimeout is forwarded
        // untouched. The trailing argument is again fixed at false.
        return session().getStatisticsUpdate(statisticType, previousTimestamp, longPollingTimeout, false);
    }

    /** {@inheritDoc} */
    @Override
    public Row getColumnNames(
            @WebParam(name = "statisticType") StatisticType statisticType)
            throws SessionClosedException, InvalidAccountException, UserAlreadyLoggedInException,
            ServiceUnavailableException, OperationsLimitExceededException, AccessDisallowedException,
            ServerException, IncorrectArgumentException, MissedArgumentException, SessionNotInitializedException, UserLimitReachedException {
        // A plain delegation. The returned Row is whatever the session produces for that statistic
        // type.
        return session().getColumnNames(statisticType);
    }

    /** {@inheritDoc} */
    @Override
    public StationParameters loginStation(@WebParam(name = "stationName") String stationName,
                                           @WebParam(name = "forceLogoutSession") boolean forceLogoutSession,
                                           @WebParam(name = "appType") String appType,
                                           @WebParam(name = "idleTimeOut") Integer idleTimeOut)
            throws SessionClosedException, InvalidAccountException, UserAlreadyLoggedInException,
            ServiceUnavailableException, OperationsLimitExceededException, AccessDisallowedException,
            ServerException, IncorrectArgumentException, MissedArgumentException, StationNotFoundException,
            UserLimitReachedException {
        // This uses the five-argument attributes constructor, which adds stationName and a station
        // type. The station type is read from SupervisorWsProperties on each call rather than kept
        // in this class. idleTimeOut is a boxed Integer and may arrive null; it is not checked
        // here.
        SupervisorSessionAttributes sessionAttributes = new SupervisorSessionAttributes(
                forceLogoutSession,
                stationName,
                SupervisorWsProperties.loginStationType.get(),
                appType, idleTimeOut);
        // The same four client arguments used for the attributes are also passed to the session's
        // loginStation, so the attributes and the login call agree.
        return session(sessionAttributes).loginStation(stationName, forceLogoutSession, appType, idleTimeOut);
    }

    /** {@inheritDoc} */
    @Override
    public ConnectStationResult reconnectStation() throws SessionClosedException,
            InvalidAccountException, UserAlreadyLoggedInException, ServiceUnavailableException,
            OperationsLimitExceededException, AccessDisallowedException, ServerException,
            StationNotLoggedInException, ReconnectStationException, UserLimitReachedException {
        // Takes no arguments and relies on the station already tied to the caller's session, as
        // the declared StationNotLoggedInException suggests.
        return session().reconnectStation();
    }

    /** {@inheritDoc} */
    @Override
    public void startMonitoring(
            @WebParam(name = "agentName") String agentName,
            @WebParam(name = "monitoringMode") MonitoringMode monitoringMode)
            throws SessionClosedException, InvalidAccountException, UserAlreadyLoggedInException,
            ServiceUnavailableException, OperationsLimitExceededException, AccessDisallowedException,
            ServerException, IncorrectArgumentException, MissedArgumentException, StationNotLoggedInException,
            AgentMonitorException, AgentNotFoundException, UserLimitReachedException {
        // agentName and monitoringMode are forwarded as sent. This method does no lookup or
        // validation of its own.
        session().startMonitoring(agentName, monitoringMode);
    }

    /** {@inheritDoc} */
    @Override
    public void stopMonitoring(
            @WebParam(name = "agentName") String agentName)
            throws SessionClosedException, InvalidAccountException, UserAlreadyLoggedInException,
            ServiceUnavailableException, OperationsLimitExceededException, AccessDisallowedException,
            ServerException, IncorrectArgumentException, MissedArgumentException, StationNotLoggedInException,
            AgentMonitorException, AgentNotFoundException, UserLimitReachedException {
        // Mirrors startMonitoring, but takes only the agent name.
        session().stopMonitoring(agentName);
    }

    /** {@inheritDoc} */
    @Override
    public Collection<MonitoringSupervisor> getMonitoringSupervisors(
            @WebParam(name = "agentName") String agentName)
            throws SessionClosedException, InvalidAccountException,
            UserAlreadyLoggedInException, ServiceUnavailableException, OperationsLimitExceededException,
            AccessDisallowedException, ServerException, IncorrectArgumentException, MissedArgumentException,
            StationNotLoggedInException, AgentNotFoundException, UserLimitReachedException {
        // Returns the session's collection directly, with no copying or filtering in this layer.
        return session().getMonitoringSupervisors(agentName);
    }

    /** {@inheritDoc} */
    @Override
    public String createChatSession() throws InvalidAccountException,
            UserAlreadyLoggedInException, ServiceUnavailableException, OperationsLimitExceededException,
            AccessDisallowedException, ServerException, WSChatException, SessionClosedException,
            SessionNotInitializedException, UserLimitReachedException {
        // Returns the session's chat identifier string unchanged. Clients pass it back as chatId
        // to the other chat operations below.
        return session().createChatSession();
    }

    /** {@inheritDoc} */
    @Override
    public void closeChatSession(
            @WebParam(name = "chatId") String chatId)
            throws InvalidAccountException, UserAlreadyLoggedInException, ServiceUnavailableException,
            OperationsLimitExceededException, AccessDisallowedException, ServerException,
            SessionClosedException, WSChatException, SessionNotInitializedException, MissedArgumentException,
            IncorrectArgumentException, UserLimitReachedException {
        // chatId is forwarded without checks here, so a null or unknown value is left to the
        // session to handle.
        session().closeChatSession(chatId);
    }

    /** {@inheritDoc} */
    @Override
    public void sendChatInvite(
            @WebParam(name = "chatId") String chatId,
            @WebParam(name = "user") WSRoledId user)
            throws InvalidAccountException, UserAlreadyLoggedInException,
            ServiceUnavailableException, OperationsLimitExceededException, AccessDisallowedException,
            ServerException, SessionClosedException, WSChatException, SessionNotInitializedException,
            MissedArgumentException, IncorrectArgumentException, UserLimitReachedException {
        // Both the chat id and the invited user's WSRoledId reach the session unchanged.
        session().sendChatInvite(chatId, user);
    }

    /** {@inheritDoc} */
    @Override
    public void removeUserFromChat(
            @WebParam(name = "chatId") String chatId,
            @WebParam(name = "user") WSRoledId user)
            throws InvalidAccountException, UserAlreadyLoggedInException, ServiceUnavailableException,
            OperationsLimitExceededException, AccessDisallowedException, ServerException,
            SessionClosedException, WSChatException, SessionNotInitializedException, MissedArgumentException,
            IncorrectArgumentException, UserLimitReachedException {
        // Same argument pattern as sendChatInvite, but delegating to the removal operation.
        session().removeUserFromChat(chatId, user);
    }

    /** {@inheritDoc} */
    @Override
    public void sendMsgToChat(
            @WebParam(name = "chatId") String chatId,
            @WebParam(name = "text") String text)
            throws InvalidAccountException, UserAlreadyLoggedInException, ServiceUnavailableException,
            OperationsLimitExceededException, AccessDisallowedException, ServerException,
            SessionClosedException, WSChatException, SessionNotInitializedException, MissedArgumentException,
            IncorrectArgumentException, UserLimitReachedException {
        // The message text is forwarded as-is, with no length or emptiness check in this method.
        session().sendMsgToChat(chatId, text);
    }

    /** {@inheritDoc} */
    @Override
    public WSChatMessages receiveMessages(
            @WebParam(name = "previousTimestamp") long previousTimestamp,
            @WebParam(name = "longPollingTimeout") long longPollingTimeout)
            throws InvalidAccountException, UserAlreadyLoggedInException,
            ServiceUnavailableException, OperationsLimitExceededException, AccessDisallowedException,
            ServerException, SessionClosedException, SessionNotInitializedException, UserLimitReachedException {
        // A polling call like getStatisticsUpdate: the timestamp and timeout pass straight
        // through, but with no trailing flag. The result is the session's WSChatMessages as
        // returned.
        return session().receiveMessages(previousTimestamp, longPollingTimeout);
    }

    /** {@inheritDoc} */
    @Override
    public void acceptChatInvite(
            @WebParam(name = "chatId") String chatId,
            @WebParam(name = "accepted") boolean accepted)
            throws InvalidAccountException, UserAlreadyLoggedInException, ServiceUnavailableException,
            OperationsLimitExceededException, AccessDisallowedException, ServerException,
            SessionClosedException, WSChatException, SessionNotInitializedException, MissedArgumentException,
            IncorrectArgumentException, UserLimitReachedException {
        // The accepted flag carries both outcomes, so the same operation handles both answers to
        // an invite.
        session().acceptChatInvite(chatId, accepted);
    }

    /** {@inheritDoc} */
    @Override
    public Collection<WSUserRoledId> getLoggedInUsers() throws InvalidAccountException,
            UserAlreadyLoggedInException, ServiceUnavailableException, OperationsLimitExceededException,
            AccessDisallowedException, ServerException, SessionClosedException, SessionNotInitializedException,
            UserLimitReachedException {
        // Plain delegation, returning the session's collection of logged-in users.
        return session().getLoggedInUsers();
    }

    /** {@inheritDoc} */
    @Override
    public Collection<WSSkill> getMySkillsIds() throws InvalidAccountException,
            UserAlreadyLoggedInException, ServiceUnavailableException, OperationsLimitExceededException,
            AccessDisallowedException, ServerException, SessionClosedException, SessionNotInitializedException,
            UserLimitReachedException {
        // Plain delegation, returning the caller's skills from the session.
        return session().getMySkillsIds();
    }

    /** {@inheritDoc} */
    @Override
    public Collection<WSAgentGroup> getMyGroupIds() throws InvalidAccountException,
            UserAlreadyLoggedInException, ServiceUnavailableException, OperationsLimitExceededException,
            AccessDisallowedException, ServerException, SessionClosedException, SessionNotInitializedException,
            UserLimitReachedException {
        // Plain delegation, returning the caller's agent groups from the session.
        return session().getMyGroupIds();
    }

    /** {@inheritDoc} */
    @Override
    public void sendBroadcastMessages(
            @WebParam(name = "type") BroadcastType type,
            @WebParam(name = "specId") long specId,
            @WebParam(name = "text") String text)
            throws InvalidAccountException, UserAlreadyLoggedInException, ServiceUnavailableException,
            OperationsLimitExceededException, AccessDisallowedException, ServerException,
            SessionClosedException, WSChatException, SessionNotInitializedException, MissedArgumentException,
            IncorrectArgumentException, UserLimitReachedException {
        // type, specId and text are forwarded together. This layer does not check that specId fits
        // the chosen BroadcastType.
        session().sendBroadcastMessages(type, specId, text);
    }

    /** {@inheritDoc} */
    @Override
    public void sendInfoMessage(
            @WebParam(name = "user") WSRoledId user,
            @WebParam(name = "text") String text)
            throws InvalidAccountException, UserAlreadyLoggedInException, ServiceUnavailableException,
            OperationsLimitExceededException, AccessDisallowedException, ServerException,
            SessionClosedException, WSChatException, SessionNotInitializedException, MissedArgumentException,
            IncorrectArgumentException, UserLimitReachedException {
        // Sends text to a single WSRoledId target, and is otherwise like sendBroadcastMessages.
        session().sendInfoMessage(user, text);
    }

    /** {@inheritDoc} */
    @Override
    public WSUserLimits getUserLimits() throws InvalidAccountException, UserAlreadyLoggedInException,
            ServiceUnavailableException, SessionClosedException, UserLimitReachedException {
        // Declares a shorter list of faults than most operations here, but delegates in the same
        // way.
        return session().getUserLimits();
    }

    /** {@inheritDoc} */
    @Override
    public void startCampaign(
            @WebParam(name = "campaignName") String campaignName)
            throws InvalidAccountException, UserAlreadyLoggedInException, ServiceUnavailableException,
            SessionClosedException, IncorrectArgumentException, CampaignNotFoundException,
            CampaignStateUpdateException, MissedArgumentException, ConcurrentModificationException,
            OperationsLimitExceededException, AccessDisallowedException, ServerException {
        // The campaign name is forwarded unchanged. Lookup and state checks fall to the session,
        // as the declared campaign faults indicate.
        session().startCampaign(campaignName);
    }

    /** {@inheritDoc} */
    @Override
    public void stopCampaign(
            @WebParam(name = "campaignName") String campaignName)
            throws SessionClosedException, InvalidAccountException, UserAlreadyLoggedInException,
            ServiceUnavailableException, IncorrectArgumentException, ConcurrentModificationException,
            CampaignNotFoundException, CampaignStateUpdateException, MissedArgumentException,
            OperationsLimitExceededException, AccessDisallowedException, ServerException {
        // Same delegation shape as startCampaign.
        session().stopCampaign(campaignName);
    }

    /** {@inheritDoc} */
    @Override
    public void forceStopCampaign(
            @WebParam(name = "campaignName") String campaignName)
            throws SessionClosedException, InvalidAccountException, UserAlreadyLoggedInException,
            ServiceUnavailableException, IncorrectArgumentException, ConcurrentModificationException,
            CampaignNotFoundException, CampaignStateUpdateException, MissedArgumentException,
            OperationsLimitExceededException, AccessDisallowedException, ServerException {
        // Same delegation shape as stopCampaign, but calls the session's forced variant.
        session().forceStopCampaign(campaignName);
    }

    /** {@inheritDoc} */
    @Override
    public void resetCampaign(
            @WebParam(name = "campaignName") String campaignName)
            throws SessionClosedException, InvalidAccountException, UserAlreadyLoggedInException,
            ServiceUnavailableException, IncorrectArgumentException, ConcurrentModificationException,
            CampaignNotFoundException, CampaignStateUpdateException, MissedArgumentException,
            WrongCampaignTypeException, OperationsLimitExceededException, AccessDisallowedException,
            ServerException {
        // Among the campaign operations in this class, only this one declares
        // WrongCampaignTypeException. It still delegates directly.
        session().resetCampaign(campaignName);
    }

    /** {@inheritDoc} */
    @Override
    public void resetCampaignDispositions(
            @WebParam(name = "campaignName") String campaignName,
            @WebParam(name = "dispositions") Collection<String> dispositions,
            @WebParam(name = "after") Date after,
            @WebParam(name = "before") Date before)
            throws SessionClosedException, InvalidAccountException, UserAlreadyLoggedInException,
            ServiceUnavailableException, IncorrectArgumentException, ConcurrentModificationException,
            CampaignNotFoundException, WrongCampaignStateException, MissedArgumentException,
            OperationsLimitExceededException, AccessDisallowedException, ServerException,
            DispositionNotFoundException {
        // The disposition collection and both dates go to the session as given. A null collection
        // or null bounds are not replaced or checked here.
        session().resetCampaignDispositions(campaignName, dispositions, after, before);
    }

    // Has no inheritDoc and declares no checked exceptions. It calls the base class's
    // doCloseSession instead of going through session().
    @Override
    public void closeSession() {
        doCloseSession();
    }

    // Does not call session(). It reads call-counter state from the base class, so it works
    // without any supervisor session method being involved.
    @Override
    public Collection<LimitTimeoutState> getCallCountersState() throws SessionClosedException,
            InvalidAccountException, UserAlreadyLoggedInException, ServiceUnavailableException,
            IncorrectArgumentException, OperationsLimitExceededException, AccessDisallowedException,
            ServerException {
        // The explicit super call targets the base method named getCallCountersStates, which
        // differs by one letter from this overriding method.
        return super.getCallCountersStates();
    }

    /** {@inheritDoc} */
    @Override
    public Collection<SupervisorPermission> getMyPermissions() throws InvalidAccountException,
            UserAlreadyLoggedInException, ServiceUnavailableException, SessionClosedException,
            OperationsLimitExceededException, AccessDisallowedException, ServerException,
            SessionNotInitializedException {
        // Each session permission is first converted by the v11 SupervisorPermission converter.
        // That result is then converted by the v9_5 converter, which is the imported type this v4
        // contract returns. Both steps run inside the helper's lambda for every element of the
        // session's collection.
        return CommonUtils.convertCollectionNoNulls(session().getMyPermissions(),
                p -> SupervisorPermission.convert(com.syratec.ws.supervisor.service.v11.SupervisorPermission.convert(p)));
    }

    /** {@inheritDoc} */
    @Override
    public Collection<String> getDispositionsNames() throws SessionClosedException,
            InvalidAccountException, UserAlreadyLoggedInException, ServiceUnavailableException,
            OperationsLimitExceededException, AccessDisallowedException, ServerException,
            SessionNotInitializedException, UserLimitReachedException {
        // The final plain delegation. The disposition names are returned exactly as the session
        // produces them.
        return session().getDispositionsNames();
    }
}
