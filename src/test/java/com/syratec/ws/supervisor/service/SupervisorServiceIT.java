/*
 * Each test builds the state it needs through the SOAP clients, calling setSessionParameters
 * before loginStation, statistics or messages, and creating agents and campaigns through the admin
 * client. It then checks the supervisor service's answers and, where they change shared data,
 * reads them back through the admin service. Every created name carries Soap.RUN.
 */
package com.syratec.ws.supervisor.service;

import static com.syratec.ws.service.Soap.RUN;
import static com.syratec.ws.service.Soap.el;
import static com.syratec.ws.service.Soap.value;
import static com.syratec.ws.service.Soap.values;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.syratec.ws.service.Soap;

import java.util.Arrays;
import java.util.List;

import org.junit.jupiter.api.Test;

/**
 * The WsSupervisor web service as a SOAP client runs it against the started server (the contact-centre server behind
 * it is the stand-in of stubs/, filled through WsAdmin): one job a domain area on the newest contract, v13, and on an
 * old contract where the endpoint converts; each area once with a mistake the service refuses.
 */
class SupervisorServiceIT {

    /**
     * A new v13 supervisor client and admin client are made for each test instance; they share
     * only the static HTTP client inside Soap.
     */
    private final Soap v13 = supervisor("/WsSupervisorServiceV13/WsSupervisor", Soap.SUPERVISOR);
    private final Soap admin = new Soap("/WsAdminServiceV13/WsAdmin", Soap.ADMIN, "admin", "admin-pass1");

    /**
     * Both contracts log in as the same supervisor, and only the endpoint path and namespace
     * differ between them.
     */
    private static Soap supervisor(String path, String namespace) {
        return new Soap(path, namespace, "supervisor", "supervisor-pass1");
    }

    /** The view settings; the idle time-out is newer than contract v2. */
    private static String viewSettings(boolean idleTimeOut) {
        return "<viewSettings>" + el("forceLogoutSession", true) + el("appType", "tests")
                + (idleTimeOut ? el("idleTimeOut", 60) : "") + "</viewSettings>";
    }

    /**
     * Any answer other than 200 to getUserInfo is taken to mean the user is missing, so the agent
     * is created once per run and reused by later calls.
     */
    private String agent() throws Exception {
        String agent = "agent" + RUN;
        if (admin.send("getUserInfo", el("userName", agent)).statusCode() != 200) {
            admin.call("createUser", "<userInfo><generalInfo>" + el("userName", agent) + el("fullName", "Agent " + RUN)
                    + "</generalInfo></userInfo>");
        }
        return agent;
    }

    @Test
    void sessionParametersAreSetAndStationLogsIn() throws Exception {
        // A call with no viewSettings at all is refused with a fault that names
        // MissedArgumentException.
        assertTrue(v13.fault("setSessionParameters", "").contains("MissedArgumentException"));
        v13.call("setSessionParameters", viewSettings(true));
        assertEquals("tests", value(v13.call("getSessionParameters", ""), "appType"));
        String station = v13.call("loginStation", el("stationName", "station" + RUN) + el("forceLogoutSession", true)
                + el("appType", "tests") + el("idleTimeOut", 60));
        assertEquals("SOFTPHONE", value(station, "stationType"), station);

        // The v2 endpoint has its own path and the namespace SUPERVISOR + "v2/"; its session
        // settings and station login leave out idleTimeOut, and the station name sent is echoed
        // back.
        Soap v2 = supervisor("/WsSupervisorServiceV2/WsSupervisorV2", Soap.SUPERVISOR + "v2/");
        v2.call("setSessionParameters", viewSettings(false));
        assertEquals("station" + RUN, value(v2.call("loginStation", el("stationName", "station" + RUN)
                + el("forceLogoutSession", true) + el("appType", "tests")), "stationName"));
    }

    @Test
    void agentStateIsMonitoredAndUpdated() throws Exception {
        String agent = agent();
        v13.call("setSessionParameters", viewSettings(true));
        v13.call("loginStation", el("stationName", "desk" + RUN) + el("forceLogoutSession", true) + el("appType", "tests"));
        // Monitoring is started in WHISPER mode, and getMonitoringSupervisors reports that same
        // mode for the agent.
        v13.call("startMonitoring", el("agentName", agent) + el("monitoringMode", "WHISPER"));
        assertEquals("WHISPER", value(v13.call("getMonitoringSupervisors", el("agentName", agent)), "mode"));

        // The statistics answer flattens its table into successive values elements, so the cell
        // equal to the agent's name is followed by its State and Monitored By cells; for example,
        // if the name sits at index 7, indexes 7 to 9 must read agent, LOGGED_OUT, supervisor.
        String columns = "<columnNames>" + el("values", "Username") + el("values", "State") + el("values", "Monitored By") + "</columnNames>";
        String stats = v13.call("getStatistics", el("statisticType", "AGENT_STATE") + columns + el("showOnlyMySkills", false));
        List<String> cells = values(stats, "values");
        int row = cells.indexOf(agent);
        assertEquals(Arrays.asList(agent, "LOGGED_OUT", "supervisor"), cells.subList(row, row + 3), stats);
        // The timestamp of the first answer goes back as previousTimestamp.
        String update = v13.call("getStatisticsUpdate", el("statisticType", "AGENT_STATE")
                + el("previousTimestamp", value(stats, "timestamp")) + el("longPollingTimeout", 0) + el("showOnlyMySkills", false));
        assertTrue(values(update, "values").contains(agent), update);

        Soap v2 = supervisor("/WsSupervisorServiceV2/WsSupervisorV2", Soap.SUPERVISOR + "v2/");
        v2.call("setSessionParameters", viewSettings(false));
        // No columnNames are sent on v2, and the first three values are the header names of the
        // ACD_STATUS table.
        String old = v2.call("getStatistics", el("statisticType", "ACD_STATUS"));
        assertEquals(Arrays.asList("Skill Name", "Agents", "Calls In Queue"), values(old, "values").subList(0, 3), old);
        String oldUpdate = v2.call("getStatisticsUpdate", el("statisticType", "ACD_STATUS")
                + el("previousTimestamp", value(old, "timestamp")) + el("longPollingTimeout", 0));
        // The update returns the timestamp it was given as its previousTimestamp.
        assertEquals(value(old, "timestamp"), value(oldUpdate, "previousTimestamp"), oldUpdate);

        // A column name the statistic does not have is refused with UnknownColumnException.
        assertTrue(v13.fault("getStatistics", el("statisticType", "AGENT_STATE")
                + "<columnNames>" + el("values", "Shoe Size") + "</columnNames>").contains("UnknownColumnException"));
    }

    @Test
    void campaignIsStartedAndStopped() throws Exception {
        String campaign = "superv" + RUN;
        // The campaign is made and its state read through the admin service, so the test checks
        // what the supervisor calls changed on the server; starting it a second time while RUNNING
        // is refused.
        admin.call("createOutboundCampaign", "<campaign>" + el("name", campaign) + "</campaign>");
        v13.call("startCampaign", el("campaignName", campaign));
        assertEquals("RUNNING", value(admin.call("getCampaignState", el("campaignName", campaign)), "return"));
        assertTrue(v13.fault("startCampaign", el("campaignName", campaign)).contains("CampaignStateUpdateException"));
        v13.call("stopCampaign", el("campaignName", campaign));
        assertEquals("NOT_RUNNING", value(admin.call("getCampaignState", el("campaignName", campaign)), "return"));
    }

    @Test
    void broadcastAndInfoMessagesAreReceived() throws Exception {
        v13.call("setSessionParameters", viewSettings(true));
        // A first receiveMessages call from timestamp 0 yields lastTimestamp, so the later call
        // returns only the two messages sent here, in send order: broadcasts as "sender: [type]
        // text" and info messages as "sender: text".
        long since = Long.parseLong(value(v13.call("receiveMessages", el("previousTimestamp", 0) + el("longPollingTimeout", 0)), "lastTimestamp"));
        v13.call("sendBroadcastMessages", el("type", "ALL") + el("specId", 0) + el("text", "hello " + RUN));
        v13.call("sendInfoMessage", "<user>" + el("userName", "supervisor") + el("role", "DomainSupervisor") + "</user>" + el("text", "note " + RUN));
        List<String> messages = values(v13.call("receiveMessages", el("previousTimestamp", since) + el("longPollingTimeout", 0)), "messages");
        assertEquals(Arrays.asList("supervisor: [ALL] hello " + RUN, "supervisor: note " + RUN), messages);
        // Prefixing "no" to the id of a real chat gives an id that sendMsgToChat refuses with
        // WSChatException.
        String chat = value(v13.call("createChatSession", ""), "return");
        assertTrue(v13.fault("sendMsgToChat", el("chatId", "no" + chat) + el("text", "hi")).contains("WSChatException"));
    }

    @Test
    void callWithoutCredentialsIsRefused() throws Exception {
        // A Soap made with a null user sends no Authorization header, and the server answers 401
        // before any operation runs.
        assertEquals(401, new Soap("/WsSupervisorServiceV13/WsSupervisor", Soap.SUPERVISOR, null, null)
                .send("getUserLimits", "").statusCode());
    }
}
