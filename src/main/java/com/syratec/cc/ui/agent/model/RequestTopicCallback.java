/*
 * Supplies what RequestTopicProcessor needs from its host: the own user id for the reply's sender,
 * snapshots of chat messages and call results, and creation and publishing of reply messages.
 */
package com.syratec.cc.ui.agent.model;

import com.syratec.cc.ui.chat.IncomingMessage;
import com.syratec.cc.ui.chat.OutcomingMessage;
import com.syratec.cc.ui.common.CallSession;

import java.util.Collection;

import javax.jms.JMSException;
import javax.jms.Message;
import javax.jms.ObjectMessage;

public interface RequestTopicCallback
{

   Long getUserId();
   
   Collection<IncomingMessage> getIncomingMessages();

   Collection<OutcomingMessage> getOutcomingMessages();

   Collection<CallSession> getCallResults();

   ObjectMessage createTopicSessionMessage() throws JMSException;

   void publishRequestTopicMessage( Message msg ) throws JMSException;
}
