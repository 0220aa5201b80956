/*
 * Turns parked-call JMS messages into Runnables. getMessageCommand gives each message to
 * AgentMessageConsumer with a new Messenger, whose callbacks set the command that is returned. The
 * parked-call disconnect command removes the call from agent data and notifies listeners. The
 * reparked command records a new parked call, lowers the transfer call count and notifies
 * listeners. The connection-lost, startWork and postReconnect lifecycle methods do nothing.
 */
package com.syratec.cc.ui.agent.model;

import com.syratec.cc.interfaces.CallInfo;
import com.syratec.cc.interfaces.CallLegAddress;
import com.syratec.cc.interfaces.DialResult;
import com.syratec.cc.ui.login.LoginType;
import com.syratec.messenger.agent.AgentMessageConsumer;
import com.syratec.util.Logger;

import java.rmi.RemoteException;
import java.util.Date;

import javax.jms.JMSException;
import javax.jms.Message;

/**
 * <p>
 * Handles parked calls (calls that belong to agent but have not yet been connected to his phone) received from the server.
 * </p>
 * 
 */
public class ParkedCallManager extends BaseManager<ParkedCallManager.Listener, Object> {
	
	/**
	 * Callbacks run from inside the returned commands, after agent data has been updated.
	 */
	public interface Listener {

		public void parkedCallDisconnected(ParkedCall parkedCall);

		public void callReparked(ParkedCall parkedCall, CallLegAddress address, DialResult reason);

	}

	private static final Logger LOG = new Logger(ParkedCallManager.class);

	ParkedCallManager(AgentConnection connection) {
		super(connection, ParkedCallManager.class.getSimpleName(), Listener.class, Object.class);
	}

	@Override
	Runnable getMessageCommand(int messageNumber, Message message, Object data)
			throws JMSException {
		// A new Messenger per message keeps one message's command from being returned for another.
		Messenger messenger = new Messenger();
		AgentMessageConsumer.getInstance().consumeMessage(messenger, message);
		return messenger.getCommand();
	}
	
	@Override
	void connectionLost() {
		// nothing to do
	}

	@Override
	void postReconnect(LoginType loginType) throws RemoteException, Exception {
		// nothing to do
	}

	@Override
	void startWork() throws RemoteException, Exception {
		// nothing to do
	}

	private class Messenger extends BaseAgentMessenger {
		
		@Override
		public void parkedCallDisconnected(long agentID, final String legID) {
			LOG.entering("parkedCallDisconnected", agentID, legID);
			// The removal and notification wait until the returned command runs, not when the
			// message is consumed.
			setCommand(new Runnable() {
				@Override
				public void run() {
					ParkedCall call = ParkedCallManager.this.getConnection().getAgentData().removeParkedCall(legID);
					// Listeners receive whatever removeParkedCall returned for the leg ID.
					notifier().parkedCallDisconnected(call);
				}
			});
		}
		
		@Override
		public void callReparked(long agentID, final CallLegAddress address, final CallInfo callInfo, final DialResult reason) {
			LOG.entering("callReparked", agentID, address, callInfo, reason);
			setCommand(new Runnable() {
				@Override
				public void run() {
					// Builds call data from the server's CallInfo, using the connection's object
					// cache and the agent's phone number format.
					CallDataEx data = new CallDataExImpl(callInfo, ParkedCallManager.this.getConnection().getObjectsCache(), ParkedCallManager.this.getConnection().getPersonalInfo().getPhoneNumberFormat());
					// Stamped with the local time the command runs.
					ParkedCall call = new ParkedCall(data, new Date());
					ParkedCallManager.this.getConnection().getAgentData().addParkedCall(call);
					// Agent data is fully updated before listeners are notified, so they see the
					// new parked call and the lowered count.
					ParkedCallManager.this.getConnection().getAgentData().modifyTransferCallCount(-1);
					notifier().callReparked(call, address, reason);
				}
			});
		}
		
	}
	
}
