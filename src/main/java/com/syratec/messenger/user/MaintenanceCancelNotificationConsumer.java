/*
 * Handles message type 109 by passing the MaintenanceHostType carried in the object body to
 * cancelMaintenanceMigration; the "to" value read by the base consumer is not used.
 */
package com.syratec.messenger.user;

import com.syratec.inf.interfaces.MaintenanceHostType;

import javax.jms.JMSException;
import javax.jms.ObjectMessage;

public class MaintenanceCancelNotificationConsumer {

	public static final int MSG_TYPE = 109;

	private MaintenanceCancelNotificationConsumer() {
		// hide constructor
	}
	
	public static class Consumer extends MaintenanceNotificationConsumer.Consumer {

		public Consumer() {
			super(MSG_TYPE);
		}

		@Override
		protected void consume(UserMessenger messenger, String to, ObjectMessage message) throws JMSException {
			// A body of any other type throws ClassCastException before the messenger is called.
			MaintenanceHostType state = (MaintenanceHostType) message.getObject();
			messenger.cancelMaintenanceMigration(state);
		}
	}
}
