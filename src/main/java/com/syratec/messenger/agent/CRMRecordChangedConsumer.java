/*
 * Routes message type 36 to AgentMessenger.crmRecordChanged, passing the CRMRecordValue payload
 * and the target agent id read as a primitive long.
 */
package com.syratec.messenger.agent;

import com.syratec.inf.interfaces.CRMRecordValue;
import com.syratec.messenger.SingleMessageConsumer;
import com.syratec.util.Logger;

import javax.jms.JMSException;
import javax.jms.Message;
import javax.jms.ObjectMessage;

public class CRMRecordChangedConsumer implements SingleMessageConsumer<AgentMessenger> {
	 private static final Logger LOG = new Logger(CRMRecordChangedConsumer.class);

	 public int getMessageType() {
	  return 36;
	 }

	 @Override
	 public void consumeMessage(AgentMessenger messenger, Message message) throws JMSException {
	  long agentId = message.getLongProperty("to");
	  Object object = ( (ObjectMessage) message).getObject();
	  // The cast throws ClassCastException if the payload is not a CRMRecordValue.
	  messenger.crmRecordChanged(agentId, (CRMRecordValue) object);
	 }
}
