/*
 * Publishes supervisor operations as a SOAP web service: statistics and column queries, station
 * login and reconnect, agent monitoring, chat and broadcast messaging, and campaign control. Most
 * operations get the caller's session from the inherited session() and pass their arguments to the
 * matching session method unchanged, returning its result as is. Only setSessionParameters and
 * loginStation hand session() a SupervisorSessionAttributes built from the request. The other
 * operations call it with no arguments. A container interceptor routes every call through the
 * inherited logAccess, and the constructor gives the base class a statistics holder and a session
 * manager looked up by service name. getMyPermissions converts its result, while closeSession,
 * getCallCountersState and getApiVersions are served without calling session().
 */
package com.syratec.ws.supervisor.service.v10_1;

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

@Stateless
@RolesAllowed("DomainSupervisor")
@TransactionManagement(TransactionManagementType.BEAN)
@WebService(
        name = "WsSupervisor",
        serviceName = "WsSupervisorService",
        portName = "WsSupervisorPort",
        targetNamespace = "http://service.supervisor.ws.syratec.com/")
@WSDLDocumentation(SupervisorWebServiceEndpointV10_1.DOC_WS_SUPERVISOR)
@OutFaultInterceptors(
        classes = FaultOutInterceptor.class
)
@HandlerChain(file = "../handler-chain.xml")
public class SupervisorWebServiceEndpointV10_1
        extends AbstractWebServiceEndpoint<SupervisorSession, SupervisorSessionAttributes>
        implements SupervisorWebServiceV10_1, com.syratec.ws.service.WebService {

    public static final String DOC_WS_SUPERVISOR = "Web service to automate VCC Supervisor actions.Version [13.0.00/10_1]";

    @Resource
    private WebServiceContext wsContext;

    /**
     * Gives the base class the shared statistics holder and the supervisor session manager. The
     * manager lookup runs each time the container creates an instance of this bean.
     */
    public SupervisorWebServiceEndpointV10_1() {
        super(WebSupervisorStatisticsHolder.instance, getManager());
    }

    /**
     * Static because it is called inside the super(...) argument list, where Java allows no
     * instance methods. The service is fetched by the fixed name SupervisorWSSessionManager and
     * cast without a check. If a service of another type is registered under that name,
     * construction fails with ClassCastException.
     */
    private static SupervisorSessionManagerService getManager() {
        return (SupervisorSessionManagerService) VccServiceUtils.getService("SupervisorWSSessionManager");
    }

    /**
     * The base class calls this hook to reach the injected context. It returns the field exactly
     * as the container set it.
     */
    @Override
    protected WebServiceContext getWsContext() {
        return wsContext;
    }

    @AroundInvoke
    private Object interceptor(InvocationContext invocationContext) throws Exception {
        return super.logAccess(invocationContext);
    }

    /**
     * Reads back the view settings held by the caller's session. Unlike setSessionParameters it
     * calls session() without attributes, so it acts on whatever session the base class links to
     * the caller.
     */
    @Override
    public ViewSettings getSessionParameters()
            throws SessionClosedException, InvalidAccountException, UserAlreadyLoggedInException,
                   ServiceUnavailableException,
                   OperationsLimitExceededException, AccessDisallowedException, ServerException,
                   SessionNotInitializedException, UserLimitReachedException {
        return session().getSessionParameters();
    }

    /**
     * A single flags object built once with true and reused. Its only use is the viewSettings
     * check in setSessionParameters, so a change here changes that validation.
     */
    private static final ValidationFlags DEFAULT_VALIDATION_FLAGS = new ValidationFlags(true);

    /**
     * One of the two operations that give session() attributes taken from the request. The
     * force-logout flag, application type and idle timeout come from the same ViewSettings object,
     * which is then applied to the session as a whole.
     */
    @Override
    public void setSessionParameters(@WebParam(name = "viewSettings") ViewSettings viewSettings)
            throws SessionClosedException, InvalidAccountException, UserAlreadyLoggedInException,
                   ServiceUnavailableException, OperationsLimitExceededException, AccessDisallowedException,
                   ServerException, IncorrectArgumentException, MissedArgumentException, UserLimitReachedException {
        // This must stay ahead of the next line, which reads three properties from viewSettings
        // while building the attributes. The validator gets the web parameter name, so its
        // messages name the element the client sent.
        LocalizedValidator.validateArgument(viewSettings, "viewSettings", false, DEFAULT_VALIDATION_FLAGS);
        // Uses the three-argument attribute constructor, with no station name or station type,
        // unlike loginStation. The session obtained for these attributes then receives the whole
        // settings object, so the force-logout flag, app type and idle timeout reach it both ways.
        session(new SupervisorSessionAttributes(viewSettings.isForceLogoutSession(), viewSettings.getAppType(), viewSettings.getIdleTimeOut())).setSessionParameters(viewSettings);
    }

    /**
     * The statistic type, column selection and skill filter are forwarded unchanged.
     * showOnlyMySkills is a boxed Boolean, so a request that leaves it out passes null to the
     * session, with no default applied here.
     */
    @Override
    public Statistics getStatistics(@WebParam(name = "statisticType") StatisticType statisticType,
                                    @WebParam(name = "columnNames") Row columnNames,
                                    @WebParam(name = "showOnlyMySkills") Boolean showOnlyMySkills)
            throws SessionClosedException, InvalidAccountException, UserAlreadyLoggedInException,
                   ServiceUnavailableException,
                   OperationsLimitExceededException, AccessDisallowedException, ServerException,
                   IncorrectArgumentException, MissedArgumentException, UnknownColumnException,
                   SessionNotInitializedException, UserLimitReachedException {
        return session().getStatistics(statisticType, columnNames, showOnlyMySkills);
    }

    /**
     * The polling counterpart of getStatistics. previousTimestamp and longPollingTimeout are
     * primitive longs, so an omitted element unmarshals as 0 rather than null. The endpoint
     * applies no range check, so a request with previousTimestamp 0 and longPollingTimeout 0
     * reaches the session with both values at 0. The declared UnknownTimestamp,
     * StatisticsNotRequested and ConfigurationChanged faults come from the session call or the
     * inherited code, not from this method's own body.
     */
    @Override
    public StatisticsUpdate getStatisticsUpdate(@WebParam(name = "statisticType") StatisticType statisticType,
                                                @WebParam(name = "previousTimestamp") long previousTimestamp,
                                                @WebParam(name = "longPollingTimeout") long longPollingTimeout,
                                                @WebParam(name = "showOnlyMySkills") Boolean showOnlyMySkills)
            throws SessionClosedException, InvalidAccountException, UserAlreadyLoggedInException,
                   ServiceUnavailableException,
                   OperationsLimitExceededException, AccessDisallowedException, ServerException,
                   IncorrectArgumentException, MissedArgumentException, UnknownTimestampException,
                   SessionNotInitializedException, StatisticsNotRequestedException, ConfigurationChangedException, UserLimitReachedException {
        return session().getStatisticsUpdate(statisticType, previousTimestamp, longPollingTimeout, showOnlyMySkills);
    }

    /**
     * Returns the columns for one statistic type in the same Row type that getStatistics takes as
     * its columnNames argument.
     */
    @Override
    public Row getColumnNames(@WebParam(name = "statisticType") StatisticType statisticType)
            throws SessionClosedException, InvalidAccountException, UserAlreadyLoggedInException,
                   ServiceUnavailableException,
                   OperationsLimitExceededException, AccessDisallowedException, ServerException,
                   IncorrectArgumentException, MissedArgumentException, SessionNotInitializedException,
                   UserLimitReachedException {
        return session().getColumnNames(statisticType);
    }

    /**
     * The second operation that builds session attributes from the request. Here the five-argument
     * constructor is used, so the station name and a configured station type are part of them.
     */
    @Override
    public StationParameters loginStation(@WebParam(name = "stationName") String stationName,
                                          @WebParam(name = "forceLogoutSession") boolean forceLogoutSession,
                                          @WebParam(name = "appType") String appType,
                                          @WebParam(name = "idleTimeOut") Integer idleTimeOut)
            throws SessionClosedException, InvalidAccountException, UserAlreadyLoggedInException,
                   ServiceUnavailableException, OperationsLimitExceededException, AccessDisallowedException,
                   ServerException, IncorrectArgumentException, MissedArgumentException, StationNotFoundException,
                   UserLimitReachedException {
        // The station type is read from SupervisorWsProperties.loginStationType on each call, not
        // taken from the client. stationName and appType are copied in as sent, and idleTimeOut is
        // an Integer that can arrive as null and is passed on as null.
        SupervisorSessionAttributes sessionAttributes = new SupervisorSessionAttributes(forceLogoutSession, stationName, SupervisorWsProperties.loginStationType.get(), appType, idleTimeOut);
        // The same four request values go again to the session's loginStation, so the attributes
        // and the login see the same inputs. The returned StationParameters go to the client
        // unchanged.
        return session(sessionAttributes).loginStation(stationName, forceLogoutSession, appType, idleTimeOut);
    }

    /**
     * Takes no arguments and calls session() without attributes, so everything it acts on is what
     * the caller's session already holds. The ConnectStationResult is returned as produced.
     */
    @Override
    public ConnectStationResult reconnectStation() throws SessionClosedException, InvalidAccountException,
                                                          UserAlreadyLoggedInException, ServiceUnavailableException,
                                                          OperationsLimitExceededException, AccessDisallowedException,
                                                          ServerException, StationNotLoggedInException,
                                                          ReconnectStationException, UserLimitReachedException {
        return session().reconnectStation();
    }

    /**
     * agentName and monitoringMode are forwarded without checks in this method. The declared
     * argument, station and agent faults can only come from the session call or the inherited code
     * around it.
     */
    @Override
    public void startMonitoring(@WebParam(name = "agentName") String agentName,
                                @WebParam(name = "monitoringMode") MonitoringMode monitoringMode)
            throws SessionClosedException, InvalidAccountException, UserAlreadyLoggedInException,
                   ServiceUnavailableException,
                   OperationsLimitExceededException, AccessDisallowedException, ServerException,
                   IncorrectArgumentException, MissedArgumentException, StationNotLoggedInException,
                   AgentMonitorException, AgentNotFoundException, UserLimitReachedException {
        session().startMonitoring(agentName, monitoringMode);
    }

    /**
     * Takes only agentName, forwarded unchanged. It declares the same fault list as
     * startMonitoring.
     */
    @Override
    public void stopMonitoring(@WebParam(name = "agentName") String agentName) throws SessionClosedException,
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
                                                                                      AgentNotFoundException, UserLimitReachedException {
        session().stopMonitoring(agentName);
    }

    /**
     * Returns the session's collection as is. Unlike getMyPermissions, nothing is converted or
     * filtered here.
     */
    @Override
    public Collection<MonitoringSupervisor> getMonitoringSupervisors(@WebParam(name = "agentName") String agentName)
            throws SessionClosedException, InvalidAccountException, UserAlreadyLoggedInException,
                   ServiceUnavailableException,
                   OperationsLimitExceededException, AccessDisallowedException, ServerException,
                   IncorrectArgumentException,
                   MissedArgumentException, StationNotLoggedInException, AgentNotFoundException, UserLimitReachedException {
        return session().getMonitoringSupervisors(agentName);
    }

    /**
     * The String result is returned untouched. Each chat operation below names its chat by a
     * String chatId.
     */
    @Override
    public String createChatSession() throws SessionClosedException, InvalidAccountException,
                                             UserAlreadyLoggedInException, ServiceUnavailableException,
                                             OperationsLimitExceededException,
                                             AccessDisallowedException, ServerException, WSChatException,
                                             SessionNotInitializedException, UserLimitReachedException {
        return session().createChatSession();
    }

    /**
     * chatId is forwarded unchanged. The endpoint does not check it against chats made by
     * createChatSession, so the declared argument and WSChatException faults arise beyond this
     * method's body.
     */
    @Override
    public void closeChatSession(@WebParam(name = "chatId") String chatId) throws InvalidAccountException,
                                                                                  UserAlreadyLoggedInException,
                                                                                  ServiceUnavailableException,
                                                                                  OperationsLimitExceededException,
                                                                                  AccessDisallowedException,
                                                                                  ServerException, SessionClosedException,
                                                                                  WSChatException, SessionNotInitializedException,
                                                                                  MissedArgumentException, IncorrectArgumentException, UserLimitReachedException {
        session().closeChatSession(chatId);
    }

    /**
     * The invitee is a WSRoledId, the same type removeUserFromChat and sendInfoMessage take.
     * getLoggedInUsers returns WSUserRoledId values, a different type, so clients do not pass its
     * results straight in without mapping.
     */
    @Override
    public void sendChatInvite(@WebParam(name = "chatId") String chatId,
                               @WebParam(name = "user") WSRoledId user) throws InvalidAccountException,
                                                                               UserAlreadyLoggedInException,
                                                                               ServiceUnavailableException,
                                                                               OperationsLimitExceededException,
                                                                               AccessDisallowedException,
                                                                               ServerException, SessionClosedException,
                                                                               WSChatException,
                                                                               SessionNotInitializedException,
                                                                               MissedArgumentException, IncorrectArgumentException, UserLimitReachedException {
        session().sendChatInvite(chatId, user);
    }

    /**
     * Mirror of sendChatInvite. It takes the same chatId and WSRoledId pair and declares the same
     * faults.
     */
    @Override
    public void removeUserFromChat(@WebParam(name = "chatId") String chatId,
                                   @WebParam(name = "user") WSRoledId user) throws InvalidAccountException,
                                                                                   UserAlreadyLoggedInException,
                                                                                   ServiceUnavailableException,
                                                                                   OperationsLimitExceededException,
                                                                                   AccessDisallowedException,
                                                                                   ServerException,
                                                                                   SessionClosedException,
                                                                                   WSChatException,
                                                                                   SessionNotInitializedException,
                                                                                   MissedArgumentException, IncorrectArgumentException, UserLimitReachedException {
        session().removeUserFromChat(chatId, user);
    }

    /**
     * Both strings are forwarded unchanged. The endpoint sets no length or empty-text rule; any
     * such rule would raise the declared argument faults from the session side.
     */
    @Override
    public void sendMsgToChat(@WebParam(name = "chatId") String chatId,
                              @WebParam(name = "text") String text) throws InvalidAccountException,
                                                                           UserAlreadyLoggedInException,
                                                                           ServiceUnavailableException,
                                                                           OperationsLimitExceededException,
                                                                           AccessDisallowedException,
                                                                           ServerException, SessionClosedException,
                                                                           WSChatException,
                                                                           SessionNotInitializedException,
                                                                           MissedArgumentException, IncorrectArgumentException, UserLimitReachedException {
        session().sendMsgToChat(chatId, text);
    }

    /**
     * Uses the same timestamp-plus-timeout pair as getStatisticsUpdate, both primitive longs sent
     * as given. Unlike the other chat calls it declares no argument faults and no WSChatException.
     */
    @Override
    public WSChatMessages receiveMessages(@WebParam(name = "previousTimestamp") long previousTimestamp,
                                          @WebParam(name = "longPollingTimeout") long longPollingTimeout)
            throws InvalidAccountException, UserAlreadyLoggedInException, ServiceUnavailableException,
                   OperationsLimitExceededException, AccessDisallowedException, ServerException,
                   SessionClosedException, SessionNotInitializedException, UserLimitReachedException {
        return session().receiveMessages(previousTimestamp, longPollingTimeout);
    }

    /**
     * accepted is a primitive boolean, so an omitted element reaches the session as false, which
     * means a decline.
     */
    @Override
    public void acceptChatInvite(@WebParam(name = "chatId") String chatId,
                                 @WebParam(name = "accepted") boolean accepted)
            throws InvalidAccountException, UserAlreadyLoggedInException, ServiceUnavailableException,
                   OperationsLimitExceededException, AccessDisallowedException, ServerException, SessionClosedException,
                   WSChatException, SessionNotInitializedException, MissedArgumentException,
                   IncorrectArgumentException, UserLimitReachedException {
        session().acceptChatInvite(chatId, accepted);
    }

    /**
     * Returns the session's collection without copying it.
     */
    @Override
    public Collection<WSUserRoledId> getLoggedInUsers() throws InvalidAccountException,
                                                               UserAlreadyLoggedInException,
                                                               ServiceUnavailableException,
                                                               OperationsLimitExceededException,
                                                               AccessDisallowedException, ServerException,
                                                               SessionClosedException, SessionNotInitializedException, UserLimitReachedException {
        return session().getLoggedInUsers();
    }

    /**
     * Returns the caller's skills as held by the session. The showOnlyMySkills flag of the
     * statistics calls is passed on without this endpoint consulting the list.
     */
    @Override
    public Collection<WSSkill> getMySkillsIds() throws InvalidAccountException,
                                                       UserAlreadyLoggedInException,
                                                       ServiceUnavailableException,
                                                       OperationsLimitExceededException,
                                                       AccessDisallowedException, ServerException,
                                                       SessionClosedException, SessionNotInitializedException, UserLimitReachedException {
        return session().getMySkillsIds();
    }

    /**
     * Returns the caller's agent groups from the session, unchanged.
     */
    @Override
    public Collection<WSAgentGroup> getMyGroupIds() throws InvalidAccountException,
                                                           UserAlreadyLoggedInException,
                                                           ServiceUnavailableException,
                                                           OperationsLimitExceededException,
                                                           AccessDisallowedException, ServerException,
                                                           SessionClosedException, SessionNotInitializedException, UserLimitReachedException {
        return session().getMyGroupIds();
    }

    /**
     * type, specId and text are forwarded as sent. specId is a primitive long, so an omitted
     * element arrives as 0. How it is read against the broadcast type is left to the session.
     */
    @Override
    public void sendBroadcastMessages(@WebParam(name = "type") BroadcastType type,
                                      @WebParam(name = "specId") long specId,
                                      @WebParam(name = "text") String text) throws InvalidAccountException,
                                                                                   UserAlreadyLoggedInException,
                                                                                   ServiceUnavailableException,
                                                                                   OperationsLimitExceededException,
                                                                                   AccessDisallowedException,
                                                                                   ServerException,
                                                                                   SessionClosedException,
                                                                                   WSChatException,
                                                                                   SessionNotInitializedException,
                                                                                   MissedArgumentException, IncorrectArgumentException, UserLimitReachedException {
        session().sendBroadcastMessages(type, specId, text);
    }

    /**
     * Sends text to one user named by a WSRoledId. Arguments pass through unchanged, and faults
     * mirror the chat operations.
     */
    @Override
    public void sendInfoMessage(@WebParam(name = "user") WSRoledId user,
                                @WebParam(name = "text") String text) throws InvalidAccountException,
                                                                             UserAlreadyLoggedInException,
                                                                             ServiceUnavailableException,
                                                                             OperationsLimitExceededException,
                                                                             AccessDisallowedException,
                                                                             ServerException,
                                                                             SessionClosedException,
                                                                             WSChatException,
                                                                             SessionNotInitializedException,
                                                                             MissedArgumentException, IncorrectArgumentException, UserLimitReachedException {
        session().sendInfoMessage(user, text);
    }

    /**
     * Declares a shorter fault list than most operations, with no
     * OperationsLimitExceededException, AccessDisallowedException or ServerException. JAX-WS
     * publishes declared checked exceptions as WSDL faults, so adding one here changes the
     * contract and must match the interface.
     */
    @Override
    public WSUserLimits getUserLimits() throws InvalidAccountException, UserAlreadyLoggedInException,
                                               ServiceUnavailableException,
                                               SessionClosedException, UserLimitReachedException {
        return session().getUserLimits();
    }

    /**
     * Campaign operations name the campaign as a String and declare
     * ConcurrentModificationException and CampaignStateUpdateException. They do not declare the
     * SessionNotInitialized or UserLimitReached faults that the monitoring and chat calls declare.
     */
    @Override
    public void startCampaign(@WebParam(name = "campaignName") String campaignName)
            throws InvalidAccountException, UserAlreadyLoggedInException, ServiceUnavailableException,
                   SessionClosedException,
                   IncorrectArgumentException, CampaignNotFoundException,
                   CampaignStateUpdateException, MissedArgumentException, ConcurrentModificationException,
                   OperationsLimitExceededException, AccessDisallowedException, ServerException {
        session().startCampaign(campaignName);
    }

    /**
     * Same name-only input and fault list as startCampaign.
     */
    @Override
    public void stopCampaign(@WebParam(name = "campaignName") String campaignName) throws SessionClosedException,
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
        session().stopCampaign(campaignName);
    }

    /**
     * A separate web operation from stopCampaign, with the same input and faults. The session
     * method it reaches is forceStopCampaign, not stopCampaign.
     */
    @Override
    public void forceStopCampaign(@WebParam(name = "campaignName") String campaignName) throws SessionClosedException,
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
        session().forceStopCampaign(campaignName);
    }

    /**
     * Differs from the other campaign calls only in also declaring WrongCampaignTypeException.
     */
    @Override
    public void resetCampaign(@WebParam(name = "campaignName") String campaignName) throws SessionClosedException,
                                                                                          InvalidAccountException,
                                                                                          UserAlreadyLoggedInException,
                                                                                          ServiceUnavailableException,
                                                                                          IncorrectArgumentException,
                                                                                          ConcurrentModificationException,
                                                                                          CampaignNotFoundException,
                                                                                          CampaignStateUpdateException,
                                                                                          MissedArgumentException,
                                                                                          WrongCampaignTypeException,
                                                                                          OperationsLimitExceededException,
                                                                                          AccessDisallowedException,
                                                                                          ServerException {
        session().resetCampaign(campaignName);
    }

    /**
     * Forwards the disposition names and the after and before dates unchanged. The endpoint does
     * not check that after precedes before or that the collection has entries, and null dates pass
     * on as null. The names share the Collection<String> type returned by getDispositionsNames.
     * Its faults replace CampaignStateUpdateException with WrongCampaignStateException and add
     * DispositionNotFoundException.
     */
    @Override
    public void resetCampaignDispositions(@WebParam(name = "campaignName") String campaignName,
                                          @WebParam(name = "dispositions") Collection<String> dispositions,
                                          @WebParam(name = "after") Date after,
                                          @WebParam(name = "before") Date before)
            throws SessionClosedException, InvalidAccountException, UserAlreadyLoggedInException,
                   ServiceUnavailableException, IncorrectArgumentException, ConcurrentModificationException,
                   CampaignNotFoundException, WrongCampaignStateException, MissedArgumentException,
                   OperationsLimitExceededException, AccessDisallowedException, ServerException,
                   DispositionNotFoundException {
        session().resetCampaignDispositions(campaignName, dispositions, after, before);
    }

    /**
     * Declares no checked exceptions and does not call session(). Closing is left wholly to the
     * inherited doCloseSession.
     */
    @Override
    public void closeSession() {
        doCloseSession();
    }

    /**
     * Served by the inherited getCallCountersStates, whose name ends in an extra s, without
     * fetching a session.
     */
    @Override
    public Collection<LimitTimeoutState> getCallCountersState()
            throws SessionClosedException, InvalidAccountException, UserAlreadyLoggedInException, ServiceUnavailableException,
                   IncorrectArgumentException, OperationsLimitExceededException, AccessDisallowedException, ServerException {
        return getCallCountersStates();
    }

    /**
     * Permissions come from the session in another type and are converted before they are
     * returned, as the next statement shows.
     */
    @Override
    public Collection<SupervisorPermission> getMyPermissions()
            throws InvalidAccountException, UserAlreadyLoggedInException, ServiceUnavailableException,
                   SessionClosedException, OperationsLimitExceededException, AccessDisallowedException,
                   ServerException, SessionNotInitializedException {
        // Each session permission p is first converted to the v11 SupervisorPermission, then by
        // this package's SupervisorPermission.convert, which the unqualified name resolves to.
        // Every value passes through both converters, so changing the permission set touches both.
        return CommonUtils.convertCollectionNoNulls(session().getMyPermissions(), p -> SupervisorPermission.convert(
                com.syratec.ws.supervisor.service.v11.SupervisorPermission.convert(p)));
    }

    /**
     * Returns the session's disposition names unchanged. resetCampaignDispositions takes names of
     * this same String type.
     */
    @Override
    public Collection<String> getDispositionsNames()
            throws SessionClosedException, InvalidAccountException, UserAlreadyLoggedInException, ServiceUnavailableException,
                   OperationsLimitExceededException, AccessDisallowedException, ServerException,
                   SessionNotInitializedException, UserLimitReachedException {
        return session().getDispositionsNames();
    }

    /**
     * Answers without calling session(). The imported Versions and the fully qualified return type
     * name the same class.
     */
    @Override
    public com.syratec.ws.admin.service.Versions getApiVersions()
            throws SessionClosedException, InvalidAccountException, UserAlreadyLoggedInException, ServiceUnavailableException,
                   RemoteException, MissedArgumentException, IncorrectArgumentException, ServerException,
                   OperationsLimitExceededException, AccessDisallowedException {
        // Builds a fresh Versions with its no-argument constructor on each call, so what it
        // reports comes from that class, not from this endpoint.
        return new Versions();
    }
}
