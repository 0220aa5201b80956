package com.syratec.cc.ui.login;

import com.syratec.cc.interfaces.Notice;
import com.syratec.cc.ui.common.pwdpolicy.PwdChangeCause;
import com.syratec.inf.SecureValue;
import com.syratec.inf.interfaces.PwdPolicy;

import java.util.function.Predicate;

/**
 * Interface extracts all login UI methods.
 */
public interface LoginUI {
    /**
     * Step value for the connecting stage, passed to setProgressStep.
     */
    int CONNECTING_STEP = 0; 
    /**
     * Provides all necessary login data for login
     * @return LoginData object with all necessary data entered by user
     * @throws LoginException if the login was not completed by the user
     */
    LoginData takeData(boolean takePasswordComplexity, boolean passwordForceChange) throws LoginException;
    /**
     * Initializes progress indicator
     */
    void initProgress();
    /**
     * Closes progress indicator 
     */
	void doneProgress(boolean success);
	/**
	 * Sets progress step
	 */
	void setProgressStep(int step);
    /**
     * Saves the login data
     * @param loginData contains all login data to be stored
     */
	void storeLoginPrefs(LoginData loginData);
    /**
     * Loads all necessary login data
     */
    void loadProperties();
    /**
     * Loads all necessary login data in loginData variable. It 
     * will modify the loginData instance. 
     */
    void loadProperties(LoginData loginData);
    /**
     * This function should ask "Force Login" question 
     * @return boolean result of the question 
     */
    boolean confirmForcedLogin();
    /**
     * Display error occurred during login with custom error message
     * @param errorMsg string with error message
     */
	void displayError(String errorMsg);
	/**
	 * Displays error occurred during login with specified cause
	 * @param exception {@link LoginException} that is thrown during login
	 */
	void displayError(LoginException exception);
    /**
     * Displays error occurred during login with specific cause
     * @param loginError {@link LoginError} that is thrown during login
     */
	void showError(LoginError loginError);
	/**
	 * Displays an information message with specified message
	 * @param message message text
	 */
	void showMessage(String message);
	/**
	 *  Displays getNewPassword window with validator to be changed and returns the new value
	 *  @param loginData {@link LoginData} with previos login data
	 *  @param pwdPolicy password policy to be used
	 *  @param cause reason of the password change
	 *  @param validator validator for the new value
	 *  @return {@link SecureValue} with new password 
	 */
	SecureValue getNewPassword(LoginData loginData, PwdPolicy pwdPolicy, PwdChangeCause cause, Predicate<SecureValue> validator);
	/**
	 *  Asks whether the password should be updated now.
	 */
	boolean updatePasswordNow(int retry);
	
	/**
	 * Allows to process password update when user's password
	 * does not match the system required password policy. The method can
	 * be used to prompt the user by calling a UI widget showing the a
	 * password policy dialog
	 * @param policyHint password policy hint
	 */
	boolean repeatUpdatePassword(String policyHint);
	
	/**
	 * True if the user acknowledged the notice. False otherwise.
	 * @throws InterruptedException if interrupted while waiting
	 */
	boolean acceptNotice(Notice notice) throws InterruptedException;

	void invalidVersion();
	
	void reconnectFailed(String message);
	
	void switchoverInProgress();
	
	/**
	 * Performs termination actions when user closes the window
	 */
	void shutdown();
	
	int getMaxLoginTries();

    void disableCredentialsFields();
}
