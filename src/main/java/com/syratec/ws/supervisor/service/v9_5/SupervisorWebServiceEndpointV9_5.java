/*
 * Exposes supervisor operations as a SOAP web service running as a stateless EJB that only callers
 * in the DomainSupervisor role may invoke. Each business call first passes through the interceptor
 * to the inherited logAccess. Most operations then get the caller's session object from the
 * inherited session() and forward their arguments to it unchanged. Only setSessionParameters and
 * loginStation build a SupervisorSessionAttributes from the request and pass it to session(...)
 * instead. The base class receives the statistics holder and the session manager at construction,
 * and it reaches the injected WebServiceContext through getWsContext; closeSession,
 * getCallCountersState and getApiVersions work through the base class or on their own, without a
 * session method.
 */
package com.syratec.ws.supervisor.service.v9_5;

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
 * The container pools instances of this bean, so no per-caller data may live in fields. Per-caller
 * state is held by the session objects that session() returns. Bean-managed transactions mean the
 * container starts no transaction around these methods. The CXF out-fault interceptor and the
 * handler chain apply to every operation of the port.
 */
@Stateless
@RolesAllowed("DomainSupervisor")
@TransactionManagement(TransactionManagementType.BEAN)
@WebService(serviceName = "WsSupervisorService", portName = "WsSupervisorPort",
        targetNamespace = "http://service.supervisor.ws.syratec.com/", name = "WsSupervisor")
@WSDLDocumentation(SupervisorWebServiceEndpointV9_5.DOC_WS_SUPERVISOR)
@OutFaultInterceptors(classes = FaultOutInterceptor.class)
@HandlerChain(file = "../handler-chain.xml")
public class SupervisorWebServiceEndpointV9_5
        extends AbstractWebServiceEndpoint<SupervisorSession, SupervisorSessionAttributes>
        implements SupervisorWebServiceV9_5, com.syratec.ws.service.WebService {

    /**
     * Published as the WSDL documentation of the service through the class-level WSDLDocumentation
     * annotation, so changing this text changes what clients see in the WSDL.
     */
    public static final String DOC_WS_SUPERVISOR = "Web service to automate VCC Supervisor actions.Version [13.0.00/9_5]";

    /**
     * Injected by the container rather than set in code, so it is null inside the constructor. It
     * is read only through getWsContext.
     */
    @Resource
    private WebServiceContext wsContext;

    /**
     * A public no-argument constructor is what the EJB container uses to create pooled instances.
     * All wiring therefore happens in the super call, not through constructor parameters.
     */
    public SupervisorWebServiceEndpointV9_5() {
        // getManager is static because arguments to an explicit super(...) call cannot use
        // instance methods or fields. The same shared statistics holder instance is handed to
        // every bean instance.
        super(WebSupervisorStatisticsHolder.instance, getManager());
    }

    private static SupervisorSessionManagerService getManager() {
        // The service is looked up by name once per bean instance, during construction. If the
        // registered object is not a SupervisorSessionManagerService, the cast throws
        // ClassCastException and the bean cannot be created.
        return (SupervisorSessionManagerService) VccServiceUtils.getService("SupervisorWSSessionManager");
    }

    @Override
    protected WebServiceContext getWsContext() {
        // Lets the base class reach the container-injected context, for example to identify the
        // caller. It returns whatever the container injected, with no copy or fallback.
        return wsContext;
    }

    /**
     * AroundInvoke makes every business method of this bean, including all web-service operations,
     * go through this method.
     */
    @AroundInvoke
    private Object interceptor(InvocationContext invocationContext) throws Exception {
        // The InvocationContext is handed to the inherited logAccess. Its return value becomes the
        // result of the intercepted operation, and any exception it raises propagates to the
        // caller.
        return super.logAccess(invocationContext);
    }

    @Override
    public ViewSettings getSessionParameters()
            throws SessionClosedException, InvalidAccountException, UserAlreadyLoggedInException,
            ServiceUnavailableException, OperationsLimitExceededException, AccessDisallowedException,
            ServerException, SessionNotInitializedException, UserLimitReachedException {
        // Uses the no-argument session(), unlike setSessionParameters and loginStation, which
        // supply attributes built from the request.
        return session().getSessionParameters();
    }

    /**
     * Created once per class and shared by all instances and calls, so it must not be mutated.
     */
    private static final ValidationFlags DEFAULT_VALIDATION_FLAGS = new ValidationFlags(true);

    @Override
    public void setSessionParameters(@WebParam(name = "viewSettings") ViewSettings viewSettings)
            throws SessionClosedException, InvalidAccountException,
            UserAlreadyLoggedInException, ServiceUnavailableException, OperationsLimitExceededException,
            AccessDisallowedException, ServerException, IncorrectArgumentException, MissedArgumentException, UserLimitReachedException {
        // This check has to run before the next statement, which calls three getters on
        // viewSettings to build the session attributes.
        LocalizedValidator.validateArgument(viewSettings, "viewSettings", false, DEFAULT_VALIDATION_FLAGS);
        // The attributes copy forceLogoutSession, appType and idleTimeOut out of viewSettings; no
        // station name or type is supplied here, unlike loginStation. The whole viewSettings
        // object is then also forwarded to the session. The same three values therefore reach it
        // twice: once as attributes and once inside the settings.
        session(new SupervisorSessionAttributes(viewSettings.isForceLogoutSession(),
                viewSettings.getAppType(), viewSettings.getIdleTimeOut())).setSessionParameters(viewSettings);
    }



    @Override
    public Statistics getStatistics(@WebParam(name = "statisticType") StatisticType statisticType,
                                    @WebParam(name = "columnNames") Row columnNames) throws SessionClosedException,
            InvalidAccountException, UserAlreadyLoggedInException, ServiceUnavailableException,
            OperationsLimitExceededException, AccessDisallowedException, ServerException,
            IncorrectArgumentException, MissedArgumentException, UnknownColumnException, SessionNotInitializedException, UserLimitReachedException {
        // The trailing false is fixed, so every statistics request made through this endpoint
        // sends the same value for that flag. statisticType and columnNames are forwarded without
        // checks in this method.
        return session().getStatistics(statisticType, columnNames, false);
    }

    @Override
    public StatisticsUpdate getStatisticsUpdate(@WebParam(name = "statisticType") StatisticType statisticType,
                                                @WebParam(name = "previousTimestamp") long previousTimestamp,
                                                @WebParam(name = "longPollingTimeout") long longPollingTimeout)
            throws SessionClosedException, InvalidAccountException, UserAlreadyLoggedInException,
            ServiceUnavailableException, OperationsLimitExceededException, AccessDisallowedException,
            ServerException, IncorrectArgumentException, MissedArgumentException,
            UnknownTimestampException, SessionNotInitializedException, StatisticsNotRequestedException, ConfigurationChangedException, UserLimitReachedException {
        // previousTimestamp and longPollingTimeout are forwarded as raw longs, with no range or
        // sign checks at this level. Any rejection, such as UnknownTimestampException, comes from
        // the session. Like getStatistics, this call fixes the last argument to false.
        return session().getStatisticsUpdate(statisticType, previousTimestamp, longPollingTimeout, false);
    }

    @Override
    public Row getColumnNames(@WebParam(name = "statisticType") StatisticType statisticType)
            throws SessionClosedException, InvalidAccountException,
            UserAlreadyLoggedInException, ServiceUnavailableException, OperationsLimitExceededException,
            AccessDisallowedException, ServerException, IncorrectArgumentException, MissedArgumentException, SessionNotInitializedException, UserLimitReachedException {
        // Pure delegation; any argument checking is left to the session.
        return session().getColumnNames(statisticType);
    }

    @Override
    public StationParameters loginStation(@WebParam(name = "stationName") String stationName,
                                          @WebParam(name = "forceLogoutSession") boolean forceLogoutSession,
                                          @WebParam(name = "appType") String appType,
                                          @WebParam(name = "idleTimeOut") Integer idleTimeOut)
            throws SessionClosedException, InvalidAccountException,
            UserAlreadyLoggedInException, ServiceUnavailableException, OperationsLimitExceededException,
            AccessDisallowedException, ServerException, IncorrectArgumentException, MissedArgumentException,
            StationNotFoundException, UserLimitReachedException {
        // The station type is not a request parameter. It is read from the server-side property on
        // every login, so a change to that property affects later logins without a redeploy of
        // this class.
        String stationType = SupervisorWsProperties.loginStationType.get();
        // Unlike setSessionParameters, these attributes also carry stationName and the configured
        // stationType alongside the caller's forceLogoutSession, appType and idleTimeOut.
        SupervisorSessionAttributes sessionAttributes = new SupervisorSessionAttributes(forceLogoutSession, stationName, stationType,
                appType, idleTimeOut);
        // The same four caller values go both into the attributes handed to session(...) and into
        // the loginStation call, so both see identical inputs. The StationParameters result is
        // returned to the client as is.
        return session(sessionAttributes).loginStation(stationName, forceLogoutSession, appType, idleTimeOut);
    }

    @Override
    public ConnectStationResult reconnectStation()
            throws SessionClosedException, InvalidAccountException,
            UserAlreadyLoggedInException, ServiceUnavailableException, OperationsLimitExceededException,
            AccessDisallowedException, ServerException, StationNotLoggedInException,
            ReconnectStationException, UserLimitReachedException {
        // Takes no arguments, so it relies only on state already held by the caller's session;
        // StationNotLoggedInException is among the declared outcomes.
        return session().reconnectStation();
    }

    @Override
    public void startMonitoring(@WebParam(name = "agentName") String agentName,
                                @WebParam(name = "monitoringMode") MonitoringMode monitoringMode)
            throws SessionClosedException, InvalidAccountException,
            UserAlreadyLoggedInException, ServiceUnavailableException, OperationsLimitExceededException,
            AccessDisallowedException, ServerException, IncorrectArgumentException, MissedArgumentException,
            StationNotLoggedInException, AgentMonitorException, AgentNotFoundException, UserLimitReachedException {
        // agentName and monitoringMode are passed through untouched; this method does no null or
        // blank checking of its own.
        session().startMonitoring(agentName, monitoringMode);
    }

    @Override
    public void stopMonitoring(@WebParam(name = "agentName") String agentName)
            throws SessionClosedException, InvalidAccountException,
            UserAlreadyLoggedInException, ServiceUnavailableException, OperationsLimitExceededException,
            AccessDisallowedException, ServerException, IncorrectArgumentException, MissedArgumentException,
            StationNotLoggedInException, AgentMonitorException, AgentNotFoundException, UserLimitReachedException {
        // Mirrors startMonitoring with only the agent name.
        session().stopMonitoring(agentName);
    }

    @Override
    public Collection<MonitoringSupervisor> getMonitoringSupervisors(@WebParam(name = "agentName") String agentName)
            throws SessionClosedException, InvalidAccountException,
            UserAlreadyLoggedInException, ServiceUnavailableException, OperationsLimitExceededException,
            AccessDisallowedException, ServerException, IncorrectArgumentException, MissedArgumentException,
            StationNotLoggedInException, AgentNotFoundException, UserLimitReachedException {
        // Returns the session's collection directly, with no copying or filtering here.
        return session().getMonitoringSupervisors(agentName);
    }

    @Override
    public String createChatSession() throws SessionClosedException, InvalidAccountException,
            UserAlreadyLoggedInException, ServiceUnavailableException, OperationsLimitExceededException,
            AccessDisallowedException, ServerException, WSChatException, SessionNotInitializedException, UserLimitReachedException {
        // The chat id string produced by the session is returned to the client unchanged.
        return session().createChatSession();
    }

    @Override
    public void closeChatSession(@WebParam(name = "chatId") String chatId)
            throws InvalidAccountException, UserAlreadyLoggedInException, ServiceUnavailableException,
            OperationsLimitExceededException, AccessDisallowedException, ServerException,
            SessionClosedException, WSChatException, SessionNotInitializedException, MissedArgumentException, IncorrectArgumentException, UserLimitReachedException {
        // Like the other chat operations, the chatId is forwarded as received, and argument
        // checking is left to the session.
        session().closeChatSession(chatId);
    }

    @Override
    public void sendChatInvite(@WebParam(name = "chatId") String chatId,
                               @WebParam(name = "user") WSRoledId user) throws InvalidAccountException,
            UserAlreadyLoggedInException, ServiceUnavailableException,
            OperationsLimitExceededException, AccessDisallowedException,
            ServerException, SessionClosedException,
            WSChatException, SessionNotInitializedException, MissedArgumentException, IncorrectArgumentException, UserLimitReachedException {
        // The WSRoledId is passed through as received.
        session().sendChatInvite(chatId, user);
    }

    @Override
    public void removeUserFromChat(
            @WebParam(name = "chatId") String chatId,
            @WebParam(name = "user") WSRoledId user) throws InvalidAccountException,
            UserAlreadyLoggedInException, ServiceUnavailableException,
            OperationsLimitExceededException, AccessDisallowedException,
            ServerException, SessionClosedException,
            WSChatException, SessionNotInitializedException, MissedArgumentException, IncorrectArgumentException, UserLimitReachedException {
        // Same forwarding pattern as sendChatInvite, with the same argument types.
        session().removeUserFromChat(chatId, user);
    }

    @Override
    public void sendMsgToChat(
            @WebParam(name = "chatId") String chatId,
            @WebParam(name = "text") String text) throws InvalidAccountException,
            UserAlreadyLoggedInException, ServiceUnavailableException,
            OperationsLimitExceededException, AccessDisallowedException,
            ServerException, SessionClosedException,
            WSChatException, SessionNotInitializedException, MissedArgumentException, IncorrectArgumentException, UserLimitReachedException {
        // text is forwarded as received; any length or emptiness rules are not enforced at this
        // level.
        session().sendMsgToChat(chatId, text);
    }

    @Override
    public WSChatMessages receiveMessages(
            @WebParam(name = "previousTimestamp") long previousTimestamp,
            @WebParam(name = "longPollingTimeout") long longPollingTimeout) throws InvalidAccountException,
            UserAlreadyLoggedInException, ServiceUnavailableException,
            OperationsLimitExceededException, AccessDisallowedException,
            ServerException, SessionClosedException, SessionNotInitializedException, UserLimitReachedException {
        // Uses the same previousTimestamp and longPollingTimeout pair as getStatisticsUpdate,
        // forwarded unchanged. This method declares no argument exceptions.
        return session().receiveMessages(previousTimestamp, longPollingTimeout);
    }

    @Override
    public void acceptChatInvite(
            @WebParam(name = "chatId") String chatId,
            @WebParam(name = "accepted") boolean userAcceptedPrivateChat) throws InvalidAccountException,
            UserAlreadyLoggedInException, ServiceUnavailableException,
            OperationsLimitExceededException, AccessDisallowedException,
            ServerException, SessionClosedException, WSChatException, SessionNotInitializedException, MissedArgumentException, IncorrectArgumentException, UserLimitReachedException {
        // The wire parameter is named accepted, while the Java parameter is
        // userAcceptedPrivateChat. Renaming the WebParam would change the SOAP contract, but
        // renaming the Java variable would not.
        session().acceptChatInvite(chatId, userAcceptedPrivateChat);
    }

    @Override
    public Collection<WSUserRoledId> getLoggedInUsers() throws InvalidAccountException,
            UserAlreadyLoggedInException, ServiceUnavailableException,
            OperationsLimitExceededException, AccessDisallowedException,
            ServerException, SessionClosedException, SessionNotInitializedException, UserLimitReachedException {
        // Returns the session's collection as is.
        return session().getLoggedInUsers();
    }

    @Override
    public Collection<WSSkill> getMySkillsIds() throws InvalidAccountException,
            UserAlreadyLoggedInException, ServiceUnavailableException,
            OperationsLimitExceededException, AccessDisallowedException,
            ServerException, SessionClosedException, SessionNotInitializedException, UserLimitReachedException {
        // Forwarded with no conversion, unlike getMyPermissions.
        return session().getMySkillsIds();
    }

    @Override
    public Collection<WSAgentGroup> getMyGroupIds() throws InvalidAccountException,
            UserAlreadyLoggedInException, ServiceUnavailableException,
            OperationsLimitExceededException, AccessDisallowedException,
            ServerException, SessionClosedException, SessionNotInitializedException, UserLimitReachedException {
        // Forwarded with no conversion.
        return session().getMyGroupIds();
    }

    @Override
    public void sendBroadcastMessages(
            @WebParam(name = "type") BroadcastType type,
            @WebParam(name = "specId") long specId,
            @WebParam(name = "text") String text) throws InvalidAccountException,
            UserAlreadyLoggedInException, ServiceUnavailableException,
            OperationsLimitExceededException, AccessDisallowedException,
            ServerException, SessionClosedException,
            WSChatException, SessionNotInitializedException, MissedArgumentException, IncorrectArgumentException, UserLimitReachedException {
        // type, specId and text go to the session unchanged; this method does not interpret
        // specId.
        session().sendBroadcastMessages(type, specId, text);
    }

    @Override
    public void sendInfoMessage(
            @WebParam(name = "user") WSRoledId user,
            @WebParam(name = "text") String text) throws InvalidAccountException,
            UserAlreadyLoggedInException, ServiceUnavailableException,
            OperationsLimitExceededException, AccessDisallowedException,
            ServerException, SessionClosedException,
            WSChatException, SessionNotInitializedException, MissedArgumentException, IncorrectArgumentException, UserLimitReachedException {
        // Same forwarding pattern as sendBroadcastMessages, but addressed to a single WSRoledId.
        session().sendInfoMessage(user, text);
    }

    @Override
    public WSUserLimits getUserLimits() throws InvalidAccountException, UserAlreadyLoggedInException,
            ServiceUnavailableException, SessionClosedException, UserLimitReachedException {
        // Declares a narrower exception set than most operations, with no
        // OperationsLimitExceededException, AccessDisallowedException or ServerException. Widening
        // what the session may throw here would change the WSDL faults of this operation.
        return session().getUserLimits();
    }

    @Override
    public void startCampaign(
            @WebParam(name = "campaignName") String campaignName)
            throws InvalidAccountException, UserAlreadyLoggedInException, ServiceUnavailableException,
            SessionClosedException, IncorrectArgumentException, CampaignNotFoundException, CampaignStateUpdateException,
            MissedArgumentException, ConcurrentModificationException, OperationsLimitExceededException, AccessDisallowedException, ServerException {
        // The campaign operations do not declare SessionNotInitializedException or
        // UserLimitReachedException, so their fault list differs from the statistics and chat
        // operations.
        session().startCampaign(campaignName);
    }

    @Override
    public void stopCampaign(
            @WebParam(name = "campaignName") String campaignName)
            throws SessionClosedException, InvalidAccountException, UserAlreadyLoggedInException,
            ServiceUnavailableException, IncorrectArgumentException,
            ConcurrentModificationException, CampaignNotFoundException, CampaignStateUpdateException,
            MissedArgumentException, OperationsLimitExceededException, AccessDisallowedException, ServerException {
        // Same forwarding and exception set as startCampaign.
        session().stopCampaign(campaignName);
    }

    @Override
    public void forceStopCampaign(
            @WebParam(name = "campaignName") String campaignName)
            throws SessionClosedException, InvalidAccountException, UserAlreadyLoggedInException,
            ServiceUnavailableException, IncorrectArgumentException,
            ConcurrentModificationException, CampaignNotFoundException, CampaignStateUpdateException,
            MissedArgumentException, OperationsLimitExceededException, AccessDisallowedException, ServerException {
        // Same exception set as stopCampaign; the name is passed unchanged.
        session().forceStopCampaign(campaignName);
    }

    @Override
    public void resetCampaign(
            @WebParam(name = "campaignName") String campaignName)
            throws SessionClosedException, InvalidAccountException, UserAlreadyLoggedInException,
            ServiceUnavailableException, IncorrectArgumentException,
            ConcurrentModificationException, CampaignNotFoundException, CampaignStateUpdateException,
            MissedArgumentException, WrongCampaignTypeException, OperationsLimitExceededException, AccessDisallowedException, ServerException {
        // Adds WrongCampaignTypeException to the declared faults compared with the other campaign
        // operations.
        session().resetCampaign(campaignName);
    }

    @Override
    public void resetCampaignDispositions(
            @WebParam(name = "campaignName") String campaignName,
            @WebParam(name = "dispositions") Collection<String> dispositions,
            @WebParam(name = "after") Date after,
            @WebParam(name = "before") Date before) throws SessionClosedException,
            InvalidAccountException, UserAlreadyLoggedInException,
            ServiceUnavailableException, IncorrectArgumentException,
            ConcurrentModificationException, CampaignNotFoundException,
            WrongCampaignStateException, MissedArgumentException,
            OperationsLimitExceededException, AccessDisallowedException, ServerException, DispositionNotFoundException {
        // The disposition names and the after and before dates are forwarded as received; null or
        // empty values and date ordering are left to the session. DispositionNotFoundException is
        // among the declared faults.
        session().resetCampaignDispositions(campaignName, dispositions, after, before);
    }

    @Override
    public void closeSession() {
        // Declares no checked exceptions and does not go through session(); it calls the inherited
        // doCloseSession directly.
        doCloseSession();
    }

    @Override
    public Collection<LimitTimeoutState> getCallCountersState()
            throws SessionClosedException, InvalidAccountException,
            UserAlreadyLoggedInException, ServiceUnavailableException, IncorrectArgumentException,
            OperationsLimitExceededException, AccessDisallowedException, ServerException {
        // Answered by the base class via super.getCallCountersStates, not by the session object.
        return super.getCallCountersStates();
    }


    @Override
    public Collection<SupervisorPermission> getMyPermissions()
            throws InvalidAccountException, UserAlreadyLoggedInException,
            ServiceUnavailableException, SessionClosedException, OperationsLimitExceededException,
            AccessDisallowedException, ServerException, SessionNotInitializedException {
        // Each permission from the session is converted twice: first by the v11
        // SupervisorPermission.convert, then by this package's SupervisorPermission.convert. The
        // unqualified name resolves to this package because no import names it. The whole
        // collection goes through CommonUtils.convertCollectionNoNulls, which applies the two-step
        // mapping.
        return CommonUtils.convertCollectionNoNulls(session().getMyPermissions(), p -> SupervisorPermission.convert(com.syratec.ws.supervisor.service.v11.SupervisorPermission.convert(p)));
    }

    @Override
    public Collection<String> getDispositionsNames() throws SessionClosedException, InvalidAccountException,
            UserAlreadyLoggedInException, ServiceUnavailableException, OperationsLimitExceededException,
            AccessDisallowedException, ServerException, SessionNotInitializedException, UserLimitReachedException {
        // Forwards the session's names unchanged.
        return session().getDispositionsNames();
    }

    @Override
    public Versions getApiVersions() throws SessionClosedException, InvalidAccountException,
            UserAlreadyLoggedInException, ServiceUnavailableException, RemoteException, MissedArgumentException,
            IncorrectArgumentException, ServerException, OperationsLimitExceededException, AccessDisallowedException {
        // No session is involved: a new Versions object is built on every call. Despite the long
        // throws clause, this body itself makes no session or remote call.
        return new Versions();
    }
}
