/*
 * Empty implementations of every ChatListener callback, so subclasses override only the events
 * they need.
 */
package com.syratec.cc.jms;

import java.util.Collection;

import javax.jms.Topic;

public abstract class ChatAdapter implements ChatListener {

	@Override
	public void chatCreated(String id, Topic chatTopic) {
	}

	@Override
	public void chatDestroyed(String id) {	
	}

	@Override
	public void participantUpdate(String id, Collection participants) {	
	}

}
