/*
 * Chat message received from a user, adding the sender, a type string and an optional set of skill
 * ids to the time and body from Message. The four-argument constructor leaves skillIds null, so
 * getSkillIds can return null.
 */
package com.syratec.cc.ui.chat;

import com.syratec.cc.interfaces.RoledId;

import java.util.Date;
import java.util.Set;

public class IncomingMessage extends Message {
	private RoledId from;
	private String type;
	private Set<Long> skillIds;

	public IncomingMessage(RoledId from, String type, Date time, String body) {
		super(time, body);
		this.from = from;
		this.type = type;
	}

	public IncomingMessage(RoledId from, String type, Date time, String body, Set<Long> skillIds) {
		this(from, type, time, body);
		this.skillIds = skillIds;
	}

	public RoledId getFrom() {
		return from;
	}

	public String getType() {
		return type;
	}

	public Set<Long> getSkillIds() {
		return skillIds;
	}
}
