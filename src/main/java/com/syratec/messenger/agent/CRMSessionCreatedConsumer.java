/*
 * Handles message type 35, where a CRM_SESSION_CHANGE property names the kind of change. Only ADD
 * forwards the CRMSessionValue payload to crmSessionAdded for the target agent.
 */
package com.syratec.messenger.agent;

import com.syratec.cc.jms.AgentTopic;
import com.syratec.inf.interfaces.CRMSessionValue;
import com.syratec.messenger.SingleMessageConsumer;
import com.syratec.util.Logger;

import javax.jms.JMSException;
import javax.jms.Message;
import javax.jms.ObjectMessage;

public class CRMSessionCreatedConsumer implements SingleMessageConsumer<AgentMessenger> {
	 private static final Logger LOG = new Logger(CRMSessionCreatedConsumer.class);

	 public int getMessageType() {
	  return 35;
	 }

	 @Override
	 public void consumeMessage(AgentMessenger messenger, Message message) throws JMSException {
	  // Enum valueOf throws IllegalArgumentException for an unknown name and NullPointerException
	  // when the property is missing.
	  AgentTopic.CRM_SESSION_CHANGE_TYPE change =
	   AgentTopic.CRM_SESSION_CHANGE_TYPE.valueOf(message.getStringProperty("CRM_SESSION_CHANGE"));
	  switch (change) {
	  case ADD:
	   long agentId = message.getLongProperty("to");
	   Object object = ( (ObjectMessage) message).getObject();
	   messenger.crmSessionAdded(agentId, (CRMSessionValue) object);
	   break;
	  // Any other change kind is logged as an error and not delivered to the messenger.
	  default:
	   LOG.error("unexpected change: " + change);
	  }
	 }
}
