/*
 * Builds and holds one shared MessageConsumer for UserMessenger callbacks. getInstance creates it
 * lazily on the first call. create registers a handler for each of the fifteen user notification
 * types.
 */
package com.syratec.messenger.user;

import com.syratec.messenger.MessageConsumer;

public class UserMessageConsumer {

	/**
	 * The field is volatile so that a consumer published by one thread is fully visible to threads
	 * that read it without taking the lock.
	 */
	private static volatile MessageConsumer<UserMessenger> instance = null;
	private static final Object lock = new Object();

	public static MessageConsumer<UserMessenger> getInstance() {
		// Double-checked locking: the outer check skips the lock once the consumer exists, and the
		// inner check under the lock stops two threads that both saw null from each building one.
		if (instance == null) {
			synchronized (lock) {
				if (instance == null) {
					instance = create();
				}
			}
		}
		return instance;
	}

	private static MessageConsumer<UserMessenger> create() {

		// Handlers for types 0, 3 to 11 and 107 to 111 are added, fifteen in all, and each reports
		// its own type through getMessageType.
		MessageConsumer<UserMessenger> consumer = new MessageConsumer<>("type");
		consumer.addConsumer(new ForcedLogoutNotificationConsumer.Consumer());
		consumer.addConsumer(new ReasonCodesEnabledNotificationConsumer.Consumer());
		consumer.addConsumer(new DomainHostSwitchoverNotificationConsumer.Consumer());
		consumer.addConsumer(new SwitchedToBackupDomainHostNotificationConsumer.Consumer());
		consumer.addConsumer(new SwitchedToPrimaryDomainHostNotificationConsumer.Consumer());
		consumer.addConsumer(new SetLoggerLevelForUserNotificationConsumer.Consumer());
		consumer.addConsumer(new SetLoggerLevelForAllUsersNotificationConsumer.Consumer());
		consumer.addConsumer(new MaintenanceStateNotificationConsumer.Consumer());
		consumer.addConsumer(new MaintenanceAnouncementNotificationConsumer.Consumer());
		consumer.addConsumer(new MaintenanceCancelNotificationConsumer.Consumer());
		consumer.addConsumer(new MaintenanceCompleteNotificationConsumer.Consumer());
		consumer.addConsumer(new MaintenanceReloginNotificationConsumer.Consumer());
		consumer.addConsumer(new MaintenanceStartedNotificationConsumer.Consumer());
		consumer.addConsumer(new StationDisconnectedNotificationConsumer.Consumer());
		consumer.addConsumer(new CampaignDispositionResetNotificationConsumer.Consumer());

		return consumer;

	}

}
