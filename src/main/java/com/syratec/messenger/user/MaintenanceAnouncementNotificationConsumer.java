/*
 * Handles message type 108, announcing an upcoming maintenance migration. The shared base casts
 * the message to ObjectMessage and reads "to". This consume ignores "to" and passes the "delay"
 * and "switchoverTimeoutMin" properties with the host type.
 */
package com.syratec.messenger.user;

import com.syratec.inf.interfaces.MaintenanceHostType;

import javax.jms.JMSException;
import javax.jms.ObjectMessage;

public class MaintenanceAnouncementNotificationConsumer {

	public static final int MSG_TYPE = 108;

	private MaintenanceAnouncementNotificationConsumer() {
		// hide constructor
	}
	
	public static class Consumer extends MaintenanceNotificationConsumer.Consumer {
		public Consumer() {
			super(MSG_TYPE);
		}
		@Override
		protected void consume(UserMessenger messenger, String to, ObjectMessage message) throws JMSException {
			int delay = message.getIntProperty("delay");
			int timeout = message.getIntProperty("switchoverTimeoutMin");
			// The body must be a MaintenanceHostType; anything else fails with ClassCastException.
			MaintenanceHostType state = (MaintenanceHostType) message.getObject();
			messenger.announceMaintenanceMigration(delay, timeout, state);
		}
	}
}
