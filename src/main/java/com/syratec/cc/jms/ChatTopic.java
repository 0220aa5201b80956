/*
 * Topic name, message property names and message type codes shared by the chat protocol. A
 * message's type code is one of the int constants, read under the MSG_TYPE property, and fields
 * such as ID, FROM and TO travel as string properties. The type codes cover 0 to 18 with each
 * value used once, so any new code must take an unused value.
 */
package com.syratec.cc.jms;

public interface ChatTopic {

	public static final String NAME = "chat";
	public static final String MSG_TYPE = "type";
	public static final long SYSTEM_USER_ID = -1;

	public static final int BROADCAST = 0;
	public static final int INFO = 1;

	public static final int REQUEST = 2;
	public static final int INVITE = 3;
	public static final int INVITE_CANCELLED = 4;
	public static final int ACK = 5;
	public static final int NACK = 6;
	public static final int TIMEOUT = 7;
	public static final int KICK = 8;
	
	public static final int BROADCAST_TO_SKILL = 9;
	/**
	 * Broadcast to all agents in a given Agent Group
	 */
	public static final int BROADCAST_TO_AGENT_GROUP = 10;

	/**
	 * Out of numeric order, but still unique among the codes.
	 */
	public static final int HELP_REQUEST = 18;
	public static final int CHAT = 11;
	public static final int ARRIVED = 12;
	public static final int LEAVE = 13;
	public static final int END = 14;
	public static final int KILLED = 15;
	
	public static final int PARTICIPANT_REQ = 16;
	public static final int PARTICIPANT_RESP = 17;

	// Message fields
	public static final String ID = "id";
	public static final String USER = "user";
	public static final String SESSION_TYPE = "sessionType";
	public static final String FROM = "from";
	public static final String TO = "to";
	public static final String SKILL_IDS = "skillIds";
	public static final String MONITOR_MSG = "monitormsg";
}
