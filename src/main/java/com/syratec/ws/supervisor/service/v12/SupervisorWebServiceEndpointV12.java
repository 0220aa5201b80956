package com.syratec.ws.supervisor.service.v12;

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
 * Stateless endpoint for version 12 of the supervisor web service. The class-level role applies to
 * every operation, so callers without DomainSupervisor are refused before any method body runs.
 * Bean-managed transactions mean the container starts no transaction around a call. Apart from
 * getApiVersions, getCallCountersState and closeSession, each operation only resolves the caller's
 * SupervisorSession through session() and passes its arguments on unchanged. Argument checks,
 * state checks and the declared faults therefore come from that call or from the session.
 */
@Stateless
@RolesAllowed("DomainSupervisor")
@TransactionManagement(TransactionManagementType.BEAN)
@WebService(
        name = "WsSupervisor",
        serviceName = "WsSupervisorService",
        portName = "WsSupervisorPort",
        targetNamespace = "http://service.supervisor.ws.syratec.com/")
@WSDLDocumentation(SupervisorWebServiceEndpointV12.DOC_WS_SUPERVISOR)
@OutFaultInterceptors(classes = FaultOutInterceptor.class)
@HandlerChain(file = "../handler-chain.xml")
public class SupervisorWebServiceEndpointV12 extends AbstractWebServiceEndpoint<SupervisorSession, SupervisorSessionAttributes> implements SupervisorWebServiceV12, com.syratec.ws.service.WebService {

    /**
     * This text is the value of the WSDLDocumentation annotation and appears in the published
     * WSDL. It has to stay a compile-time constant because annotation values must be constants.
     */
    public static final String DOC_WS_SUPERVISOR = "Web service to automate VCC Supervisor actions.Version [13.0.00/12]";

    /**
     * Injected by the container after construction, so it is still null while the constructor and
     * the super constructor run.
     */
    @Resource private WebServiceContext wsContext;

    /**
     * The base class receives the statistics holder and the session manager here. getManager() is
     * static because a super(...) argument cannot call an instance method.
     */
    public SupervisorWebServiceEndpointV12() {
        super(WebSupervisorStatisticsHolder.instance, getManager());
    }

    /**
     * The service is looked up by name and cast on every construction. A missing registration or a
     * service of another type surfaces here as a failure to create the bean.
     */
    private static SupervisorSessionManagerService getManager() {
        return (SupervisorSessionManagerService)VccServiceUtils.getService("SupervisorWSSessionManager");
    }

    /**
     * The base class reads the current request context through this method, so it only works once
     * wsContext has been injected.
     */
    @Override
    protected WebServiceContext getWsContext() {
        return wsContext;
    }

    /**
     * Runs around every business method of this bean and hands the invocation to the base class
     * access logging. Removing it drops that logging for all operations. Whatever logAccess
     * throws, including the operation's own fault, goes back to the caller.
     */
    @AroundInvoke
    private Object interceptor(InvocationContext invocationContext) throws Exception {
        return super.logAccess(invocationContext);
    }

    /**
     * Returns the session parameters for the current supervisor.<br>
     * Throws <b>SessionNotInitializedException</b> if the session has not been
     * initialized yet
     *
     * @return ViewSettings - the session parameters
     * @throws SessionClosedException
     * @throws InvalidAccountException
     * @throws UserAlreadyLoggedInException
     * @throws ServiceUnavailableException
     * @throws OperationsLimitExceededException
     * @throws AccessDisallowedException
     * @throws ServerException
     * @throws SessionNotInitializedException
     * @throws UserLimitReachedException
     */
    @Override
    public ViewSettings getSessionParameters() throws SessionClosedException, InvalidAccountException, UserAlreadyLoggedInException, ServiceUnavailableException, OperationsLimitExceededException, AccessDisallowedException, ServerException, SessionNotInitializedException, UserLimitReachedException {
        // Calls session() without attributes, so only a session that already exists is used.
        // Parameters are set through setSessionParameters or loginStation.
        return (session()).getSessionParameters();
    }

    /**
     * A single flags instance is shared by all calls and all bean instances, so it must not be
     * changed per request.
     */
    private static final ValidationFlags DEFAULT_VALIDATION_FLAGS = new ValidationFlags(true);

    /**
     * Changes session parameters.<br>
     * Throws <b>IncorrectArgumentException</b> if the argument is incorrect.<br>
     * Throws <b>MissedArgumentException</b> if the argument is <b>null</b>.
     *
     * @param viewSettings
     * @throws SessionClosedException
     * @throws InvalidAccountException
     * @throws UserAlreadyLoggedInException
     * @throws ServiceUnavailableException
     * @throws OperationsLimitExceededException
     * @throws AccessDisallowedException
     * @throws ServerException
     * @throws IncorrectArgumentException
     * @throws MissedArgumentException
     * @throws UserLimitReachedException
     */
    @Override
    public void setSessionParameters(
            @WebParam(name = "viewSettings") ViewSettings viewSettings) throws SessionClosedException, InvalidAccountException, UserAlreadyLoggedInException, ServiceUnavailableException, OperationsLimitExceededException, AccessDisallowedException, ServerException, IncorrectArgumentException, MissedArgumentException, UserLimitReachedException {
        // Must run before the next line reads viewSettings. Without it a null argument would fail
        // with a NullPointerException while building the attributes instead of the declared
        // MissedArgumentException.
        LocalizedValidator.validateArgument(viewSettings, "viewSettings", false, DEFAULT_VALIDATION_FLAGS);
        // The force-logout flag, application type and idle timeout are taken from the same
        // settings object and given to the session lookup. The settings are then applied to the
        // session it returns.
        session(new SupervisorSessionAttributes(viewSettings.isForceLogoutSession(), viewSettings.getAppType(), viewSettings.getIdleTimeOut())).setSessionParameters(viewSettings);
    }

    /**
     * Retrieves statistics of certain type.<br>
     * To get a list of supported columns (that can be passed as the
     * 'columnNames' argument) use
     * <b>{@link #getColumnNames(StatisticType)}</b>.<br>
     * Use <b>{@link #getStatisticsUpdate}</b> to get statistics updates.<br>
     * Throws <b>SessionNotInitializedException</b> if the session has not been
     * initialized.<br>
     * Throws <b>UnknownColumnException</b> if not all columns are supported or
     * incorrect statistics type.
     *
     * @param statisticType
     * @param columnNames
     * @param showOnlyMySkills
     * @return Statistics
     * @throws SessionClosedException
     * @throws InvalidAccountException
     * @throws UserAlreadyLoggedInException
     * @throws ServiceUnavailableException
     * @throws OperationsLimitExceededException
     * @throws AccessDisallowedException
     * @throws ServerException
     * @throws IncorrectArgumentException
     * @throws MissedArgumentException
     * @throws UnknownColumnException
     * @throws SessionNotInitializedException
     * @throws UserLimitReachedException
     */
    @Override
    public Statistics getStatistics(
            @WebParam(name = "statisticType") StatisticType statisticType,
            @WebParam(name = "columnNames") Row columnNames, @WebParam(name = "showOnlyMySkills") Boolean showOnlyMySkills) throws SessionClosedException, InvalidAccountException, UserAlreadyLoggedInException, ServiceUnavailableException, OperationsLimitExceededException, AccessDisallowedException, ServerException, IncorrectArgumentException, MissedArgumentException, UnknownColumnException, SessionNotInitializedException, UserLimitReachedException {
        // Column names and statistic type are not checked here. The unknown-column and
        // missing-type faults come from the session.
        return (session()).getStatistics(statisticType, columnNames, showOnlyMySkills);
    }

    /**
     * Requests the latest updated statistics after <b>previousTimestamp</b>.<br>
     * Waits for statistics update with <b>longPollingTimeout</b> in
     * milliseconds.<br>
     * Throws <b>SessionNotInitializedException</b> if the service hasn't been
     * initialized.<br>
     * Throws <b>UnknownTimestampException</b> if timestamp is incorrect.
     *
     * @param statisticType
     * @param previousTimestamp
     * @param longPollingTimeout
     * @param showOnlyMySkills
     * @return StatisticsUpdate
     * @throws SessionClosedException
     * @throws InvalidAccountException
     * @throws UserAlreadyLoggedInException
     * @throws ServiceUnavailableException
     * @throws OperationsLimitExceededException
     * @throws AccessDisallowedException
     * @throws ServerException
     * @throws IncorrectArgumentException
     * @throws MissedArgumentException
     * @throws UnknownTimestampException
     * @throws SessionNotInitializedException
     * @throws StatisticsNotRequestedException
     * @throws ConfigurationChangedException
     * @throws UserLimitReachedException
     */
    @Override
    public StatisticsUpdate getStatisticsUpdate(
            @WebParam(name = "statisticType") StatisticType statisticType,
            @WebParam(name = "previousTimestamp") long previousTimestamp,
            @WebParam(name = "longPollingTimeout") long longPollingTimeout,
            @WebParam(name = "showOnlyMySkills") Boolean showOnlyMySkills) throws SessionClosedException, InvalidAccountException, UserAlreadyLoggedInException, ServiceUnavailableException, OperationsLimitExceededException, AccessDisallowedException, ServerException, IncorrectArgumentException, MissedArgumentException, UnknownTimestampException, SessionNotInitializedException, StatisticsNotRequestedException, ConfigurationChangedException, UserLimitReachedException {
        // A long-polling call: the request thread may be held for up to longPollingTimeout
        // milliseconds while the session waits for an update newer than previousTimestamp.
        return (session()).getStatisticsUpdate(statisticType, previousTimestamp, longPollingTimeout, showOnlyMySkills);
    }

    /**
     * Returns names of columns supported by certain statistics type.<br>
     * Throws <b>MissedArgumentException</b> if the type has not been specified.
     * <br>
     * Throws <b>SessionNotInitializedException</b> if the service hasn't been
     * initialized.
     *
     * @param statisticType
     * @return Row
     * @throws SessionClosedException
     * @throws InvalidAccountException
     * @throws UserAlreadyLoggedInException
     * @throws ServiceUnavailableException
     * @throws OperationsLimitExceededException
     * @throws AccessDisallowedException
     * @throws ServerException
     * @throws IncorrectArgumentException
     * @throws MissedArgumentException
     * @throws SessionNotInitializedException
     * @throws UserLimitReachedException
     */
    @Override
    public Row getColumnNames(
            @WebParam(name = "statisticType") StatisticType statisticType) throws SessionClosedException, InvalidAccountException, UserAlreadyLoggedInException, ServiceUnavailableException, OperationsLimitExceededException, AccessDisallowedException, ServerException, IncorrectArgumentException, MissedArgumentException, SessionNotInitializedException, UserLimitReachedException {
        // A null statisticType is passed through as is. The declared MissedArgumentException comes
        // from the session.
        return (session()).getColumnNames(statisticType);
    }

    /**
     * Connect into VCC with defined station parameters.<br>
     * Throws <b>IncorrectArgumentException</b> if the arguments are
     * incorrect.<br>
     * Throws <b>MissedArgumentException</b> if some of arguments are 'null'.<br>
     * Throws <b>StationNotFoundException</b> if station with defined parameters
     * can't be found.
     *
     * @param stationName
     * @param forceLogoutSession
     * @param appType
     * @param idleTimeOut
     * @return StationParameters - station settings parameters
     * @throws SessionClosedException
     * @throws InvalidAccountException
     * @throws UserAlreadyLoggedInException
     * @throws ServiceUnavailableException
     * @throws OperationsLimitExceededException
     * @throws AccessDisallowedException
     * @throws ServerException
     * @throws IncorrectArgumentException
     * @throws MissedArgumentException
     * @throws StationNotFoundException
     * @throws UserLimitReachedException
     */
    @Override
    public StationParameters loginStation(
            @WebParam(name = "stationName") String stationName,
            @WebParam(name = "forceLogoutSession") boolean forceLogoutSession,
            @WebParam(name = "appType") String appType,
            @WebParam(name = "idleTimeOut") Integer idleTimeOut) throws SessionClosedException, InvalidAccountException, UserAlreadyLoggedInException, ServiceUnavailableException, OperationsLimitExceededException, AccessDisallowedException, ServerException, IncorrectArgumentException, MissedArgumentException, StationNotFoundException, UserLimitReachedException {

        // The station type is read from the property on every login, so a changed value takes
        // effect at the next loginStation call.
        String stationType = SupervisorWsProperties.loginStationType.get();
        // Station name, station type, force-logout flag, application type and idle timeout go into
        // the attributes used to look up the session. The station name, force-logout flag,
        // application type and idle timeout are also passed again to loginStation below.
        SupervisorSessionAttributes sessionAttributes = new SupervisorSessionAttributes(forceLogoutSession, stationName, stationType, appType, idleTimeOut);
        // Unlike most operations, this one passes attributes to the session lookup, so session
        // parameters can be supplied here without a prior setSessionParameters call.
        return (session(sessionAttributes)).loginStation(stationName, forceLogoutSession, appType, idleTimeOut);
    }

    /**
     * Reconnects supervisor to the previously logged in station.<br>
     * Throws <b>StationNotLoggedInException</b> if the supervisor is not
     * logged in a station.<br>
     * Use <b>{@link #getSessionParameters()}</b> to obtain the station
     * parameters.
     *
     * @return ConnectStationResult - Result of the station connecting in VCC.
     * @throws SessionClosedException
     * @throws InvalidAccountException
     * @throws UserAlreadyLoggedInException
     * @throws ServiceUnavailableException
     * @throws OperationsLimitExceededException
     * @throws AccessDisallowedException
     * @throws ServerException
     * @throws StationNotLoggedInException
     * @throws ReconnectStationException
     * @throws UserLimitReachedException
     */
    @Override
    public ConnectStationResult reconnectStation() throws SessionClosedException, InvalidAccountException, UserAlreadyLoggedInException, ServiceUnavailableException, OperationsLimitExceededException, AccessDisallowedException, ServerException, StationNotLoggedInException, ReconnectStationException, UserLimitReachedException {
        // Takes no arguments. The station to reconnect to is whatever the existing session last
        // logged in to.
        return (session()).reconnectStation();
    }

    /**
     * Starts monitoring of some agent.<br>
     * Throws <b>IncorrectArgumentException</b> if the agent name or mode is
     * incorrect.<br>
     * Throws <b>MissedArgumentException</b> if the agent name or mode is
     * 'null'.<br>
     * Throws <b>StationNotLoggedInException</b> if supervisor is not logged in
     * any station.<br>
     * Throws <b>AgentNotFoundException</b> if agent with such name can't be
     * found.
     *
     * @param agentName
     * @param monitoringMode
     * @throws SessionClosedException
     * @throws InvalidAccountException
     * @throws UserAlreadyLoggedInException
     * @throws ServiceUnavailableException
     * @throws OperationsLimitExceededException
     * @throws AccessDisallowedException
     * @throws ServerException
     * @throws IncorrectArgumentException
     * @throws MissedArgumentException
     * @throws StationNotLoggedInException
     * @throws AgentMonitorException
     * @throws AgentNotFoundException
     * @throws UserLimitReachedException
     */
    @Override
    public void startMonitoring(
            @WebParam(name = "agentName") String agentName,
            @WebParam(name = "monitoringMode") MonitoringMode monitoringMode) throws SessionClosedException, InvalidAccountException, UserAlreadyLoggedInException, ServiceUnavailableException, OperationsLimitExceededException, AccessDisallowedException, ServerException, IncorrectArgumentException, MissedArgumentException, StationNotLoggedInException, AgentMonitorException, AgentNotFoundException, UserLimitReachedException {
        // No check of agentName or monitoringMode happens here. A null or unknown value is
        // reported by the session through the declared faults.
        session().startMonitoring(agentName, monitoringMode);
    }

    /**
     * Stops monitoring of some agent.<br>
     * Throws <b>IncorrectArgumentException</b> if the agent name is
     * incorrect.<br>
     * Throws <b>MissedArgumentException</b> if the agent name is 'null'.<br>
     * Throws <b>StationNotLoggedInException</b> if supervisor is not logged in
     * any station.<br>
     * Throws <b>AgentNotFoundException</b> if agent with such name can't be
     * found.
     *
     * @param agentName
     * @throws SessionClosedException
     * @throws InvalidAccountException
     * @throws UserAlreadyLoggedInException
     * @throws ServiceUnavailableException
     * @throws OperationsLimitExceededException
     * @throws AccessDisallowedException
     * @throws ServerException
     * @throws IncorrectArgumentException
     * @throws MissedArgumentException
     * @throws StationNotLoggedInException
     * @throws AgentMonitorException
     * @throws AgentNotFoundException
     * @throws UserLimitReachedException
     */
    @Override
    public void stopMonitoring(
            @WebParam(name = "agentName") String agentName) throws SessionClosedException, InvalidAccountException, UserAlreadyLoggedInException, ServiceUnavailableException, OperationsLimitExceededException, AccessDisallowedException, ServerException, IncorrectArgumentException, MissedArgumentException, StationNotLoggedInException, AgentMonitorException, AgentNotFoundException, UserLimitReachedException {
        session().stopMonitoring(agentName);
    }

    /**
     * Gets supervisors which currently monitor agent.<br>
     * Throws <b>IncorrectArgumentException</b> if the agent name is
     * incorrect.<br>
     * Throws <b>MissedArgumentException</b> if the agent name is 'null'.<br>
     * Throws <b>StationNotLoggedInException</b> if supervisor is not logged in
     * any station.<br>
     * Throws <b>AgentNotFoundException</b> if agent with such name can't be
     * found.
     *
     * @param agentName
     * @return Collection<MonitoringSupervisor>
     * @throws SessionClosedException
     * @throws InvalidAccountException
     * @throws UserAlreadyLoggedInException
     * @throws ServiceUnavailableException
     * @throws OperationsLimitExceededException
     * @throws AccessDisallowedException
     * @throws ServerException
     * @throws IncorrectArgumentException
     * @throws MissedArgumentException
     * @throws StationNotLoggedInException
     * @throws AgentNotFoundException
     * @throws UserLimitReachedException
     */
    @Override
    public Collection<MonitoringSupervisor> getMonitoringSupervisors(
            @WebParam(name = "agentName") String agentName) throws SessionClosedException, InvalidAccountException, UserAlreadyLoggedInException, ServiceUnavailableException, OperationsLimitExceededException, AccessDisallowedException, ServerException, IncorrectArgumentException, MissedArgumentException, StationNotLoggedInException, AgentNotFoundException, UserLimitReachedException {
        // Only asks which supervisors monitor the agent and starts no monitoring. It still
        // declares StationNotLoggedInException, so it depends on a station login as the monitoring
        // calls do.
        return session().getMonitoringSupervisors(agentName);
    }

    /**
     * Creates a chat session and returns its ID.
     *
     * @return String - Chat session identifier.
     * @throws SessionClosedException
     * @throws InvalidAccountException
     * @throws UserAlreadyLoggedInException
     * @throws ServiceUnavailableException
     * @throws OperationsLimitExceededException
     * @throws AccessDisallowedException
     * @throws ServerException
     * @throws WSChatException
     * @throws SessionNotInitializedException
     * @throws UserLimitReachedException
     */
    @Override
    public String createChatSession() throws SessionClosedException, InvalidAccountException, UserAlreadyLoggedInException, ServiceUnavailableException, OperationsLimitExceededException, AccessDisallowedException, ServerException, WSChatException, SessionNotInitializedException, UserLimitReachedException {
        // The returned identifier is the chatId that the other chat operations of this endpoint
        // expect.
        return session().createChatSession();
    }

    /**
     * Closes chat session.<br>
     * Throws <b>WSChatException</b> if incorrect chat ID.<br>
     * Throws <b>MissedArgumentException</b> if the ID is 'null'.<br>
     * Throws <b>IncorrectArgumentException</b> if the ID is incorrect.
     *
     * @param chatId
     *
     * @throws InvalidAccountException
     * @throws UserAlreadyLoggedInException
     * @throws ServiceUnavailableException
     * @throws OperationsLimitExceededException
     * @throws AccessDisallowedException
     * @throws ServerException
     * @throws SessionClosedException
     * @throws WSChatException
     * @throws SessionNotInitializedException
     * @throws UserLimitReachedException
     */
    @Override
    public void closeChatSession(
            @WebParam(name = "chatId") String chatId) throws InvalidAccountException, UserAlreadyLoggedInException, ServiceUnavailableException, OperationsLimitExceededException, AccessDisallowedException, ServerException, SessionClosedException, WSChatException, SessionNotInitializedException, MissedArgumentException, IncorrectArgumentException, UserLimitReachedException {
        session().closeChatSession(chatId);
    }

    /**
     * Sends invite into chat session.<br>
     * Throws <b>WSChatException</b> if incorrect chat ID.<br>
     * Throws <b>MissedArgumentException</b> if the ID is 'null'.<br>
     * Throws <b>IncorrectArgumentException</b> if the ID is incorrect.
     *
     * @param chatId
     * @param user
     *
     * @throws InvalidAccountException
     * @throws UserAlreadyLoggedInException
     * @throws ServiceUnavailableException
     * @throws OperationsLimitExceededException
     * @throws AccessDisallowedException
     * @throws ServerException
     * @throws SessionClosedException
     * @throws WSChatException
     * @throws SessionNotInitializedException
     * @throws UserLimitReachedException
     */
    @Override
    public void sendChatInvite(
            @WebParam(name = "chatId") String chatId,
            @WebParam(name = "user") WSRoledId user) throws InvalidAccountException, UserAlreadyLoggedInException, ServiceUnavailableException, OperationsLimitExceededException, AccessDisallowedException, ServerException, SessionClosedException, WSChatException, SessionNotInitializedException, MissedArgumentException, IncorrectArgumentException, UserLimitReachedException {
        session().sendChatInvite(chatId, user);
    }

    /**
     * Removes a user from the chat session.<br>
     * Throws <b>WSChatException</b> if incorrect chat ID.<br>
     * Throws <b>MissedArgumentException</b> if the ID is 'null'.<br>
     * Throws <b>IncorrectArgumentException</b> if the ID is incorrect.
     *
     * @param chatId
     * @param user
     *
     * @throws InvalidAccountException
     * @throws UserAlreadyLoggedInException
     * @throws ServiceUnavailableException
     * @throws OperationsLimitExceededException
     * @throws AccessDisallowedException
     * @throws ServerException
     * @throws SessionClosedException
     * @throws WSChatException
     * @throws SessionNotInitializedException
     * @throws UserLimitReachedException
     */
    @Override
    public void removeUserFromChat(
            @WebParam(name = "chatId") String chatId,
            @WebParam(name = "user") WSRoledId user) throws InvalidAccountException, UserAlreadyLoggedInException, ServiceUnavailableException, OperationsLimitExceededException, AccessDisallowedException, ServerException, SessionClosedException, WSChatException, SessionNotInitializedException, MissedArgumentException, IncorrectArgumentException, UserLimitReachedException {
        session().removeUserFromChat(chatId, user);
    }

    /**
     * Posts a message into chat session.<br>
     * Throws <b>WSChatException</b> if incorrect chat ID.<br>
     * Throws <b>MissedArgumentException</b> if the ID is 'null'.<br>
     * Throws <b>IncorrectArgumentException</b> if the ID is incorrect.
     *
     * @param chatId
     * @param text
     *
     * @throws InvalidAccountException
     * @throws UserAlreadyLoggedInException
     * @throws ServiceUnavailableException
     * @throws OperationsLimitExceededException
     * @throws AccessDisallowedException
     * @throws ServerException
     * @throws SessionClosedException
     * @throws WSChatException
     * @throws SessionNotInitializedException
     * @throws UserLimitReachedException
     */
    @Override
    public void sendMsgToChat(
            @WebParam(name = "chatId") String chatId,
            @WebParam(name = "text") String text) throws InvalidAccountException, UserAlreadyLoggedInException, ServiceUnavailableException, OperationsLimitExceededException, AccessDisallowedException, ServerException, SessionClosedException, WSChatException, SessionNotInitializedException, MissedArgumentException, IncorrectArgumentException, UserLimitReachedException {
        session().sendMsgToChat(chatId, text);
    }

    /**
     * Requests the latest chat messages, statuses and invitations after
     * <b>previousTimestamp</b>.<br>
     * Waits for an update with <b>longPollingTimeout</b> in milliseconds.
     *
     * @param previousTimestamp
     * @param longPollingTimeout
     * @return WSChatMessages
     * @throws InvalidAccountException
     * @throws UserAlreadyLoggedInException
     * @throws ServiceUnavailableException
     * @throws OperationsLimitExceededException
     * @throws AccessDisallowedException
     * @throws ServerException
     * @throws SessionClosedException
     * @throws SessionNotInitializedException
     * @throws UserLimitReachedException
     */
    @Override
    public WSChatMessages receiveMessages(
            @WebParam(name = "previousTimestamp") long previousTimestamp,
            @WebParam(name = "longPollingTimeout") long longPollingTimeout) throws InvalidAccountException, UserAlreadyLoggedInException, ServiceUnavailableException, OperationsLimitExceededException, AccessDisallowedException, ServerException, SessionClosedException, SessionNotInitializedException, UserLimitReachedException {
        // A long-polling call like getStatisticsUpdate: the thread may wait up to
        // longPollingTimeout milliseconds for chat activity after previousTimestamp.
        return session().receiveMessages(previousTimestamp, longPollingTimeout);
    }

    /**
     * Accepts or declines invite to a chat session.<br>
     * WSChatException is thrown in case of incorrect invite parameters.
     *
     * @param chatId
     * @param accepted
     * @throws InvalidAccountException
     * @throws UserAlreadyLoggedInException
     * @throws ServiceUnavailableException
     * @throws OperationsLimitExceededException
     * @throws AccessDisallowedException
     * @throws ServerException
     * @throws SessionClosedException
     * @throws WSChatException
     * @throws SessionNotInitializedException
     * @throws UserLimitReachedException
     */
    @Override
    public void acceptChatInvite(
            @WebParam(name = "chatId") String chatId,
            @WebParam(name = "accepted") boolean accepted) throws InvalidAccountException, UserAlreadyLoggedInException, ServiceUnavailableException, OperationsLimitExceededException, AccessDisallowedException, ServerException, SessionClosedException, WSChatException, SessionNotInitializedException, MissedArgumentException, IncorrectArgumentException, UserLimitReachedException {
        // The same operation both accepts and declines, depending on accepted. No separate decline
        // call exists on this endpoint.
        session().acceptChatInvite(chatId, accepted);
    }

    /**
     * Returns list of logged in users.
     *
     * @return Collection of WSUserRoledId
     * @throws InvalidAccountException
     * @throws UserAlreadyLoggedInException
     * @throws ServiceUnavailableException
     * @throws OperationsLimitExceededException
     * @throws AccessDisallowedException
     * @throws ServerException
     * @throws SessionClosedException
     * @throws SessionNotInitializedException
     * @throws UserLimitReachedException
     */
    @Override
    public Collection<WSUserRoledId> getLoggedInUsers() throws InvalidAccountException, UserAlreadyLoggedInException, ServiceUnavailableException, OperationsLimitExceededException, AccessDisallowedException, ServerException, SessionClosedException, SessionNotInitializedException, UserLimitReachedException {
        return session().getLoggedInUsers();
    }

    /**
     * Returns list of supervisor's skills.
     *
     * @return collection of skills
     *
     * @throws InvalidAccountException
     * @throws UserAlreadyLoggedInException
     * @throws ServiceUnavailableException
     * @throws OperationsLimitExceededException
     * @throws AccessDisallowedException
     * @throws ServerException
     * @throws SessionClosedException
     * @throws SessionNotInitializedException
     * @throws UserLimitReachedException
     */
    @Override
    public Collection<WSSkill> getMySkillsIds() throws InvalidAccountException, UserAlreadyLoggedInException, ServiceUnavailableException, OperationsLimitExceededException, AccessDisallowedException, ServerException, SessionClosedException, SessionNotInitializedException, UserLimitReachedException {
        return session().getMySkillsIds();
    }

    /**
     * Returns list of supervisor's groups.
     *
     * @return collection of groups
     */
    @Override
    public Collection<WSAgentGroup> getMyGroupIds() throws InvalidAccountException, UserAlreadyLoggedInException, ServiceUnavailableException, OperationsLimitExceededException, AccessDisallowedException, ServerException, SessionClosedException, SessionNotInitializedException, UserLimitReachedException {
        // Declares the same faults as getMySkillsIds, though its documentation lists none.
        return session().getMyGroupIds();
    }

    /**
     * Sends broadcast text message to an agent or all agents in a group.
     *
     * @param type
     * @param specId
     * @param text
     * @throws InvalidAccountException
     * @throws UserAlreadyLoggedInException
     * @throws ServiceUnavailableException
     * @throws OperationsLimitExceededException
     * @throws AccessDisallowedException
     * @throws ServerException
     * @throws SessionClosedException
     * @throws WSChatException
     * @throws SessionNotInitializedException
     * @throws UserLimitReachedException
     */
    @Override
    public void sendBroadcastMessages(@WebParam(name = "type") BroadcastType type, @WebParam(name = "specId") long specId, @WebParam(name = "text") String text) throws InvalidAccountException, UserAlreadyLoggedInException, ServiceUnavailableException, OperationsLimitExceededException, AccessDisallowedException, ServerException, SessionClosedException, WSChatException, SessionNotInitializedException, MissedArgumentException, IncorrectArgumentException, UserLimitReachedException {
        // The meaning of specId depends on type, an agent or a group according to the description.
        // Both values go to the session unchanged.
        session().sendBroadcastMessages(type, specId, text);
    }

    /**
     * Sends an informational text message to an agent or supervisor.
     *
     * @param user
     * @param text
     * @throws InvalidAccountException
     * @throws UserAlreadyLoggedInException
     * @throws ServiceUnavailableException
     * @throws OperationsLimitExceededException
     * @throws AccessDisallowedException
     * @throws ServerException
     * @throws SessionClosedException
     * @throws WSChatException
     * @throws SessionNotInitializedException
     * @throws UserLimitReachedException
     */
    @Override
    public void sendInfoMessage(@WebParam(name = "user") WSRoledId user, @WebParam(name = "text") String text) throws InvalidAccountException, UserAlreadyLoggedInException, ServiceUnavailableException, OperationsLimitExceededException, AccessDisallowedException, ServerException, SessionClosedException, WSChatException, SessionNotInitializedException, MissedArgumentException, IncorrectArgumentException, UserLimitReachedException {
        session().sendInfoMessage(user, text);
    }

    /**
     * Returns user's maximum limits.
     *
     * @return WSUserLimits
     *
     * @throws InvalidAccountException
     * @throws UserAlreadyLoggedInException
     * @throws ServiceUnavailableException
     * @throws SessionClosedException
     * @throws UserLimitReachedException
     */
    @Override
    public WSUserLimits getUserLimits() throws InvalidAccountException, UserAlreadyLoggedInException, ServiceUnavailableException, SessionClosedException, UserLimitReachedException {
        // Unlike most operations, this one declares no OperationsLimitExceededException,
        // AccessDisallowedException or ServerException.
        return session().getUserLimits();
    }

    /**
     * Starts campaign.
     *
     * @param campaignName
     * @throws InvalidAccountException
     * @throws UserAlreadyLoggedInException
     * @throws ServiceUnavailableException
     * @throws SessionClosedException
     * @throws IncorrectArgumentException
     * @throws CampaignNotFoundException
     * @throws CampaignStateUpdateException
     * @throws MissedArgumentException
     * @throws ConcurrentModificationException
     * @throws OperationsLimitExceededException
     * @throws AccessDisallowedException
     * @throws ServerException
     */
    @Override
    public void startCampaign(@WebParam(name = "campaignName") String campaignName) throws InvalidAccountException, UserAlreadyLoggedInException, ServiceUnavailableException, SessionClosedException, IncorrectArgumentException, CampaignNotFoundException, CampaignStateUpdateException, MissedArgumentException, ConcurrentModificationException, OperationsLimitExceededException, AccessDisallowedException, ServerException {
        // The campaign operations declare no SessionNotInitializedException. They need only a
        // session, not prior session parameters or a station login.
        session().startCampaign(campaignName);
    }

    /**
     * Stops campaign.
     *
     * @param campaignName
     * @throws SessionClosedException
     * @throws InvalidAccountException
     * @throws UserAlreadyLoggedInException
     * @throws ServiceUnavailableException
     * @throws IncorrectArgumentException
     * @throws ConcurrentModificationException
     * @throws CampaignNotFoundException
     * @throws CampaignStateUpdateException
     * @throws MissedArgumentException
     * @throws OperationsLimitExceededException
     * @throws AccessDisallowedException
     * @throws ServerException
     */
    @Override
    public void stopCampaign(@WebParam(name = "campaignName") String campaignName) throws SessionClosedException, InvalidAccountException, UserAlreadyLoggedInException, ServiceUnavailableException, IncorrectArgumentException, ConcurrentModificationException, CampaignNotFoundException, CampaignStateUpdateException, MissedArgumentException, OperationsLimitExceededException, AccessDisallowedException, ServerException {
        session().stopCampaign(campaignName);
    }

    /**
     * Force stop dialing campaign.
     *
     * @param campaignName
     * @throws SessionClosedException
     * @throws InvalidAccountException
     * @throws UserAlreadyLoggedInException
     * @throws ServiceUnavailableException
     * @throws IncorrectArgumentException
     * @throws ConcurrentModificationException
     * @throws CampaignNotFoundException
     * @throws CampaignStateUpdateException
     * @throws MissedArgumentException
     * @throws OperationsLimitExceededException
     * @throws AccessDisallowedException
     * @throws ServerException
     */
    @Override
    public void forceStopCampaign(@WebParam(name = "campaignName") String campaignName) throws SessionClosedException, InvalidAccountException, UserAlreadyLoggedInException, ServiceUnavailableException, IncorrectArgumentException, ConcurrentModificationException, CampaignNotFoundException, CampaignStateUpdateException, MissedArgumentException, OperationsLimitExceededException, AccessDisallowedException, ServerException {
        session().forceStopCampaign(campaignName);
    }

    /**
     * Resets campaign.
     *
     * @param campaignName
     * @throws SessionClosedException
     * @throws InvalidAccountException
     * @throws UserAlreadyLoggedInException
     * @throws ServiceUnavailableException
     * @throws IncorrectArgumentException
     * @throws ConcurrentModificationException
     * @throws CampaignNotFoundException
     * @throws CampaignStateUpdateException
     * @throws MissedArgumentException
     * @throws WrongCampaignTypeException
     * @throws OperationsLimitExceededException
     * @throws AccessDisallowedException
     * @throws ServerException
     */
    @Override
    public void resetCampaign(@WebParam(name = "campaignName") String campaignName) throws SessionClosedException, InvalidAccountException, UserAlreadyLoggedInException, ServiceUnavailableException, IncorrectArgumentException, ConcurrentModificationException, CampaignNotFoundException, CampaignStateUpdateException, MissedArgumentException, WrongCampaignTypeException, OperationsLimitExceededException, AccessDisallowedException, ServerException {
        session().resetCampaign(campaignName);
    }

    /**
     * Resets outbound campaign dispositions.
     *
     * @param campaignName
     * @param dispositions
     * @param after
     * @param before
     * @throws SessionClosedException
     * @throws InvalidAccountException
     * @throws UserAlreadyLoggedInException
     * @throws ServiceUnavailableException
     * @throws IncorrectArgumentException
     * @throws ConcurrentModificationException
     * @throws CampaignNotFoundException
     * @throws WrongCampaignStateException
     * @throws MissedArgumentException
     * @throws OperationsLimitExceededException
     * @throws AccessDisallowedException
     * @throws ServerException
     * @throws DispositionNotFoundException
     */
    @Override
    public void resetCampaignDispositions(@WebParam(name = "campaignName") String campaignName, @WebParam(name = "dispositions") Collection<String> dispositions, @WebParam(name = "after") Date after, @WebParam(name = "before") Date before) throws SessionClosedException, InvalidAccountException, UserAlreadyLoggedInException, ServiceUnavailableException, IncorrectArgumentException, ConcurrentModificationException, CampaignNotFoundException, WrongCampaignStateException, MissedArgumentException, OperationsLimitExceededException, AccessDisallowedException, ServerException, DispositionNotFoundException {
        // Dispositions and the after and before dates are passed through as received. Null or
        // empty values are left to the session.
        session().resetCampaignDispositions(campaignName, dispositions, after, before);
    }

    /**
     * Close supervisor session.
     */
    @Override
    public void closeSession() {
        // Declares no faults. Closing is left entirely to the base class, and the session is not
        // looked up first.
        doCloseSession();
    }

    /**
     * Reads call counter states from the base class, not from the supervisor session.
     */
    @Override
    public Collection<LimitTimeoutState> getCallCountersState() throws SessionClosedException, InvalidAccountException, UserAlreadyLoggedInException, ServiceUnavailableException, IncorrectArgumentException, OperationsLimitExceededException, AccessDisallowedException, ServerException {
        return super.getCallCountersStates();
    }

    /**
     * Returns the supervisor's permissions converted to this API version.
     *
     * @return collection of permissions.
     */
    @Override
    public Collection<SupervisorPermission> getMyPermissions() throws InvalidAccountException, UserAlreadyLoggedInException, ServiceUnavailableException, SessionClosedException, OperationsLimitExceededException, AccessDisallowedException, ServerException, SessionNotInitializedException {
        // The session returns permissions in its own representation. They are converted into this
        // version's SupervisorPermission type only after the session call succeeds, so session
        // faults surface before any conversion.
        return SupervisorPermission.convertCollectionFromLatest(session().getMyPermissions());
    }

    /**
     * Returns names of dispositions.
     *
     * @return collection of disposition names
     *
     * @throws SessionClosedException
     * @throws InvalidAccountException
     * @throws UserAlreadyLoggedInException
     * @throws ServiceUnavailableException
     * @throws OperationsLimitExceededException
     * @throws AccessDisallowedException
     * @throws ServerException
     * @throws SessionNotInitializedException
     * @throws UserLimitReachedException
     */
    @Override
    public Collection<String> getDispositionsNames() throws SessionClosedException, InvalidAccountException, UserAlreadyLoggedInException, ServiceUnavailableException, OperationsLimitExceededException, AccessDisallowedException, ServerException, SessionNotInitializedException, UserLimitReachedException {
        return session().getDispositionsNames();
    }

    /**
     * Returns available versions of API
     *
     * @return versions of api
     *
     * @throws com.syratec.ws.exceptions.SessionClosedException
     * @throws com.syratec.ws.exceptions.InvalidAccountException
     * @throws com.syratec.ws.exceptions.UserAlreadyLoggedInException
     * @throws com.syratec.ws.exceptions.ServiceUnavailableException
     * @throws java.rmi.RemoteException
     * @throws com.syratec.ws.exceptions.MissedArgumentException
     * @throws com.syratec.ws.exceptions.IncorrectArgumentException
     * @throws com.syratec.ws.exceptions.ServerException
     * @throws com.syratec.ws.exceptions.OperationsLimitExceededException
     * @throws com.syratec.ws.exceptions.AccessDisallowedException
     */
    @Override
    public Versions getApiVersions() throws SessionClosedException, InvalidAccountException, UserAlreadyLoggedInException, ServiceUnavailableException, RemoteException, MissedArgumentException, IncorrectArgumentException, ServerException, OperationsLimitExceededException, AccessDisallowedException {
        // Never touches the session or the session manager and returns a new Versions object on
        // every call. The role check and the access-logging interceptor still apply.
        return new Versions();
    }
}
