/*
 * Holds one callback record as ten fields, each paired with a boolean that records whether it was
 * assigned. The no-argument constructor leaves every flag false, while the full and copy
 * constructors mark every flag true. Each setter stores its value and raises the matching flag,
 * and the flag readers report it, so a caller can tell an assigned value from a default. equals,
 * hashCode and toString use only the ten values and ignore the flags.
 */
package com.syratec.cc.interfaces;

import com.syratec.inf.interfaces.FlaggedObject;
import com.syratec.inf.interfaces.MetaValue;

public class CallbackValue extends MetaValue implements FlaggedObject {

    /**
     * For the Long and String fields, the paired flag separates "explicitly set to null" from
     * "never set", since both leave the field null.
     */
    private Long id;
    private boolean idHasBeenSet = false;

    private String number;
    private boolean numberHasBeenSet = false;

    private Long campaignId;
    private boolean campaignIdHasBeenSet = false;

    /**
     * Primitive field, so it reads 0 until assigned; flagsHasBeenSet is the only way to tell an
     * unset value from a real zero.
     */
    private long flags;
    private boolean flagsHasBeenSet = false;

    /**
     * Like flags, this reads 0 when unset, so check dueDateHasBeenSet before treating 0 as a real
     * date value.
     */
    private long dueDate;
    private boolean dueDateHasBeenSet = false;

    private String comments;
    private boolean commentsHasBeenSet = false;

    private Long crmId;
    private boolean crmIdHasBeenSet = false;

    private Long agent;
    private boolean agentHasBeenSet = false;

    private Long userGroup;
    private boolean userGroupHasBeenSet = false;

    private Long callUserGroup;
    private boolean callUserGroupHasBeenSet = false;

    public CallbackValue() {
        super();
    }

    /**
     * Every flag becomes true even when a null is passed, so null arguments count as explicitly
     * set.
     */
    public CallbackValue(Long id, Long crmId, String number, Long agent, Long userGroup, Long campaignId, long flags, long dueDate, String comments, Long callUserGroup) {
        super();

        this.id = id;
        idHasBeenSet = true;
        this.crmId = crmId;
        crmIdHasBeenSet = true;
        this.number = number;
        numberHasBeenSet = true;
        this.agent = agent;
        agentHasBeenSet = true;
        this.userGroup = userGroup;
        userGroupHasBeenSet = true;
        this.callUserGroup = callUserGroup;
        callUserGroupHasBeenSet = true;
        this.campaignId = campaignId;
        campaignIdHasBeenSet = true;
        this.flags = flags;
        flagsHasBeenSet = true;
        this.dueDate = dueDate;
        dueDateHasBeenSet = true;
        this.comments = comments;
        commentsHasBeenSet = true;
    }

    /**
     * Marks every field as set whatever the source's own flags were, so a copy of a fresh default
     * object reports all fields set. A null argument throws NullPointerException on the first
     * field read.
     */
    public CallbackValue(CallbackValue objectToCopy) {
        super();

        this.id = objectToCopy.id;
        idHasBeenSet = true;
        this.crmId = objectToCopy.crmId;
        crmIdHasBeenSet = true;
        this.number = objectToCopy.number;
        numberHasBeenSet = true;
        this.agent = objectToCopy.agent;
        agentHasBeenSet = true;
        this.userGroup = objectToCopy.userGroup;
        userGroupHasBeenSet = true;
        this.callUserGroup = objectToCopy.callUserGroup;
        callUserGroupHasBeenSet = true;
        this.campaignId = objectToCopy.campaignId;
        campaignIdHasBeenSet = true;
        this.flags = objectToCopy.flags;
        flagsHasBeenSet = true;
        this.dueDate = objectToCopy.dueDate;
        dueDateHasBeenSet = true;
        this.comments = objectToCopy.comments;
        commentsHasBeenSet = true;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
        idHasBeenSet = true;
    }

    public boolean idHasBeenSet() {
        return idHasBeenSet;
    }

    public Long getCRMId() {
        return crmId;
    }

    public void setCRMId(Long crmId) {
        this.crmId = crmId;
        crmIdHasBeenSet = true;
    }

    public boolean crmIdHasBeenSet() {
        return crmIdHasBeenSet;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
        numberHasBeenSet = true;
    }

    public boolean numberHasBeenSet() {
        return numberHasBeenSet;
    }

    public Long getAgent() {
        return agent;
    }

    public void setAgent(Long agent) {
        this.agent = agent;
        agentHasBeenSet = true;
    }

    public boolean agentHasBeenSet() {
        return agentHasBeenSet;
    }

    public Long getUserGroup() {
        return userGroup;
    }

    public void setUserGroup(Long userGroup) {
        this.userGroup = userGroup;
        userGroupHasBeenSet = true;
    }

    public Long getCallUserGroup() {
        return callUserGroup;
    }

    /**
     * Writes callUserGroup, not userGroup, despite the parameter name; only
     * callUserGroupHasBeenSet is raised.
     */
    public void setCallUserGroup(Long userGroup) {
        this.callUserGroup = userGroup;
        callUserGroupHasBeenSet = true;
    }

    public boolean userGroupHasBeenSet() {
        return userGroupHasBeenSet;
    }

    public boolean callUserGroupHasBeenSet() {
        return callUserGroupHasBeenSet;
    }

    public Long getCampaignId() {
        return campaignId;
    }

    public void setCampaignId(Long campaignId) {
        this.campaignId = campaignId;
        campaignIdHasBeenSet = true;
    }

    public boolean campaignIdHasBeenSet() {
        return campaignIdHasBeenSet;
    }

    @Override
    public long getFlags() {
        return flags;
    }

    @Override
    public void setFlags(long flags) {
        this.flags = flags;
        flagsHasBeenSet = true;
    }

    public boolean flagsHasBeenSet() {
        return flagsHasBeenSet;
    }

    public long getDueDate() {
        return dueDate;
    }

    public void setDueDate(long dueDate) {
        this.dueDate = dueDate;
        dueDateHasBeenSet = true;
    }

    public boolean dueDateHasBeenSet() {
        return dueDateHasBeenSet;
    }

    public String getComments() {
        return comments;
    }

    public void setComments(String comments) {
        this.comments = comments;
        commentsHasBeenSet = true;
    }

    public boolean commentsHasBeenSet() {
        return commentsHasBeenSet;
    }

    @Override
    public String toString() {
        // 256 is only the starting capacity; the builder grows if long numbers or comments make
        // the text longer.
        StringBuilder out = new StringBuilder(256);
        out.append("{id=");
        out.append(this.getId());
        out.append(" crmId=");
        out.append(this.getCRMId());
        out.append(" number=");
        out.append(this.getNumber());
        out.append(" agent=");
        out.append(this.getAgent());
        out.append(" userGroup=");
        out.append(this.getUserGroup());
        out.append(" campaignId=");
        out.append(this.getCampaignId());
        out.append(" flags=");
        out.append(this.getFlags());
        out.append(" dueDate=");
        out.append(this.getDueDate());
        out.append(" comments=");
        out.append(this.getComments());
        out.append(" callUserGroup=");
        out.append(this.getCallUserGroup());
        out.append('}');
        return out.toString();
    }

    /**
     * Null-safe comparison: two nulls are equal, and a null against a non-null is unequal in
     * either order because o2 goes to o1.equals.
     */
    private static boolean isEqual(Object o1, Object o2) {
        if (o1 == null) {
            return (o2 == null);
        }
        return o1.equals(o2);
    }

    @Override
    public boolean equals(Object anObject) {
        // Same-reference shortcut; the field checks below would also return true.
        if (this == anObject) {
            return true;
        } else if (anObject instanceof CallbackValue) {
            CallbackValue that = (CallbackValue) anObject;
            // Only the ten values declared here are compared; the HasBeenSet flags take no part,
            // so an unset object and one explicitly set to the same defaults are equal.
            return (isEqual(this.id, that.id)
                    && isEqual(this.crmId, that.crmId)
                    && isEqual(this.number, that.number)
                    && isEqual(this.agent, that.agent)
                    && isEqual(this.userGroup, that.userGroup)
                    && isEqual(this.callUserGroup, that.callUserGroup)
                    && isEqual(this.campaignId, that.campaignId)
                    && this.flags == that.flags
                    && this.dueDate == that.dueDate
                    && isEqual(this.comments, that.comments));
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        // Uses the same ten fields as equals, so equal objects always get equal hashes; a null
        // field adds 0 before the next multiply by 37.
        int result = 17;
        result = 37 * result + ((this.id != null) ? this.id.hashCode() : 0);
        result = 37 * result + ((this.crmId != null) ? this.crmId.hashCode() : 0);
        result = 37 * result + ((this.number != null) ? this.number.hashCode() : 0);
        result = 37 * result + ((this.agent != null) ? this.agent.hashCode() : 0);
        result = 37 * result + ((this.userGroup != null) ? this.userGroup.hashCode() : 0);
        result = 37 * result + ((this.callUserGroup != null) ? this.callUserGroup.hashCode() : 0);
        result = 37 * result + ((this.campaignId != null) ? this.campaignId.hashCode() : 0);
        // Folds the 64-bit flags into 32 bits by XOR of high and low halves. For flags =
        // 0x100000001L, the high half is 1 and the low half is 1, so the XOR gives 0x100000000 and
        // the int cast yields 0.
        result = 37 * result + (int) (this.flags ^ (this.flags >>> 32));
        result = 37 * result + (int) (this.dueDate ^ (this.dueDate >>> 32));
        result = 37 * result + ((this.comments != null) ? this.comments.hashCode() : 0);
        return result;
    }
}
