/*
 * Exposes supervisor actions as a stateless SOAP endpoint for the version 3 contract, open only to
 * callers in the DomainSupervisor role. Most operations ask the inherited session() helper for a
 * SupervisorSession and forward their arguments to it unchanged. setSessionParameters and
 * loginStation instead build SupervisorSessionAttributes from their arguments and pass them to
 * session(attributes), so force-logout, application type and idle timeout reach the session only
 * through those two calls. Each business call first passes through the @AroundInvoke method, which
 * hands it to the inherited logAccess. Outgoing faults are routed through FaultOutInterceptor.
 */
package com.syratec.ws.supervisor.service.v3;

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
 * Bean-managed transactions mean the container starts no transaction around these calls, so any
 * transactional work is left to the session code. The fixed wsdlLocation must stay in step with
 * the SupervisorWebServiceV3 interface, because the published WSDL file is served instead of one
 * generated from the class. The handler chain path is resolved relative to this class's package.
 */
@Stateless
@WebService(name = "WsSupervisor", serviceName = "WsSupervisorService", portName = "WsSupervisorPort", targetNamespace = "http://service.supervisor.ws.syratec.com/", wsdlLocation = "WEB-INF/wsdl/WsSupervisorServiceV3.wsdl")
@TransactionManagement(TransactionManagementType.BEAN)
@HandlerChain(file = "../handler-chain.xml")
@RolesAllowed(value = "DomainSupervisor")
@WSDLDocumentation(value = "Web service to automate VCC Supervisor actions.Version [13.0.00/3]")
@OutFaultInterceptors(classes = {FaultOutInterceptor.class})
public class SupervisorWebServiceEndpointV3 extends AbstractWebServiceEndpoint<SupervisorSession, SupervisorSessionAttributes>
		implements SupervisorWebServiceV3, com.syratec.ws.service.WebService {

	// the same as DOC_WS_SUPERVISOR annotation value
	public final static String DOC_WS_SUPERVISOR = "Web service to automate VCC Supervisor actions.Version [13.0.00/3]";

	// Injected by the container for each request and given to the base class through getWsContext,
	// so the container must inject it before any endpoint method runs.
	@Resource
	private WebServiceContext wsContext;

	// The base class receives the shared statistics holder and the session manager, so every
	// instance of this bean reports into the same WebSupervisorStatisticsHolder.instance.
	public SupervisorWebServiceEndpointV3() {
		super(WebSupervisorStatisticsHolder.instance, getManager());
	}

	// Static because it is called inside the super(...) argument list, where instance methods
	// cannot yet be used. It looks up the service registered under "SupervisorWSSessionManager"
	// and casts it, so an object of another type there fails with ClassCastException when the
	// endpoint is constructed.
	private static SupervisorSessionManagerService getManager() {
		return (SupervisorSessionManagerService) VccServiceUtils.getService("SupervisorWSSessionManager");
	}

	// Lets the base class reach the injected request context without holding its own reference.
	@Override
	protected WebServiceContext getWsContext() {
		return wsContext;
	}

	// Must return the value from logAccess, because that value becomes the business method's
	// result for the caller. Exceptions thrown by the wrapped call propagate unchanged through the
	// throws Exception clause.
	@AroundInvoke
	private Object interceptor(InvocationContext invocationContext) throws Exception {
		return super.logAccess(invocationContext);
	}

	// Uses the no-argument session(), so it passes no new attributes and works with whatever
	// session state the base class resolves for this caller.
	@Override
	public ViewSettings getSessionParameters() throws SessionClosedException, InvalidAccountException, UserAlreadyLoggedInException, ServiceUnavailableException, OperationsLimitExceededException, AccessDisallowedException, ServerException, SessionNotInitializedException, UserLimitReachedException {

		return session().getSessionParameters();
	}

	// Built once and shared by all calls to setSessionParameters, the only method here that uses
	// it.
	private final static ValidationFlags DEFAULT_VALIDATION_FLAGS = new ValidationFlags(true);

	@Override
	public void setSessionParameters(@WebParam(name = "viewSettings") ViewSettings viewSettings)
			throws SessionClosedException, InvalidAccountException, UserAlreadyLoggedInException, ServiceUnavailableException, OperationsLimitExceededException, AccessDisallowedException, ServerException, IncorrectArgumentException, MissedArgumentException, UserLimitReachedException {
		// Runs before viewSettings is dereferenced on the next line, so an argument rejected by
		// the validator surfaces as one of the declared argument exceptions instead of a failure
		// while the attributes are built.
		LocalizedValidator.validateArgument(viewSettings, "viewSettings", false, DEFAULT_VALIDATION_FLAGS);

		// isForceLogoutSession() returns a Boolean and booleanValue() unboxes it, so a null value
		// there throws NullPointerException at this point unless the validator has already
		// rejected it. This three-argument attributes form carries no station name, unlike the one
		// built in loginStation.
		session(new SupervisorSessionAttributes(viewSettings.isForceLogoutSession().booleanValue(), viewSettings.getAppType(), viewSettings.getIdleTimeOut())).setSessionParameters(viewSettings);
	}

	@Override
	public Statistics getStatistics(
			@WebParam(name = "statisticType") StatisticType statisticType,
			@WebParam(name = "columnNames") Row columnNames)
			throws SessionClosedException, InvalidAccountException, UserAlreadyLoggedInException, ServiceUnavailableException, OperationsLimitExceededException, AccessDisallowedException, ServerException, IncorrectArgumentException, MissedArgumentException, UnknownColumnException, SessionNotInitializedException, UserLimitReachedException {

		// Forwards with a fixed false third argument. getStatisticsUpdate passes the same
		// constant, so both statistics calls in this version behave alike on that flag.
		return session().getStatistics(statisticType, columnNames, false);
	}

	@Override
	public StatisticsUpdate getStatisticsUpdate(
			@WebParam(name = "statisticType") StatisticType statisticType,
			@WebParam(name = "previousTimestamp") long previousTimestamp,
			@WebParam(name = "longPollingTimeout") long longPollingTimeout)
			throws SessionClosedException, InvalidAccountException, UserAlreadyLoggedInException, ServiceUnavailableException, OperationsLimitExceededException, AccessDisallowedException, ServerException, IncorrectArgumentException, MissedArgumentException, UnknownTimestampException, SessionNotInitializedException, StatisticsNotRequestedException, ConfigurationChangedException, UserLimitReachedException {

		// previousTimestamp and longPollingTimeout go to the session as given, with the same fixed
		// false flag as getStatistics. Any check on an unknown timestamp or a non-positive timeout
		// is left to the session.
		return session().getStatisticsUpdate(statisticType, previousTimestamp, longPollingTimeout, false);
	}

	@Override
	public Row getColumnNames(
			@WebParam(name = "statisticType") StatisticType statisticType)
			throws SessionClosedException, InvalidAccountException, UserAlreadyLoggedInException, ServiceUnavailableException, OperationsLimitExceededException, AccessDisallowedException, ServerException, IncorrectArgumentException, MissedArgumentException, SessionNotInitializedException, UserLimitReachedException {

		// Takes only the statistic type and returns the column names as a Row, the same type
		// getStatistics accepts as its columnNames argument.
		return session().getColumnNames(statisticType);
	}

	// Unlike most methods here, it creates the session context from the call's own arguments
	// rather than using the plain session().
	@Override
	public StationParameters loginStation(
			@WebParam(name = "stationName") String stationName,
			@WebParam(name = "forceLogoutSession") boolean forceLogoutSession,
			@WebParam(name = "appType") String appType,
			@WebParam(name = "idleTimeOut") Integer idleTimeOut)
			throws SessionClosedException, InvalidAccountException, UserAlreadyLoggedInException, ServiceUnavailableException, OperationsLimitExceededException, AccessDisallowedException, ServerException, IncorrectArgumentException, MissedArgumentException, StationNotFoundException, UserLimitReachedException {

		// The five-argument form adds the station name and the configured login station type, read
		// through SupervisorWsProperties.loginStationType.get() on each call. idleTimeOut is an
		// Integer and is passed on even when null.
		SupervisorSessionAttributes sessionAttributes = new SupervisorSessionAttributes(forceLogoutSession, stationName, SupervisorWsProperties.loginStationType.get(), appType, idleTimeOut);

		// The same stationName, forceLogoutSession, appType and idleTimeOut go both into the
		// attributes and into loginStation itself, so the two must describe the same login.
		return session(sessionAttributes).loginStation(stationName, forceLogoutSession, appType, idleTimeOut);
	}

	// Takes no arguments and uses the plain session(), so it reuses station details already held
	// by the caller's session.
	@Override
	public ConnectStationResult reconnectStation()
			throws SessionClosedException, InvalidAccountException, UserAlreadyLoggedInException, ServiceUnavailableException, OperationsLimitExceededException, AccessDisallowedException, ServerException, StationNotLoggedInException, ReconnectStationException, UserLimitReachedException {

		return session().reconnectStation();
	}

	// agentName and monitoringMode go to the session unchecked; argument validation and agent
	// lookup happen there.
	@Override
	public void startMonitoring(
			@WebParam(name = "agentName") String agentName,
			@WebParam(name = "monitoringMode") MonitoringMode monitoringMode)
			throws SessionClosedException, InvalidAccountException, UserAlreadyLoggedInException, ServiceUnavailableException, OperationsLimitExceededException, AccessDisallowedException, ServerException, IncorrectArgumentException, MissedArgumentException, StationNotLoggedInException, AgentMonitorException, AgentNotFoundException, UserLimitReachedException {

		session().startMonitoring(agentName, monitoringMode);
	}

	// Takes only the agent name and leaves the monitoring mode chosen in startMonitoring to the
	// session.
	@Override
	public void stopMonitoring(@WebParam(name = "agentName") String agentName)
			throws SessionClosedException, InvalidAccountException, UserAlreadyLoggedInException, ServiceUnavailableException, OperationsLimitExceededException, AccessDisallowedException, ServerException, IncorrectArgumentException, MissedArgumentException, StationNotLoggedInException, AgentMonitorException, AgentNotFoundException, UserLimitReachedException {

		session().stopMonitoring(agentName);
	}

	// Returns the collection produced by the session for the named agent without filtering it
	// here.
	@Override
	public Collection<MonitoringSupervisor> getMonitoringSupervisors(
			@WebParam(name = "agentName") String agentName)
			throws SessionClosedException, InvalidAccountException, UserAlreadyLoggedInException, ServiceUnavailableException, OperationsLimitExceededException, AccessDisallowedException, ServerException, IncorrectArgumentException, MissedArgumentException, StationNotLoggedInException, AgentNotFoundException, UserLimitReachedException {

		return session().getMonitoringSupervisors(agentName);
	}

	// The returned string is the chatId that closeChatSession, sendChatInvite, removeUserFromChat,
	// sendMsgToChat and acceptChatInvite expect.
	@Override
	public String createChatSession()
			throws SessionClosedException, InvalidAccountException, UserAlreadyLoggedInException, ServiceUnavailableException, OperationsLimitExceededException, AccessDisallowedException, ServerException, WSChatException, SessionNotInitializedException, UserLimitReachedException {

		return session().createChatSession();
	}

	// Passes chatId on as given; checks for a missing or wrong id are left to the session.
	@Override
	public void closeChatSession(@WebParam(name = "chatId") String chatId)
			throws InvalidAccountException, UserAlreadyLoggedInException, ServiceUnavailableException, OperationsLimitExceededException, AccessDisallowedException, ServerException, SessionClosedException, WSChatException, SessionNotInitializedException, MissedArgumentException, IncorrectArgumentException, UserLimitReachedException {

		session().closeChatSession(chatId);
	}

	// user is a WSRoledId, the same type removeUserFromChat and sendInfoMessage take to name a
	// participant.
	@Override
	public void sendChatInvite(@WebParam(name = "chatId") String chatId, @WebParam(name = "user") WSRoledId user)
			throws InvalidAccountException, UserAlreadyLoggedInException, ServiceUnavailableException, OperationsLimitExceededException, AccessDisallowedException, ServerException, SessionClosedException, WSChatException, SessionNotInitializedException, MissedArgumentException, IncorrectArgumentException, UserLimitReachedException {

		session().sendChatInvite(chatId, user);
	}

	// Mirrors sendChatInvite with the same chatId and user arguments and the same declared
	// exceptions.
	@Override
	public void removeUserFromChat(@WebParam(name = "chatId") String chatId, @WebParam(name = "user") WSRoledId user)
			throws InvalidAccountException, UserAlreadyLoggedInException, ServiceUnavailableException, OperationsLimitExceededException, AccessDisallowedException, ServerException, SessionClosedException, WSChatException, SessionNotInitializedException, MissedArgumentException, IncorrectArgumentException, UserLimitReachedException {

		session().removeUserFromChat(chatId, user);
	}

	// chatId and text are passed on in that order, with no trimming or length check here.
	@Override
	public void sendMsgToChat(@WebParam(name = "chatId") String chatId, @WebParam(name = "text") String text)
			throws InvalidAccountException, UserAlreadyLoggedInException, ServiceUnavailableException, OperationsLimitExceededException, AccessDisallowedException, ServerException, SessionClosedException, WSChatException, SessionNotInitializedException, MissedArgumentException, IncorrectArgumentException, UserLimitReachedException {

		session().sendMsgToChat(chatId, text);
	}

	// Declares no argument or chat exceptions, so any check on previousTimestamp and
	// longPollingTimeout is left to the session.
	@Override
	public WSChatMessages receiveMessages(@WebParam(name = "previousTimestamp") long previousTimestamp, @WebParam(name = "longPollingTimeout") long longPollingTimeout)
			throws InvalidAccountException, UserAlreadyLoggedInException, ServiceUnavailableException, OperationsLimitExceededException, AccessDisallowedException, ServerException, SessionClosedException, SessionNotInitializedException, UserLimitReachedException {

		return session().receiveMessages(previousTimestamp, longPollingTimeout);
	}

	// The accepted flag is passed straight through, so one call handles both answers to an
	// invitation for the given chatId.
	@Override
	public void acceptChatInvite(@WebParam(name = "chatId") String chatId, @WebParam(name = "accepted") boolean accepted)
			throws InvalidAccountException, UserAlreadyLoggedInException, ServiceUnavailableException, OperationsLimitExceededException, AccessDisallowedException, ServerException, SessionClosedException, WSChatException, SessionNotInitializedException, MissedArgumentException, IncorrectArgumentException, UserLimitReachedException {

		session().acceptChatInvite(chatId, accepted);
	}

	// Returns WSUserRoledId values, a different type from the WSRoledId that the chat and
	// info-message methods accept.
	@Override
	public Collection<WSUserRoledId> getLoggedInUsers()
			throws InvalidAccountException, UserAlreadyLoggedInException, ServiceUnavailableException, OperationsLimitExceededException, AccessDisallowedException, ServerException, SessionClosedException, SessionNotInitializedException, UserLimitReachedException {

		return session().getLoggedInUsers();
	}

	// Reads from the caller's session with no arguments, so the result depends only on the
	// session.
	@Override
	public Collection<WSSkill> getMySkillsIds()
			throws InvalidAccountException, UserAlreadyLoggedInException, ServiceUnavailableException, OperationsLimitExceededException, AccessDisallowedException, ServerException, SessionClosedException, SessionNotInitializedException, UserLimitReachedException {

		return session().getMySkillsIds();
	}

	// Like getMySkillsIds, it takes no arguments and returns the session's collection unchanged.
	@Override
	public Collection<WSAgentGroup> getMyGroupIds()
			throws InvalidAccountException, UserAlreadyLoggedInException, ServiceUnavailableException, OperationsLimitExceededException, AccessDisallowedException, ServerException, SessionClosedException, SessionNotInitializedException, UserLimitReachedException {

		return session().getMyGroupIds();
	}

	// type, specId and text go to the session unchanged; how specId is read for each BroadcastType
	// is decided there.
	@Override
	public void sendBroadcastMessages(@WebParam(name = "type") BroadcastType type, @WebParam(name = "specId") long specId, @WebParam(name = "text") String text)
			throws InvalidAccountException, UserAlreadyLoggedInException, ServiceUnavailableException, OperationsLimitExceededException, AccessDisallowedException, ServerException, SessionClosedException, WSChatException, SessionNotInitializedException, MissedArgumentException, IncorrectArgumentException, UserLimitReachedException {

		session().sendBroadcastMessages(type, specId, text);
	}

	// Sends text to a single WSRoledId, unlike sendBroadcastMessages, which targets by type and
	// id.
	@Override
	public void sendInfoMessage(@WebParam(name = "user") WSRoledId user, @WebParam(name = "text") String text)
			throws InvalidAccountException, UserAlreadyLoggedInException, ServiceUnavailableException, OperationsLimitExceededException, AccessDisallowedException, ServerException, SessionClosedException, WSChatException, SessionNotInitializedException, MissedArgumentException, IncorrectArgumentException, UserLimitReachedException {

		session().sendInfoMessage(user, text);
	}

	// Declares a shorter list of exceptions than most methods here; it has neither
	// OperationsLimitExceededException nor AccessDisallowedException.
	@Override
	public WSUserLimits getUserLimits() throws InvalidAccountException, UserAlreadyLoggedInException, ServiceUnavailableException, SessionClosedException, UserLimitReachedException {

		return session().getUserLimits();
	}

	// The campaign methods identify the campaign by name alone and leave lookup and state checks
	// to the session. Unlike the statistics and chat calls, they do not declare
	// UserLimitReachedException.
	@Override
	public void startCampaign(
			@WebParam(name = "campaignName") String campaignName)
			throws InvalidAccountException, UserAlreadyLoggedInException, ServiceUnavailableException, SessionClosedException, IncorrectArgumentException, CampaignNotFoundException, CampaignStateUpdateException, MissedArgumentException, ConcurrentModificationException, OperationsLimitExceededException, AccessDisallowedException, ServerException {
		session().startCampaign(campaignName);
	}

	// Same arguments and forwarding as startCampaign; ConcurrentModificationException is part of
	// its declared contract.
	@Override
	public void stopCampaign(
			@WebParam(name = "campaignName") String campaignName)
			throws SessionClosedException, InvalidAccountException, UserAlreadyLoggedInException, ServiceUnavailableException, IncorrectArgumentException, ConcurrentModificationException, CampaignNotFoundException, CampaignStateUpdateException, MissedArgumentException, OperationsLimitExceededException, AccessDisallowedException, ServerException {
		session().stopCampaign(campaignName);
	}

	// A separate session method from stopCampaign, with the same declared exceptions.
	@Override
	public void forceStopCampaign(
			@WebParam(name = "campaignName") String campaignName)
			throws SessionClosedException, InvalidAccountException, UserAlreadyLoggedInException, ServiceUnavailableException, IncorrectArgumentException, ConcurrentModificationException, CampaignNotFoundException, CampaignStateUpdateException, MissedArgumentException, OperationsLimitExceededException, AccessDisallowedException, ServerException {
		session().forceStopCampaign(campaignName);
	}

	// The only campaign call here that declares WrongCampaignTypeException.
	@Override
	public void resetCampaign(
			@WebParam(name = "campaignName") String campaignName)
			throws SessionClosedException, InvalidAccountException, UserAlreadyLoggedInException, ServiceUnavailableException, IncorrectArgumentException, ConcurrentModificationException, CampaignNotFoundException, CampaignStateUpdateException, MissedArgumentException, WrongCampaignTypeException, OperationsLimitExceededException, AccessDisallowedException, ServerException {
		session().resetCampaign(campaignName);
	}

	// dispositions, after and before are passed unchanged, including nulls. Any reading of an open
	// time range or an empty disposition list is left to the session.
	@Override
	public void resetCampaignDispositions(
			@WebParam(name = "campaignName") String campaignName,
			@WebParam(name = "dispositions") Collection<String> dispositions,
			@WebParam(name = "after") Date after,
			@WebParam(name = "before") Date before)
			throws SessionClosedException, InvalidAccountException, UserAlreadyLoggedInException, ServiceUnavailableException, IncorrectArgumentException, ConcurrentModificationException, CampaignNotFoundException, WrongCampaignStateException, MissedArgumentException, OperationsLimitExceededException, AccessDisallowedException, ServerException, DispositionNotFoundException {
		session().resetCampaignDispositions(campaignName, dispositions, after, before);
	}

	// Calls the inherited doCloseSession directly rather than going through session(), and
	// declares no checked exceptions.
	@Override
	public void closeSession() {
		doCloseSession();
	}

	// Bypasses the session entirely and returns the base class's per-call counter states from
	// getCallCountersStates.
	@Override
	public Collection<LimitTimeoutState> getCallCountersState()
			throws SessionClosedException, InvalidAccountException, UserAlreadyLoggedInException, ServiceUnavailableException, IncorrectArgumentException, OperationsLimitExceededException, AccessDisallowedException, ServerException {
		return super.getCallCountersStates();
	}

	// The unqualified SupervisorPermission in the return type is this package's type. The lambda
	// converts each session value first with the fully qualified v11 converter, then with this
	// package's own.
	@Override
	public Collection<SupervisorPermission> getMyPermissions()
			throws InvalidAccountException, UserAlreadyLoggedInException,
			ServiceUnavailableException, SessionClosedException,
			OperationsLimitExceededException, AccessDisallowedException,
			ServerException, SessionNotInitializedException {
		// maps session permissions through the v11 type into this version's type
		return CommonUtils.convertCollectionNoNulls(session().getMyPermissions(), p -> SupervisorPermission.convert(
				com.syratec.ws.supervisor.service.v11.SupervisorPermission.convert(p)));
	}

	// Returns the session's disposition names unchanged. This is the last delegating operation in
	// the endpoint.
	@Override
	public Collection<String> getDispositionsNames()
			throws SessionClosedException, InvalidAccountException, UserAlreadyLoggedInException,
			ServiceUnavailableException, OperationsLimitExceededException, AccessDisallowedException,
			ServerException, SessionNotInitializedException, UserLimitReachedException {
		return session().getDispositionsNames();
	}

}
