/*
 * Handles message type 9, asking one user to log in again to the maintenance server. It reads the
 * "isReloginForced" flag and the MaintenanceHostType body. Unlike the broadcast maintenance
 * consumers, it passes the recipient "to" on to requestMaintenanceRelogin.
 */
package com.syratec.messenger.user;

import com.syratec.inf.interfaces.MaintenanceHostType;

import javax.jms.JMSException;
import javax.jms.ObjectMessage;

public class MaintenanceReloginNotificationConsumer {
	
	private static final int MSG_TYPE = 9;

	private MaintenanceReloginNotificationConsumer() {
		// hide constructor
	}
	
	public static class Consumer extends MaintenanceNotificationConsumer.Consumer {
		public Consumer() {
			super(MSG_TYPE);
		}
		@Override
		protected void consume(UserMessenger messenger, String to, ObjectMessage message) throws JMSException {
			boolean forced = message.getBooleanProperty("isReloginForced");
			MaintenanceHostType state = (MaintenanceHostType) message.getObject();
			messenger.requestMaintenanceRelogin(to, forced, state);
		}
	}

}
