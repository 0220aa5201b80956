/*
 * Handles message type 8, sending one user the current maintenance state. It combines the
 * MaintenanceHostType body with the int "mswTimeout" property into a new MaintenanceServerState.
 * That state goes to sendMaintenanceState together with the recipient "to".
 */
package com.syratec.messenger.user;

import com.syratec.inf.interfaces.MaintenanceHostType;
import com.syratec.inf.interfaces.MaintenanceServerState;

import javax.jms.JMSException;
import javax.jms.ObjectMessage;

public class MaintenanceStateNotificationConsumer {

	private static final int MSG_TYPE = 8;

	private MaintenanceStateNotificationConsumer() {
		// hide constructor
	}
	
	public static class Consumer extends MaintenanceNotificationConsumer.Consumer {
		public Consumer() {
			super(MSG_TYPE);
		}

		@Override
		protected void consume(UserMessenger messenger, String to, ObjectMessage message) throws JMSException {
			MaintenanceHostType state = (MaintenanceHostType) message.getObject();
			int timeout = message.getIntProperty("mswTimeout");
			messenger.sendMaintenanceState(to, new MaintenanceServerState(state, timeout));
		}
	}
}
