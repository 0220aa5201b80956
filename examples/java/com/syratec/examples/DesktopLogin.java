package com.syratec.examples;

import com.syratec.cc.spi.CCAgentSessionImpl;
import com.syratec.cc.spi.SPILoginUI;
import com.syratec.cc.ui.LoginDialog;
import com.syratec.cc.ui.agent.model.AgentConnection;
import com.syratec.cc.ui.agent.model.AgentServer;
import com.syratec.cc.ui.login.LoginData;
import com.syratec.cc.ui.login.LoginException;
import com.syratec.constants.client.UIConstants;

import java.awt.Image;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;

import javax.swing.SwingUtilities;

/**
 * The login of an agent desktop, as the desktop joins the libraries: its login window (a
 * LoginDialog), the Swing login UI over it (SPILoginUI), and the AgentConnection that asks the
 * session provider of the contact-centre stand-in (AgentServer, in this process) for a session.
 * The person at the desk types each attempt ("user:password") into the window and presses OK;
 * after each attempt but the last it reads and closes the error the login shows. Where the login
 * refuses the last attempt too, it reads that error, has no other attempt and the login fails. The
 * station it types goes to the session provider with the credentials.
 */
public final class DesktopLogin {

    /** The station the agent types: a PSTN phone number. */
    public static final String STATION = "4155550100";

    public final AgentConnection connection;
    /** The errors the login showed, in order. */
    public final List<String> errors = new ArrayList<>();

    private DesktopLogin(AgentConnection connection) {
        this.connection = connection;
    }

    /**
     * What the person at the desk does once the server took the credentials, while the login
     * goes on (e.g. answers the password expiry prompt).
     */
    public interface Step {
        void run() throws Exception;
    }

    public static DesktopLogin logIn(Desk desk, String... attempts) throws Exception {
        return logIn(desk, null, attempts);
    }

    public static DesktopLogin logIn(Desk desk, Step afterCredentials, String... attempts) throws Exception {
        AgentServer server = AgentServer.get();
        CCAgentSessionImpl before = server.lastSession;
        LoginWindow[] window = new LoginWindow[1];
        SwingUtilities.invokeAndWait(() -> window[0] = new LoginWindow());
        DesktopLoginUI ui = new DesktopLoginUI(window[0], attempts.length);
        DesktopLogin login = new DesktopLogin(new AgentConnection("1.0", ui));
        login.connection.getProviderClient().addProvider("localhost");
        FutureTask<Void> open = new FutureTask<>(() -> {
            login.connection.open();
            return null;
        });
        new Thread(open, "login").start();
        for (int i = 0; i < attempts.length; i++) {
            String[] attempt = attempts[i].split(":", 2);
            desk.waitFor(LoginWindow.class, w -> w == window[0]);
            desk.type(window[0], attempt[0], attempt[1], STATION);
            desk.press(window[0], UIConstants.BUTTON_OK);
            if (i < attempts.length - 1)
                login.errors.add(desk.answerMessage());
        }
        while (!open.isDone() && server.lastSession == before && ui.errorsShown < attempts.length)
            Thread.sleep(100);
        if (ui.errorsShown == attempts.length) {
            login.errors.add(desk.answerMessage());
            throw new IllegalStateException("The login failed. Errors shown: " + login.errors);
        }
        if (afterCredentials != null)
            afterCredentials.run();
        open.get(60, TimeUnit.SECONDS);
        return login;
    }

    /**
     * The desktop's login window.
     */
    static final class LoginWindow extends LoginDialog {
        private static final long serialVersionUID = 1L;

        @Override
        public String getShortLoginTitle() {
            return "Agent Login";
        }

        @Override
        protected String getLoginTitle() {
            return "Agent Login (example desktop)";
        }

        @Override
        protected Image getFrameImage() {
            return null;
        }
    }

    /**
     * The desktop's part of the Swing login UI: what it shows when the version is refused or a
     * reconnect fails. It counts the errors it shows, and once the attempts of the person at the
     * desk are used, the login asking for another one is cancelled.
     */
    static final class DesktopLoginUI extends SPILoginUI {
        private int attemptsLeft;
        volatile int errorsShown;

        DesktopLoginUI(LoginDialog window, int attempts) {
            super(window);
            attemptsLeft = attempts;
        }

        @Override
        public LoginData takeData(boolean lastTry, boolean enableSoftphone) throws LoginException {
            if (attemptsLeft-- == 0)
                throw new LoginException(LoginException.Cause.USER_CANCELED);
            return super.takeData(lastTry, enableSoftphone);
        }

        @Override
        public void displayError(String cause, String header, boolean prefixForHeader) {
            errorsShown++;
            super.displayError(cause, header, prefixForHeader);
        }

        @Override
        public void invalidVersion() {
            displayError("This version of the desktop is not accepted by the server.");
        }

        @Override
        public void reconnectFailed(String message) {
            displayError(message);
        }

        @Override
        public void switchoverInProgress() {
        }
    }
}
