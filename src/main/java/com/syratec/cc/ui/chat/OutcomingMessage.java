/*
 * Chat message sent to a collection of recipients; getTo turns a null recipient collection into an
 * empty list, so callers need no null check.
 */
package com.syratec.cc.ui.chat;

import com.syratec.cc.interfaces.RoledId;

import java.util.Collection;
import java.util.Collections;
import java.util.Date;

public class OutcomingMessage extends Message {
	private Collection<RoledId> to;

	public OutcomingMessage(Collection<RoledId> to, Date time, String body) {
		super(time, body);
		this.to = to;
	}

	public Collection<RoledId> getTo() {
		return to != null ? to : Collections.<RoledId>emptyList();
	}
}
