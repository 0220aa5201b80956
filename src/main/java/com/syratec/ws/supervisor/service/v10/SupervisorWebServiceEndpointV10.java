/*
 * Exposes supervisor operations as a stateless SOAP endpoint that only the DomainSupervisor role
 * may call: statistics, station login and agent monitoring, chat and messaging, and campaign
 * control. Most operations get a SupervisorSession from the inherited session() helper and pass
 * their arguments to it unchanged. Only setSessionParameters and loginStation build a
 * SupervisorSessionAttributes from the request and hand it to session(attributes) first. The base
 * class gets the statistics holder and the session manager when it is constructed, and gets the
 * injected WebServiceContext through getWsContext. Every business call passes through logAccess by
 * way of the around-invoke interceptor. closeSession, getCallCountersState and getApiVersions skip
 * session(): they use inherited helpers or build their result directly.
 */
package com.syratec.ws.supervisor.service.v10;

import com.syratec.cxf.FaultOutInterceptor;
import com.syratec.service.VccServiceUtils;
import com.syratec.ws.admin.service.Versions;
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
import com.syratec.ws.utils.CommonUtils;
import com.syratec.ws.validators.LocalizedValidator;
import com.syratec.ws.validators.ValidationFlags;

import java.rmi.RemoteException;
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
 * Because the bean is stateless and pooled, its fields hold no per-client state, and each call
 * reaches client state through the session helper. With bean-managed transactions the container
 * starts no transaction around these methods. Outgoing faults pass through FaultOutInterceptor,
 * and messages pass through the handler chain declared in the referenced XML file.
 */
@Stateless
@RolesAllowed("DomainSupervisor")
@TransactionManagement(TransactionManagementType.BEAN)
@WebService(name = "WsSupervisor",
        serviceName = "WsSupervisorService",
        portName = "WsSupervisorPort",
        targetNamespace = "http://service.supervisor.ws.syratec.com/"
)
@WSDLDocumentation(value = SupervisorWebServiceEndpointV10.DOC_WS_SUPERVISOR)
@OutFaultInterceptors(classes = { FaultOutInterceptor.class })
@HandlerChain(file = "../handler-chain.xml")
public class SupervisorWebServiceEndpointV10
        extends AbstractWebServiceEndpoint<SupervisorSession, SupervisorSessionAttributes>
        implements SupervisorWebServiceV10, com.syratec.ws.service.WebService {

    // This must stay a compile-time constant, because the @WSDLDocumentation annotation on the
    // class refers to it and annotation values must be constants.
    public static final String DOC_WS_SUPERVISOR =
            "Web service to automate VCC Supervisor actions.Version [13.0.00/10]";

    // The container injects this field and it is reachable only through the getWsContext override
    // below. Any per-request information the base class needs comes through that override, not
    // from this class directly.
    @Resource
    private WebServiceContext wsContext;


    // The container needs this no-argument constructor. It passes the shared statistics holder
    // singleton and the looked-up session manager to the base class, so the lookup runs once for
    // each bean instance the container creates.
    public SupervisorWebServiceEndpointV10() {
        super(WebSupervisorStatisticsHolder.instance, getManager());
    }

    // This is static because it runs inside the super(...) argument list, where no instance method
    // may be called yet. The cast assumes the service registered under that name is a
    // SupervisorSessionManagerService; if it is some other type, a ClassCastException aborts bean
    // construction.
    private static SupervisorSessionManagerService getManager() {
        return (SupervisorSessionManagerService) VccServiceUtils.getService("SupervisorWSSessionManager");
    }

    // Hands the container-injected context to the base class, which is declared against the
    // abstract getter rather than this field.
    @Override
    protected WebServiceContext getWsContext() {
        return wsContext;
    }

    // Around-invoke methods declared on the bean class wrap each business method call, and an
    // interceptor method may be private. Whatever logAccess returns or throws becomes the outcome
    // of the operation, so changing this body changes every operation below.
    @AroundInvoke
    private Object interceptor(InvocationContext invocationContext) throws Exception {
        return super.logAccess(invocationContext);
    }

    // Gets the current session without supplying attributes, unlike setSessionParameters, and
    // returns the view settings that session holds. SessionNotInitializedException is declared
    // here but not on setSessionParameters.
    @Override
    public ViewSettings getSessionParameters() throws
            SessionClosedException,
            InvalidAccountException,
            UserAlreadyLoggedInException,
            ServiceUnavailableException,
            OperationsLimitExceededException,
            AccessDisallowedException,
            ServerException,
            SessionNotInitializedException,
            UserLimitReachedException {

        return session().getSessionParameters();
    }

    // A single static instance, built with true, shared by every validation call in every instance
    // of this endpoint. Changing its argument changes validation for all callers at once.
    private static final ValidationFlags DEFAULT_VALIDATION_FLAGS = new ValidationFlags(true);

    // Validates first, then builds session attributes from the same object it finally stores.
    // Example: viewSettings with forceLogoutSession TRUE, some appType and idleTimeOut 30 yields
    // attributes (true, appType, 30), and the session returned for those attributes then receives
    // the whole viewSettings object.
    @Override
    public void setSessionParameters(
            @WebParam(name = "viewSettings") ViewSettings viewSettings)
            throws SessionClosedException,
            InvalidAccountException,
            UserAlreadyLoggedInException,
            ServiceUnavailableException,
            OperationsLimitExceededException,
            AccessDisallowedException,
            ServerException,
            IncorrectArgumentException,
            MissedArgumentException,
            UserLimitReachedException {

        // Validation must run before any getter is read, so the attribute construction below only
        // touches an argument that got past LocalizedValidator. The name string is what the
        // validator gets to identify the argument.
        LocalizedValidator.validateArgument(viewSettings, "viewSettings", false, DEFAULT_VALIDATION_FLAGS);

        // isForceLogoutSession() yields a Boolean that booleanValue() turns into a primitive for
        // the attribute. This three-argument constructor carries no station name or station type,
        // unlike the five-argument form used by loginStation.
        session(new SupervisorSessionAttributes(
                viewSettings.isForceLogoutSession().booleanValue(),
                viewSettings.getAppType(),
                viewSettings.getIdleTimeOut())).setSessionParameters(viewSettings);
    }

    // Forwards all three arguments without local checks. showOnlyMySkills is a Boolean wrapper, so
    // it can reach the session as null, and that case is left to the session.
    @Override
    public Statistics getStatistics(
            @WebParam(name = "statisticType") StatisticType statisticType,
            @WebParam(name = "columnNames") Row columnNames,
            @WebParam(name = "showOnlyMySkills") Boolean showOnlyMySkills)
            throws SessionClosedException,
            InvalidAccountException,
            UserAlreadyLoggedInException,
            ServiceUnavailableException,
            OperationsLimitExceededException,
            AccessDisallowedException,
            ServerException,
            IncorrectArgumentException,
            MissedArgumentException,
            UnknownColumnException,
            SessionNotInitializedException,
            UserLimitReachedException {

        return session().getStatistics(statisticType, columnNames, showOnlyMySkills);
    }

    // Compared with getStatistics, it adds a previous timestamp and a long-polling timeout and
    // declares UnknownTimestampException, StatisticsNotRequestedException and
    // ConfigurationChangedException. Both numbers are primitive longs, so they are never null, and
    // they go to the session exactly as received.
    @Override
    public StatisticsUpdate getStatisticsUpdate(
            @WebParam(name = "statisticType") StatisticType statisticType,
            @WebParam(name = "previousTimestamp") long previousTimestamp,
            @WebParam(name = "longPollingTimeout") long longPollingTimeout,
            @WebParam(name = "showOnlyMySkills") Boolean showOnlyMySkills)
            throws SessionClosedException,
            InvalidAccountException,
            UserAlreadyLoggedInException,
            ServiceUnavailableException,
            OperationsLimitExceededException,
            AccessDisallowedException,
            ServerException,
            IncorrectArgumentException,
            MissedArgumentException,
            UnknownTimestampException,
            SessionNotInitializedException,
            StatisticsNotRequestedException,
            ConfigurationChangedException,
            UserLimitReachedException {

        return session()
                .getStatisticsUpdate(statisticType, previousTimestamp, longPollingTimeout, showOnlyMySkills);
    }

    // Returns a Row, the same type getStatistics accepts as columnNames, so a result from here has
    // the shape that operation takes.
    @Override
    public Row getColumnNames(
            @WebParam(name = "statisticType") StatisticType statisticType)
            throws SessionClosedException,
            InvalidAccountException,
            UserAlreadyLoggedInException,
            ServiceUnavailableException,
            OperationsLimitExceededException,
            AccessDisallowedException,
            ServerException,
            IncorrectArgumentException,
            MissedArgumentException,
            SessionNotInitializedException,
            UserLimitReachedException {

        return session().getColumnNames(statisticType);
    }

    // This is the only operation that builds attributes from its own plain parameters. Example:
    // stationName "S1", forceLogoutSession false, some appType and idleTimeOut 60 give attributes
    // (false, "S1", configured station type, appType, 60). The same four values then go to the
    // session's loginStation. idleTimeOut is an Integer, so it may be null in both places.
    @Override
    public StationParameters loginStation(
            @WebParam(name = "stationName") String stationName,
            @WebParam(name = "forceLogoutSession") boolean forceLogoutSession,
            @WebParam(name = "appType") String appType,
            @WebParam(name = "idleTimeOut") Integer idleTimeOut)
            throws SessionClosedException,
            InvalidAccountException,
            UserAlreadyLoggedInException,
            ServiceUnavailableException,
            OperationsLimitExceededException,
            AccessDisallowedException,
            ServerException,
            IncorrectArgumentException,
            MissedArgumentException,
            StationNotFoundException,
            UserLimitReachedException {

        // The login station type is read from SupervisorWsProperties on every call, so a changed
        // property applies to the next login.
        SupervisorSessionAttributes sessionAttributes =
                new SupervisorSessionAttributes(
                        forceLogoutSession,
                        stationName,
                        SupervisorWsProperties.loginStationType.get(),
                        appType,
                        idleTimeOut);

        // The attributes reach session(...) before loginStation runs, and the raw parameters are
        // passed a second time. A change to how any one argument is handled must therefore be made
        // in both the attributes and this call.
        return session(sessionAttributes)
                .loginStation(stationName, forceLogoutSession, appType, idleTimeOut);
    }

    // Passes nothing in, so it relies on state the session kept from earlier calls. It declares
    // StationNotLoggedInException and ReconnectStationException, which no login-free operation
    // above declares.
    @Override
    public ConnectStationResult reconnectStation()
            throws
            SessionClosedException,
            InvalidAccountException,
            UserAlreadyLoggedInException,
            ServiceUnavailableException,
            OperationsLimitExceededException,
            AccessDisallowedException,
            ServerException,
            StationNotLoggedInException,
            ReconnectStationException,
            UserLimitReachedException {

        return session().reconnectStation();
    }

    // Forwards the agent name and monitoring mode with no check here, so any validation of them
    // happens inside the session. Like the other monitoring calls, it declares
    // StationNotLoggedInException.
    @Override
    public void startMonitoring(
            @WebParam(name = "agentName") String agentName,
            @WebParam(name = "monitoringMode") MonitoringMode monitoringMode)
            throws SessionClosedException,
            InvalidAccountException,
            UserAlreadyLoggedInException,
            ServiceUnavailableException,
            OperationsLimitExceededException,
            AccessDisallowedException,
            ServerException,
            IncorrectArgumentException,
            MissedArgumentException,
            StationNotLoggedInException,
            AgentMonitorException,
            AgentNotFoundException,
            UserLimitReachedException {

        // Returns nothing, so failure reaches the caller only through the declared exceptions such
        // as AgentMonitorException and AgentNotFoundException.
        session().startMonitoring(agentName, monitoringMode);
    }

    // Takes only the agent name; the mode given to startMonitoring is not repeated here.
    @Override
    public void stopMonitoring(
            @WebParam(name = "agentName") String agentName)
            throws SessionClosedException,
            InvalidAccountException,
            UserAlreadyLoggedInException,
            ServiceUnavailableException,
            OperationsLimitExceededException,
            AccessDisallowedException,
            ServerException,
            IncorrectArgumentException,
            MissedArgumentException,
            StationNotLoggedInException,
            AgentMonitorException,
            AgentNotFoundException,
            UserLimitReachedException {

        // Declares the same exception set as startMonitoring, and outcomes are reported the same
        // way.
        session().stopMonitoring(agentName);
    }

    // Returns the session's collection for the agent as received, with no copy or conversion in
    // this class.
    @Override
    public Collection<MonitoringSupervisor> getMonitoringSupervisors(
            @WebParam(name = "agentName") String agentName)
            throws
            SessionClosedException,
            InvalidAccountException,
            UserAlreadyLoggedInException,
            ServiceUnavailableException,
            OperationsLimitExceededException,
            AccessDisallowedException,
            ServerException,
            IncorrectArgumentException,
            MissedArgumentException,
            StationNotLoggedInException,
            AgentNotFoundException,
            UserLimitReachedException {

        return session().getMonitoringSupervisors(agentName);
    }

    // Chat ---------
    @Override
    public String createChatSession()
            throws SessionClosedException,
            InvalidAccountException,
            UserAlreadyLoggedInException,
            ServiceUnavailableException,
            OperationsLimitExceededException,
            AccessDisallowedException,
            ServerException,
            WSChatException,
            SessionNotInitializedException,
            UserLimitReachedException {

        // Returns a String produced by the session. The other chat operations take a String
        // chatId, and this class keeps no record linking them.
        return session().createChatSession();
    }

    @Override
    public void closeChatSession(
            @WebParam(name = "chatId") String chatId)
            throws
            InvalidAccountException,
            UserAlreadyLoggedInException,
            ServiceUnavailableException,
            OperationsLimitExceededException,
            AccessDisallowedException,
            ServerException,
            SessionClosedException,
            WSChatException,
            SessionNotInitializedException, MissedArgumentException,
            IncorrectArgumentException, UserLimitReachedException {

        // Forwards the chat id unchanged. It declares MissedArgumentException and
        // IncorrectArgumentException, which createChatSession does not, so argument errors surface
        // from the session call.
        session().closeChatSession(chatId);
    }

    @Override
    public void sendChatInvite(
            @WebParam(name = "chatId") String chatId,
            @WebParam(name = "user") WSRoledId user)
            throws
            InvalidAccountException,
            UserAlreadyLoggedInException,
            ServiceUnavailableException,
            OperationsLimitExceededException,
            AccessDisallowedException,
            ServerException,
            SessionClosedException,
            WSChatException,
            SessionNotInitializedException,
            MissedArgumentException,
            IncorrectArgumentException, UserLimitReachedException {

        // The invitee is a WSRoledId, while getLoggedInUsers returns WSUserRoledId elements, so a
        // caller may need to map one to the other before inviting.
        session().sendChatInvite(chatId, user);
    }

    @Override
    public void removeUserFromChat(
            @WebParam(name = "chatId") String chatId,
            @WebParam(name = "user") WSRoledId user)
            throws
            InvalidAccountException,
            UserAlreadyLoggedInException,
            ServiceUnavailableException,
            OperationsLimitExceededException,
            AccessDisallowedException,
            ServerException,
            SessionClosedException,
            WSChatException,
            SessionNotInitializedException,
            MissedArgumentException,
            IncorrectArgumentException, UserLimitReachedException {

        // Takes the same chat id and WSRoledId pair as sendChatInvite and forwards both unchanged.
        session().removeUserFromChat(chatId, user);
    }

    @Override
    public void sendMsgToChat(
            @WebParam(name = "chatId") String chatId,
            @WebParam(name = "text") String text)
            throws
            InvalidAccountException,
            UserAlreadyLoggedInException,
            ServiceUnavailableException,
            OperationsLimitExceededException,
            AccessDisallowedException,
            ServerException,
            SessionClosedException,
            WSChatException,
            SessionNotInitializedException,
            MissedArgumentException,
            IncorrectArgumentException,
            UserLimitReachedException {

        // The text goes to the session exactly as received; no length or content check happens
        // here.
        session().sendMsgToChat(chatId, text);
    }

    @Override
    public WSChatMessages receiveMessages(
            @WebParam(name = "previousTimestamp") long previousTimestamp,
            @WebParam(name = "longPollingTimeout") long longPollingTimeout)
            throws
            InvalidAccountException,
            UserAlreadyLoggedInException,
            ServiceUnavailableException,
            OperationsLimitExceededException,
            AccessDisallowedException,
            ServerException,
            SessionClosedException,
            SessionNotInitializedException, UserLimitReachedException {

        // Has the same previous-timestamp and long-polling-timeout shape as getStatisticsUpdate,
        // both primitive longs. Unlike the other chat calls, it declares no WSChatException.
        return session().receiveMessages(previousTimestamp, longPollingTimeout);
    }

    @Override
    public void acceptChatInvite(
            @WebParam(name = "chatId") String chatId,
            @WebParam(name = "accepted") boolean accepted)
            throws
            InvalidAccountException,
            UserAlreadyLoggedInException,
            ServiceUnavailableException,
            OperationsLimitExceededException,
            AccessDisallowedException,
            ServerException,
            SessionClosedException,
            WSChatException,
            SessionNotInitializedException,
            MissedArgumentException,
            IncorrectArgumentException, UserLimitReachedException {

        // accepted is a primitive boolean, so both acceptance and refusal go through this single
        // call, and a missing value cannot arrive as null.
        session().acceptChatInvite(chatId, accepted);
    }

    @Override
    public Collection<WSUserRoledId> getLoggedInUsers()
            throws
            InvalidAccountException,
            UserAlreadyLoggedInException,
            ServiceUnavailableException,
            OperationsLimitExceededException,
            AccessDisallowedException,
            ServerException,
            SessionClosedException,
            SessionNotInitializedException, UserLimitReachedException {
        // Returns the session's collection unchanged; no filtering or sorting happens in this
        // class.
        return session().getLoggedInUsers();
    }

    @Override
    public Collection<WSSkill> getMySkillsIds()
            throws
            InvalidAccountException,
            UserAlreadyLoggedInException,
            ServiceUnavailableException,
            OperationsLimitExceededException,
            AccessDisallowedException,
            ServerException,
            SessionClosedException,
            SessionNotInitializedException, UserLimitReachedException {
        // Returns the session's skill collection without conversion.
        return session().getMySkillsIds();
    }

    @Override
    public Collection<WSAgentGroup> getMyGroupIds()
            throws
            InvalidAccountException,
            UserAlreadyLoggedInException,
            ServiceUnavailableException,
            OperationsLimitExceededException,
            AccessDisallowedException,
            ServerException,
            SessionClosedException,
            SessionNotInitializedException, UserLimitReachedException {
        // Returns the session's agent group collection without conversion.
        return session().getMyGroupIds();
    }

    @Override
    public void sendBroadcastMessages(@WebParam(name = "type") BroadcastType type,
                                      @WebParam(name = "specId") long specId,
                                      @WebParam(name = "text") String text)
            throws
            InvalidAccountException,
            UserAlreadyLoggedInException,
            ServiceUnavailableException,
            OperationsLimitExceededException,
            AccessDisallowedException,
            ServerException,
            SessionClosedException,
            WSChatException,
            SessionNotInitializedException,
            MissedArgumentException,
            IncorrectArgumentException, UserLimitReachedException {

        // specId is a primitive long, forwarded together with type with no local interpretation,
        // so what it refers to is decided in the session.
        session().sendBroadcastMessages(type, specId, text);
    }

    @Override
    public void sendInfoMessage(
            @WebParam(name = "user") WSRoledId user,
            @WebParam(name = "text") String text)
            throws
            InvalidAccountException,
            UserAlreadyLoggedInException,
            ServiceUnavailableException,
            OperationsLimitExceededException,
            AccessDisallowedException,
            ServerException,
            SessionClosedException,
            WSChatException,
            SessionNotInitializedException,
            MissedArgumentException,
            IncorrectArgumentException, UserLimitReachedException {

        // Sends to a single WSRoledId, unlike sendBroadcastMessages, which targets by type and
        // specId. It declares the same exceptions.
        session().sendInfoMessage(user, text);
    }


    @Override
    public WSUserLimits getUserLimits()
            throws
             InvalidAccountException,
            UserAlreadyLoggedInException,
            ServiceUnavailableException,
            SessionClosedException, UserLimitReachedException {

        // Declares only account, login, availability, session-closed and user-limit exceptions, a
        // shorter list than any other session-backed operation here.
        return session().getUserLimits();
    }

    @Override
    public void startCampaign(@WebParam(name = "campaignName") String campaignName)
            throws InvalidAccountException,
            UserAlreadyLoggedInException,
            ServiceUnavailableException,
            SessionClosedException,
            IncorrectArgumentException,
            CampaignNotFoundException,
            CampaignStateUpdateException,
            MissedArgumentException,
            ConcurrentModificationException,
            OperationsLimitExceededException,
            AccessDisallowedException, ServerException {

        // The campaign calls declare no UserLimitReachedException or
        // SessionNotInitializedException, unlike most operations above. CampaignNotFoundException
        // and CampaignStateUpdateException come through from the session call.
        session().startCampaign(campaignName);
    }

    @Override
    public void stopCampaign(@WebParam(name = "campaignName") String campaignName)
            throws
            SessionClosedException,
            InvalidAccountException,
            UserAlreadyLoggedInException,
            ServiceUnavailableException,
            IncorrectArgumentException,
            ConcurrentModificationException,
            CampaignNotFoundException, CampaignStateUpdateException,
            MissedArgumentException, OperationsLimitExceededException,
            AccessDisallowedException, ServerException {

        // Forwards the campaign name unchanged and declares the same exception set as
        // startCampaign.
        session().stopCampaign(campaignName);
    }

    @Override
    public void forceStopCampaign(@WebParam(name = "campaignName") String campaignName)
            throws
            SessionClosedException,
            InvalidAccountException,
            UserAlreadyLoggedInException,
            ServiceUnavailableException,
            IncorrectArgumentException,
            ConcurrentModificationException,
            CampaignNotFoundException,
            CampaignStateUpdateException,
            MissedArgumentException,
            OperationsLimitExceededException,
            AccessDisallowedException,
            ServerException {

        // Has the same signature and exception set as stopCampaign; only the session method
        // differs.
        session().forceStopCampaign(campaignName);
    }

    @Override
    public void resetCampaign(@WebParam(name = "campaignName") String campaignName)
            throws
            SessionClosedException,
            InvalidAccountException,
            UserAlreadyLoggedInException,
            ServiceUnavailableException,
            IncorrectArgumentException, 
            ConcurrentModificationException,
            CampaignNotFoundException, CampaignStateUpdateException,
            MissedArgumentException,
            WrongCampaignTypeException,
            OperationsLimitExceededException,
            AccessDisallowedException,
            ServerException {

        // This is the only campaign call that declares WrongCampaignTypeException.
        session().resetCampaign(campaignName);
    }

    @Override
    public void resetCampaignDispositions(
            @WebParam(name = "campaignName") String campaignName,
            @WebParam(name = "dispositions") Collection<String> dispositions,
            @WebParam(name = "after") Date after,
            @WebParam(name = "before") Date before)
            throws
            SessionClosedException,
            InvalidAccountException,
            UserAlreadyLoggedInException,
            ServiceUnavailableException,
            IncorrectArgumentException,
            ConcurrentModificationException,
            CampaignNotFoundException,
            WrongCampaignStateException,
            MissedArgumentException,
            OperationsLimitExceededException,
            AccessDisallowedException,
            ServerException, DispositionNotFoundException {

        // Both dates and the disposition collection are forwarded without local checks, including
        // the order of after and before. This call declares WrongCampaignStateException and
        // DispositionNotFoundException instead of CampaignStateUpdateException.
        session().resetCampaignDispositions(campaignName, dispositions, after, before);
    }

    @Override
    public void closeSession() {
        // Does not go through session(); closing is handled by the inherited doCloseSession. This
        // method declares no exceptions.
        doCloseSession();
    }

    @Override
    public Collection<LimitTimeoutState> getCallCountersState()
            throws SessionClosedException,
            InvalidAccountException,
            UserAlreadyLoggedInException,
            ServiceUnavailableException,
            IncorrectArgumentException,
            OperationsLimitExceededException,
            AccessDisallowedException,
            ServerException {

        // Answers from the base class's call counters rather than a SupervisorSession, so it
        // declares no session-initialization or user-limit exceptions.
        return super.getCallCountersStates();
    }

    // This is the only operation that converts its result. Each session permission is mapped
    // element by element through the lambda below, so the returned collection holds this version's
    // SupervisorPermission type.
    @Override
    public Collection<SupervisorPermission> getMyPermissions()
            throws InvalidAccountException,
            UserAlreadyLoggedInException,
            ServiceUnavailableException,
            SessionClosedException,
            OperationsLimitExceededException,
            AccessDisallowedException,
            ServerException,
            SessionNotInitializedException {

        // session permissions are mapped to this version's type through the v11 permission type
        return CommonUtils.convertCollectionNoNulls(
                session().getMyPermissions(),
                p -> SupervisorPermission.convert(
                        com.syratec.ws.supervisor.service.v11.SupervisorPermission.convert(p)));
    }

    @Override
    public Collection<String> getDispositionsNames()
            throws SessionClosedException,
            InvalidAccountException,
            UserAlreadyLoggedInException,
            ServiceUnavailableException,
            OperationsLimitExceededException,
            AccessDisallowedException,
            ServerException,
            SessionNotInitializedException,
            UserLimitReachedException {

        // Returns disposition names as plain Strings, the same element type that
        // resetCampaignDispositions takes for its dispositions argument.
        return session().getDispositionsNames();
    }

    // Carries no @Override. It never touches the session and builds a new Versions object on every
    // call, so it returns the same content no matter who the caller is.
    public Versions getApiVersions()
            throws
            SessionClosedException,
            InvalidAccountException,
            UserAlreadyLoggedInException,
            ServiceUnavailableException,
            RemoteException,
            MissedArgumentException,
            IncorrectArgumentException,
            ServerException,
            OperationsLimitExceededException,
            AccessDisallowedException {

        return new Versions();
    }
}
