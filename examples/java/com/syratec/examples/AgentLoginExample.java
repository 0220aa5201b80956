package com.syratec.examples;

import com.syratec.cc.interfaces.CallInfo;
import com.syratec.cc.spi.CCAgentSessionImpl;
import com.syratec.cc.ui.agent.model.AgentConnection;
import com.syratec.cc.ui.agent.model.AgentServer;
import com.syratec.cc.ui.agent.model.CallTask;
import com.syratec.cc.ui.agent.model.CallTaskListenerAdapter;
import com.syratec.cc.ui.agent.model.SimpleTaskSubscriber;
import com.syratec.cc.ui.agent.model.TaskManager;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.swing.SwingUtilities;

/**
 * Example of the agent model (004) with the login of 010: an agent logs in through the login
 * window, the session provider and JMS; the server offers a call on the agent topic and the agent's
 * task manager rings it; the agent logs out.
 * <p>
 * Arguments: the login attempts, each "user:password" (default "agent1:secret"; the stand-in
 * server knows agent1/secret and agent2/secret2).
 */
public final class AgentLoginExample {

    public final DesktopLogin login;
    /** The call events the agent's task manager told of. */
    public final List<String> callEvents = new CopyOnWriteArrayList<>();
    public final boolean loggedOut;

    private AgentLoginExample(Desk desk, String... attempts) throws Exception {
        AgentServer server = AgentServer.get();
        login = DesktopLogin.logIn(desk, attempts);
        AgentConnection connection = login.connection;
        CCAgentSessionImpl session = server.lastSession;
        System.out.println("Logged in: " + connection.getPersonalInfo().getUserName() + ", station "
                + connection.getPersonalInfo().getStationName());

        SwingUtilities.invokeAndWait(() -> connection.getTaskManager().addTaskSubscriber(
                new SimpleTaskSubscriber(new CallTaskListenerAdapter() {
                    @Override
                    public void callAnswering(CallTask task) {
                        callEvents.add("ringing " + task.getTaskInfo().getAni());
                    }

                    @Override
                    public void callAutoAnswering(CallTask task) {
                        callEvents.add("auto-answering " + task.getTaskInfo().getAni());
                    }
                })));
        CallInfo call = new CallInfo();
        call.setCallSessionId("CALL-" + System.nanoTime());
        call.setOfferId(1);
        call.setCallType(2);
        call.setAni("4155550123");
        call.setDnis("8005550199");
        server.publishToAgent(connection.getPersonalInfo().getUserId(), TaskManager.MSG_TASK_OFFERED, call, null);
        for (int i = 0; i < 300 && callEvents.isEmpty(); i++)
            Thread.sleep(100);
        System.out.println("Call events: " + callEvents);

        connection.close(0L);
        loggedOut = session.isLoggedOut();
        System.out.println("Logged out: " + loggedOut);
    }

    public static AgentLoginExample run(Desk desk, String... attempts) throws Exception {
        return new AgentLoginExample(desk, attempts);
    }

    public static void main(String[] args) throws Exception {
        AgentLoginExample example = run(new Desk(), args.length > 0 ? args : new String[] { "agent1:secret" });
        System.out.println("Errors shown: " + example.login.errors);
        System.exit(example.loggedOut && !example.callEvents.isEmpty() ? 0 : 1);
    }
}
