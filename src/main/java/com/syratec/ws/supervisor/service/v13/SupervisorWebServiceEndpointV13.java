/*
 * Exposes supervisor operations as a stateless SOAP endpoint that only callers in the
 * DomainSupervisor role may use, and turns each web call into a delegation to a session object.
 * The constructor gives the base class a shared statistics holder and a session manager looked up
 * by service name. An around-invoke method sends every business call through the inherited access
 * logging. Almost every operation calls the inherited session() helper and forwards its arguments
 * unchanged; setSessionParameters and loginStation first build session attributes from the
 * request. closeSession, getCallCountersState and getApiVersions are handled by base-class methods
 * or locally instead.
 */
package com.syratec.ws.supervisor.service.v13;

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
import com.syratec.ws.permissions.SupervisorPermission;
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
 * Because transactions are bean-managed, the container starts no transaction around these methods,
 * so any transactional work must be set up by the code they call. The fault interceptor and the
 * handler chain declared here apply to every operation of the port.
 */
@Stateless
@RolesAllowed({"DomainSupervisor"})
@TransactionManagement(TransactionManagementType.BEAN)
@WebService(name = "WsSupervisor", serviceName = "WsSupervisorService", portName = "WsSupervisorPort", targetNamespace = "http://service.supervisor.ws.syratec.com/")
@WSDLDocumentation(SupervisorWebServiceEndpointV13.DOC_WS_SUPERVISOR)
@OutFaultInterceptors(classes = {FaultOutInterceptor.class})
@HandlerChain(file = "../handler-chain.xml")
public class SupervisorWebServiceEndpointV13 extends AbstractWebServiceEndpoint<SupervisorSession, SupervisorSessionAttributes> implements SupervisorWebServiceV13, com.syratec.ws.service.WebService {
   // Annotation values must be compile-time constants, so the WSDL description is kept as a static
   // final literal that the @WSDLDocumentation annotation above can refer to.
   public static final String DOC_WS_SUPERVISOR = "Web service to automate VCC Supervisor actions.Version [13.0.00/13]";

   // The container fills this by injection, and the base class reaches it only through
   // getWsContext; if the bean is built outside the container, the field keeps its default of
   // null.
   @Resource private WebServiceContext wsContext;

   // Constructors run before any injection, so the statistics holder and the session manager are
   // passed to the base class as arguments and are not injected; both come from static sources
   // that need no instance state.
   public SupervisorWebServiceEndpointV13() {
      super(WebSupervisorStatisticsHolder.instance, getManager());
   }

   // This must be static because it is evaluated inside the super(...) call, where Java forbids
   // instance members; the cast throws ClassCastException if the registry holds some other type
   // under this name.
   private static SupervisorSessionManagerService getManager() {
      return (SupervisorSessionManagerService) VccServiceUtils.getService("SupervisorWSSessionManager");
   }

   // Lets the base class read the injected request context, since the field is private to this
   // subclass.
   @Override
   protected WebServiceContext getWsContext() {
      return wsContext;
   }

   // The container applies this to every business method of the bean, so every web operation,
   // including closeSession and getApiVersions, runs through the inherited logAccess, and whatever
   // logAccess returns or throws becomes the result of the call.
   @AroundInvoke
   private Object interceptor(InvocationContext invocationContext) throws Exception {
      return super.logAccess(invocationContext);
   }

   // Uses the no-argument session() form, so it supplies no new attributes; setSessionParameters,
   // by contrast, builds attributes from the request.
   @Override
   public ViewSettings getSessionParameters() throws SessionClosedException,
         InvalidAccountException,
         UserAlreadyLoggedInException, ServiceUnavailableException, OperationsLimitExceededException, AccessDisallowedException, ServerException, SessionNotInitializedException, UserLimitReachedException {
      return session().getSessionParameters();
   }

   // Created once per class and shared by all bean instances; only setSessionParameters passes it
   // to the validator.
   private static final ValidationFlags DEFAULT_VALIDATION_FLAGS = new ValidationFlags(true);

   @Override
   public void setSessionParameters(@WebParam(name = "viewSettings") ViewSettings viewSettings) throws SessionClosedException,
         InvalidAccountException,
         UserAlreadyLoggedInException, ServiceUnavailableException, OperationsLimitExceededException, AccessDisallowedException, ServerException,
            IncorrectArgumentException,
            MissedArgumentException, UserLimitReachedException {
      // This check must come before the next line, which calls three getters on viewSettings to
      // build the attributes; the name string and the false argument go to the validator
      // unchanged.
      LocalizedValidator.validateArgument(viewSettings, "viewSettings", false, DEFAULT_VALIDATION_FLAGS);
      // Builds attributes from the request's force-logout flag, application type and idle timeout
      // and passes them to session(...), then gives the same viewSettings object to the session,
      // so both steps see identical values.
      session(new SupervisorSessionAttributes(viewSettings.isForceLogoutSession(), viewSettings.getAppType(), viewSettings.getIdleTimeOut())).setSessionParameters(viewSettings);
   }

   @Override
   public Statistics getStatistics(@WebParam(name = "statisticType") StatisticType statisticType,
                                   @WebParam(name = "columnNames") Row columnNames, @WebParam(name = "showOnlyMySkills") Boolean showOnlyMySkills) throws SessionClosedException,
         InvalidAccountException, UserAlreadyLoggedInException, ServiceUnavailableException, OperationsLimitExceededException, AccessDisallowedException, ServerException,
            IncorrectArgumentException, MissedArgumentException, UnknownColumnException, SessionNotInitializedException, UserLimitReachedException {
      // No checking happens here: the declared argument and column faults can only come from the
      // calls on this line or from the interceptor, and a null showOnlyMySkills is passed on as is
      // because the parameter is a boxed Boolean.
      return session().getStatistics(statisticType, columnNames, showOnlyMySkills);
   }

   @Override
   public StatisticsUpdate getStatisticsUpdate(@WebParam(name = "statisticType") StatisticType statisticType,
                                               @WebParam(name = "previousTimestamp") long previousTimestamp,
                                               @WebParam(name = "longPollingTimeout") long longPollingTimeout,
                                               @WebParam(name = "showOnlyMySkills") Boolean showOnlyMySkills)
         throws SessionClosedException, InvalidAccountException, UserAlreadyLoggedInException,
            ServiceUnavailableException, OperationsLimitExceededException, AccessDisallowedException,
            ServerException, IncorrectArgumentException,
            MissedArgumentException, UnknownTimestampException, SessionNotInitializedException,
            StatisticsNotRequestedException, ConfigurationChangedException, UserLimitReachedException {
      // The long-polling form of getStatistics: the client sends the timestamp of its previous
      // result and a wait limit. Both are primitive longs, so they can never be null here, and the
      // session decides how values such as 0 are treated.
      return session().getStatisticsUpdate(statisticType, previousTimestamp, longPollingTimeout, showOnlyMySkills);
   }

   @Override
   public Row getColumnNames(@WebParam(name = "statisticType") StatisticType statisticType)
         throws SessionClosedException,
         InvalidAccountException, UserAlreadyLoggedInException, ServiceUnavailableException, OperationsLimitExceededException, AccessDisallowedException, ServerException, IncorrectArgumentException,
         MissedArgumentException, SessionNotInitializedException, UserLimitReachedException {
      // A plain pass-through; a null statisticType reaches the session unchanged.
      return session().getColumnNames(statisticType);
   }

   @Override
   public StationParameters loginStation(@WebParam(name = "stationName") String stationName,
                                         @WebParam(name = "forceLogoutSession") boolean forceLogoutSession,
                                         @WebParam(name = "appType") String appType,
                                         @WebParam(name = "idleTimeOut") Integer idleTimeOut)
         throws SessionClosedException,
         InvalidAccountException,
         UserAlreadyLoggedInException, ServiceUnavailableException, OperationsLimitExceededException, AccessDisallowedException, ServerException,
            IncorrectArgumentException,
            MissedArgumentException, StationNotFoundException, UserLimitReachedException {
      // The station type comes from a configuration property.
      SupervisorSessionAttributes sessionAttributes = new SupervisorSessionAttributes(forceLogoutSession, stationName, SupervisorWsProperties.loginStationType.get(), appType, idleTimeOut);
      // stationName, forceLogoutSession, appType and idleTimeOut are passed twice: once inside the
      // attributes used to obtain the session, and again to loginStation itself. The attributes
      // also carry the configured station type. idleTimeOut is a boxed Integer, so null is
      // forwarded in both places.
      return session(sessionAttributes).loginStation(stationName, forceLogoutSession, appType, idleTimeOut);
   }

   @Override
   public ConnectStationResult reconnectStation() throws SessionClosedException, InvalidAccountException, UserAlreadyLoggedInException, ServiceUnavailableException, OperationsLimitExceededException,
            AccessDisallowedException,
            ServerException, StationNotLoggedInException, ReconnectStationException, UserLimitReachedException {
      // Takes no arguments, so which station gets reconnected depends only on the state the
      // session already holds.
      return session().reconnectStation();
   }

   @Override
   public void startMonitoring(@WebParam(name = "agentName") String agentName, @WebParam(name = "monitoringMode") MonitoringMode monitoringMode) throws SessionClosedException, InvalidAccountException,
         UserAlreadyLoggedInException, ServiceUnavailableException, OperationsLimitExceededException, AccessDisallowedException, ServerException,
            IncorrectArgumentException,
            MissedArgumentException, StationNotLoggedInException, AgentMonitorException, AgentNotFoundException, UserLimitReachedException {
      // agentName and monitoringMode are forwarded unchanged; stopMonitoring below takes only the
      // agent name, so the mode is not needed to end monitoring.
      session().startMonitoring(agentName, monitoringMode);
   }

   @Override
   public void stopMonitoring(@WebParam(name = "agentName") String agentName) throws SessionClosedException, InvalidAccountException,
         UserAlreadyLoggedInException, ServiceUnavailableException, OperationsLimitExceededException, AccessDisallowedException, ServerException,
            IncorrectArgumentException,
            MissedArgumentException, StationNotLoggedInException, AgentMonitorException, AgentNotFoundException, UserLimitReachedException {
      // Declares the same exceptions as startMonitoring, so monitoring faults are reported the
      // same way for both starting and stopping.
      session().stopMonitoring(agentName);
   }

   @Override
   public Collection<MonitoringSupervisor> getMonitoringSupervisors(@WebParam(name = "agentName") String agentName) throws SessionClosedException, InvalidAccountException,
         UserAlreadyLoggedInException,
         ServiceUnavailableException, OperationsLimitExceededException, AccessDisallowedException, ServerException,
            IncorrectArgumentException,
            MissedArgumentException, StationNotLoggedInException, AgentNotFoundException, UserLimitReachedException {
      // Returns the collection produced by the session directly; this method makes no copy.
      return session().getMonitoringSupervisors(agentName);
   }

   @Override
   public String createChatSession() throws
         SessionClosedException, InvalidAccountException, UserAlreadyLoggedInException,
         ServiceUnavailableException,
         OperationsLimitExceededException, AccessDisallowedException, ServerException, WSChatException,
         SessionNotInitializedException, UserLimitReachedException {
      // The chat operations from here to acceptChatInvite are plain pass-throughs; none of them
      // checks chatId, user or text here, so handling of null or unknown values is left to the
      // session.
      return session().createChatSession();
   }

   @Override
   public void closeChatSession(@WebParam(name = "chatId") String chatId)
         throws InvalidAccountException, UserAlreadyLoggedInException, ServiceUnavailableException,
         OperationsLimitExceededException, AccessDisallowedException, ServerException,
            SessionClosedException, WSChatException, SessionNotInitializedException,
            MissedArgumentException, IncorrectArgumentException, UserLimitReachedException {
      // Unlike createChatSession, this declares the argument exceptions, because a chatId is
      // supplied here.
      session().closeChatSession(chatId);
   }

   @Override
   public void sendChatInvite(@WebParam(name = "chatId") String chatId, @WebParam(name = "user") WSRoledId user)
         throws InvalidAccountException,
         UserAlreadyLoggedInException, ServiceUnavailableException, OperationsLimitExceededException,
         AccessDisallowedException, ServerException, SessionClosedException, WSChatException,
            SessionNotInitializedException,
            MissedArgumentException, IncorrectArgumentException, UserLimitReachedException {
      // The user is given as a WSRoledId, the same type that removeUserFromChat and
      // sendInfoMessage take.
      session().sendChatInvite(chatId, user);
   }


   @Override
   public void removeUserFromChat(@WebParam(name = "chatId") String chatId, @WebParam(name = "user") WSRoledId user)
         throws InvalidAccountException,
         UserAlreadyLoggedInException, ServiceUnavailableException, OperationsLimitExceededException,
            AccessDisallowedException, ServerException, SessionClosedException,
            WSChatException, SessionNotInitializedException, MissedArgumentException, IncorrectArgumentException, UserLimitReachedException {
      // Takes the same chatId and user pair as sendChatInvite and declares the same exceptions.
      session().removeUserFromChat(chatId, user);
   }

   @Override
   public void sendMsgToChat(@WebParam(name = "chatId") String chatId, @WebParam(name = "text") String text)
         throws InvalidAccountException,
         UserAlreadyLoggedInException, ServiceUnavailableException,
         OperationsLimitExceededException, AccessDisallowedException, ServerException, SessionClosedException,
            WSChatException, SessionNotInitializedException, MissedArgumentException, IncorrectArgumentException, UserLimitReachedException {
      // Forwards the text unchanged; any length or content limits are not enforced here.
      session().sendMsgToChat(chatId, text);
   }

   @Override
   public WSChatMessages receiveMessages(@WebParam(name = "previousTimestamp") long previousTimestamp,
                                         @WebParam(name = "longPollingTimeout") long longPollingTimeout)
         throws InvalidAccountException, UserAlreadyLoggedInException, ServiceUnavailableException,
         OperationsLimitExceededException, AccessDisallowedException, ServerException,
         SessionClosedException, SessionNotInitializedException, UserLimitReachedException {
      // Takes no chatId and declares no WSChatException or argument exceptions; it polls with the
      // same previousTimestamp and longPollingTimeout pair as getStatisticsUpdate.
      return session().receiveMessages(previousTimestamp, longPollingTimeout);
   }

   @Override
   public void acceptChatInvite(@WebParam(name = "chatId") String chatId, @WebParam(name = "accepted") boolean accepted) throws
         InvalidAccountException,
         UserAlreadyLoggedInException, ServiceUnavailableException,
         OperationsLimitExceededException, AccessDisallowedException, ServerException, SessionClosedException,
            WSChatException, SessionNotInitializedException,
            MissedArgumentException, IncorrectArgumentException, UserLimitReachedException {
      // The accepted flag is a primitive boolean, so a reply always carries an explicit yes or no.
      session().acceptChatInvite(chatId, accepted);
   }

   @Override
   public Collection<WSUserRoledId> getLoggedInUsers() throws InvalidAccountException, UserAlreadyLoggedInException,
         ServiceUnavailableException, OperationsLimitExceededException, AccessDisallowedException, ServerException, SessionClosedException,
            SessionNotInitializedException, UserLimitReachedException {
      // Returns WSUserRoledId elements, while the chat invite methods take WSRoledId.
      return session().getLoggedInUsers();
   }

   @Override
   public Collection<WSSkill> getMySkillsIds() throws InvalidAccountException, UserAlreadyLoggedInException,
         ServiceUnavailableException, OperationsLimitExceededException, AccessDisallowedException, ServerException, SessionClosedException, SessionNotInitializedException, UserLimitReachedException {
      return session().getMySkillsIds();
   }

   @Override
   public Collection<WSAgentGroup> getMyGroupIds() throws InvalidAccountException, UserAlreadyLoggedInException, ServiceUnavailableException,
         OperationsLimitExceededException, AccessDisallowedException, ServerException, SessionClosedException,
         SessionNotInitializedException, UserLimitReachedException {
      return session().getMyGroupIds();
   }

   // Forwards type, specId and text unchanged; a null type or text reaches the session as is,
   // while specId, being primitive, cannot be null.
   @Override
   public void sendBroadcastMessages(@WebParam(name = "type") BroadcastType type, @WebParam(name = "specId") long specId, @WebParam(name = "text") String text)
         throws
         InvalidAccountException, UserAlreadyLoggedInException, ServiceUnavailableException,
         OperationsLimitExceededException, AccessDisallowedException, ServerException, SessionClosedException, WSChatException,
         SessionNotInitializedException, MissedArgumentException, IncorrectArgumentException, UserLimitReachedException {
      session().sendBroadcastMessages(type, specId, text);
   }

   @Override
   public void sendInfoMessage(@WebParam(name = "user") WSRoledId user, @WebParam(name = "text") String text)
         throws
         InvalidAccountException, UserAlreadyLoggedInException,
         ServiceUnavailableException, OperationsLimitExceededException, AccessDisallowedException,
         ServerException, SessionClosedException,
         WSChatException, SessionNotInitializedException, MissedArgumentException, IncorrectArgumentException, UserLimitReachedException {
      // Declares the same exceptions as the chat calls that take a user and text.
      session().sendInfoMessage(user, text);
   }

   // Has a shorter exception list than most operations here: it omits
   // OperationsLimitExceededException, AccessDisallowedException, ServerException and
   // SessionNotInitializedException.
   public WSUserLimits getUserLimits() throws InvalidAccountException,
         UserAlreadyLoggedInException,
         ServiceUnavailableException, SessionClosedException, UserLimitReachedException {
      return session().getUserLimits();
   }

   // None of the campaign operations declares SessionNotInitializedException or
   // UserLimitReachedException, while the statistics and chat calls declare both; each campaign
   // operation passes the campaign name to the session unchanged.
   @Override
   public void startCampaign(@WebParam(name = "campaignName") String campaignName)
         throws
          InvalidAccountException,
          UserAlreadyLoggedInException,
          ServiceUnavailableException, SessionClosedException, IncorrectArgumentException,
          CampaignNotFoundException, CampaignStateUpdateException, MissedArgumentException, ConcurrentModificationException, OperationsLimitExceededException,
         AccessDisallowedException, ServerException {
      session().startCampaign(campaignName);
   }

   @Override
   public void stopCampaign(@WebParam(name = "campaignName") String campaignName)
         throws
          SessionClosedException,
          InvalidAccountException,
          UserAlreadyLoggedInException, ServiceUnavailableException,
          IncorrectArgumentException, ConcurrentModificationException, CampaignNotFoundException,
          CampaignStateUpdateException, MissedArgumentException, OperationsLimitExceededException,
         AccessDisallowedException, ServerException {
      session().stopCampaign(campaignName);
   }

   // Declares exactly the same exceptions as stopCampaign; only the session method it calls is
   // different.
   @Override
   public void forceStopCampaign(@WebParam(name = "campaignName") String campaignName) throws
          SessionClosedException,
          InvalidAccountException,
          UserAlreadyLoggedInException, ServiceUnavailableException,
          IncorrectArgumentException, ConcurrentModificationException, CampaignNotFoundException,
          CampaignStateUpdateException, MissedArgumentException, OperationsLimitExceededException,
         AccessDisallowedException, ServerException {
      session().forceStopCampaign(campaignName);
   }

   // Declares the same exceptions as stopCampaign, plus WrongCampaignTypeException.
   @Override
   public void resetCampaign(@WebParam(name = "campaignName") String campaignName)
         throws
          SessionClosedException,
          InvalidAccountException,
          UserAlreadyLoggedInException,
          ServiceUnavailableException, IncorrectArgumentException, ConcurrentModificationException,
          CampaignNotFoundException, CampaignStateUpdateException,
          MissedArgumentException, WrongCampaignTypeException, OperationsLimitExceededException,
         AccessDisallowedException, ServerException {
      session().resetCampaign(campaignName);
   }

   // Declares WrongCampaignStateException and DispositionNotFoundException instead of
   // CampaignStateUpdateException. This method does not check the order of after and before, and
   // does not check dispositions for null or empty; the collection is passed to the session by
   // reference.
   @Override
   public void resetCampaignDispositions(@WebParam(name = "campaignName") String campaignName, @WebParam(name = "dispositions") Collection<String> dispositions,
                                         @WebParam(name = "after") Date after, @WebParam(name = "before") Date before)
         throws
         SessionClosedException,
         InvalidAccountException,
         UserAlreadyLoggedInException, ServiceUnavailableException,
         IncorrectArgumentException, ConcurrentModificationException, CampaignNotFoundException,
         WrongCampaignStateException, MissedArgumentException, OperationsLimitExceededException,
         AccessDisallowedException, ServerException, DispositionNotFoundException {
      session().resetCampaignDispositions(campaignName, dispositions, after, before);
   }

   @Override
   public void closeSession() {
      // Declares no checked exceptions and does not call session() here; the inherited
      // doCloseSession does all the closing.
      super.doCloseSession();
   }

   @Override
   public Collection<LimitTimeoutState> getCallCountersState() throws SessionClosedException, InvalidAccountException,
         UserAlreadyLoggedInException, ServiceUnavailableException, IncorrectArgumentException, OperationsLimitExceededException, AccessDisallowedException, ServerException {
      // Served by the base class without calling session(). Unlike most operations, it declares
      // neither SessionNotInitializedException nor UserLimitReachedException.
      return super.getCallCountersStates();
   }

   @Override
   public Collection<SupervisorPermission> getMyPermissions()
         throws
          InvalidAccountException,
          UserAlreadyLoggedInException,
          ServiceUnavailableException, SessionClosedException, OperationsLimitExceededException,
         AccessDisallowedException, ServerException, SessionNotInitializedException {
      // Declares SessionNotInitializedException but not UserLimitReachedException, unlike
      // getDispositionsNames below.
      return session().getMyPermissions();
   }

   @Override
   public Collection<String> getDispositionsNames() throws SessionClosedException, InvalidAccountException,
         UserAlreadyLoggedInException, ServiceUnavailableException, OperationsLimitExceededException, AccessDisallowedException, ServerException, SessionNotInitializedException, UserLimitReachedException {
      return session().getDispositionsNames();
   }

   @Override
   public Versions getApiVersions() throws SessionClosedException, InvalidAccountException,
         UserAlreadyLoggedInException, ServiceUnavailableException, RemoteException, MissedArgumentException, IncorrectArgumentException, ServerException, OperationsLimitExceededException,
         AccessDisallowedException {
      // Builds a new Versions object on each call and never calls session(), although the
      // around-invoke interceptor still wraps the call.
      return new Versions();
   }
}
