/*
 * Handles message type 111 by forwarding the MaintenanceHostType from the object body to
 * completeMaintenanceMigration. The recipient "to" read by the base consumer is ignored. A body of
 * another type throws ClassCastException.
 */
package com.syratec.messenger.user;

import com.syratec.inf.interfaces.MaintenanceHostType;

import javax.jms.JMSException;
import javax.jms.ObjectMessage;

public class MaintenanceCompleteNotificationConsumer {
	public static final int MSG_TYPE = 111;

	public static class Consumer extends MaintenanceNotificationConsumer.Consumer {

		public Consumer() {
			super(MSG_TYPE);
		}
		
		@Override
		protected void consume(UserMessenger messenger, String to, ObjectMessage message) throws JMSException {
			MaintenanceHostType state = (MaintenanceHostType) message.getObject();
			messenger.completeMaintenanceMigration(state);
		}
		
	}
}
