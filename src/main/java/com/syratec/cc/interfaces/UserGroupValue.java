/*
 * Holds the basic settings of a user group: id, name, description, a flags word, the keepVMails
 * interval fields and type, and two nullable Integer fields, minimumTime and speedOfAnswer.
 * Identity rests on id: equals needs a non-null id on both sides, equal ids, and then isIdentical,
 * which compares every other field. hashCode mixes every field including id, so equal objects hash
 * alike. UserGroupFullValue builds its own isIdentical and hashCode on top of these.
 */
package com.syratec.cc.interfaces;

import com.syratec.inf.interfaces.NamedIdObject;
import com.syratec.inf.interfaces.NamedValue;

import java.io.Serializable;

public class UserGroupValue
        extends NamedValue
        implements Serializable, NamedIdObject<Long>
{

    /**
     * Null until assigned; while it is null, equals treats the object as having no identity.
     */
    private Long id;
    private String name;
    private String description;
    /**
     * Compared and hashed as one 64-bit value; no single bit is interpreted here.
     */
    private long flags;
    private long keepVMailsDaysInterval;
    private long keepVMailsWeeksInterval;
    private int keepVMailsIntervalType;
    /**
     * These fields are boxed, so null is a valid value that isIdentical and hashCode keep apart
     * from zero.
     */
    private Integer minimumTime;
    private Integer speedOfAnswer;

    public UserGroupValue()
    {
    }

    public UserGroupValue(
            Long id,
            String name,
            String description,
            long flags,
            long keepVMailsDaysInterval,
            long keepVMailsWeeksInterval,
            int keepVMailsIntervalType,
            Integer minimumTime,
            Integer speedOfAnswer)
    {
        this.id = id;
        this.name = name;
        this.description = description;
        this.flags = flags;
        this.keepVMailsDaysInterval = keepVMailsDaysInterval;
        this.keepVMailsWeeksInterval = keepVMailsWeeksInterval;
        this.keepVMailsIntervalType = keepVMailsIntervalType;
        this.minimumTime = minimumTime;
        this.speedOfAnswer = speedOfAnswer;
    }

    public UserGroupValue(
            UserGroupValue otherValue)
    {
        // Every field is a primitive, a string or a boxed number, all of them immutable, so the
        // copy shares no mutable state with otherValue.
        this.id = otherValue.id;
        this.name = otherValue.name;
        this.description = otherValue.description;
        this.flags = otherValue.flags;
        this.keepVMailsDaysInterval = otherValue.keepVMailsDaysInterval;
        this.keepVMailsWeeksInterval = otherValue.keepVMailsWeeksInterval;
        this.keepVMailsIntervalType = otherValue.keepVMailsIntervalType;
        this.minimumTime = otherValue.minimumTime;
        this.speedOfAnswer = otherValue.speedOfAnswer;
    }

    @Override
    public Long getId()
    {
        return id;
    }

    public void setId(Long id)
    {
        this.id = id;
    }

    @Override
    public String getName()
    {
        return name;
    }

    @Override
    public void setName(String name)
    {
        this.name = name;
    }

    public String getDescription()
    {
        return description;
    }

    public void setDescription(String description)
    {
        this.description = description;
    }

    public long getFlags()
    {
        return flags;
    }

    public void setFlags(long flags)
    {
        this.flags = flags;
    }

    public long getKeepVMailsDaysInterval()
    {
        return keepVMailsDaysInterval;
    }

    public void setKeepVMailsDaysInterval(long keepVMailsDaysInterval)
    {
        this.keepVMailsDaysInterval = keepVMailsDaysInterval;
    }

    public long getKeepVMailsWeeksInterval()
    {
        return keepVMailsWeeksInterval;
    }

    public void setKeepVMailsWeeksInterval(long keepVMailsWeeksInterval)
    {
        this.keepVMailsWeeksInterval = keepVMailsWeeksInterval;
    }

    public int getKeepVMailsIntervalType()
    {
        return keepVMailsIntervalType;
    }

    public void setKeepVMailsIntervalType(int keepVMailsIntervalType)
    {
        this.keepVMailsIntervalType = keepVMailsIntervalType;
    }

    public Integer getMinimumTime()
    {
        return minimumTime;
    }

    public void setMinimumTime(Integer minimumTime)
    {
        this.minimumTime = minimumTime;
    }

    public Integer getSpeedOfAnswer()
    {
        return speedOfAnswer;
    }

    public void setSpeedOfAnswer(Integer speedOfAnswer)
    {
        this.speedOfAnswer = speedOfAnswer;
    }

    @Override
    public String toString()
    {
        // Nullable fields are printed as the text null.
        StringBuilder out = new StringBuilder(256);

        out.append('{');
        out.append("id=");
        out.append(getId());
        out.append(" ");
        out.append("name=");
        out.append(getName());
        out.append(" ");
        out.append("description=");
        out.append(getDescription());
        out.append(" ");
        out.append("flags=");
        out.append(getFlags());
        out.append(" ");
        out.append("keepVMailsDaysInterval=");
        out.append(getKeepVMailsDaysInterval());
        out.append(" ");
        out.append("keepVMailsWeeksInterval=");
        out.append(getKeepVMailsWeeksInterval());
        out.append(" ");
        out.append("keepVMailsIntervalType=");
        out.append(getKeepVMailsIntervalType());
        out.append(" ");
        out.append("minimumTime=");
        out.append(getMinimumTime());
        out.append(" ");
        out.append("speedOfAnswer=");
        out.append(getSpeedOfAnswer());
        out.append('}');
        return out.toString();
    }

    /**
     * Subclasses inherit this id-only test unless they override it.
     */
    protected boolean hasIdentity()
    {
        return this.id != null;
    }

    @Override
    public boolean equals(Object other)
    {
        if (this == other)
        {
            return true;
        }

        // An object without an id equals only itself, even when all its other fields match.
        if (!hasIdentity())
        {
            return false;
        }

        if (other instanceof UserGroupValue)
        {
            UserGroupValue that = (UserGroupValue) other;

            if (!that.hasIdentity())
            {
                return false;
            }

            boolean lEquals = true;
            // id
            if (this.id == null)
            {
                lEquals = lEquals && (that.id == null);
            }
            else
            {
                lEquals = lEquals && this.id.equals(that.id);
            }

            // Once the ids match, every other field must match too, so two objects with the same
            // id but different names are not equal.
            lEquals = lEquals && isIdentical(that);

            return lEquals;
        }

        return false;
    }

    /**
     * Compares every field except id, with null matching only null. UserGroupFullValue calls this
     * as the first step of its own check.
     */
    public boolean isIdentical(Object other)
    {
        if (other instanceof UserGroupValue)
        {
            UserGroupValue that = (UserGroupValue) other;

            boolean lEquals = true;
            // name
            if (this.name == null)
            {
                lEquals = lEquals && (that.name == null);
            }
            else
            {
                lEquals = lEquals && this.name.equals(that.name);
            }
            // description
            if (this.description == null)
            {
                lEquals = lEquals && (that.description == null);
            }
            else
            {
                lEquals = lEquals && this.description.equals(that.description);
            }
            // flags
            lEquals = lEquals && (this.flags == that.flags);

            // keepVMailsDaysInterval
            lEquals = lEquals && (this.keepVMailsDaysInterval == that.keepVMailsDaysInterval);

            // keepVMailsWeeksInterval
            lEquals = lEquals && (this.keepVMailsWeeksInterval == that.keepVMailsWeeksInterval);

            // keepVMailsIntervalType
            lEquals = lEquals && (this.keepVMailsIntervalType == that.keepVMailsIntervalType);

            // minimumTime
            if (this.minimumTime == null)
            {
                lEquals = lEquals && (that.minimumTime == null);
            }
            else
            {
                lEquals = lEquals && this.minimumTime.equals(that.minimumTime);
            }
            // speedOfAnswer
            if (this.speedOfAnswer == null)
            {
                lEquals = lEquals && (that.speedOfAnswer == null);
            }
            else
            {
                lEquals = lEquals && this.speedOfAnswer.equals(that.speedOfAnswer);
            }

            return lEquals;
        }

        return false;
    }

    @Override
    public int hashCode()
    {
        int result = 17;

        result = 37 * result + ((id != null) ? id.hashCode() : 0);

        result = 37 * result + ((name != null) ? name.hashCode() : 0);

        result = 37 * result + ((description != null) ? description.hashCode() : 0);

        // Long fields are folded to an int by xoring the high half into the low half, as
        // Long.hashCode does. For example, flags = 4294967296 (1 shifted left by 32) shifts down
        // to 1; 4294967296 xor 1 is 4294967297, whose low 32 bits are 1.
        result = 37 * result + (int) (flags ^ (flags >>> 32));

        result = 37 * result + (int) (keepVMailsDaysInterval ^ (keepVMailsDaysInterval >>> 32));

        result = 37 * result + (int) (keepVMailsWeeksInterval ^ (keepVMailsWeeksInterval >>> 32));

        // An int field is added directly, without folding.
        result = 37 * result + keepVMailsIntervalType;

        result = 37 * result + ((minimumTime != null) ? minimumTime.hashCode() : 0);

        result = 37 * result + ((speedOfAnswer != null) ? speedOfAnswer.hashCode() : 0);

        return result;
    }
}
