package com.syratec.inf.cdr.interfaces;

/**
 * Each value is a bit position inside a long flags word, used as 1L << n. All positions are below
 * 64.
 */
public interface ParticipantFlags
{
    /**
     * Participant timed out, applies to all participants involved in call
     */
    final int   TIMED_OUT               = 0;

    /**
     * Call was finished without any agent in dialing queue
     */
    final int   ABANDONED_IN_QUEUE      = 1;
    /**
     * Shares bit 1 with ABANDONED_IN_QUEUE, so the two cannot be told apart in a flags word.
     */
    final int   ABANDON_DROPPED         = 1;
    final int   COMPLETED_IN_IVR        = 2;
    final int   PREVIEW                 = 3;
    /**
     * Participant disconnected, applies to all participants involved in call
     */
    final int   DISCONNECTED            = 4;

    final int   FINALLY_DISPOSITIONED         = 5;
    /**
     * Alias of FINALLY_DISPOSITIONED; testing either one tests the same bit.
     */
    final int   DISPOSITIONED           = FINALLY_DISPOSITIONED;
    /**
     * set only for supervisor calls
     */
    final int   SUPERVISOR              = 6;
    final int   VOICEMAIL_PROCESSING    = 7;
    final int   FIRST_CALL_RESOLUTION   = 8;
    final int   SENT_TO_VOICEMAIL       = 9;
    final int   VOICEMAIL_DELETED       = 10;
    final int   VOICEMAIL_RETURNED_CALL = 11;

    final int   ASSIGNED_ON_AGENT       = 15;
    final int   ANSWERED_BY_AGENT       = 16;
    /**
     * Shares bit 16 with ANSWERED_BY_AGENT.
     */
    final int   VOICEMAIL_ACCEPTED      = 16;
    final int   TRANSFER_FROM_AGENT        = 17;
    final int   TRANSFER_FROM_IVR          = 18;
    final int   IS_TRANSFERRED_TO_3RD_PARTY= 19;
    final int   PSTN_CONNECTED          = 20;
    final int   DISCONNECTED_FROM_HOLD  = 21;
    final int   AGENT_REJECTED_THE_CALL = 22;
    /**
     * Alias of AGENT_REJECTED_THE_CALL, bit 22.
     */
    final int   VOICEMAIL_DECLINED      = AGENT_REJECTED_THE_CALL;

    /**
     * Indicates that call was dedicated to first agent or
     * was answered by first agent to enter queue
     */
    final int   FIRST_AGENT             = 23;
    final int   DISCONNECTED_FIRST      = 24;
    /**
     * Set if call was answered by agent from same ACD on following hop
     */
    final int   SENT_THE_CALL_TO_SAME_ACD= 25;

    final int   INTERNAL_CALL_INITIATED = 26;
    final int   INTERNAL_CALL_ANSWERED  = 27;
    final int   VOICEMAIL_TRANSFERRED   = 28;
    final int   CONFERENCE_ANSWERED     = 29;
    final int   CONSULT_ANSWERED        = 30;
    final int   CONSULT_INITIATED       = 31;
    final int   COMPLETED_IN_IVR_ERROR  = 32;
    final int   IS_TRANSFERRED_TO_SKILL = 33;
    final int   IS_TRANSFERRED_TO_AGENT = 34;
    final int   IS_TRANSFERRED_TO_IVR   = 35;
    final int   TRANSFER_TO_3D_PARTY    = 36;
    final int   TRANSFER_FROM_SKILL     = 37;
    final int   IVR_SURCHARGE           = 38;
	final int	FIRST_IVR				= 40;
	final int	ABANDONED				= 41;
	final int	ABANDONED_BY_REGULATION	= 42;
	final int LIVE_PERSON_DISPOSITION = 43;

    /**
     * Bits 12 to 14 are declared here, after the others; bit 39 is unused.
     */
    final int TRANSFER_TO_IVR               = 13;
    final int TRANSFER_TO_SKILL             = 14;
    final int TRANSFER_TO_AGENT             = 12;
	final int	QUEUE_CALLBACK_REGISTERED	= 44; // indicates that CallBack was registered in the queue for the call session
	final int	QUEUE_CALLBACK_TASK			= 45; // indicates that call session was initiated due to CallBack from the queue

    // bit masks combining the bits of the related transfer flags
    final long  IS_TRANSFERRED_MASK         = (1L << IS_TRANSFERRED_TO_IVR) | (1L << IS_TRANSFERRED_TO_AGENT) | (1L << IS_TRANSFERRED_TO_SKILL) | (1L << IS_TRANSFERRED_TO_3RD_PARTY);
    /**
     * Sets bits 12, 13, 14 and 36.
     */
    final long  TRANSFER_TO_MASK            = (1L << TRANSFER_TO_IVR) | (1L << TRANSFER_TO_AGENT) | (1L << TRANSFER_TO_SKILL) | (1L << TRANSFER_TO_3D_PARTY);
    /**
     * Sets bits 17, 18 and 37, that is 2^17 + 2^18 + 2^37.
     */
    final long  TRANSFER_FROM_MASK          = (1L << TRANSFER_FROM_IVR) | (1L << TRANSFER_FROM_AGENT) | (1L << TRANSFER_FROM_SKILL);


}
