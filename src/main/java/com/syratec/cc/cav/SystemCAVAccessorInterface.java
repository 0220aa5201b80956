/*
 * Declares typed get and set access to individual call-attached variables, a read-only view of the
 * whole id-to-SecureValue map, and the id translation used for its keys. Ids, timestamps and
 * durations are Long; names and text are String. In SystemCAVAccessor a null passed to any setter
 * removes that variable from the map.
 */
package com.syratec.cc.cav;

import com.syratec.inf.SecureValue;

import java.util.Map;

public interface SystemCAVAccessorInterface {

    /**
     * Keyed by the translated ids that getKey returns, not by system ids that have a recorded
     * database id.
     */
    Map<Long, SecureValue> getUnmodifableCAVs();

    void setCallSessionId(String value);

    String getCallSessionId();

    void setCallId(Long value);

    Long getCallId();

    void setCallType(Long value);

    Long getCallType();

    void setCallTypeName(String value);

    String getCallTypeName();

    void setCampaignName(String value);

    String getCampaignName();

    void setCampaignId(Long value);

    Long getCampaignId();

    void setComments(String value);

    String getComments();

    void setANI(String value);

    String getANI();

    void setDNIS(String value);

    String getDNIS();

    void setDispositionId(Long value);

    Long getDispositionId();

    void setDispositionName(String value);

    String getDispositionName();

    /**
     * In SystemCAVAccessor the timestamp is epoch milliseconds, stored through a Date.
     */
    void setCallStartTimestamp(Long value);

    Long getCallStartTimestamp();

    void setCallEndTimestamp(Long value);

    Long getCallEndTimestamp();

    /**
     * In SystemCAVAccessor durations are stored unchanged as decimal numbers, in whatever unit the
     * caller passes.
     */
    void setCallLength(Long value);

    Long getCallLength();

    void setCallHandleTime(Long value);

    Long getCallHandleTime();

    void setCallWrapupTime(Long value);

    Long getCallWrapupTime();

    void setCallQueueTime(Long value);

    Long getCallQueueTime();

    void setCallHoldTime(Long value);

    Long getCallHoldTime();

    void setParkTime(Long value);

    Long getParkTime();

    void setBillTime(Long value);

    Long getBillTime();

    void setSkillId(Long value);

    Long getSkillId();

    void setSkillName(String value);

    String getSkillName();

    void setCustomerNumber(String value);

    String getCustomerNumber();

    void setAgentId(Long value);

    Long getAgentId();

    void setAgentUserName(String value);

    String getAgentUserName();

    void setAgentFullName(String value);

    String getAgentFullName();

    void setFirstAgentId(Long value);

    Long getFirstAgentId();

    void setAgentStationId(String value);

    String getAgentStationId();

    void setAgentStationType(String value);

    String getAgentStationType();

    /**
     * Maps a CAV id to the key used in the variable map; ids without a recorded translation come
     * back unchanged.
     */
    Long getKey(Long cavId);

    void setDomainName(String value);

    String getDomainName();

    void setDomainId(Long value);

    Long getDomainId();

}
