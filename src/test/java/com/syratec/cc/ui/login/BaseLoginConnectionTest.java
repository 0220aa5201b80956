/*
 * Runs BaseLoginConnection.open against a scripted login UI and a provider client that counts
 * server calls. It covers blank input, refused credentials, a forced logout and a refused password
 * change. RecordingUI fills a real login dialog on the Swing thread for each entry and records
 * errors, last-try flags and policy hints; it cancels once its entries run out. Tests that need a
 * live session use CCAgentSessionImpl answers plus an in-VM JMS broker whose user topic carries
 * server messages. Each test disposes its dialog with close.
 */
package com.syratec.cc.ui.login;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.syratec.cc.interfaces.CCAgentSession;
import com.syratec.cc.interfaces.CCUserSession;
import com.syratec.cc.interfaces.InvalidAccountException;
import com.syratec.cc.interfaces.PhoneUtils;
import com.syratec.cc.jms.UserTopic;
import com.syratec.cc.spi.CCAgentSessionImpl;
import com.syratec.cc.ui.InVmBroker;
import com.syratec.cc.interfaces.Notice;
import com.syratec.cc.ui.LoginDialog;
import com.syratec.cc.ui.common.pwdpolicy.PwdChangeCause;
import com.syratec.cc.ui.model.PersonalInfoImpl;
import com.syratec.inf.SecureValue;
import com.syratec.inf.interfaces.PwdPolicy;
import com.syratec.inf.interfaces.PwdPolicyEntry;
import com.syratec.inf.interfaces.PwdPolicyViolationException;
import com.syratec.inf.provider.ProviderClient;

import java.awt.Image;
import java.lang.reflect.Proxy;
import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.function.Predicate;

import javax.jms.Message;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;

class BaseLoginConnectionTest {

    /**
     * The user leaves the user name empty in the login dialog: the login is refused with the
     * "no user name" error before the server is asked, and the dialog is asked again.
     */
    @Test
    void emptyUserNameIsRefusedBeforeTheServerIsAsked() throws Exception {
        // A user name of two spaces, three tries allowed and one entry; the second takeData call
        // cancels, ending open with a LoginException.
        RecordingUI ui = new RecordingUI("  ", 3, 1);
        CountingProvider provider = new CountingProvider();

        assertThrows(LoginException.class, connection(provider, ui)::open);

        assertEquals(List.of(LoginError.NO_USERNAME), ui.errors);
        // takes counts calls to takeData, including the one that cancels.
        assertEquals(2, ui.takes, "the dialog is shown again after the error");
        assertEquals(0, provider.calls, "the server is not asked");
        assertEquals("Please enter the user name.", MessagesUtil.getMessage(LoginError.NO_USERNAME));
        ui.close();
    }

    /**
     * Wrong credentials are shown and asked for again; the last try is marked as such, and after
     * it the login fails with the server's refusal as the cause.
     */
    @Test
    void refusedCredentialsEndTheLoginAfterTheLastTry() throws Exception {
        // Two tries and two entries: both entries reach the server and are refused, and no cancel
        // occurs.
        RecordingUI ui = new RecordingUI("agent1", 2, 2);
        CountingProvider provider = new CountingProvider();

        LoginException e = assertThrows(LoginException.class, connection(provider, ui)::open);

        assertEquals(List.of(LoginError.INCORRECT_CREDENTIALS, LoginError.INCORRECT_CREDENTIALS), ui.errors);
        // lastTry is false for the first of the two tries and true for the second, matching
        // getMaxLoginTries of 2.
        assertEquals(List.of(false, true), ui.lastTries);
        assertEquals(2, provider.calls);
        // The cause is the InvalidAccountException that CountingProvider throws on its second
        // call.
        assertEquals(InvalidAccountException.INCORRECT_CREDENTIALS, ((InvalidAccountException) e.getCause()).getReason());
        ui.close();
    }

    /**
     * A logged-in client hears on the user topic that the server forced it out: the listeners are
     * told and the session is closed without a logout of its own.
     */
    @Test
    void forcedLogoutOnTheUserTopicClosesTheSession() throws Exception {
        try (InVmBroker broker = new InVmBroker("user")) {
            // The expiry answer here is -1, unlike the 0 the password test below uses for a
            // password that expires today.
            CCAgentSessionImpl server = session(broker).give("getTimeToPasswordExpiration", -1L);
            RecordingUI ui = new RecordingUI("agent1", 3, 1);
            // Counts the call as the base class does, but hands out the recorded session instead
            // of refusing.
            BaseLoginConnection<PersonalInfoImpl> connection = connection(new CountingProvider() {
                @Override
                public CCUserSession getCCUserSession() {
                    calls++;
                    return server.getSession();
                }
            }, ui);
            connection.open();
            CountDownLatch forced = new CountDownLatch(1);
            connection.addListener(new LoginConnectionAdapter() {
                @Override
                public void onForcedLogout() {
                    forced.countDown();
                }
            });

            // The message is routed by its properties: the forced-logout type, a to value made
            // from the user name, and session id S1, which matches the id opened in session().
            Message message = broker.session.createMessage();
            message.setIntProperty("type", UserTopic.MSG_FORCED_LOGOUT);
            message.setStringProperty("to", "agent1@Agent");
            message.setStringProperty("sessionId", "S1");
            message.setIntProperty("reason", 1);
            broker.session.createPublisher(broker.topic("user")).publish(message);

            // The listener is called asynchronously when the topic message arrives; await gives it
            // up to ten seconds.
            assertTrue(forced.await(10, TimeUnit.SECONDS));
            // After the forced logout the connection no longer hands out a session; getSession
            // throws RemoteException instead.
            assertThrows(RemoteException.class, connection::getSession);
            // The recorded session's isLoggedOut stays false, showing that no logout call reached
            // it.
            assertFalse(server.isLoggedOut(), "the client does not log out a session the server ended");
            ui.close();
        }
    }

    /**
     * The password expires today; the user types a new one, which the server refuses under its
     * reuse policy: the user is asked to try again with the policy's text, in days.
     */
    @Test
    void passwordRefusedUnderTheReusePolicyIsAskedForAgainWithThePolicyText() throws Exception {
        try (InVmBroker broker = new InVmBroker("user")) {
            // Zero days to expiration makes the connection ask for a password change during open.
            CCAgentSessionImpl server = session(broker).give("getTimeToPasswordExpiration", 0L);
            // A dynamic proxy over CCAgentSession that throws the reuse-policy violation from
            // changePassword and passes every other call to the recorded session's invoke.
            CCUserSession refusing = (CCUserSession) Proxy.newProxyInstance(CCAgentSession.class.getClassLoader(),
                    new Class<?>[] { CCAgentSession.class }, (proxy, method, args) -> {
                        if (method.getName().equals("changePassword"))
                            throw new PwdPolicyViolationException(List.of(PwdPolicyEntry.REUSELIFE), new PwdPolicy());
                        return server.invoke(proxy, method, args);
                    });
            RecordingUI ui = new RecordingUI("agent1", 3, 1);
            // Preset so that getNewPassword returns it and updatePasswordNow answers true.
            ui.newPassword = SecureValue.create(true, "Summer-2026x");
            BaseLoginConnection<PersonalInfoImpl> connection = connection(new CountingProvider() {
                @Override
                public CCUserSession getCCUserSession() {
                    return refusing;
                }
            }, ui);
            connection.open();
            // open returns after the refused change, because repeatUpdatePassword answers false,
            // so the connection can be closed here.
            connection.close(null);

            // The only source of the 10 days is the default PwdPolicy passed with the violation.
            assertEquals(List.of("<html>A password cannot be reused for 10 days<br></html>"), ui.policyHints);
            ui.close();
        }
    }

    /**
     * Answers a logged-in agent session needs: user name, ids, station type and number format,
     * plus the broker's JMS connection factory and user topic.
     */
    private static CCAgentSessionImpl session(InVmBroker broker) {
        return CCAgentSessionImpl.open("S1").give("getUsername", "agent1").give("getUserId", 7L)
                .give("getStationType", "").give("getDomainId", 1L).give("getLocalizedNumberFormat", PhoneUtils.DEFAULT_FORMAT)
                .give("getConnectionFactory", broker.factory).give("getTopic:user", broker.topic("user"));
    }

    private static BaseLoginConnection<PersonalInfoImpl> connection(ProviderClient provider, LoginUI ui) {
        // Anonymous subclass that supplies only createPersonalInfo; the strings "agent" and "1.0"
        // go to the base constructor.
        return new BaseLoginConnection<PersonalInfoImpl>(provider, "agent", "1.0", ui) {
            @Override
            protected PersonalInfoImpl createPersonalInfo() {
                return new PersonalInfoImpl();
            }
        };
    }

    /**
     * Reaches the dialog's usernameField and passwordField to type into them, and gives fixed
     * titles and no frame image.
     */
    static final class TestLoginDialog extends LoginDialog {
        void type(String user, String password) {
            usernameField.setText(user);
            passwordField.setText(password);
        }

        @Override
        public String getShortLoginTitle() {
            return "Login";
        }

        @Override
        protected String getLoginTitle() {
            return "Login";
        }

        @Override
        protected Image getFrameImage() {
            return null;
        }
    }

    /**
     * The login UI over the dialog: the user types a user name and a password a number of times,
     * then cancels.
     */
    static final class RecordingUI implements LoginUI {
        /**
         * One-slot array, so the dialog created inside invokeAndWait can be kept in a final field.
         */
        final TestLoginDialog[] dialog = new TestLoginDialog[1];
        final String user;
        final int maxTries;
        final int entries;
        final List<LoginError> errors = new ArrayList<>();
        final List<Boolean> lastTries = new ArrayList<>();
        final List<String> policyHints = new ArrayList<>();
        SecureValue newPassword;
        /**
         * Count of takeData calls, including the one that cancels.
         */
        int takes;

        RecordingUI(String user, int maxTries, int entries) throws Exception {
            this.user = user;
            this.maxTries = maxTries;
            this.entries = entries;
            SwingUtilities.invokeAndWait(() -> dialog[0] = new TestLoginDialog());
        }

        void close() throws Exception {
            SwingUtilities.invokeAndWait(dialog[0]::dispose);
        }

        @Override
        public LoginData takeData(boolean lastTry, boolean enableSoftphone) throws LoginException {
            // After entries calls have returned data, the next call cancels as a user would, which
            // ends the login loop.
            if (++takes > entries)
                throw new LoginException(LoginException.Cause.USER_CANCELED);
            // Recorded only for calls that return data.
            lastTries.add(lastTry);
            LoginData[] data = new LoginData[1];
            try {
                SwingUtilities.invokeAndWait(() -> {
                    TestLoginDialog dialog = this.dialog[0];
                    // The password is the same every time; only the user name differs between
                    // tests.
                    dialog.type(user, "secret");
                    data[0] = dialog.createLoginData();
                });
            } catch (Exception e) {
                // Interruption or a failure in the dialog is wrapped in a LoginException, the
                // checked exception takeData declares.
                throw new LoginException(e);
            }
            return data[0];
        }

        @Override
        public void showError(LoginError loginError) {
            errors.add(loginError);
        }

        @Override
        public int getMaxLoginTries() {
            return maxTries;
        }

        @Override public void initProgress() { }
        @Override public void doneProgress(boolean success) { }
        @Override public void setProgressStep(int step) { }
        @Override public void storeLoginPrefs(LoginData loginData) { }
        @Override public void loadProperties() { }
        @Override public void loadProperties(LoginData loginData) { }
        @Override public boolean confirmForcedLogin() { return false; }
        @Override public void displayError(String errorMsg) { }
        @Override public void displayError(LoginException exception) { }
        @Override public void showMessage(String message) { }
        /**
         * The new password is the preset one, and a change happens now only when one is preset;
         * each retry hint is recorded and the retry declined.
         */
        @Override public SecureValue getNewPassword(LoginData d, PwdPolicy p, PwdChangeCause c, Predicate<SecureValue> v) { return newPassword; }
        @Override public boolean updatePasswordNow(int retry) { return newPassword != null; }
        @Override public boolean repeatUpdatePassword(String policyHint) { policyHints.add(policyHint); return false; }
        @Override public boolean acceptNotice(Notice notice) { return true; }
        @Override public void invalidVersion() { }
        @Override public void reconnectFailed(String message) { }
        @Override public void switchoverInProgress() { }
        @Override public void shutdown() { }
        @Override public void disableCredentialsFields() { }
    }

    /**
     * Provider whose initSSL does nothing and which refuses every session request with incorrect
     * credentials, counting each call; tests override getCCUserSession to hand out a session
     * instead.
     */
    static class CountingProvider extends ProviderClient {
        int calls;

        @Override
        public void initSSL() {
        }

        @Override
        public CCUserSession getCCUserSession() throws InvalidAccountException {
            calls++;
            throw InvalidAccountException.forIncorrectCredentials();
        }
    }
}
