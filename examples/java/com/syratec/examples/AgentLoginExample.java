package com.syratec.examples;

import com.syratec.cc.interfaces.CallInfo;
import com.syratec.cc.interfaces.UserAttributes;
import com.syratec.cc.spi.CCAgentSessionImpl;
import com.syratec.cc.ui.agent.model.AgentConnection;
import com.syratec.cc.ui.agent.model.AgentServer;
import com.syratec.cc.ui.agent.model.CallTask;
import com.syratec.cc.ui.agent.model.CallTaskListenerAdapter;
import com.syratec.cc.ui.agent.model.SimpleTaskSubscriber;
import com.syratec.cc.ui.agent.model.TaskManager;
import com.syratec.constants.client.UIConstants;
import com.syratec.inf.interfaces.PwdPolicy;
import com.syratec.ui.Strings;

import java.awt.Dialog;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.swing.SwingUtilities;

/**
 * Example of the agent model with the desktop login: an agent logs in through the login
 * window (user name, password and a PSTN station), the session provider and JMS; the password
 * expires in two days, so the login offers to change it and the new password window checks it
 * against the domain's password policy (OK stays disabled for a weak one); the server offers a call
 * on the agent topic and the agent's task manager rings it; the agent logs out.
 * <p>
 * Arguments: the login attempts, each "user:password" (default "agent1:secret"; the stand-in
 * server knows agent1/secret and agent2/secret2).
 */
public final class AgentLoginExample {

    public final DesktopLogin login;
    /** The call events the agent's task manager told of. */
    public final List<String> callEvents = new CopyOnWriteArrayList<>();
    /** What the password change window showed. */
    public String passwordWindowText;
    /** Whether the change window let OK be pressed for a weak and for a strong password. */
    public boolean weakPasswordAccepted;
    public boolean strongPasswordAccepted;
    public final boolean passwordChanged;
    public final String station;
    public final boolean loggedOut;

    private AgentLoginExample(Desk desk, String... attempts) throws Exception {
        AgentServer server = AgentServer.get();
        server.userFlags[UserAttributes.CAN_CONFIGURE_AUTO_ANSWER] = true; // the agent may choose auto-answer, so offered calls ring
        server.timeToPasswordExpiration = 2 * 24 * 3600 * 1000L;
        server.passwordPolicy = new PwdPolicy();
        try {
            login = DesktopLogin.logIn(desk, () -> changePassword(desk), attempts);
        } finally {
            server.timeToPasswordExpiration = -1;
        }
        AgentConnection connection = login.connection;
        CCAgentSessionImpl session = server.lastSession;
        passwordChanged = session.getOperations().stream().anyMatch(o -> o.get(0).equals("changePassword"));
        station = connection.getPersonalInfo().getStationName();
        System.out.println("Logged in: " + connection.getPersonalInfo().getUserName() + ", station " + station
                + ", password changed: " + passwordChanged);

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

    /**
     * The agent agrees to change the expiring password, tries a weak one, then a strong one.
     */
    private void changePassword(Desk desk) throws Exception {
        System.out.println("Asked: " + desk.answerMessage());
        Dialog window = desk.waitFor(Dialog.class, d -> UIConstants.TITLE_CHANGE_PASSWORD.equals(d.getTitle()));
        passwordWindowText = desk.read(window);
        desk.type(window, "agent", "agent");
        weakPasswordAccepted = desk.isEnabled(window, Strings.OK_TITLE);
        desk.type(window, "Summer-2026x", "Summer-2026x");
        strongPasswordAccepted = desk.isEnabled(window, Strings.OK_TITLE);
        System.out.println("OK enabled for a weak password: " + weakPasswordAccepted + ", for a strong one: "
                + strongPasswordAccepted);
        desk.press(window, Strings.OK_TITLE);
    }

    public static AgentLoginExample run(Desk desk, String... attempts) throws Exception {
        return new AgentLoginExample(desk, attempts);
    }

    /**
     * Ends the process, as the login's windows and threads would keep it running: 0 when the agent
     * logged in, changed the password, heard the call and logged out; else 1, after what failed.
     */
    public static void main(String[] args) throws Exception {
        try {
            AgentLoginExample example = run(new Desk(), args.length > 0 ? args : new String[] { "agent1:secret" });
            System.out.println("Errors shown: " + example.login.errors);
            System.exit(example.loggedOut && example.passwordChanged && !example.callEvents.isEmpty() ? 0 : 1);
        } catch (Exception e) {
            System.out.println(e.getMessage());
            System.exit(1);
        }
    }
}
