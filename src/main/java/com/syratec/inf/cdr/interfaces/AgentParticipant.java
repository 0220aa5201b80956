package com.syratec.inf.cdr.interfaces;

/**
 * Provides interface to notify CDR service of the agent participant events
 * 
 */
public interface AgentParticipant extends ChannelParticipant {
	public long getUserId();

	/**
	 * Returns a boxed Long, so null is a possible result, unlike getUserId().
	 */
	public Long getSkillId();

	/**
	 * Notify agent participant that call is started ringing on agent station
	 * 
	 * @param time
	 *            is a time stamp of this event
	 * @param agentLeg
	 *            represents agent leg of established call which is used to
	 *            connect agent
	 */
	public void ringingStarted(long time, CDRParticipant agentLeg);

	/**
	 * Notify agent participant that call is answered
	 * 
	 * @param time
	 *            is a time stamp of this event
	 * @param agentLeg
	 *            represents agent leg of established call which is used to
	 *            connect agent
	 */
	public void answered(long time, CDRParticipant agentLeg);

	/**
	 * Notify agent that it is suspended by another agent
	 * 
	 * @param time
	 *            is a time stamp of this event
	 * @param suspendAgent
	 *            represents agent participant who suspends this agent.
	 */
	public void suspended(long time, AgentParticipant suspendAgent);

	/**
	 * Notify agent participant that it is resumed
	 * 
	 * @param time
	 *            is a time stamp of this event
	 */
	public void resumed(long time);
	
	/**
	 * Takes only the event time stamp. No other participant is passed, unlike ringingStarted or
	 * answered.
	 */
	public void previewFinished(long time);

	AgentStationInfo getStationInfo();

	/**
	 * Like previewFinished, this carries only a time stamp.
	 */
	void startACW(long time);
}
