/*
 * Lazily builds the single shared MessageConsumer for AgentMessenger. The first call to
 * getInstance registers one handler object for each agent notification type, and every later call
 * returns that same dispatcher. Each registered handler reads its payload and properties from a
 * JMS message and calls the matching AgentMessenger method.
 */
package com.syratec.messenger.agent;

import com.syratec.messenger.MessageConsumer;
import com.syratec.messenger.SingleMessageConsumer;
import com.syratec.messenger.objects.ObjectUpdateNotificationConsumer;

public class AgentMessageConsumer {
	/**
	 * Volatile so that, with the double check below, other threads see either null or a fully
	 * built consumer and never a partly initialised one.
	 */
	private static volatile MessageConsumer<AgentMessenger> instance;
	private static final Object lock = new Object();

	public static MessageConsumer<AgentMessenger> getInstance() {
		// The unsynchronized check keeps later calls lock-free. The second check inside the lock
		// stops two racing threads from both calling create.
		if (instance == null) {
			synchronized (lock) {
				if (instance == null) {
					instance = create();
				}
			}
		}
		return instance;
	}

	private static MessageConsumer<AgentMessenger> create() {
		MessageConsumer<AgentMessenger> consumer = new MessageConsumer("type");
		// The raw cast bypasses the generic check on addConsumer's parameter for this consumer.
		consumer.addConsumer((SingleMessageConsumer) new ObjectUpdateNotificationConsumer.Consumer());
		consumer.addConsumer(new UserUpdatedNotificationConsumer.Consumer());
		consumer.addConsumer(new CRMSessionCreatedConsumer());
		consumer.addConsumer(new CRMRecordChangedConsumer());
		consumer.addConsumer(new MakeCallResultNotificationConsumer.Consumer());
		consumer.addConsumer(new CallDisconnectedNotificationConsumer.Consumer());
		consumer.addConsumer(new ParkedCallDisconnectNotificationConsumer.Consumer());
		consumer.addConsumer(new CallReparkedNotificationConsumer.Consumer());
		consumer.addConsumer(new ConsultCallConnectedNotificationConsumer.Consumer());
		consumer.addConsumer(new ConsultCallDisconnectNotificationConsumer.Consumer());
		consumer.addConsumer(new ConferenceCallConnectedNotificationConsumer.Consumer());
		consumer.addConsumer(new NewVoicemailNotificationConsumer.Consumer());
		consumer.addConsumer(new VoicemailRevokedNotificationConsumer.Consumer());
		consumer.addConsumer(new AutoRecordingInfoNotificationConsumer.Consumer());
		consumer.addConsumer(new ActiveCallInfoNotificationConsumer.Consumer());
		consumer.addConsumer(new CallInfoUpdateNotificationConsumer.Consumer());
		consumer.addConsumer(new PlayDoneNotificationConsumer.Consumer());
		consumer.addConsumer(new ParkCallsListNotificationConsumer.Consumer());
		consumer.addConsumer(new RtpQualityInfoNotificationConsumer.Consumer());
		return consumer;
	}
}
