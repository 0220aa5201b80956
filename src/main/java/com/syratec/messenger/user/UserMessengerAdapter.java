package com.syratec.messenger.user;

import com.syratec.inf.interfaces.MaintenanceHostType;
import com.syratec.inf.interfaces.MaintenanceServerState;

public class UserMessengerAdapter implements UserMessenger {

	@Override
	public void domainHostSwitchover() {
		// override me if needed
	}

	@Override
	public void forcedLogout(String to, String sessionId, int reason) {
		// override me if needed
	}

	@Override
	public void reasonCodesEnabled(boolean reasonCodesState) {
		// override me if needed
	}

	@Override
	public void switchedToBackupDomainHost(String to, String reason) {
		// override me if needed
	}

	@Override
	public void switchedToPrimaryDomainHost(String to, String reason) {
		// override me if needed
	}

	@Override
	public void setLoggerLevel(String to, String className, String level) {
		// override me if needed
	}

	@Override
	public void setLoggerLevel(String className, String level) {
		// override me if needed
	}

	@Override
	public void sendMaintenanceState(String to, MaintenanceServerState server) {
		// override me if needed
	}

	@Override
	public void announceMaintenanceMigration(int delay, int switchoverMaxDurationMinutes, MaintenanceHostType server) {
		// override me if needed
	}

	@Override
	public void cancelMaintenanceMigration(MaintenanceHostType server) {
		// override me if needed
	}

	@Override
	public void startMaintenanceMigration(MaintenanceHostType server) {
		// override me if needed
	}

	@Override
	public void requestMaintenanceRelogin(String to, boolean force, MaintenanceHostType server) {
		// override me if needed
	}

	@Override
	public void completeMaintenanceMigration(MaintenanceHostType server) {
		// override me if needed
	}

	@Override
	public void stationDisconnected(String to) {
		// override me if needed
	}

	@Override
	public void resetDispositionTaskCompleted(String to, boolean success) {
		// override me if needed
	}
}
