/*
 * Sets out, as bare signatures with no implementation or shared state, a supervisor web service
 * contract. It spans view settings, statistics and long-polled statistic updates, station login
 * and reconnection, agent monitoring, chat and broadcast messaging, lookups of the caller's
 * logged-in users, skills, groups, permissions and disposition names, and campaign start, stop and
 * reset. SessionClosedException, InvalidAccountException, UserAlreadyLoggedInException and
 * ServiceUnavailableException appear in every throws clause. The remaining exceptions vary by
 * operation, so the clause of each method is the guide to what its caller must handle.
 */
package com.syratec.ws.supervisor.service.v9_3;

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
import com.syratec.ws.supervisor.management.WSSkill;
import com.syratec.ws.supervisor.management.WSUserLimits;
import com.syratec.ws.supervisor.management.WSUserRoledId;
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
import java.util.Collection;
import java.util.Date;

/**
 * Operations of version 9.3 of the WsSupervisor web service.
 */
public interface SupervisorWebServiceV9_3 {

    /**
     * Returns ViewSettings with no input, the same type the setter takes, which allows a read,
     * modify and write-back sequence; SessionNotInitializedException is declared here and not on
     * the setter.
     */
    ViewSettings getSessionParameters() throws SessionClosedException, InvalidAccountException,
            UserAlreadyLoggedInException, ServiceUnavailableException, OperationsLimitExceededException,
            AccessDisallowedException, ServerException, SessionNotInitializedException, UserLimitReachedException;

    /**
     * Unlike the getter, the argument exceptions MissedArgumentException and
     * IncorrectArgumentException are declared for the supplied ViewSettings.
     */
    void setSessionParameters(ViewSettings viewSettings) throws SessionClosedException, InvalidAccountException,
            UserAlreadyLoggedInException, ServiceUnavailableException, OperationsLimitExceededException,
            AccessDisallowedException, ServerException, IncorrectArgumentException, MissedArgumentException,
            UserLimitReachedException;

    /**
     * Accepts a Row of column names, which is the type getColumnNames produces; no other method
     * here declares UnknownColumnException.
     */
    Statistics getStatistics(StatisticType statisticType, Row columnNames) throws SessionClosedException,
            InvalidAccountException, UserAlreadyLoggedInException, ServiceUnavailableException,
            OperationsLimitExceededException, AccessDisallowedException, ServerException, IncorrectArgumentException,
            MissedArgumentException, UnknownColumnException, SessionNotInitializedException, UserLimitReachedException;

    /**
     * previousTimestamp and longPollingTimeout are primitive longs and cannot be null.
     * UnknownTimestampException, StatisticsNotRequestedException and ConfigurationChangedException
     * are declared only on this method, giving it fourteen exceptions, more than any other.
     */
    StatisticsUpdate getStatisticsUpdate(StatisticType statisticType, long previousTimestamp, long longPollingTimeout) throws
            SessionClosedException, InvalidAccountException, UserAlreadyLoggedInException, ServiceUnavailableException,
            OperationsLimitExceededException, AccessDisallowedException, ServerException, IncorrectArgumentException,
            MissedArgumentException, UnknownTimestampException, SessionNotInitializedException,
            StatisticsNotRequestedException, ConfigurationChangedException, UserLimitReachedException;

    /**
     * Given a StatisticType, returns the Row that getStatistics expects as its column list.
     */
    Row getColumnNames(StatisticType statisticType) throws SessionClosedException, InvalidAccountException,
            UserAlreadyLoggedInException, ServiceUnavailableException, OperationsLimitExceededException,
            AccessDisallowedException, ServerException, IncorrectArgumentException, MissedArgumentException,
            SessionNotInitializedException, UserLimitReachedException;

    /**
     * Of the four parameters only idleTimeOut is a boxed type, an Integer, so it alone may be
     * null. StationNotFoundException appears nowhere else, and StationNotLoggedInException is not
     * declared here.
     */
    StationParameters loginStation(String stationName, boolean forceLogoutSession, String appType, Integer idleTimeOut) throws
            SessionClosedException, InvalidAccountException, UserAlreadyLoggedInException, ServiceUnavailableException,
            OperationsLimitExceededException, AccessDisallowedException, ServerException, IncorrectArgumentException,
            MissedArgumentException, StationNotFoundException, UserLimitReachedException;

    /**
     * Has no parameters and yields a ConnectStationResult; ReconnectStationException is declared
     * only here, alongside StationNotLoggedInException.
     */
    ConnectStationResult reconnectStation() throws SessionClosedException, InvalidAccountException,
            UserAlreadyLoggedInException, ServiceUnavailableException, OperationsLimitExceededException,
            AccessDisallowedException, ServerException, StationNotLoggedInException, ReconnectStationException,
            UserLimitReachedException;

    /**
     * Requires an agent name and a MonitoringMode; the throws clause adds AgentMonitorException,
     * AgentNotFoundException and StationNotLoggedInException.
     */
    void startMonitoring(String agentName, MonitoringMode monitoringMode) throws SessionClosedException,
            InvalidAccountException, UserAlreadyLoggedInException, ServiceUnavailableException,
            OperationsLimitExceededException, AccessDisallowedException, ServerException, IncorrectArgumentException,
            MissedArgumentException, StationNotLoggedInException, AgentMonitorException, AgentNotFoundException,
            UserLimitReachedException;

    /**
     * Same throws clause as startMonitoring, with the MonitoringMode parameter dropped.
     */
    void stopMonitoring(String agentName) throws SessionClosedException, InvalidAccountException,
            UserAlreadyLoggedInException, ServiceUnavailableException, OperationsLimitExceededException,
            AccessDisallowedException, ServerException, IncorrectArgumentException, MissedArgumentException,
            StationNotLoggedInException, AgentMonitorException, AgentNotFoundException, UserLimitReachedException;

    /**
     * Yields a Collection of MonitoringSupervisor for one agent name; AgentNotFoundException is
     * declared but AgentMonitorException is not.
     */
    Collection<MonitoringSupervisor> getMonitoringSupervisors(String agentName) throws SessionClosedException,
            InvalidAccountException, UserAlreadyLoggedInException, ServiceUnavailableException,
            OperationsLimitExceededException, AccessDisallowedException, ServerException, IncorrectArgumentException,
            MissedArgumentException, StationNotLoggedInException, AgentNotFoundException, UserLimitReachedException;

    /**
     * The returned String matches the chatId parameter type of the other chat calls; since it
     * takes nothing, no argument exceptions are declared.
     */
    String createChatSession() throws SessionClosedException, InvalidAccountException, UserAlreadyLoggedInException,
            ServiceUnavailableException, OperationsLimitExceededException, AccessDisallowedException, ServerException,
            WSChatException, SessionNotInitializedException, UserLimitReachedException;

    /**
     * Needs only the chatId; its throws clause matches the other chatId-based chat calls.
     */
    void closeChatSession(String chatId) throws InvalidAccountException, UserAlreadyLoggedInException,
            ServiceUnavailableException, OperationsLimitExceededException, AccessDisallowedException, ServerException,
            SessionClosedException, WSChatException, SessionNotInitializedException, MissedArgumentException,
            IncorrectArgumentException, UserLimitReachedException;

    /**
     * The invited user is a WSRoledId, distinct from the WSUserRoledId elements of
     * getLoggedInUsers.
     */
    void sendChatInvite(String chatId, WSRoledId user) throws InvalidAccountException, UserAlreadyLoggedInException,
            ServiceUnavailableException, OperationsLimitExceededException, AccessDisallowedException, ServerException,
            SessionClosedException, WSChatException, SessionNotInitializedException, MissedArgumentException,
            IncorrectArgumentException, UserLimitReachedException;

    /**
     * Same parameter types as sendChatInvite, the chat identifier and a WSRoledId.
     */
    void removeUserFromChat(String chatId, WSRoledId user) throws InvalidAccountException, UserAlreadyLoggedInException,
            ServiceUnavailableException, OperationsLimitExceededException, AccessDisallowedException, ServerException,
            SessionClosedException, WSChatException, SessionNotInitializedException, MissedArgumentException,
            IncorrectArgumentException, UserLimitReachedException;

    /**
     * Posts a String text into the chat named by chatId.
     */
    void sendMsgToChat(String chatId, String text) throws InvalidAccountException, UserAlreadyLoggedInException,
            ServiceUnavailableException, OperationsLimitExceededException, AccessDisallowedException, ServerException,
            SessionClosedException, WSChatException, SessionNotInitializedException, MissedArgumentException,
            IncorrectArgumentException, UserLimitReachedException;

    /**
     * Carries no chatId and takes the previousTimestamp and longPollingTimeout pair of longs that
     * getStatisticsUpdate also takes; WSChatException and the argument exceptions are absent from
     * its throws clause.
     */
    WSChatMessages receiveMessages(long previousTimestamp, long longPollingTimeout) throws InvalidAccountException,
            UserAlreadyLoggedInException, ServiceUnavailableException, OperationsLimitExceededException,
            AccessDisallowedException, ServerException, SessionClosedException, SessionNotInitializedException,
            UserLimitReachedException;

    /**
     * A single boolean distinguishes accepting from declining the invite for chatId.
     */
    void acceptChatInvite(String chatId, boolean accepted) throws InvalidAccountException, UserAlreadyLoggedInException,
            ServiceUnavailableException, OperationsLimitExceededException, AccessDisallowedException, ServerException,
            SessionClosedException, WSChatException, SessionNotInitializedException, MissedArgumentException,
            IncorrectArgumentException, UserLimitReachedException;

    /**
     * Elements are WSUserRoledId from the management package, not the service-package WSRoledId.
     */
    Collection<WSUserRoledId> getLoggedInUsers() throws InvalidAccountException, UserAlreadyLoggedInException,
            ServiceUnavailableException, OperationsLimitExceededException, AccessDisallowedException, ServerException,
            SessionClosedException, SessionNotInitializedException, UserLimitReachedException;

    /**
     * Yields full WSSkill objects in a Collection, whatever the name suggests.
     */
    Collection<WSSkill> getMySkillsIds() throws InvalidAccountException, UserAlreadyLoggedInException,
            ServiceUnavailableException, OperationsLimitExceededException, AccessDisallowedException, ServerException,
            SessionClosedException, SessionNotInitializedException, UserLimitReachedException;

    /**
     * Yields a Collection of WSAgentGroup objects.
     */
    Collection<WSAgentGroup> getMyGroupIds() throws InvalidAccountException, UserAlreadyLoggedInException,
            ServiceUnavailableException, OperationsLimitExceededException, AccessDisallowedException, ServerException,
            SessionClosedException, SessionNotInitializedException, UserLimitReachedException;

    /**
     * Combines a BroadcastType with a primitive long specId, which cannot be null, to select the
     * audience for the text.
     */
    void sendBroadcastMessages(BroadcastType type, long specId, String text) throws InvalidAccountException,
            UserAlreadyLoggedInException, ServiceUnavailableException, OperationsLimitExceededException,
            AccessDisallowedException, ServerException, SessionClosedException, WSChatException,
            SessionNotInitializedException, MissedArgumentException, IncorrectArgumentException,
            UserLimitReachedException;

    /**
     * Targets one WSRoledId rather than a broadcast audience.
     */
    void sendInfoMessage(WSRoledId user, String text) throws InvalidAccountException, UserAlreadyLoggedInException,
            ServiceUnavailableException, OperationsLimitExceededException, AccessDisallowedException, ServerException,
            SessionClosedException, WSChatException, SessionNotInitializedException, MissedArgumentException,
            IncorrectArgumentException, UserLimitReachedException;

    /**
     * Only five exceptions are declared here, fewer than on any other method:
     * OperationsLimitExceededException, AccessDisallowedException, ServerException and
     * SessionNotInitializedException are all absent.
     */
    WSUserLimits getUserLimits() throws InvalidAccountException, UserAlreadyLoggedInException,
            ServiceUnavailableException, SessionClosedException, UserLimitReachedException;

    /**
     * The campaign is chosen by name. ConcurrentModificationException resolves to
     * com.syratec.ws.exceptions, not java.util. Neither UserLimitReachedException nor
     * SessionNotInitializedException is declared on the campaign operations.
     */
    void startCampaign(String campaignName) throws InvalidAccountException, UserAlreadyLoggedInException,
            ServiceUnavailableException, SessionClosedException, IncorrectArgumentException, CampaignNotFoundException,
            CampaignStateUpdateException, MissedArgumentException, ConcurrentModificationException,
            OperationsLimitExceededException, AccessDisallowedException, ServerException;

    /**
     * Its twelve exceptions are the same set as startCampaign, listed in another order.
     */
    void stopCampaign(String campaignName) throws SessionClosedException, InvalidAccountException,
            UserAlreadyLoggedInException, ServiceUnavailableException, IncorrectArgumentException,
            ConcurrentModificationException, CampaignNotFoundException, CampaignStateUpdateException,
            MissedArgumentException, OperationsLimitExceededException, AccessDisallowedException, ServerException;

    /**
     * Same name parameter and the same twelve exceptions as stopCampaign.
     */
    void forceStopCampaign(String campaignName) throws SessionClosedException, InvalidAccountException,
            UserAlreadyLoggedInException, ServiceUnavailableException, IncorrectArgumentException,
            ConcurrentModificationException, CampaignNotFoundException, CampaignStateUpdateException,
            MissedArgumentException, OperationsLimitExceededException, AccessDisallowedException, ServerException;

    /**
     * Declares WrongCampaignTypeException on top of the set shared by the start and stop calls.
     */
    void resetCampaign(String campaignName) throws SessionClosedException, InvalidAccountException,
            UserAlreadyLoggedInException, ServiceUnavailableException, IncorrectArgumentException,
            ConcurrentModificationException, CampaignNotFoundException, CampaignStateUpdateException,
            MissedArgumentException, WrongCampaignTypeException, OperationsLimitExceededException,
            AccessDisallowedException, ServerException;

    /**
     * The disposition names are Strings, as returned by getDispositionsNames, and the after and
     * before bounds are java.util.Date values. WrongCampaignStateException takes the place of
     * CampaignStateUpdateException, and DispositionNotFoundException is added.
     */
    void resetCampaignDispositions(String campaignName, Collection<String> dispositions, Date after, Date before) throws
            SessionClosedException, InvalidAccountException, UserAlreadyLoggedInException, ServiceUnavailableException,
            IncorrectArgumentException, ConcurrentModificationException, CampaignNotFoundException,
            WrongCampaignStateException, MissedArgumentException, OperationsLimitExceededException,
            AccessDisallowedException, ServerException, DispositionNotFoundException;

    /**
     * SupervisorPermission is imported from the v9_5 package; UserLimitReachedException is left
     * out of this clause.
     */
    Collection<SupervisorPermission> getMyPermissions() throws InvalidAccountException, UserAlreadyLoggedInException,
            ServiceUnavailableException, SessionClosedException, OperationsLimitExceededException,
            AccessDisallowedException, ServerException, SessionNotInitializedException;

    /**
     * Yields disposition names as Strings, the element type of the list that
     * resetCampaignDispositions accepts.
     */
    Collection<String> getDispositionsNames() throws SessionClosedException, InvalidAccountException,
            UserAlreadyLoggedInException, ServiceUnavailableException, OperationsLimitExceededException,
            AccessDisallowedException, ServerException, SessionNotInitializedException, UserLimitReachedException;
}
