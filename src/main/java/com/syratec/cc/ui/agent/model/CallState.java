/*
 * Mutable snapshot of one call's state: a main phase from MainState, plus answer-machine and
 * consultant or transfer details. Some predicates read the per-phase flags of the enum, and others
 * combine the phase with the extra fields. The setters are package-private, so only code in this
 * package changes the state, and reset returns it to NONE with all extras cleared.
 */
package com.syratec.cc.ui.agent.model;

import com.syratec.util.FieldAppender;

public class CallState {

	public static enum MainState {
		/**
		 * Flags for each phase, in constructor order: initiated, disconnectable, hasCall,
		 * connected. Only TALKING and ON_HOLD count as connected.
		 */
		NONE( false, false, false, false ),
		DIALING( false, false, false, false ),
		RINGING_ON_OTHER_SIDE( true, true, true, false ),
		RINGING_ON_OUR_SIDE( true, false, false, false ),
		ANSWERING( true, false, false, false ),
		TALKING( true, true, true, true ),
		ON_HOLD( true, true, true, true ),
		DISCONNECTED( true, false, true, false );

		final boolean callInitiated; // has we inititated a call
		final boolean callDisconnectable; // can be disconnected
		final boolean hasCall; // has a call that we can retrieve
		final boolean callConnected; // has real and connected call

		MainState( boolean callInitiated, boolean callDisconnectable, boolean hasCall, boolean callConnected ) {
			this.callInitiated = callInitiated;
			this.callDisconnectable = callDisconnectable;
			this.hasCall = hasCall;
			this.callConnected = callConnected;
		}
	}


	private MainState main = MainState.NONE;
	private boolean isAnswerMachine;
	private ConferenceParticipant ringingParticipant;
	private ConferenceParticipant consultantParticipant;
	private boolean hasTransferConsultant;

	public MainState getMain() {
		return main;
	}

	public boolean isAnswerMachine() {
		return isAnswerMachine;
	}

	public boolean hasAuxiliaryLeg() {
		return getIncompleteParticipant() != null || hasTransferConsultant;
	}

	public boolean callStarted() {
		return main != MainState.NONE;
	}

	public boolean callInitiated() {
		return main.callInitiated;
	}

	public boolean answering() {
		return main == MainState.ANSWERING;
	}

	/**
	 * True in ANSWERING even though that phase has no retrievable call, and true in every phase
	 * whose hasCall flag is set; DIALING, for example, gives false.
	 */
	public boolean offered() {
		return answering() || hasCall();
	}

	public boolean accepted() {
		// For example, RINGING_ON_OTHER_SIDE gives true, while RINGING_ON_OUR_SIDE and ANSWERING
		// give false even though both are initiated.
		return callInitiated() &&
				!answering() && main != MainState.RINGING_ON_OUR_SIDE;
	}

	public boolean callDisconnectable() {
		return main.callDisconnectable;
	}

	public boolean hasCall() {
		return main.hasCall;
	}

	public boolean callConnected() {
		return main.callConnected;
	}

	/**
	 * A connected call is operable only with a live party and no extra leg. TALKING with an answer
	 * machine, a ringing participant, a consultant or a transfer consultant gives false.
	 */
	public boolean callOperable() {
		return callConnected() && !isAnswerMachine && !hasAuxiliaryLeg();
	}

	public boolean isTalking() {
		return main == MainState.TALKING;
	}

	public boolean isOnHold() {
		return main == MainState.ON_HOLD;
	}

	public boolean isDisconnected() {
		return main == MainState.DISCONNECTED;
	}

	public boolean hasTransferConsultant() {
		return hasTransferConsultant;
	}

	public ConferenceParticipant getRingingParticipant() {
		return ringingParticipant;
	}

	public ConferenceParticipant getConsultantParticipant() {
		return consultantParticipant;
	}

	/**
	 * A ringing participant takes precedence over a consultant when both are set.
	 */
	public ConferenceParticipant getIncompleteParticipant() {
		return ringingParticipant != null ? ringingParticipant : consultantParticipant;
	}

	public boolean hasConsultant() {
		return hasTransferConsultant || consultantParticipant != null;
	}

	@Override
	public String toString() {
		return FieldAppender.objectToString( this );
	}

	CallState() {
	}

	void setMain( MainState main ) {
		this.main = main;
	}

	void setAnswerMachine( boolean answerMachine ) {
		isAnswerMachine = answerMachine;
	}

	void setHasTransferConsultant( boolean hasTransferConsultant ) {
		this.hasTransferConsultant = hasTransferConsultant;
	}

	void setRingingParticipant( ConferenceParticipant p ) {
		ringingParticipant = p;
	}

	void setConsultantParticipant( ConferenceParticipant p ) {
		consultantParticipant = p;
	}

	void resetIncompleteParticipant() {
		ringingParticipant = null;
		consultantParticipant = null;
	}

	void reset() {
		main = MainState.NONE;
		isAnswerMachine = false;
		ringingParticipant = null;
		consultantParticipant = null;
		hasTransferConsultant = false;
	}

}
