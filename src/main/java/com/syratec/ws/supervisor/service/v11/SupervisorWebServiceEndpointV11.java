/*
 * Publishes supervisor operations as a SOAP web service: live statistics, phone station login,
 * agent monitoring, chat, broadcast messages and campaign control, all through a stateless bean.
 * Nearly every operation gets the caller's SupervisorSession from the inherited session() method
 * and hands its arguments to that session unchanged, so the behaviour lives in the session. Only
 * setSessionParameters and loginStation pass a SupervisorSessionAttributes built from their own
 * arguments into session(...). The others use the no-argument form. Each business call first
 * passes through the @AroundInvoke interceptor, which hands the invocation to the base class's
 * logAccess.
 */
package com.syratec.ws.supervisor.service.v11;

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
 * The class-level RolesAllowed applies the DomainSupervisor role check to every web method here.
 * Bean-managed transactions mean the container does not wrap each call in a transaction, so any
 * transaction work is left to the session layer. Faults leaving the service go through
 * FaultOutInterceptor, and the handler chain is loaded from a file given relative to this class.
 */
@Stateless
@RolesAllowed("DomainSupervisor")
@TransactionManagement(TransactionManagementType.BEAN)
@WebService(name = "WsSupervisor", serviceName = "WsSupervisorService",
        portName = "WsSupervisorPort", targetNamespace = "http://service.supervisor.ws.syratec.com/")
@WSDLDocumentation(SupervisorWebServiceEndpointV11.DOC_WS_SUPERVISOR)
@OutFaultInterceptors(classes = FaultOutInterceptor.class)
@HandlerChain(file = "../handler-chain.xml")
public class SupervisorWebServiceEndpointV11 extends AbstractWebServiceEndpoint<SupervisorSession, SupervisorSessionAttributes> implements SupervisorWebServiceV11, com.syratec.ws.service.WebService {

    /**
     * The WSDLDocumentation annotation on the class reads this constant, so the text appears in
     * the published WSDL. It must stay a compile-time constant, because annotation values cannot
     * be computed at runtime.
     */
    public static final String DOC_WS_SUPERVISOR = "Web service to automate VCC Supervisor actions.Version [13.0.00/11]";

    /**
     * The container injects this field, and getWsContext exposes it to the base class. A field
     * without the injection annotation would stay null.
     */
    @Resource
    private WebServiceContext wsContext;

    /**
     * The base class receives the shared statistics holder and the session manager at
     * construction, so every pooled bean instance works against the same two objects.
     */
    public SupervisorWebServiceEndpointV11() {
        super(WebSupervisorStatisticsHolder.instance, getManager());
    }

    /**
     * This method is static because it is called inside the super(...) argument list, where Java
     * forbids instance methods. The service is looked up by name and cast. If something of another
     * type is registered under that name, the cast throws ClassCastException and the bean cannot
     * be constructed.
     */
    private static SupervisorSessionManagerService getManager() {
        return (SupervisorSessionManagerService) VccServiceUtils.getService("SupervisorWSSessionManager");
    }

    /**
     * Base-class code reaches the injected context through this override instead of through a
     * field of its own.
     */
    @Override
    protected WebServiceContext getWsContext() {
        return wsContext;
    }

    /**
     * An EJB interceptor method may be private. Whatever logAccess returns becomes the result the
     * web client receives, and anything it throws reaches the client through the fault path.
     */
    @AroundInvoke
    private Object interceptor(InvocationContext invocationContext) throws Exception {
        return super.logAccess(invocationContext);
    }

    /**
     * <p>Gets session parameters of current user's session.</p>
     *
     * @return current session parameters.
     */
    @Override
    public ViewSettings getSessionParameters() throws SessionClosedException, InvalidAccountException, UserAlreadyLoggedInException, ServiceUnavailableException, OperationsLimitExceededException, AccessDisallowedException, ServerException, SessionNotInitializedException, UserLimitReachedException {
        return session().getSessionParameters();
    }

    /**
     * A single static instance serves every call to setSessionParameters in every bean instance.
     */
    private final static ValidationFlags DEFAULT_VALIDATION_FLAGS = new ValidationFlags(true);

    @Override
    public void setSessionParameters(@WebParam(name = "viewSettings") ViewSettings viewSettings) throws SessionClosedException, InvalidAccountException, UserAlreadyLoggedInException, ServiceUnavailableException, OperationsLimitExceededException, AccessDisallowedException, ServerException, IncorrectArgumentException, MissedArgumentException, UserLimitReachedException {
        // Validation runs before the next line calls three getters on viewSettings. Input the
        // validator rejects therefore fails with its exception instead of reaching session
        // creation.
        LocalizedValidator.validateArgument(viewSettings, "viewSettings", false, DEFAULT_VALIDATION_FLAGS);
        
        // The three-argument attributes carry only the force-logout flag, app type and idle
        // timeout, all taken from viewSettings. loginStation uses a different form that also
        // carries the station name and type. The same settings object is then applied to the
        // session that was resolved.
        session(new SupervisorSessionAttributes(viewSettings.isForceLogoutSession(), viewSettings.getAppType(), viewSettings.getIdleTimeOut())).setSessionParameters(viewSettings);
    }

    /**
     * Gets current statistic data for given statistics type.
     *
     * @param statisticType statistic type.
     * @param columnNames   list of columns names that should be requested, in the response there will be only these columns.
     * @param showOnlyMySkills if true - only user's skills will be returned.
     *
     * @return statistic data.
     * @see #getColumnNames(StatisticType)
     */
    @Override
    public Statistics getStatistics(@WebParam(name = "statisticType") StatisticType statisticType, @WebParam(name = "columnNames") Row columnNames, @WebParam(name = "showOnlyMySkills") Boolean showOnlyMySkills) throws SessionClosedException, InvalidAccountException, UserAlreadyLoggedInException, ServiceUnavailableException, OperationsLimitExceededException, AccessDisallowedException, ServerException, IncorrectArgumentException, MissedArgumentException, UnknownColumnException, SessionNotInitializedException, UserLimitReachedException {
        // This endpoint does no argument checks, so any IncorrectArgumentException,
        // MissedArgumentException or UnknownColumnException comes from the session.
        // showOnlyMySkills is a Boolean and can arrive as null. Whatever the session does with
        // null applies here unchanged.
        return session().getStatistics(statisticType, columnNames, showOnlyMySkills);
    }

    /**
     * Gets the update of statistic data for given statistics type since a previously obtained timestamp.
     *
     * @param statisticType        statistic type.
     * @param previousTimestamp    the timestamp obtained previously from other statistics methods
     * @param longPollingTimeout   long polling timeout. Subsequent calls of this method specify obtained previously timestamp in previousTimestamp parameter.
     *
     * @param  showOnlyMySkills    if true - only user's skills will be returned.
     *
     * @return statistic data.
     * @see #getColumnNames(StatisticType)
     */
    @Override
    public StatisticsUpdate getStatisticsUpdate(@WebParam(name = "statisticType") StatisticType statisticType, @WebParam(name = "previousTimestamp") long previousTimestamp
            , @WebParam(name = "longPollingTimeout") long longPollingTimeout, @WebParam(name = "showOnlyMySkills") Boolean showOnlyMySkills)
            throws SessionClosedException, InvalidAccountException, UserAlreadyLoggedInException, ServiceUnavailableException, OperationsLimitExceededException, AccessDisallowedException
            , ServerException, IncorrectArgumentException, MissedArgumentException, UnknownTimestampException, SessionNotInitializedException, StatisticsNotRequestedException, ConfigurationChangedException, UserLimitReachedException {

        // This supports a polling loop. The caller passes the timestamp from an earlier statistics
        // response, then feeds each new update's timestamp into the next call. All four values are
        // passed through without any conversion here.
        return session().getStatisticsUpdate(statisticType, previousTimestamp, longPollingTimeout, showOnlyMySkills);
    }

    /**
     * Gets column names of the statistic data for given statistics type. The return value contains all columns
     * that statistics have (in contrast to getStatistics. In getStatistics you can specify which columns you request).
     *
     * @param statisticType statistic type.
     * @return column names.
     * @see #getStatistics(StatisticType, Row, Boolean)
     */
    @Override
    public Row getColumnNames(@WebParam(name = "statisticType") StatisticType statisticType) throws SessionClosedException, InvalidAccountException, UserAlreadyLoggedInException, ServiceUnavailableException, OperationsLimitExceededException, AccessDisallowedException, ServerException, IncorrectArgumentException, MissedArgumentException, SessionNotInitializedException, UserLimitReachedException {
        // Unlike getStatistics, no column list is sent, so this is the call a client uses to learn
        // which names it may put in getStatistics' columnNames.
        return session().getColumnNames(statisticType);
    }

    /**
     * <p>Performs login of the supervisor's phone station to the system.
     * The session is created (or reused) with the given login attributes first.</p>
     *
     * @param stationName        the name of the station to open.
     * @param forceLogoutSession if true - then in case of existing session for the specified user from another ip it will be forcibly logged out
     * @param appType            application type of the session.
     * @param idleTimeOut        idle timeout of the session.
     *
     * @return logged in station info.
     * @see #reconnectStation()
     */
    @Override
    public StationParameters loginStation(@WebParam(name = "stationName") String stationName, @WebParam(name = "forceLogoutSession") boolean forceLogoutSession
            , @WebParam(name = "appType") String appType, @WebParam(name = "idleTimeOut") Integer idleTimeOut) throws SessionClosedException, InvalidAccountException, UserAlreadyLoggedInException, ServiceUnavailableException, OperationsLimitExceededException, AccessDisallowedException, ServerException, IncorrectArgumentException, MissedArgumentException, StationNotFoundException, UserLimitReachedException {
        
        // The attributes hold the login flags plus the station name and a station type read from
        // SupervisorWsProperties.loginStationType. That type is fetched through get() on each
        // login instead of being passed by the client.
        SupervisorSessionAttributes sessionAttributes = new SupervisorSessionAttributes(forceLogoutSession, stationName
                , SupervisorWsProperties.loginStationType.get(), appType, idleTimeOut);
        
        // The session is resolved with the login attributes before the station login, so those
        // attributes are already in place when the session logs the station in.
        SupervisorSession session = session(sessionAttributes);
        // The same forceLogoutSession, appType and idleTimeOut values go into both the attributes
        // and this call, so the two cannot disagree.
        return session.loginStation(stationName, forceLogoutSession, appType, idleTimeOut);
    }

    /**
     * <p>Reconnects the station which was logged in but is now disconnected from this application.
     *
     * @return the result of the station reconnection
     * @see #loginStation(String, boolean, String, Integer)
     */
    @Override
    public ConnectStationResult reconnectStation() throws SessionClosedException, InvalidAccountException, UserAlreadyLoggedInException, ServiceUnavailableException, OperationsLimitExceededException, AccessDisallowedException, ServerException, StationNotLoggedInException, ReconnectStationException, UserLimitReachedException {
        // No attributes are passed here, unlike in loginStation. The call works on whatever
        // session session() resolves for the caller.
        return session().reconnectStation();
    }

    /**
     * The monitoring mode is given only when starting. stopMonitoring takes just the agent name,
     * so the mode is not needed to stop.
     */
    @Override
    public void startMonitoring(@WebParam(name = "agentName") String agentName, @WebParam(name = "monitoringMode") MonitoringMode monitoringMode) throws SessionClosedException, InvalidAccountException, UserAlreadyLoggedInException, ServiceUnavailableException, OperationsLimitExceededException, AccessDisallowedException, ServerException, IncorrectArgumentException, MissedArgumentException, StationNotLoggedInException, AgentMonitorException, AgentNotFoundException, UserLimitReachedException {
        session().startMonitoring(agentName, monitoringMode);
    }

    @Override
    public void stopMonitoring(@WebParam(name = "agentName") String agentName) throws SessionClosedException, InvalidAccountException, UserAlreadyLoggedInException, ServiceUnavailableException, OperationsLimitExceededException, AccessDisallowedException, ServerException, IncorrectArgumentException, MissedArgumentException, StationNotLoggedInException, AgentMonitorException, AgentNotFoundException, UserLimitReachedException {
        session().stopMonitoring(agentName);
    }

    /**
     * The agent name is passed unchanged. The result lists whichever supervisors the session
     * reports for that agent.
     */
    @Override
    public Collection<MonitoringSupervisor> getMonitoringSupervisors(@WebParam(name = "agentName") String agentName) throws SessionClosedException, InvalidAccountException, UserAlreadyLoggedInException, ServiceUnavailableException, OperationsLimitExceededException, AccessDisallowedException, ServerException, IncorrectArgumentException, MissedArgumentException, StationNotLoggedInException, AgentNotFoundException, UserLimitReachedException {
        return session().getMonitoringSupervisors(agentName);
    }

    /**
     * The returned string is the same kind of identifier that the chat methods below take as
     * chatId.
     */
    @Override
    public String createChatSession() throws SessionClosedException, InvalidAccountException, UserAlreadyLoggedInException, ServiceUnavailableException, OperationsLimitExceededException, AccessDisallowedException, ServerException, WSChatException, SessionNotInitializedException, UserLimitReachedException {
        return session().createChatSession();
    }

    @Override
    public void closeChatSession(@WebParam(name = "chatId") String chatId) throws InvalidAccountException, UserAlreadyLoggedInException, ServiceUnavailableException, OperationsLimitExceededException, AccessDisallowedException, ServerException, SessionClosedException, WSChatException, SessionNotInitializedException, MissedArgumentException, IncorrectArgumentException, UserLimitReachedException {
        // Like the other chat methods, this passes chatId unchanged, so checks on unknown or
        // missing ids happen in the session.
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

    /**
     * This follows the same polling pattern as getStatisticsUpdate. The caller passes the
     * timestamp from its previous result along with a long-polling timeout, and both longs are
     * passed unchanged.
     */
    @Override
    public WSChatMessages receiveMessages(@WebParam(name = "previousTimestamp") long previousTimestamp, @WebParam(name = "longPollingTimeout") long longPollingTimeout) throws InvalidAccountException, UserAlreadyLoggedInException, ServiceUnavailableException, OperationsLimitExceededException, AccessDisallowedException, ServerException, SessionClosedException, SessionNotInitializedException, UserLimitReachedException {
        return session().receiveMessages(previousTimestamp, longPollingTimeout);
    }

    /**
     * The accepted flag passes through unchanged to the session, which handles both accepting and
     * declining.
     */
    @Override
    public void acceptChatInvite(@WebParam(name = "chatId") String chatId, @WebParam(name = "accepted") boolean accepted) throws InvalidAccountException, UserAlreadyLoggedInException, ServiceUnavailableException, OperationsLimitExceededException, AccessDisallowedException, ServerException, SessionClosedException, WSChatException, SessionNotInitializedException, MissedArgumentException, IncorrectArgumentException, UserLimitReachedException {
        session().acceptChatInvite(chatId, accepted);
    }

    /**
     * The result is the session's collection of WSUserRoledId values, the same identifier family
     * the chat and info-message methods take as user.
     */
    @Override
    public Collection<WSUserRoledId> getLoggedInUsers() throws InvalidAccountException, UserAlreadyLoggedInException, ServiceUnavailableException, OperationsLimitExceededException, AccessDisallowedException, ServerException, SessionClosedException, SessionNotInitializedException, UserLimitReachedException {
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

    /**
     * type and specId are passed as they arrive. Any check that specId matches the chosen
     * broadcast type happens in the session.
     */
    @Override
    public void sendBroadcastMessages(@WebParam(name = "type") BroadcastType type, @WebParam(name = "specId") long specId, @WebParam(name = "text") String text) throws InvalidAccountException, UserAlreadyLoggedInException, ServiceUnavailableException, OperationsLimitExceededException, AccessDisallowedException, ServerException, SessionClosedException, WSChatException, SessionNotInitializedException, MissedArgumentException, IncorrectArgumentException, UserLimitReachedException {
        session().sendBroadcastMessages(type, specId, text);
    }

    @Override
    public void sendInfoMessage(@WebParam(name = "user") WSRoledId user, @WebParam(name = "text") String text) throws InvalidAccountException, UserAlreadyLoggedInException, ServiceUnavailableException, OperationsLimitExceededException, AccessDisallowedException, ServerException, SessionClosedException, WSChatException, SessionNotInitializedException, MissedArgumentException, IncorrectArgumentException, UserLimitReachedException {
        session().sendInfoMessage(user, text);
    }

    /**
     * This declares fewer faults than most operations here, but it still goes through session()
     * and the access interceptor.
     */
    @Override
    public WSUserLimits getUserLimits() throws InvalidAccountException, UserAlreadyLoggedInException, ServiceUnavailableException, SessionClosedException, UserLimitReachedException {
        return session().getUserLimits();
    }

    /**
     * The campaign operations act by name. CampaignNotFoundException and the state-update faults
     * come from the session.
     */
    @Override
    public void startCampaign(@WebParam(name = "campaignName") String campaignName) throws InvalidAccountException, UserAlreadyLoggedInException, ServiceUnavailableException, SessionClosedException, IncorrectArgumentException, CampaignNotFoundException, CampaignStateUpdateException, MissedArgumentException, ConcurrentModificationException, OperationsLimitExceededException, AccessDisallowedException, ServerException {
        session().startCampaign(campaignName);
    }

    @Override
    public void stopCampaign(@WebParam(name = "campaignName") String campaignName) throws SessionClosedException, InvalidAccountException, UserAlreadyLoggedInException, ServiceUnavailableException, IncorrectArgumentException, ConcurrentModificationException, CampaignNotFoundException, CampaignStateUpdateException, MissedArgumentException, OperationsLimitExceededException, AccessDisallowedException, ServerException {
        session().stopCampaign(campaignName);
    }

    @Override
    public void forceStopCampaign(@WebParam(name = "campaignName") String campaignName) throws SessionClosedException, InvalidAccountException, UserAlreadyLoggedInException, ServiceUnavailableException, IncorrectArgumentException, ConcurrentModificationException, CampaignNotFoundException, CampaignStateUpdateException, MissedArgumentException, OperationsLimitExceededException, AccessDisallowedException, ServerException {
        session().forceStopCampaign(campaignName);
    }

    /**
     * Only this reset declares WrongCampaignTypeException, so a reset can be refused for the
     * campaign's type in addition to the faults shared with start and stop.
     */
    @Override
    public void resetCampaign(@WebParam(name = "campaignName") String campaignName) throws SessionClosedException, InvalidAccountException, UserAlreadyLoggedInException, ServiceUnavailableException, IncorrectArgumentException, ConcurrentModificationException, CampaignNotFoundException, CampaignStateUpdateException, MissedArgumentException, WrongCampaignTypeException, OperationsLimitExceededException, AccessDisallowedException, ServerException {
        session().resetCampaign(campaignName);
    }

    @Override
    public void resetCampaignDispositions(@WebParam(name = "campaignName") String campaignName, @WebParam(name = "dispositions") Collection<String> dispositions
            , @WebParam(name = "after") Date after, @WebParam(name = "before") Date before) throws SessionClosedException, InvalidAccountException
            , UserAlreadyLoggedInException, ServiceUnavailableException, IncorrectArgumentException, ConcurrentModificationException, CampaignNotFoundException
            , WrongCampaignStateException, MissedArgumentException, OperationsLimitExceededException, AccessDisallowedException, ServerException, DispositionNotFoundException {
        // The disposition names and the after/before dates pass through unchanged, so how null
        // dates or an empty collection are treated depends on the session.
        session().resetCampaignDispositions(campaignName, dispositions, after, before);
    }

    @Override
    public void closeSession() {
        // This override declares no checked exceptions, so doCloseSession cannot throw any. Any
        // failure during close reaches the caller only as an unchecked exception.
        doCloseSession();
    }

    @Override
    public Collection<LimitTimeoutState> getCallCountersState() throws SessionClosedException, InvalidAccountException, UserAlreadyLoggedInException, ServiceUnavailableException, IncorrectArgumentException, OperationsLimitExceededException, AccessDisallowedException, ServerException {
        // The answer comes from the base class's getCallCountersStates, not from a
        // SupervisorSession method.
        return getCallCountersStates();
    }

    @Override
    public Collection<SupervisorPermission> getMyPermissions() throws InvalidAccountException, UserAlreadyLoggedInException, ServiceUnavailableException, SessionClosedException, OperationsLimitExceededException, AccessDisallowedException, ServerException, SessionNotInitializedException {
        // SupervisorPermission has no import, so it belongs to this v11 package. The session
        // returns permissions in its latest form, and they are converted into the v11 type that
        // clients of this endpoint expect.
        return SupervisorPermission.convertCollectionFromLatest(session().getMyPermissions());
    }

    @Override
    public Collection<String> getDispositionsNames() throws SessionClosedException, InvalidAccountException, UserAlreadyLoggedInException, ServiceUnavailableException, OperationsLimitExceededException, AccessDisallowedException, ServerException, SessionNotInitializedException, UserLimitReachedException {
        return session().getDispositionsNames();
    }

    @Override
    public Versions getApiVersions() throws SessionClosedException, InvalidAccountException, UserAlreadyLoggedInException, ServiceUnavailableException, RemoteException, MissedArgumentException, IncorrectArgumentException, ServerException, OperationsLimitExceededException, AccessDisallowedException {
        // The body calls nothing that throws, so the declared faults can only come from the
        // interceptor and access checks. A fresh Versions is built on each call without touching
        // session().
        return new Versions();
    }

}
