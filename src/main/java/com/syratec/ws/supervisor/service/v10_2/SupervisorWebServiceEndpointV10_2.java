/*
 * Exposes supervisor operations as a SOAP service: statistics, station login and agent monitoring,
 * chat and broadcast messages, campaign control and permission queries. Each operation forwards
 * its arguments to a session object obtained from the inherited session() helpers. The constructor
 * gives the superclass a statistics holder and a session manager looked up by name. The
 * container-injected web service context reaches the superclass through getWsContext. Every
 * business call passes through the around-invoke method into the inherited logAccess. Only
 * setSessionParameters and loginStation supply attributes when fetching the session, and
 * getApiVersions never fetches one at all.
 */
package com.syratec.ws.supervisor.service.v10_2;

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
import com.syratec.ws.supervisor.service.v10_1.SupervisorPermission;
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
 * Because the bean is stateless, the container may route any call to any pooled instance, so no
 * caller data is kept in fields and each operation fetches its session anew. Only callers in the
 * DomainSupervisor role may invoke the operations. With bean-managed transactions the container
 * starts no transaction around these methods. Faults leaving the service pass through
 * FaultOutInterceptor, and message handlers come from the handler-chain file, resolved relative to
 * this class.
 */
@Stateless
@RolesAllowed("DomainSupervisor")
@TransactionManagement(TransactionManagementType.BEAN) @WebService(name="WsSupervisor", serviceName="WsSupervisorService", portName="WsSupervisorPort", targetNamespace="http://service.supervisor.ws.syratec.com/")
@WSDLDocumentation("Web service to automate VCC Supervisor actions.Version [13.0.00/10_2]")
@OutFaultInterceptors(classes = FaultOutInterceptor.class)
@HandlerChain(file="../handler-chain.xml")
public class SupervisorWebServiceEndpointV10_2 extends AbstractWebServiceEndpoint<SupervisorSession, SupervisorSessionAttributes> implements SupervisorWebServiceV10_2, com.syratec.ws.service.WebService {
	/**
	 * Holds the same text as the WSDLDocumentation annotation above, but the annotation repeats it
	 * as a separate literal, so editing one leaves the other unchanged.
	 */
	public static final String DOC_WS_SUPERVISOR = "Web service to automate VCC Supervisor actions.Version [13.0.00/10_2]";

	/**
	 * Resource injection happens after the constructor has run, so this context cannot be handed
	 * to super(...); the superclass reaches it through getWsContext instead.
	 */
	@Resource private WebServiceContext wsContext;

	public SupervisorWebServiceEndpointV10_2() {
		// The manager lookup runs for every instance the container creates. If the service
		// registered under that name is not a SupervisorSessionManagerService, the cast fails and
		// the instance cannot be built.
		super(WebSupervisorStatisticsHolder.instance, getManager());
	}

	/**
	 * Static because it is called inside the super(...) argument list, where Java allows no use of
	 * the instance yet.
	 */
	private static SupervisorSessionManagerService getManager() {
		return (SupervisorSessionManagerService) VccServiceUtils.getService("SupervisorWSSessionManager");
	}

	@Override
	protected WebServiceContext getWsContext() {
		return wsContext;
	}

	/**
	 * The container calls this around each business method of the bean. Whatever logAccess returns
	 * is what the SOAP caller receives, and any exception it throws becomes the operation's
	 * failure.
	 */
	@AroundInvoke
	private Object interceptor(InvocationContext invocationContext) throws Exception {
		return super.logAccess(invocationContext);
	}

	@Override
	public ViewSettings getSessionParameters() throws SessionClosedException, InvalidAccountException, UserAlreadyLoggedInException, ServiceUnavailableException, OperationsLimitExceededException, AccessDisallowedException, ServerException, SessionNotInitializedException, UserLimitReachedException {
		return session().getSessionParameters();
	}

	/**
	 * Built once and shared by every instance and every call. In the code shown it is only passed
	 * to the validator in setSessionParameters.
	 */
	private static final ValidationFlags DEFAULT_VALIDATION_FLAGS = new ValidationFlags(true);

	@Override
	public void setSessionParameters(@WebParam(name = "viewSettings") ViewSettings viewSettings) throws SessionClosedException, InvalidAccountException, UserAlreadyLoggedInException, ServiceUnavailableException, OperationsLimitExceededException, AccessDisallowedException, ServerException, IncorrectArgumentException, MissedArgumentException, UserLimitReachedException {
		// Must stay ahead of the next statement, which reads three getters from viewSettings to
		// build the session attributes.
		LocalizedValidator.validateArgument(viewSettings, "viewSettings",false, DEFAULT_VALIDATION_FLAGS);

		// The attributes copy forceLogoutSession, appType and idleTimeOut out of the same
		// viewSettings that is then handed whole to the session. The session is therefore fetched
		// with those values before the settings are applied to it.
		session(new SupervisorSessionAttributes(viewSettings.isForceLogoutSession(), viewSettings.getAppType(), viewSettings.getIdleTimeOut()))
				.setSessionParameters(viewSettings);
	}

	@Override
	public Statistics getStatistics(@WebParam(name = "statisticType") StatisticType statisticType, @WebParam(name = "columnNames") Row columnNames, @WebParam(name = "showOnlyMySkills") Boolean showOnlyMySkills) throws SessionClosedException, InvalidAccountException, UserAlreadyLoggedInException, ServiceUnavailableException, OperationsLimitExceededException, AccessDisallowedException, ServerException, IncorrectArgumentException, MissedArgumentException, UnknownColumnException, SessionNotInitializedException, UserLimitReachedException {
		// The arguments are passed on as received, with no check in this method. showOnlyMySkills
		// is a boxed Boolean, so it can arrive null.
		return session().getStatistics(statisticType, columnNames, showOnlyMySkills);
	}

	@Override
	public StatisticsUpdate getStatisticsUpdate(@WebParam(name = "statisticType") StatisticType statisticType, @WebParam(name = "previousTimestamp") long previousTimestamp, @WebParam(name = "longPollingTimeout") long longPollingTimeout, @WebParam(name = "showOnlyMySkills") Boolean showOnlyMySkills) throws SessionClosedException, InvalidAccountException, UserAlreadyLoggedInException, ServiceUnavailableException, OperationsLimitExceededException, AccessDisallowedException, ServerException, IncorrectArgumentException, MissedArgumentException, UnknownTimestampException, SessionNotInitializedException, StatisticsNotRequestedException, ConfigurationChangedException, UserLimitReachedException {
		// previousTimestamp and longPollingTimeout are primitive longs, so they can never be null
		// here. Both reach the session unchanged, along with the possibly null showOnlyMySkills.
		return session().getStatisticsUpdate(statisticType, previousTimestamp, longPollingTimeout, showOnlyMySkills);
	}

	@Override
	public Row getColumnNames(@WebParam(name = "statisticType") StatisticType statisticType) throws SessionClosedException, InvalidAccountException, UserAlreadyLoggedInException, ServiceUnavailableException, OperationsLimitExceededException, AccessDisallowedException, ServerException, IncorrectArgumentException, MissedArgumentException, SessionNotInitializedException, UserLimitReachedException {
		return session().getColumnNames(statisticType);
	}

	@Override
	public StationParameters loginStation(@WebParam(name = "stationName") String stationName, @WebParam(name = "forceLogoutSession") boolean forceLogoutSession, @WebParam(name = "appType") String appType, @WebParam(name = "idleTimeOut") Integer idleTimeOut) throws SessionClosedException, InvalidAccountException, UserAlreadyLoggedInException, ServiceUnavailableException, OperationsLimitExceededException, AccessDisallowedException, ServerException, IncorrectArgumentException, MissedArgumentException, StationNotFoundException, UserLimitReachedException {
		// Unlike setSessionParameters, these attributes also carry the station name and the
		// station type, read from SupervisorWsProperties.loginStationType on every call. The same
		// station name, force flag, appType and idleTimeOut are then passed again to loginStation
		// itself, after the session has been fetched with the attributes.
		SupervisorSessionAttributes sessionAttributes = new SupervisorSessionAttributes(forceLogoutSession, stationName, SupervisorWsProperties.loginStationType.get(), appType, idleTimeOut);

		return session(sessionAttributes).loginStation(stationName, forceLogoutSession, appType, idleTimeOut);
	}

	@Override
	public ConnectStationResult reconnectStation() throws SessionClosedException, InvalidAccountException, UserAlreadyLoggedInException, ServiceUnavailableException, OperationsLimitExceededException, AccessDisallowedException, ServerException, StationNotLoggedInException, ReconnectStationException, UserLimitReachedException {
		// Takes no arguments, so reconnecting relies entirely on what the session obtained from
		// the bare session() call already holds.
		return session().reconnectStation();
	}

	@Override
	public void startMonitoring(@WebParam(name = "agentName") String agentName, @WebParam(name = "monitoringMode") MonitoringMode monitoringMode) throws SessionClosedException, InvalidAccountException, UserAlreadyLoggedInException, ServiceUnavailableException, OperationsLimitExceededException, AccessDisallowedException, ServerException, IncorrectArgumentException, MissedArgumentException, StationNotLoggedInException, AgentMonitorException, AgentNotFoundException, UserLimitReachedException {
		// Starting and stopping monitoring are separate calls keyed only by agentName. This class
		// keeps no record of which agents are being monitored.
		session().startMonitoring(agentName, monitoringMode);
	}

	@Override
	public void stopMonitoring(@WebParam(name = "agentName") String agentName) throws SessionClosedException, InvalidAccountException, UserAlreadyLoggedInException, ServiceUnavailableException, OperationsLimitExceededException, AccessDisallowedException, ServerException, IncorrectArgumentException, MissedArgumentException, StationNotLoggedInException, AgentMonitorException, AgentNotFoundException, UserLimitReachedException {
		session().stopMonitoring(agentName);
	}

	@Override
	public Collection<MonitoringSupervisor> getMonitoringSupervisors(@WebParam(name = "agentName") String agentName) throws SessionClosedException, InvalidAccountException, UserAlreadyLoggedInException, ServiceUnavailableException, OperationsLimitExceededException, AccessDisallowedException, ServerException, IncorrectArgumentException, MissedArgumentException, StationNotLoggedInException, AgentNotFoundException, UserLimitReachedException {
		// Forwards agentName as received; the returned collection comes straight from the session.
		return session().getMonitoringSupervisors(agentName);
	}

	@Override
	public String createChatSession() throws SessionClosedException, InvalidAccountException, UserAlreadyLoggedInException, ServiceUnavailableException, OperationsLimitExceededException, AccessDisallowedException, ServerException, WSChatException, SessionNotInitializedException, UserLimitReachedException {
		// The returned String is passed back as is; this class does not track chat identifiers
		// between calls.
		return session().createChatSession();
	}

	@Override
	public void closeChatSession(@WebParam(name = "chatId") String chatId) throws InvalidAccountException, UserAlreadyLoggedInException, ServiceUnavailableException, OperationsLimitExceededException, AccessDisallowedException, ServerException, SessionClosedException, WSChatException, SessionNotInitializedException, MissedArgumentException, IncorrectArgumentException, UserLimitReachedException {
		// chatId reaches the session unchanged, and the chat operations below do the same with
		// their chatId, user and text arguments.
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
		// Uses the same primitive timestamp and timeout pair as getStatisticsUpdate, forwarded
		// untouched, so neither can be null.
		return session().receiveMessages(previousTimestamp, longPollingTimeout);
	}

	@Override
	public void acceptChatInvite(@WebParam(name = "chatId") String chatId, @WebParam(name = "accepted") boolean accepted) throws InvalidAccountException, UserAlreadyLoggedInException, ServiceUnavailableException, OperationsLimitExceededException, AccessDisallowedException, ServerException, SessionClosedException, WSChatException, SessionNotInitializedException, MissedArgumentException, IncorrectArgumentException, UserLimitReachedException {
		session().acceptChatInvite(chatId, accepted);
	}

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

	@Override
	public void sendBroadcastMessages(@WebParam(name = "type") BroadcastType type, @WebParam(name = "specId") long specId, @WebParam(name = "text") String text) throws InvalidAccountException, UserAlreadyLoggedInException, ServiceUnavailableException, OperationsLimitExceededException, AccessDisallowedException, ServerException, SessionClosedException, WSChatException, SessionNotInitializedException, MissedArgumentException, IncorrectArgumentException, UserLimitReachedException {
		// specId is a primitive long forwarded together with type; nothing here checks that the id
		// fits the chosen broadcast type.
		session().sendBroadcastMessages(type,specId, text);
	}

	@Override
	public void sendInfoMessage(@WebParam(name = "user") WSRoledId user, @WebParam(name = "text") String text) throws InvalidAccountException, UserAlreadyLoggedInException, ServiceUnavailableException, OperationsLimitExceededException, AccessDisallowedException, ServerException, SessionClosedException, WSChatException, SessionNotInitializedException, MissedArgumentException, IncorrectArgumentException, UserLimitReachedException {
		session().sendInfoMessage(user, text);
	}

	@Override
	public WSUserLimits getUserLimits() throws InvalidAccountException, UserAlreadyLoggedInException, ServiceUnavailableException, SessionClosedException, UserLimitReachedException {
		// Declares a narrower exception list than most operations. Under JAX-WS the checked
		// exceptions in a throws clause are published as the operation's faults, so this list
		// defines which faults clients see here.
		return session().getUserLimits();
	}

	@Override
	public void startCampaign(@WebParam(name = "campaignName") String campaignName) throws InvalidAccountException, UserAlreadyLoggedInException, ServiceUnavailableException, SessionClosedException, IncorrectArgumentException, CampaignNotFoundException, CampaignStateUpdateException, MissedArgumentException, ConcurrentModificationException, OperationsLimitExceededException, AccessDisallowedException, ServerException {
		// Each of the four campaign operations takes only a name and delegates directly. None of
		// them declares SessionNotInitializedException or UserLimitReachedException, unlike the
		// statistics and chat operations.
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

	@Override
	public void resetCampaign(@WebParam(name = "campaignName") String campaignName) throws SessionClosedException, InvalidAccountException, UserAlreadyLoggedInException, ServiceUnavailableException, IncorrectArgumentException, ConcurrentModificationException, CampaignNotFoundException, CampaignStateUpdateException, MissedArgumentException, WrongCampaignTypeException, OperationsLimitExceededException, AccessDisallowedException, ServerException {
		session().resetCampaign(campaignName);
	}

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
		// The disposition names and both dates are passed as received. Either Date may be null at
		// this point, and nothing here checks that after precedes before.
		session().resetCampaignDispositions(campaignName, dispositions, after, before);
	}

	@Override
	public void closeSession() {
		// Declares no exceptions, so anything doCloseSession reports to the caller must be an
		// unchecked exception.
		doCloseSession();
	}

	@Override
	public Collection<LimitTimeoutState> getCallCountersState() throws SessionClosedException, InvalidAccountException, UserAlreadyLoggedInException, ServiceUnavailableException, IncorrectArgumentException, OperationsLimitExceededException, AccessDisallowedException, ServerException {
		// Calls the inherited getCallCountersStates instead of a session method.
		return super.getCallCountersStates();
	}

	@Override
	public Collection<SupervisorPermission> getMyPermissions() throws InvalidAccountException, UserAlreadyLoggedInException, ServiceUnavailableException, SessionClosedException, OperationsLimitExceededException,
																	  AccessDisallowedException, ServerException, SessionNotInitializedException {
		// Each permission from the session is converted twice: first by the v11
		// SupervisorPermission.convert, then by the imported v10_1 convert. A value must therefore
		// map through both versions. CommonUtils.convertCollectionNoNulls applies the lambda to
		// each element.
		return CommonUtils.convertCollectionNoNulls(session().getMyPermissions(), p->SupervisorPermission.convert(com.syratec.ws.supervisor.service.v11.SupervisorPermission.convert(p)));
	}

	@Override
	public Collection<String> getDispositionsNames() throws SessionClosedException, InvalidAccountException,
																   UserAlreadyLoggedInException, ServiceUnavailableException,
																   OperationsLimitExceededException, AccessDisallowedException,
																   ServerException, SessionNotInitializedException, UserLimitReachedException {
		return session().getDispositionsNames();
	}

	@Override
	public Versions getApiVersions() throws SessionClosedException, InvalidAccountException, UserAlreadyLoggedInException, ServiceUnavailableException, RemoteException, MissedArgumentException, IncorrectArgumentException, ServerException, OperationsLimitExceededException, AccessDisallowedException {
		// Builds a fresh Versions without calling session(), so this operation reads nothing from
		// the caller's session even though it declares session-related exceptions.
		return new Versions();
	}
}
