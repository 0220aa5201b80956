/*
 * Describes the target of a call operation as a tagged value: each constructor sets type to one
 * kind and stores only the matching payload, leaving the other four payload fields null. Callers
 * switch on getType and then read the one getter for that kind; toString does the same through
 * getData. The nested payload classes are all Serializable, so an Address can be serialized as a
 * whole. equals and hashCode cover the tag and all five payloads, which amounts to comparing the
 * tag and the one payload that can be set.
 */
package com.syratec.cc.interfaces;

import java.io.Serializable;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;

import lombok.EqualsAndHashCode;
import lombok.ToString;

public final class Address
    implements Serializable
{
    private static final long serialVersionUID = 1L;

    /**
     * Kind tag; each value has one constructor, one nested payload class and one case in getData.
     */
    public static enum Type
    {
        EXTERNAL,
        AGENT,
        SKILLS,
        CALL,
        CAMPAIGN;
    }

    //
    // parameters for external phone number

    @ToString
    @EqualsAndHashCode
    public static final class External
        implements Serializable
    {

        /**
         * Lombok generates equals, hashCode and toString over every field of External, including
         * the ones with setters, so changing crmRecordId, checkDNC or another mutable field
         * changes the hash of an External already held in a hash-based collection.
         */
        private final String number;

        //
        // CRM record ID to be associated with the "external" call.
        //
        private Long crmRecordId;

        // If true, the given number is checked in DNC lists.
        private boolean checkDNC;

        //
        // Whether to check if the crm record is assigned to more than one CRM entry.
        //
        private boolean checkMultipleCRM;

        /**
         * Final and without a setter, so it can only come from the five- and more-argument
         * constructors; every shorter constructor leaves it null.
         */
        private final String previewSessionId;

        //
        // If true, the CRM record for the call is resolved by the dialing rules.
        //
        private boolean autoResolveDialingRules;

        //
        // SIP trunk used for transfers to UC
        //
        private String ucSipTrunk;

        /**
         * Full constructor; every shorter constructor chains down to this one, filling in defaults
         * step by step.
         */
        public External( String number, Long crmRecordId, boolean checkDNC, boolean checkMultipleCRM, String previewSessionId, boolean autoResolveDialingRules, String ucSipTrunk )
        {
            this.number = number;
            this.crmRecordId = crmRecordId;
            this.checkDNC = checkDNC;
            this.previewSessionId = previewSessionId;
            this.checkMultipleCRM = checkMultipleCRM;
            this.autoResolveDialingRules = autoResolveDialingRules;
            this.ucSipTrunk = ucSipTrunk;
        }

        public External( String number, Long crmRecordId, boolean checkDNC, boolean checkMultipleCRM, String previewSessionId, boolean autoResolveDialingRules )
        {
            this( number, crmRecordId, checkDNC, checkMultipleCRM, previewSessionId, autoResolveDialingRules, null );
        }

        public External( String number, Long crmRecordId, boolean checkDNC, boolean checkMultipleCRM, String previewSessionId )
        {
            // Defaults autoResolveDialingRules to false and leaves ucSipTrunk null.
            this( number, crmRecordId, checkDNC, checkMultipleCRM, previewSessionId, false, null );
        }

        public External( String number, Long crmRecordId, boolean checkDNC, boolean checkMultipleCRM )
        {
            this( number, crmRecordId, checkDNC, checkMultipleCRM, null );
        }

        public External( String number, Long crmRecordId, boolean checkDNC )
        {
            // Defaults checkMultipleCRM to true.
            this( number, crmRecordId, checkDNC, true );
        }

        public External( String number, Long crmRecordId )
        {
            // Defaults checkDNC to true.
            this( number, crmRecordId, true );
        }

        public External( String number )
        {
            // Traced through the chain, External("123") gives crmRecordId null, checkDNC true,
            // checkMultipleCRM true, previewSessionId null, autoResolveDialingRules false and
            // ucSipTrunk null.
            this( number, null );
        }

        public boolean isCheckDNC()
        {
            return checkDNC;
        }

        public void setCheckDNC( boolean checkDNC )
        {
            this.checkDNC = checkDNC;
        }

        public boolean isCheckMultipleCRM()
        {
            return checkMultipleCRM;
        }

        public void setCheckMultipleCRM( boolean checkMultipleCRM )
        {
            this.checkMultipleCRM = checkMultipleCRM;
        }

        public String getNumber()
        {
            return number;
        }

        public Long getCRMRecordId()
        {
            return crmRecordId;
        }

        public void setCRMRecordId( Long id )
        {
            this.crmRecordId = id;
        }

        public String getPreviewSessionId()
        {
            return previewSessionId;
        }

        public boolean isAutoResolveDialingRules() {
            return autoResolveDialingRules;
        }

        public void setAutoResolveDialingRules( boolean autoResolveDialingRules ) {
            this.autoResolveDialingRules = autoResolveDialingRules;
        }

        public String getUcSipTrunk()
        {
            return ucSipTrunk;
        }

        public void setUcSipTrunk( String ucSipTrunk )
        {
            this.ucSipTrunk = ucSipTrunk;
        }
    }

    //
    // parameters used with
    //  -- TRANSFER to agent,
    //  -- OFFER and RING with agents identifier

    public static final class Agent
        implements Serializable
    {
        private final long agentId;
        private final boolean isRecordVoicemail;
        private final boolean dontWaitIfBusy;
        private final boolean anyAgent;  // not bound to a specific agent

        /**
         * Targets one specific agent; dontWaitIfBusy is false.
         */
        public Agent( long agentId, boolean isRecordVoicemail )
        {
            this.agentId = agentId;
            this.isRecordVoicemail = isRecordVoicemail;
            anyAgent = false;
            dontWaitIfBusy = false;
        }

        /**
         * Reachable only through anyAgent; agentId is set to 0 with anyAgent true, so check
         * isAnyAgent before relying on getAgentId.
         */
        private Agent( boolean isRecordVoicemail )
        {
            this.agentId = 0;
            this.isRecordVoicemail = isRecordVoicemail;
            dontWaitIfBusy = false;
            anyAgent = true;
        }

        public Agent( long agentId, boolean isRecordVoicemail, boolean dontWaitIfBusy )
        {
            this.agentId = agentId;
            this.isRecordVoicemail = isRecordVoicemail;
            anyAgent = false;
            this.dontWaitIfBusy = dontWaitIfBusy;
        }

        public static Agent anyAgent( boolean isRecordVoicemail )
        {
            return new Agent( isRecordVoicemail );
        }

        public long getAgentId()
        {
            return agentId;
        }

        public boolean isRecordVoicemail()
        {
            return isRecordVoicemail;
        }

        public boolean dontWaitIfBusy()
        {
            return dontWaitIfBusy;
        }

        public boolean isAnyAgent()
        {
            return anyAgent;
        }

        @Override
        public String toString()
        {
            // Leaves out dontWaitIfBusy and anyAgent, so two Agents with the same output can still
            // differ in those flags.
            return "agentId: " + agentId + "; isRecordVoicemail: " + isRecordVoicemail;
        }

        @Override
        public boolean equals( Object o )
        {
            if ( this == o )
            {
                return true;
            }
            if ( !( o instanceof Agent ) )
            {
                return false;
            }

            Agent agent = (Agent)o;

            // Only agentId and isRecordVoicemail are compared, so anyAgent(false) equals new
            // Agent(0, false) and the dontWaitIfBusy flag has no effect on equality.
            return ( agentId == agent.agentId &&
                     isRecordVoicemail == agent.isRecordVoicemail );
        }

        @Override
        public int hashCode()
        {
            // Folds the 64-bit id into an int by XOR-ing its high and low halves, the same result
            // Long.hashCode gives; it uses the same two fields as equals, so the two stay
            // consistent.
            int result = (int) ( agentId ^ ( agentId >>> 32 ) );
            result = 31 * result + ( isRecordVoicemail ? 1 : 0 );
            return result;
        }
    }

    //
    // parameters used with OFFER INS message
    //
    public static final class Skills
        implements Serializable
    {
        /**
         * Stored by reference from the constructor, not copied; it may be null, which equals and
         * hashCode allow for.
         */
        private final Collection<Long> skills;
        private final boolean recordVoicemail;
        private final boolean dontWaitIfBusy;

        public Skills( Collection<Long> skills, boolean recordVoicemail )
        {
            this.skills = skills;
            this.recordVoicemail = recordVoicemail;
            this.dontWaitIfBusy = false;
        }

        public Skills( Collection<Long> skills, boolean recordVoicemail, boolean dontWaitIfBusy )
        {
            this.skills = skills;
            this.recordVoicemail = recordVoicemail;
            this.dontWaitIfBusy = dontWaitIfBusy;
        }

        public Collection<Long> getSkills()
        {
            // Returns a read-only view, not a copy, so later changes to the collection passed to
            // the constructor show through; a null collection makes this call throw
            // NullPointerException.
            return Collections.unmodifiableCollection( skills );
        }

        public boolean isRecordVoicemail()
        {
            return recordVoicemail;
        }

        public boolean dontWaitIfBusy()
        {
            return dontWaitIfBusy;
        }

        @Override
        public String toString()
        {
            // Like Agent.toString, it leaves out dontWaitIfBusy.
            return "skills: " + skills + "; isRecordVoicemail: " + recordVoicemail;
        }

        @Override
        public boolean equals( Object o )
        {
            if ( this == o )
            {
                return true;
            }
            if ( !( o instanceof Skills ) )
            {
                return false;
            }

            Skills skills1 = (Skills)o;

            // dontWaitIfBusy is not compared, and the ids are compared with the stored
            // collection's own equals, so a List and a Set holding the same ids are not equal.
            return ( recordVoicemail == skills1.recordVoicemail &&
                     ( skills != null ? skills.equals( skills1.skills ) : skills1.skills == null ) );

        }

        @Override
        public int hashCode()
        {
            int result = ( skills != null ? skills.hashCode() : 0 );
            result = 31 * result + ( recordVoicemail ? 1 : 0 );
            return result;
        }
    }

    //
    // Call address support
    //
    public static final class Call
        implements Serializable
    {
        /**
         * Identifies an existing call by its session id; a null id is allowed, and equals and
         * hashCode treat two null ids as equal.
         */
        private final String callSessionId;

        public Call( String callSessionId )
        {
            this.callSessionId = callSessionId;
        }

        public String getCallSessionId()
        {
            return callSessionId;
        }

        @Override
        public String toString()
        {
            return "callSessionId: " + callSessionId;
        }

        @Override
        public boolean equals( Object o )
        {
            if ( this == o )
            {
                return true;
            }
            if ( !( o instanceof Call ) )
            {
                return false;
            }

            Call call = (Call)o;

            return ( callSessionId != null ? callSessionId.equals( call.callSessionId ) : call.callSessionId == null );

        }

        @Override
        public int hashCode()
        {
            return ( callSessionId != null ? callSessionId.hashCode() : 0 );
        }
    }

    //
    // Campaign address support
    //
    public static final class Campaign
        implements Serializable
    {
        /**
         * The null initializer is always replaced by the constructor's argument, which may itself
         * be null.
         */
        private Long campaignID = null;

        public Campaign( Long id )
        {
            campaignID = id;
        }

        public Long getCampaignID()
        {
            return campaignID;
        }

        @Override
        public String toString()
        {
            return "CampaignID: " + campaignID;
        }

        @Override
        public boolean equals( Object o )
        {
            if ( this == o )
            {
                return true;
            }
            if ( !( o instanceof Campaign ) )
            {
                return false;
            }

            Campaign campaign = (Campaign)o;

            return ( campaignID != null ? campaignID.equals( campaign.campaignID ) : campaign.campaignID == null );
        }

        @Override
        public int hashCode()
        {
            return ( campaignID != null ? campaignID.hashCode() : 0 );
        }
    }

    //////////////////////////////////////////////////////////////

    private final Type type;
    /**
     * Only the payload matching type is assigned by the constructor; the other four stay null for
     * the life of the object.
     */
    private final Agent agent;
    private final External external;
    private final Skills skills;
    private final Call call;
    private final Campaign campaign;

    /**
     * Passing a null payload still sets the tag, so the Address reports AGENT while getAgent
     * returns null; the other constructors behave the same way.
     */
    public Address( Agent agent )
    {
        type = Type.AGENT;
        this.agent = agent;
        external = null;
        skills = null;
        call = null;
        campaign = null;
    }

    public Address( External external )
    {
        type = Type.EXTERNAL;
        agent = null;
        this.external = external;
        skills = null;
        call = null;
        campaign = null;
    }

    public Address( Skills skills )
    {
        type = Type.SKILLS;
        agent = null;
        external = null;
        this.skills = skills;
        call = null;
        campaign = null;
    }

    public Address( Call call )
    {
        type = Type.CALL;
        agent = null;
        external = null;
        skills = null;
        this.call = call;
        campaign = null;
    }

    public Address( Campaign campaign )
    {
        type = Type.CAMPAIGN;
        agent = null;
        external = null;
        skills = null;
        call = null;
        this.campaign = campaign;
    }

    public Agent getAgent()
    {
        return agent;
    }

    public External getExternal()
    {
        return external;
    }

    public Skills getSkills()
    {
        return skills;
    }

    public Call getCall()
    {
        return call;
    }

    public Campaign getCampaign()
    {
        return campaign;
    }

    public Type getType()
    {
        return type;
    }

    @Override
    public String toString()
    {
        // For example, an Agent address with id 7 prints "type: AGENT; data: {agentId: 7;
        // isRecordVoicemail: true}".
        return "type: " + type + "; data: {" + getData() + "}";
    }

    @Override
    public boolean equals( Object o )
    {
        if ( this == o )
        {
            return true;
        }
        if ( !( o instanceof Address ) )
        {
            return false;
        }

        Address address = (Address)o;

        // The four unused fields are null on both sides whenever the tags match, so this comes
        // down to the tag plus the one set payload.
        return ( type == address.type &&
                 ( agent != null ? agent.equals( address.agent ) : address.agent == null ) &&
                 ( call != null ? call.equals( address.call ) : address.call == null ) &&
                 ( campaign != null ? campaign.equals( address.campaign ) : address.campaign == null ) &&
                 ( external != null ? external.equals( address.external ) : address.external == null ) &&
                 ( skills != null ? skills.equals( address.skills ) : address.skills == null ) );

    }

    @Override
    public int hashCode()
    {
        // Enum hashCode is identity-based, so this hash can differ between JVM runs and is only
        // meaningful within one process.
        int result = type.hashCode();
        result = 31 * result + ( agent != null ? agent.hashCode() : 0 );
        result = 31 * result + ( external != null ? external.hashCode() : 0 );
        result = 31 * result + ( skills != null ? skills.hashCode() : 0 );
        result = 31 * result + ( call != null ? call.hashCode() : 0 );
        result = 31 * result + ( campaign != null ? campaign.hashCode() : 0 );
        return result;
    }

    /**
     * Picks the payload to print by tag; the final return null is reached only for a constant
     * without a case here, and every current constant has one.
     */
    private Object getData()
    {
        switch ( type )
        {
            case AGENT:
                return agent;
            case CALL:
                return call;
            case EXTERNAL:
                return external;
            case SKILLS:
                return skills;
            case CAMPAIGN:
                return campaign;
        }
        return null;
    }

    /**
     * Extracts the single skill id from a Skills payload and throws IllegalArgumentException
     * unless the collection holds exactly one element; null skills, or a null collection inside
     * them, throws NullPointerException.
     */
    public static Long getSkillId( Skills skills )
    {
        Iterator<Long> skillIt = skills.getSkills().iterator();
        // An empty collection has no id to return.
        if ( !skillIt.hasNext() )
        {
            throw new IllegalArgumentException( "Skill list is empty!" );
        }
        Long skillId = skillIt.next();
        // With more than one id, the rest are collected into the message; for ids 3, 5, 8 in
        // iteration order, rest grows to "[5,8," and the last comma becomes "]", giving "head=3,
        // tail=[5,8]".
        if ( skillIt.hasNext() )
        {
            StringBuilder rest = new StringBuilder( "[" );
            do
            {
                rest.append( skillIt.next() ).append( "," );
            }
            while ( skillIt.hasNext() );
            // replace the trailing comma with the closing bracket
            rest.setCharAt( rest.length() - 1, ']' );
            throw new IllegalArgumentException( "Expected single element list, but found more: head=" + skillId + ", tail=" + rest.toString() );
        }
        // A single id is returned as is, including a null element if the collection holds one.
        return skillId;
    }
}
