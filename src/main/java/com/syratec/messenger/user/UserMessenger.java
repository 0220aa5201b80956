package com.syratec.messenger.user;

import com.syratec.inf.interfaces.MaintenanceHostType;
import com.syratec.inf.interfaces.MaintenanceServerState;

public interface UserMessenger {
	/**
	 * A notification that a user is forced to log out.
	 *
	 * @param to user to send to
	 * @param sessionId session ID
	 * @param reason logout reason code
	 */
	void forcedLogout(String to, String sessionId, int reason);

	/**
	 * Enable/disable reason codes.
	 *
	 * @param reasonCodesState
	 *            reason code state
	 */
	void reasonCodesEnabled(boolean reasonCodesState);

	/**
	 * Change logging level
	 *
	 * @param className
	 *            class to change level
	 * @param level
	 *            level to change
	 */
	void setLoggerLevel(String className, String level);

	/**
	 * Change logging level
	 *
	 * @param to user to send to
	 * @param className
	 *            class to change level
	 * @param level
	 *            level to change
	 */
	void setLoggerLevel(String to, String className, String level);

	/**
	 * A notification that domain host has been switched over from one to the other.
	 */
	void domainHostSwitchover();

	/**
	 * A notification that user has switched to backup domain host.
	 *
	 * @param to user to send to
	 * @param reason for the switch.
	 */
	void switchedToBackupDomainHost(String to, String reason);

	/**
	 * A notification that user has switched to primary domain host.
	 *
	 * @param to user to send to
	 * @param reason for the switch.
	 */
	void switchedToPrimaryDomainHost(String to, String reason);

	/**
	 * Sends a standard notification of current maintenance state of given server
	 * (type+timeout). Message is targeted to a given user.
	 *
	 * @param to     user to send to
	 * @param server state of the server
	 */
	void sendMaintenanceState(String to, MaintenanceServerState server);

	/**
	 * A broadcast notification that given server will be moved to a different host
	 * for a specified duration.
	 *
	 * @param delay                           advanced announcement time
	 * @param switchoverMaxDurationMinutes    how long the server is expected to be down
	 *                                        for
	 * @param server                          identification of the server
	 */
	void announceMaintenanceMigration(int delay, int switchoverMaxDurationMinutes, MaintenanceHostType server);

	/**
	 * A broadcast notification that the server migration has been canceled.
	 *
	 * @param server identification of the server
	 */
	void cancelMaintenanceMigration(MaintenanceHostType server);

	/**
	 * A broadcast notification that the server migration has been started.
	 *
	 * @param server identification of the server
	 */
	void startMaintenanceMigration(MaintenanceHostType server);

	/**
	 * A notification to a user to request relogin into the maintenance server.
	 *
	 * @param to     user to send to
	 * @param force  whether the relogin is forced
	 * @param server identification of the server
	 */
	void requestMaintenanceRelogin(String to, boolean force, MaintenanceHostType server);

	/**
	 * A broadcast notification that the server migration has been completed.
	 *
	 * @param server identification of the server
	 */
	void completeMaintenanceMigration(MaintenanceHostType server);

	/**
	 * A notification that station have been Disconnected
	 * @param to user to send to.
	 */
	void stationDisconnected(String to);

	/**
	 * A notification that reset disposition task has been completed
	 * @param to user to send to.
	 * @param success whether the task succeeded
	 */
	void resetDispositionTaskCompleted(String to, boolean success);
}
