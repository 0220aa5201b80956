/*
 * Decides how Chat shows each broadcast kind and info messages; Chat calls the matching method,
 * then may play a sound.
 */
package com.syratec.cc.jms;

import javax.jms.JMSException;
import javax.jms.TextMessage;

public interface ChatDisplayMessagePolicy {
	
	void displayBroadcastMessage(TextMessage message) throws JMSException;
	void displaySkillBroadcastMessage(TextMessage message) throws JMSException;
	void displayAgentGroupBroadcastMessage(TextMessage message) throws JMSException;
	void displayInfoMessage(TextMessage message) throws JMSException;
	
		
}
