package com.syratec.inf.cdr.interfaces;

/**
 * Provides interface to control ACD participant in a CDR session
 * 
 * @see CDRSession
 * @see CDRFactory
 * 
 */
public interface ACDParticipant extends CDRParticipant {
	/**
	 * Indicate that participant has entered skill queue
	 * 
	 * @param agent
	 *            is an agent to which ACD place this participant into queue
	 */
	public void enteredAgentQueue(AgentParticipant agent);

	/**
	 * Indicate that participant left skill queue
	 */
	public void leftAgentQueue(long queueTime, SegmentEvent segmentEvent);

	/**
	 * Indicate that participant left ACD queue without being adopted by an agent
	 */
	public void leftACDQueue(long queueTime, SegmentEvent segmentEvent);
	
	/**
	 * Unlike the two queue-leaving calls above, this takes no time stamp and no segment event.
	 */
	public void invalidateParticipant();

	/**
	 * The parameter is named ivr, but any ChannelParticipant is accepted.
	 */
	public void setCallToProcess(ChannelParticipant ivr);

	/**
	 * Set queue callback request
	 */
	public void setQueueCallback(Long skillId, String phone);
}
