/*
 * Declares the supervisor operations as one contract: statistics with long polling, station login
 * and reconnection, agent monitoring, chat and broadcast, user and skill lookups, and campaign
 * control. An endpoint obtains the instance through AbstractWebServiceEndpoint.session, which asks
 * the session manager with the caller's name and, when a session must open, a
 * SupervisorSessionAttributes value. Every method except getUserLimits declares
 * AccessDisallowedException, OperationsLimitExceededException and ServerException, so callers
 * handle those checked failures on each other call. getStatisticsUpdate and receiveMessages both
 * take a previous timestamp and a long-polling timeout as longs.
 */
package com.syratec.ws.supervisor.management;

import com.syratec.ws.campaign.CampaignNotFoundException;
import com.syratec.ws.campaign.CampaignStateUpdateException;
import com.syratec.ws.campaign.WrongCampaignStateException;
import com.syratec.ws.campaign.WrongCampaignTypeException;
import com.syratec.ws.disposition.DispositionNotFoundException;
import com.syratec.ws.exceptions.AccessDisallowedException;
import com.syratec.ws.exceptions.ConcurrentModificationException;
import com.syratec.ws.exceptions.IncorrectArgumentException;
import com.syratec.ws.exceptions.MissedArgumentException;
import com.syratec.ws.exceptions.OperationsLimitExceededException;
import com.syratec.ws.exceptions.ServerException;
import com.syratec.ws.exceptions.UserLimitReachedException;
import com.syratec.ws.permissions.SupervisorPermission;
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
import java.util.Collection;
import java.util.Date;

/**
 * The session of one caller of the WsSupervisor web service, held by the contact-centre server and handed out by
 * {@link SupervisorSessionManagerService}. Every operation of every WsSupervisor version lands here.
 */
public interface SupervisorSession {

    /**
     * Returns the ViewSettings of this session; unlike setSessionParameters, it may fail with
     * SessionNotInitializedException.
     */
    ViewSettings getSessionParameters() throws AccessDisallowedException, OperationsLimitExceededException,
            ServerException, UserLimitReachedException, SessionNotInitializedException;

    /**
     * Stores the view settings; declares the argument exceptions but not
     * SessionNotInitializedException.
     */
    void setSessionParameters(ViewSettings viewSettings) throws AccessDisallowedException, IncorrectArgumentException,
            MissedArgumentException, OperationsLimitExceededException, ServerException, UserLimitReachedException;

    /**
     * Returns a full Statistics of one type, whose columns and rows are Row values;
     * UnknownColumnException is declared for columnNames, which has the same Row type that
     * getColumnNames returns.
     */
    Statistics getStatistics(StatisticType statisticType, Row columnNames, Boolean showOnlyMySkills) throws
            AccessDisallowedException, IncorrectArgumentException, MissedArgumentException,
            OperationsLimitExceededException, ServerException, UserLimitReachedException,
            SessionNotInitializedException, UnknownColumnException;

    /**
     * Long-polling read of changes for one statistic type: previousTimestamp is a long like
     * Statistics.timestamp, and the result carries both a previousTimestamp and a lastTimestamp.
     * It alone declares ConfigurationChangedException, StatisticsNotRequestedException and
     * UnknownTimestampException, so a client must handle a refused update.
     */
    StatisticsUpdate getStatisticsUpdate(StatisticType statisticType, long previousTimestamp, long longPollingTimeout, Boolean showOnlyMySkills) throws
            AccessDisallowedException, IncorrectArgumentException, MissedArgumentException,
            OperationsLimitExceededException, ServerException, UserLimitReachedException, ConfigurationChangedException,
            SessionNotInitializedException, StatisticsNotRequestedException, UnknownTimestampException;

    /**
     * Returns the column names of a statistic type as a Row, the same type getStatistics takes as
     * columnNames.
     */
    Row getColumnNames(StatisticType statisticType) throws AccessDisallowedException, IncorrectArgumentException,
            MissedArgumentException, OperationsLimitExceededException, ServerException, UserLimitReachedException,
            SessionNotInitializedException;

    /**
     * Logs the caller in at a named station; forceLogoutSession, appType and idleTimeOut match
     * fields of SupervisorSessionAttributes, and the result reports the station name and type.
     */
    StationParameters loginStation(String stationName, boolean forceLogoutSession, String appType, Integer idleTimeOut) throws
            AccessDisallowedException, IncorrectArgumentException, MissedArgumentException,
            OperationsLimitExceededException, ServerException, UserLimitReachedException, StationNotFoundException;

    /**
     * Takes no arguments; declares StationNotLoggedInException and ReconnectStationException, and
     * the result reports a station name and a connected flag.
     */
    ConnectStationResult reconnectStation() throws AccessDisallowedException, OperationsLimitExceededException,
            ServerException, UserLimitReachedException, ReconnectStationException, StationNotLoggedInException;

    /**
     * Starts monitoring an agent in one MonitoringMode (SILENT, WHISPER or BARGE_IN); declares
     * StationNotLoggedInException as well as AgentNotFoundException and AgentMonitorException.
     */
    void startMonitoring(String agentName, MonitoringMode monitoringMode) throws AccessDisallowedException,
            IncorrectArgumentException, MissedArgumentException, OperationsLimitExceededException, ServerException,
            UserLimitReachedException, AgentMonitorException, AgentNotFoundException, StationNotLoggedInException;

    /**
     * Counterpart of startMonitoring that takes only the agent name, so no mode is given again.
     */
    void stopMonitoring(String agentName) throws AccessDisallowedException, IncorrectArgumentException,
            MissedArgumentException, OperationsLimitExceededException, ServerException, UserLimitReachedException,
            AgentMonitorException, AgentNotFoundException, StationNotLoggedInException;

    /**
     * Lists the supervisors monitoring an agent, each as a user name with its MonitoringMode.
     */
    Collection<MonitoringSupervisor> getMonitoringSupervisors(String agentName) throws AccessDisallowedException,
            IncorrectArgumentException, MissedArgumentException, OperationsLimitExceededException, ServerException,
            UserLimitReachedException, AgentNotFoundException, StationNotLoggedInException;

    /**
     * Returns a chat id as a String, the type every other chat operation here takes as chatId.
     */
    String createChatSession() throws AccessDisallowedException, OperationsLimitExceededException, ServerException,
            UserLimitReachedException, SessionNotInitializedException, WSChatException;

    /**
     * Ends the chat with the given id.
     */
    void closeChatSession(String chatId) throws AccessDisallowedException, IncorrectArgumentException,
            MissedArgumentException, OperationsLimitExceededException, ServerException, UserLimitReachedException,
            SessionNotInitializedException, WSChatException;

    /**
     * Invites a WSRoledId user into the chat; this user type differs from the WSUserRoledId that
     * getLoggedInUsers returns.
     */
    void sendChatInvite(String chatId, WSRoledId user) throws AccessDisallowedException, IncorrectArgumentException,
            MissedArgumentException, OperationsLimitExceededException, ServerException, UserLimitReachedException,
            SessionNotInitializedException, WSChatException;

    /**
     * Removes a WSRoledId user from the chat; declares the same exceptions as sendChatInvite.
     */
    void removeUserFromChat(String chatId, WSRoledId user) throws AccessDisallowedException, IncorrectArgumentException,
            MissedArgumentException, OperationsLimitExceededException, ServerException, UserLimitReachedException,
            SessionNotInitializedException, WSChatException;

    /**
     * Sends text to the chat with the given id.
     */
    void sendMsgToChat(String chatId, String text) throws AccessDisallowedException, IncorrectArgumentException,
            MissedArgumentException, OperationsLimitExceededException, ServerException, UserLimitReachedException,
            SessionNotInitializedException, WSChatException;

    /**
     * Long-polling read of chat messages by previous timestamp and timeout, like
     * getStatisticsUpdate; unlike the other chat operations, it takes no chatId and declares no
     * WSChatException.
     */
    WSChatMessages receiveMessages(long previousTimestamp, long longPollingTimeout) throws AccessDisallowedException,
            OperationsLimitExceededException, ServerException, UserLimitReachedException,
            SessionNotInitializedException;

    /**
     * Answers an invitation to the chat with the given id; accepted carries the answer as a
     * boolean.
     */
    void acceptChatInvite(String chatId, boolean accepted) throws AccessDisallowedException, IncorrectArgumentException,
            MissedArgumentException, OperationsLimitExceededException, ServerException, UserLimitReachedException,
            SessionNotInitializedException, WSChatException;

    /**
     * Lists logged-in users, each with a user name, a role and a full name.
     */
    Collection<WSUserRoledId> getLoggedInUsers() throws AccessDisallowedException, OperationsLimitExceededException,
            ServerException, UserLimitReachedException, SessionNotInitializedException;

    /**
     * Returns WSSkill values, each a long id and a name.
     */
    Collection<WSSkill> getMySkillsIds() throws AccessDisallowedException, OperationsLimitExceededException,
            ServerException, UserLimitReachedException, SessionNotInitializedException;

    /**
     * Returns the caller's agent groups as WSAgentGroup values.
     */
    Collection<WSAgentGroup> getMyGroupIds() throws AccessDisallowedException, OperationsLimitExceededException,
            ServerException, UserLimitReachedException, SessionNotInitializedException;

    /**
     * Sends text to the audience chosen by BroadcastType (ALL, SKILL or AGENT_GROUP) together with
     * specId, a long like the WSSkill id.
     */
    void sendBroadcastMessages(BroadcastType type, long specId, String text) throws AccessDisallowedException,
            IncorrectArgumentException, MissedArgumentException, OperationsLimitExceededException, ServerException,
            UserLimitReachedException, SessionNotInitializedException, WSChatException;

    /**
     * Sends a text message to one WSRoledId user.
     */
    void sendInfoMessage(WSRoledId user, String text) throws AccessDisallowedException, IncorrectArgumentException,
            MissedArgumentException, OperationsLimitExceededException, ServerException, UserLimitReachedException,
            SessionNotInitializedException, WSChatException;

    /**
     * Declares only UserLimitReachedException and none of the access, operations-limit or server
     * failures; the result holds maxLoggedInUsers and loggedInUsers as ints.
     */
    WSUserLimits getUserLimits() throws UserLimitReachedException;

    /**
     * Starts the named campaign; declares ConcurrentModificationException and
     * CampaignStateUpdateException but, like the other campaign operations, neither
     * UserLimitReachedException nor SessionNotInitializedException.
     */
    void startCampaign(String campaignName) throws CampaignNotFoundException, CampaignStateUpdateException,
            AccessDisallowedException, ConcurrentModificationException, IncorrectArgumentException,
            MissedArgumentException, OperationsLimitExceededException, ServerException;

    /**
     * Stops the named campaign; declares the same exceptions as startCampaign.
     */
    void stopCampaign(String campaignName) throws CampaignNotFoundException, CampaignStateUpdateException,
            AccessDisallowedException, ConcurrentModificationException, IncorrectArgumentException,
            MissedArgumentException, OperationsLimitExceededException, ServerException;

    /**
     * Has the same signature and exceptions as stopCampaign.
     */
    void forceStopCampaign(String campaignName) throws CampaignNotFoundException, CampaignStateUpdateException,
            AccessDisallowedException, ConcurrentModificationException, IncorrectArgumentException,
            MissedArgumentException, OperationsLimitExceededException, ServerException;

    /**
     * Resets the named campaign; adds WrongCampaignTypeException to the exceptions of
     * startCampaign.
     */
    void resetCampaign(String campaignName) throws CampaignNotFoundException, CampaignStateUpdateException,
            WrongCampaignTypeException, AccessDisallowedException, ConcurrentModificationException,
            IncorrectArgumentException, MissedArgumentException, OperationsLimitExceededException, ServerException;

    /**
     * Resets the given dispositions of the named campaign within the after and before dates;
     * declares WrongCampaignStateException and DispositionNotFoundException in place of
     * CampaignStateUpdateException.
     */
    void resetCampaignDispositions(String campaignName, Collection<String> dispositions, Date after, Date before) throws
            CampaignNotFoundException, WrongCampaignStateException, DispositionNotFoundException,
            AccessDisallowedException, ConcurrentModificationException, IncorrectArgumentException,
            MissedArgumentException, OperationsLimitExceededException, ServerException;

    /**
     * Returns the caller's SupervisorPermission values; declares SessionNotInitializedException
     * but not UserLimitReachedException.
     */
    Collection<SupervisorPermission> getMyPermissions() throws AccessDisallowedException,
            OperationsLimitExceededException, ServerException, SessionNotInitializedException;

    /**
     * Returns disposition names as strings, the element type of the dispositions argument of
     * resetCampaignDispositions.
     */
    Collection<String> getDispositionsNames() throws AccessDisallowedException, OperationsLimitExceededException,
            ServerException, UserLimitReachedException, SessionNotInitializedException;
}
