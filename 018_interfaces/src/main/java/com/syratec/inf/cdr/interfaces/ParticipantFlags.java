/*
 * Names bit positions within a long participant flag word; the masks below show this by shifting
 * 1L left by each value. It also defines masks that group the positions related to transfers.
 */
package com.syratec.inf.cdr.interfaces;

public interface ParticipantFlags {
    /**
     * These values are positions, not bit values: TIMED_OUT is bit 0, i.e. 1L << 0 == 1, so 0 here
     * does not mean no flags.
     */
    int TIMED_OUT = 0;
    int ABANDON_DROPPED = 1; // abandoned in queue
    /**
     * Some names share a position (1, 5, 16 and 22), so setting one also sets the other, and only
     * context tells them apart.
     */
    int ABANDONED_IN_QUEUE = 1;
    int COMPLETED_IN_IVR = 2;
    int PREVIEW = 3;
    int DISCONNECTED = 4;
    int DISPOSITIONED = 5; // finally dispositioned
    int FINALLY_DISPOSITIONED = 5;
    int SUPERVISOR = 6;
    int VOICEMAIL_PROCESSING = 7;
    int FIRST_CALL_RESOLUTION = 8;
    int SENT_TO_VOICEMAIL = 9;
    int VOICEMAIL_DELETED = 10;
    int VOICEMAIL_RETURNED_CALL = 11;
    int ASSIGNED_ON_AGENT = 15; // assigned_on_agent
    int ANSWERED_BY_AGENT = 16; // answered_by_agent
    int VOICEMAIL_ACCEPTED = 16;
    int VOICEMAIL_TRANSFERRED = 28;
    int PSTN_CONNECTED = 20;
    int DISCONNECTED_FROM_HOLD = 21;
    int AGENT_REJECTED_THE_CALL = 22; // agent_rejected_the_call
    int VOICEMAIL_DECLINED = 22;
    int FIRST_AGENT = 23; // first_agent
    int DISCONNECTED_FIRST = 24; // disconnected_first
    int INTERNAL_CALL_INITIATED = 26;
    int INTERNAL_CALL_ANSWERED = 27;
    int CONFERENCE_ANSWERED = 29; // conference_answered
    int COMPLETED_IN_IVR_ERROR = 32; //completed_in_ivr_error
    int IS_TRANSFERRED_TO_SKILL = 33;     //is_transfer_to_skill_group
    int IS_TRANSFERRED_TO_AGENT = 34;     //is_transfer_to_agent
    int IS_TRANSFERRED_TO_IVR = 35;       //is_transfer_to_ivr
    int IS_TRANSFERRED_TO_3RD_PARTY = 19; //is_transfer_to_3rd_party
    int TRANSFER_TO_SKILL = 14;    //transfer_to_skill_group
    int TRANSFER_TO_AGENT = 12;    //transfer_to_agent
    int TRANSFER_TO_IVR = 13;      //transfer_to_ivr
    int TRANSFER_TO_3D_PARTY = 36; //transfer_to_3rd_party
    int TRANSFER_FROM_SKILL = 37;  //transfer_from_skill_group
    int TRANSFER_FROM_AGENT = 17;  // transfer_from_agent
    int TRANSFER_FROM_IVR = 18;    //transfer_from_ivr

    /**
     * The shifts use 1L because positions above 31 wrap with int: 1 << 33 equals 1 << 1, i.e. 2,
     * while 1L << 33 is 8589934592. A flag word ANDed with this mask is non-zero when any of bits
     * 19, 33, 34 or 35 is set.
     */
    long IS_TRANSFERRED_MASK =        1L << IS_TRANSFERRED_TO_3RD_PARTY
                                   | 1L << IS_TRANSFERRED_TO_IVR
                                   | 1L << IS_TRANSFERRED_TO_AGENT
                                   | 1L << IS_TRANSFERRED_TO_SKILL;
    /**
     * Covers bits 12, 13, 14 and 36; VOICEMAIL_TRANSFERRED (28) is in none of the masks.
     */
    long TRANSFER_TO_MASK =           1L << TRANSFER_TO_3D_PARTY
                                   | 1L << TRANSFER_TO_IVR
                                   | 1L << TRANSFER_TO_SKILL
                                   | 1L << TRANSFER_TO_AGENT;

    /**
     * Covers bits 17, 18 and 37.
     */
    long TRANSFER_FROM_MASK =         1L << TRANSFER_FROM_AGENT
                                   | 1L << TRANSFER_FROM_IVR
                                   | 1L << TRANSFER_FROM_SKILL;

    int CONSULT_ANSWERED = 30; //consult_answered
    int CONSULT_INITIATED = 31;//consult_initiated
    int SENT_THE_CALL_TO_SAME_ACD = 25; // sent_the_call_to_same_acd
    int IVR_SURCHARGE = 38;  //ivr_surcharge
    int FIRST_IVR = 40;      //first_ivr
    int ABANDONED= 41;       //abandoned
    int ABANDONED_BY_REGULATION= 42;
    int LIVE_PERSON_DISPOSITION = 43;
    int QUEUE_CALLBACK_REGISTERED = 44;
    int QUEUE_CALLBACK_TASK = 45;
    /**
     * The highest position defined is 46, which still fits within the 64 bits of a long.
     */
    int VOICEMAIL_RECORDING = 46;
}
