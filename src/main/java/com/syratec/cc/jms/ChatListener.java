/*
 * Callbacks for chat creation, destruction and participant changes, each keyed by chat id.
 */
package com.syratec.cc.jms;

import java.util.Collection;

import javax.jms.Topic;

public interface ChatListener {

	void chatCreated(String id, Topic chatTopic);
	
	void chatDestroyed(String id);
	
	void participantUpdate(String id, Collection participants);
	
}
