/*
 * Adds channel events to CDRParticipant: disconnect, hold and park, agent queue entry and exit,
 * and conference join and leave. It also covers the call type, call properties and RTP quality.
 * Every event method takes the event time as its first argument.
 */
package com.syratec.inf.cdr.interfaces;

import com.syratec.cc.interfaces.RtpQualityInfo;

/**
 * Channel participant is a participant which produces RTP stream and therefore
 * can be put on hold.
 */
public interface ChannelParticipant extends CDRParticipant
{
	void disconnected(long time, boolean agentWasConnected);

	void placedOnHoldBy(long time, CDRParticipant bySomebody, boolean holdBack);

	void tookOffHoldBy(long time, CDRParticipant bySomebody);

	void placedOnParkTo(long time, AgentParticipant toAgent, boolean holdBack);

	void tookOffParkBy(long time, AgentParticipant currentAgent);

	void enteredAgentQueue(long time, AgentParticipant agentParticipant);

	void leftAgentQueue(long time, AgentParticipant agent, SegmentEvent event);

	void addedToConference(long time);

	void leftConference(long time);

	/**
	 * Overload of leftConference that also names the agent involved.
	 */
	void leftConference(long time, AgentParticipant agent);

	void setCallType(CallType newType);

	ActiveCallProperties getCallProperties();

	void setQOS(RtpQualityInfo qualityInfo);
}
