/*
 * Handles message type 110 by casting the object body to MaintenanceHostType and passing it to
 * startMaintenanceMigration. The "to" recipient read by the base class is ignored. A body of any
 * other type throws ClassCastException.
 */
package com.syratec.messenger.user;

import com.syratec.inf.interfaces.MaintenanceHostType;

import javax.jms.JMSException;
import javax.jms.ObjectMessage;

public class MaintenanceStartedNotificationConsumer {

	public static final int MSG_TYPE = 110;

	private MaintenanceStartedNotificationConsumer() {
		// hide constructor
	}
	
	public static class Consumer extends MaintenanceNotificationConsumer.Consumer {

		public Consumer() {
			super(MSG_TYPE);
		}

		@Override
		protected void consume(UserMessenger messenger, String to, ObjectMessage message) throws JMSException {
			messenger.startMaintenanceMigration((MaintenanceHostType) message.getObject());
			
		}
		
	}

}
