/*
 * Holds the dialing settings of one list within a campaign (list and campaign ids, priority,
 * dialing priority and dialing ratio) as a mutable, serializable value. Equality needs a non-null
 * id, the same id and matching remaining fields, checked by the private isIdentical. hashCode
 * covers the same fields, so records that are equal always hash the same.
 */
package com.syratec.cc.interfaces;

import java.io.Serializable;
import java.util.Objects;

public class PDListStateValue implements Serializable
{
    private static final long serialVersionUID = -9223067041065244149L;

    public PDListStateValue()
    {
    }

    public PDListStateValue(Long id, 
            Long campaignId,
            Long PDListId,
            int priority,
            int dialingPriority,
            int dialingRatio)
    {
        this.id = id;
        this.campaignId = campaignId;
        this.PDListId = PDListId;
        this.priority = priority;
        this.dialingPriority = dialingPriority;
        this.dialingRatio = dialingRatio;
    }

    /**
     * Field-by-field copy; the Long ids are shared references, which is harmless because Long is
     * immutable.
     */
    public PDListStateValue(PDListStateValue otherValue)
    {
        this.id = otherValue.id;
        this.campaignId = otherValue.campaignId;
        this.PDListId = otherValue.PDListId;
        this.priority = otherValue.priority;
        this.dialingPriority = otherValue.dialingPriority;
        this.dialingRatio = otherValue.dialingRatio;
        
    }

    public Long getId()
    {
        return id;
    }

    public void setId(Long id)
    {
        this.id = id;
    }

    public Long getCampaignId()
    {
        return campaignId;
    }

    public void setCampaignId(Long campaignId)
    {
        this.campaignId = campaignId;
    }

    public Long getPDListId()
    {
        return PDListId;
    }

    public void setPDListId(Long PDListId)
    {
        this.PDListId = PDListId;
    }

    public int getPriority()
    {
        return priority;
    }

    public void setPriority(int priority)
    {
        this.priority = priority;
    }

    public int getDialingPriority()
    {
        return dialingPriority;
    }

    public void setDialingPriority(int dialingPriority)
    {
        this.dialingPriority = dialingPriority;
    }

    public int getDialingRatio()
    {
        return dialingRatio;
    }

    public void setDialingRatio(int dialingRatio)
    {
        this.dialingRatio = dialingRatio;
    }

    @Override
    public String toString()
    {
        StringBuilder out = new StringBuilder(256);
        out.append('{');
        out.append("id=");
        out.append(getId());
        out.append(" ");
        out.append("campaignId=");
        out.append(getCampaignId());
        out.append(" ");
        out.append("PDListId=");
        out.append(getPDListId());
        out.append(" ");
        out.append("priority=");
        out.append(getPriority());
        out.append(" ");
        out.append("dialingPriority=");
        out.append(getDialingPriority());
        out.append(" ");
        out.append("dialingRatio=");
        out.append(getDialingRatio());
        out.append('}');
        return out.toString();
    }

    /**
     * A record with a null id is equal only to itself, even when every other field matches another
     * record.
     */
    @Override
    public boolean equals(Object other)
    {
        if(this == other) return true;
        if(id == null) return false;
        if(!(other instanceof PDListStateValue)) return false;
        
        PDListStateValue that = (PDListStateValue)other;
        // Objects.equals tolerates a null id on the other side, which then simply fails the match.
        return Objects.equals(this.id, that.id) && isIdentical(that);
    }
    
    /**
     * Checks every field except id; Objects.equals treats two null ids for campaign or list as a
     * match.
     */
    private boolean isIdentical(PDListStateValue that)
    {
        boolean lEquals = Objects.equals(this.campaignId, that.campaignId);
        lEquals = lEquals && Objects.equals(this.PDListId, that.PDListId);
        lEquals = lEquals && this.priority == that.priority;
        lEquals = lEquals && this.dialingPriority== that.dialingPriority;
        lEquals = lEquals && this.dialingRatio == that.dialingRatio;

        return lEquals; 
    }
    
    /**
     * Adds the int fields directly after multiplying by 37; for example a record with only
     * priority 1 set gives ((17*37*37+0)*37+1)*37*37 before the remaining zero terms.
     */
    @Override
    public int hashCode()
    {
        int result = 17;
        result = 37 * result + (id != null ? id.hashCode() : 0);
        result = 37 * result + (campaignId != null ? campaignId.hashCode() : 0);
        result = 37 * result + (PDListId != null ? PDListId.hashCode() : 0);
        result = 37 * result + priority;
        result = 37 * result + dialingPriority;
        result = 37 * result + dialingRatio;
        return result;
    }
    
    private Long id;
    private Long campaignId;
    private Long PDListId;
    private int priority;
    private int dialingPriority;
    private int dialingRatio;
}
