package com.syratec.inf.cdr.interfaces;

import com.syratec.cc.interfaces.CallLegAddress;

import java.net.InetSocketAddress;

/**
 * Basic interface to describe a CDR session participant (it's FSM).
 * 
 * 
 */
public interface CDRParticipant {
	public long getId();

	public ParticipantType getType();

	public long getCreateTime();

	/**
	 * Return session object this participant is belonging to
	 * 
	 * @return session object
	 */
	public CDRSession getSession();
	
	/**
	 * Report that this participant and {@code child} are connected now
	 * 
	 * @param time is absolute time stamp
	 * @param child is the other participant of established call
	 * @param segmentEvent Holds additional data correlating the event.
	 */
	public void connectedParticipant(long time, CDRParticipant child, SegmentEvent segmentEvent);
	
	/**
	 * Report that this participant and {@code child} are disconnected now
	 * 
	 * @param time is absolute time stamp
	 * @param child is the other participant of the call
	 * @param segmentEvent Holds additional data correlating the event.
	 */
	public void disconnectedParticipant(long time, CDRParticipant child, SegmentEvent segmentEvent);
	
	/**
	 * Resolve event to apply for the participant
	 * 
	 * @param time is a time of event
	 * @param child is the other participant related to the event
	 * @param segmentEvent Holds additional data correlating the event.
	 */
	public void segmentEvent(long time, CDRParticipant child, SegmentEvent segmentEvent);
	
	/**
	 * Both params builders treat campaign ID 0 as unset and allow a non-zero ID only once. This
	 * setter's signature carries no such rule.
	 */
	public void setCampaignId(long campaignId);
	
	public long getCampaignId();
	
	public void setFlag(int mask, boolean value);

	public void setMediaType(MediaType mediaType);

	public MediaType getMediaType();
	
	/**
	 * Takes a primitive long, whereas ACDParticipantParams holds voicemailId as a nullable Long.
	 */
	public void setVoicemailId(long voicemailId);
	
	/**
	 * The consult methods take the event time first and the consult leg second. endConsult reports
	 * the outcome through success and isAlternate.
	 */
	public void startConsult(long time, CDRParticipant consultLeg, CallLegAddress address, boolean isInternal);

	public void connectedConsult(long time, CDRParticipant consultLeg, CDRParticipant child);

	public void completeTransfer(long time, CDRParticipant consultLeg, CDRParticipant endLeg);

	public void endConsult(long time, CDRParticipant consultLeg, CDRParticipant destLeg, boolean success, boolean isAlternate);

	public void toggleConsult(long time, WarmTransferState state, CDRParticipant endLeg, CDRParticipant destLeg);

	/**
	 * The blind transfer methods all pass the IVR-side participant right after the time.
	 * Completion adds the end leg and a TransferResult, while rejection adds only a
	 * TransferResult.
	 */
	public void startBlindTransfer(long time, CDRParticipant ivrParticipant, CallLegAddress address, int timeout); 

	public void completeBlindTransfer(long time, CDRParticipant ivrParticipant, CDRParticipant endLeg, TransferResult result);

	public void rejectBlindTransfer(long time, CDRParticipant ivrParticipant, TransferResult unconditional);
	
	/**
	 * Accepts the RTP endpoint as a socket address.
	 */
	public void setRtpAddress(InetSocketAddress rtp);

	public void setSipCallId(String sipCallId);
	
	public void overrideCdrSession(CDRSession session);
}
