/*
 * Runs the Swing side of login. It collects credentials through a LoginDialog, asks about password
 * renewal, shows maintenance notices and error dialogs, and drives a progress bar. Blocking
 * prompts run on the event thread through invokeAndWait, so the calling login thread waits for the
 * user's answer. loadProperties can preload credentials from system properties and switch on
 * autoLogin. The next takeData call then skips the dialog once, so loadProperties must run before
 * takeData for auto login to take effect.
 */
package com.syratec.cc.spi;

import com.syratec.cc.interfaces.InvalidAccountException;
import com.syratec.cc.interfaces.LogoutException;
import com.syratec.cc.interfaces.Notice;
import com.syratec.cc.interfaces.ServerUnavailableException;
import com.syratec.cc.ui.LoginDialog;
import com.syratec.cc.ui.MaintenanceNoticeDialog;
import com.syratec.cc.ui.Utils;
import com.syratec.cc.ui.common.pwdpolicy.PwdChangeCause;
import com.syratec.cc.ui.common.pwdpolicy.PwdDialog;
import com.syratec.cc.ui.i18n.common.Messages;
import com.syratec.cc.ui.i18n.common.Strings;
import com.syratec.cc.ui.i18n.xfiles.XStrings;
import com.syratec.cc.ui.login.LoginData;
import com.syratec.cc.ui.login.LoginError;
import com.syratec.cc.ui.login.LoginException;
import com.syratec.cc.ui.login.LoginUI;
import com.syratec.cc.ui.login.MessagesUtil;
import com.syratec.constants.client.MessageConstants;
import com.syratec.constants.client.UIConstants;
import com.syratec.i18n.Translator;
import com.syratec.inf.SecureValue;
import com.syratec.inf.interfaces.PwdPolicy;
import com.syratec.inf.station.StationType;
import com.syratec.ui.Five9OptionPane;
import com.syratec.ui.UIUtils;
import com.syratec.util.Logger;
import com.syratec.util.Reference;
import com.syratec.util.StrUtils;

import java.awt.Component;
import java.awt.Dialog;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.lang.reflect.InvocationTargetException;
import java.security.ProviderException;
import java.text.MessageFormat;
import java.util.Properties;
import java.util.function.Predicate;

import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JProgressBar;
import javax.swing.SwingUtilities;

import lombok.AllArgsConstructor;

public abstract class SPILoginUI implements LoginUI {

	private static final Logger LOG = new Logger(SPILoginUI.class);

	/**
	 * Keys of the system properties read by loadProperties; auto login needs the exact value "on".
	 */
	private static final String COMMAND_AUTO_LOGIN = "five9.login.auto";
	private static final String COMMAND_USERNAME = "five9.login.username";
	private static final String COMMAND_PASSWORD = "five9.login.password";
	private static final String COMMAND_STATION = "five9.login.station";
	private static final String COMMAND_STATION_TYPE = "five9.login.stationtype";
	private static final int MAX_LOGIN_TRIES = 3;

	private final LoginDialog ul;
	private final JProgressBar loadingBar;
	/**
	 * Set by loadProperties and cleared by the next takeData, so only one attempt skips the
	 * dialog.
	 */
	private boolean autoLogin = false;

	public SPILoginUI(LoginDialog ul, JProgressBar loadingBar) {
		LOG.entering("<init>", ul, loadingBar);
		this.ul = ul;
		this.loadingBar = loadingBar;
	}

	public SPILoginUI(LoginDialog ul) {
		// Creates its own progress bar, which the progress methods then update.
		this(ul, new JProgressBar());
	}

	@Override
	public LoginData takeData(boolean lastTry, boolean enableSoftphone) throws LoginException {
		LOG.entering("takeData", lastTry, enableSoftphone);

		// On the auto-login path the data already loaded into the dialog is returned unseen, and
		// the flag is reset so that any later attempt shows the dialog.
		if (!autoLogin) {
			if(lastTry) ul.setTitle(MessageFormat.format(UIConstants.UI_LAST_TRY, ul.getShortLoginTitle()));

			if(!enableSoftphone) ul.disableSoftphone();

			ul.setVisible(true);
			// A cancelled dialog ends the login with USER_CANCELED instead of returning data.
			if (ul.isCancelled())
				throw new LoginException(LoginException.Cause.USER_CANCELED);
		} else
			autoLogin = false;

		return ul.createLoginData();
	}

	@Override
	public boolean updatePasswordNow(int daysToExpaire) {
		LOG.entering("updatePasswordNow", daysToExpaire);
		// The number of days is formatted into the question, and only a Yes answer returns true.
		String msg = MessageFormat.format(Messages.QUEST_WOULD_YOU_LIKE_UPDATE_PWD, daysToExpaire);

		return Five9OptionPane.showConfirmDialog(ul, msg, Five9OptionPane.Button.YES, Five9OptionPane.YES_NO) == Five9OptionPane.Button.YES;
	}

	@Override
	public boolean repeatUpdatePassword(String msg) {
		LOG.entering("repeatUpdatePassword", msg);

		// The given message is shown as an HTML label above the question about entering another
		// password.
		Object[] quest = {
			new JLabel(Translator.html(msg)), "\n",
			Messages.QUEST_WOULD_YOU_LIKE_ENTER_ANOTHER_PWD
		};

		return Five9OptionPane.showConfirmDialog(ul, quest, Strings.TEXT_CONDITION, JOptionPane.YES_NO_OPTION) == JOptionPane.YES_OPTION;
	}

	@Override
	public SecureValue getNewPassword(final LoginData data, final PwdPolicy policy,
									  final PwdChangeCause cause, final Predicate<SecureValue> blacklist) {
		LOG.entering("getNewPassword", data, policy, cause);

		// Cleared first, so a dialog closed without an entered password leaves getPassword
		// returning null.
		data.setPassword(null);

		try {
			// Runs on the event thread and blocks the caller until the modal dialog closes; like
			// any invokeAndWait call, this must not be called from the event thread itself, where
			// it throws an Error.
			SwingUtilities.invokeAndWait(new Runnable() {
				@Override
				public void run() {
					// Stores the entered password into data, and answers blacklist checks with the
					// given predicate.
					PwdDialog.Callback callback = new PwdDialogCallback(blacklist) {
						@Override
						public void passwordEntered(SecureValue password) {
							data.setPassword(password);
						}
					};

					try {
						final Dialog dialog = PwdDialog.createPasswordDialog(ul, data.getUsername(), policy, cause, callback);
						dialog.addWindowListener(new WindowAdapter() {
							@Override
							public void windowOpened(WindowEvent e) {
								// Brings the application to the front once the dialog opens.
								UIUtils.activateApplication(dialog);
							}
						});
						dialog.setModal(true);
						dialog.setVisible(true);
					} finally {
						// In finally, so threads waiting on data's monitor are woken even if
						// creating or showing the dialog throws.
						synchronized (data) {
							//noinspection NakedNotify
							data.notify();
						}
					}
				}
			});

			return data.getPassword();
		} catch (InterruptedException e) {
			// Restores the interrupt flag and returns null, the same result as a failed dialog.
			LOG.error("", e);
			Thread.currentThread().interrupt();
			return null;
		} catch (InvocationTargetException e) {
			LOG.error("", e);
			return null;
		}
	}

	@Override
	public boolean acceptNotice(final Notice notice) throws InterruptedException {
		LOG.entering("acceptNotice", notice);
		// A holder is used because the anonymous Runnable cannot assign a local variable; it
		// starts at false.
		final Reference<Boolean> accepted = new Reference<>(false);

		try {
			SwingUtilities.invokeAndWait(new Runnable() {
				@Override
				public void run() {
					try {
						MaintenanceNoticeDialog dlg = new MaintenanceNoticeDialog(notice);
						dlg.addWindowListener(new WindowAdapter() {
							@Override
							public void windowOpened(WindowEvent e) {
								UIUtils.activateApplication(dlg);
							}
						});
						dlg.setVisible(true);
						accepted.set(dlg.isAccepted());
					} catch (MaintenanceNoticeDialog.InvalidNoticeException e) {
						LOG.error(e);
						// A notice the dialog rejects as invalid counts as accepted, so it does
						// not stop the login.
						accepted.set(true);
					}
				}
			});
		} catch (InvocationTargetException e) {
			// A failure inside the dialog counts as not accepted, while InterruptedException goes
			// on to the caller.
			LOG.error(e);
			accepted.set(false);
		}

		return accepted.get();
	}

	@Override
	public void initProgress() {
		LOG.entering("initProgress");
		Utils.swingInvokeLater(new Runnable() {
			@Override
			public void run() {
				// The label must be painted for the texts set by setProgressStep to appear.
				if (!loadingBar.isStringPainted())
					loadingBar.setStringPainted(true);

				loadingBar.setIndeterminate(true);
			}
		});
	}

	@Override
	public void doneProgress(final boolean clearStatus) {
		LOG.entering("doneProgress", clearStatus);
		Utils.swingInvokeLater(new Runnable() {
			@Override
			public void run() {
				loadingBar.setIndeterminate(false);
				// With clearStatus false the last step text stays on the bar.
				if (clearStatus)
					loadingBar.setString("");
			}
		});
	}

	@Override
	public void setProgressStep(final int step) {
		LOG.entering("setProgressStep", step);
		Utils.swingInvokeLater(new Runnable() {
			@Override
			public void run() {
				// Only step 0 has a label; any other step leaves the text unchanged.
				switch (step) {
					case 0:
						loadingBar.setString(UIConstants.UI_CONNECTING_TO_SERVE);
						break;
				}
			}
		});
	}

	@Override
	public void storeLoginPrefs(LoginData data) {
		LOG.entering("storeLoginPrefs", data);
		ul.storeLoginPrefs(data);
	}

	@Override
	public void loadProperties() {
		LOG.entering("loadProperties");
		Properties properties = System.getProperties();
		// Any value other than "on", or no property at all, leaves auto login off.
		autoLogin = "on".equals(properties.get(COMMAND_AUTO_LOGIN));

		LoginData data = ul.createLoginData();
		// Each credential replaces the dialog's own value only when its property exists; the rest
		// keep what createLoginData returned.
		String value = (String)properties.get(COMMAND_USERNAME);

		if (value != null)
			data.setUsername(value);

		value = (String)properties.get(COMMAND_PASSWORD);
		if (value != null)
			data.setPassword(SecureValue.create(true,value));

		value = (String)properties.get(COMMAND_STATION);
		if (value != null)
			data.setStation(value);

		value = (String)properties.get(COMMAND_STATION_TYPE);
		try {
			if (value != null)
				data.setStationType(StationType.getType(value));
		} catch (Error e) {
			// to not allow login crush if Java property COMMAND_STATION_TYPE has altered/invalid value.
			// Without changing anything default value of data.setStationType will be used
		}

		// Pushes the merged data back into the dialog, which takeData later reads.
		ul.loadData(data);
	}

	@Override
	public void loadProperties(LoginData data) {
		LOG.entering("loadProperties", data);
		// With null, the data comes from system properties instead.
		if (data == null)
			loadProperties();
		else
			ul.loadData(data);
	}

	@Override
	public boolean confirmForcedLogin() {
		LOG.entering("confirmForcedLogin");
        // Only OK confirms; any other choice declines the forced login.
        return Five9OptionPane.showConfirmDialog(
				getParent(),
                MessageConstants.MSG_CONFIRM_FORCED_LOGIN,
                MessageConstants.MSG_LOGIN_ERROR
        ) == JOptionPane.OK_OPTION;
    }

	@Override
	public void displayError(LoginException e) {
		LOG.entering("displayError", e);

        Throwable cause = e.getCause();

		// Picks the most specific message from the cause. A server-unavailable cause uses its own
		// message if it has one, a logout failure uses a fixed text, and an invalid account maps
		// its reason. A provider failure shows its own message, and anything else shows the
		// deepest cause's message.
		if (cause != null) {

            // A server-unavailable cause with an empty message is passed on to the later branches.
            if (cause instanceof com.syratec.cc.interfaces.ServerUnavailableException
					&& !StrUtils.isEmpty(cause.getMessage())) {
                displayError(cause.getMessage());
            } else if (cause instanceof LogoutException) {
				displayError(MessageConstants.MSG_LOGOUT_FAILED);
			} else if (cause instanceof javax.security.auth.login.LoginException
					&& cause.getCause() instanceof InvalidAccountException) {

				InvalidAccountException invalidAccountException = (InvalidAccountException) cause.getCause();
				int reason = invalidAccountException.getReason();

				switch (reason) {
					case InvalidAccountException.USER_NOT_ACTIVE:
						displayError(XStrings.ERR_USER_ACCOUNT_INACTIVE);
						break;
					case InvalidAccountException.NO_PASSWORD:
						displayError(Messages.ERR_NO_PASSWORD_PROVIDED);
						break;
					default:
						// Any other account reason shows the generic text taken from the deepest
						// cause.
						doDisplayError(e);
				}

			}else if (cause instanceof javax.security.auth.login.LoginException
					&& cause.getCause() instanceof ProviderException) {
				displayError(cause.getCause().getMessage());
			}
			else {
				doDisplayError(e);
			}

		} else {
			doDisplayError(e);
		}
	}

	@Override
	public void showError(LoginError error) {
		LOG.entering("showError", error);
		// An expired auto login gets its own header without the prefix; every other error uses the
		// default header.
		if (LoginError.EXPIRED_AUTOLOGIN == error) {
			displayError(MessagesUtil.getMessage(error), UIConstants.UI_EXPIRED_AUTOLOGIN, false);
			return;
		}

		displayError(MessagesUtil.getMessage(error));
	}

	private void doDisplayError(Throwable t) {
		displayError(getExceptionDescription(t));
	}

	/**
	 * Walks down to the deepest cause. For a LoginException wrapping an exception with message
	 * "timeout" this returns "timeout"; a null or empty message falls back to toString().
	 */
	private static String getExceptionDescription(Throwable e) {
		if (e.getCause() != null)
			return getExceptionDescription(e.getCause());

		if (e.getMessage() == null || e.getMessage().length() == 0)
			return e.toString();
		return e.getMessage();
	}

	@Override
	public void showMessage(final String msg) {
		LOG.entering("showMessage", msg);
		try {
			// Blocks until the message dialog is dismissed; interruption and failure are only
			// logged.
			Utils.swingInvokeAndWait(new Runnable() {
                @Override
                public void run() {
					Five9OptionPane.showMessageDialog(ul, msg, true);
                }
            });
		} catch (InterruptedException e) {
			LOG.error("", e);
		} catch (InvocationTargetException e) {
			LOG.error("", e);
		}
	}

	@Override
	public void displayError(String cause) {
		// Uses the authentication header with the prefix on.
		displayError(cause, UIConstants.UI_USER_AUTHENTICATION, true);
	}

	/**
	 * All error routes end here, showing the dialog on the event thread over the login dialog and
	 * waiting for it to close.
	 */
	public void displayError(final String cause, final String header, final boolean prefixForHeader) {
        LOG.entering("displayError", cause);
		try {
			Utils.swingInvokeAndWait(new Runnable() {
				@Override
				public void run() {
					UIUtils.displayError(getParent(), header, cause, true, true, prefixForHeader);
				}
			});
		} catch (InterruptedException e) {
			LOG.error("", e);
		} catch (InvocationTargetException e) {
			LOG.error("", e);
		}
	}

	private Component getParent() {
		return ul;
	}

	@Override
	public int getMaxLoginTries() {
		return MAX_LOGIN_TRIES;
	}

	@Override
	public void shutdown() {
		// Ends the whole JVM with status 0.
		System.exit(0);
	}

	@Override
	public void disableCredentialsFields() {
		ul.disableCredentialsFields();
	}

	/**
	 * Lombok generates the constructor that takes the blacklist; subclasses supply
	 * passwordEntered.
	 */
	@AllArgsConstructor
	abstract static class PwdDialogCallback implements PwdDialog.Callback{

		private final Predicate<SecureValue> blacklist;

		@Override
		public boolean isBlacklisted(SecureValue password) {
			return blacklist.test(password);
		}
	}
}
