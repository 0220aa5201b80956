/*
 * Holds one disposition record (id, flags, name, description, timeout, system result and a number
 * for transfers and conferences) as a mutable, serializable value. The sign of systemResult drives
 * several methods: a value of zero or below makes the record a system disposition, changes its map
 * key and ID dump, and sorts it after ordinary ones in compareByTypeAndName. Equality needs a
 * non-null id on both sides plus the same id and identical remaining fields, and hashCode mixes
 * every field so equal records hash alike.
 */
package com.syratec.cc.interfaces;

import com.syratec.inf.interfaces.NamedIdObject;
import com.syratec.inf.interfaces.NamedValue;

public class PDDispositionValue extends NamedValue implements NamedIdObject<Long>
{
    private static final long serialVersionUID = -6093894977691931855L;
    public PDDispositionValue()
    {
    }

    /**
     * Parameter names match the field names, so each assignment must go through this to reach the
     * field.
     */
    @SuppressWarnings("hiding")
    public PDDispositionValue(Long id,
                    long flags,
                    String name, 
                    String description,
                    long timeout,
                    long systemResult,
                    String numberForTransfersAndConferences)
    {
        this.id = id;
        this.flags = flags;
        this.name = name;
        this.description = description;
        this.timeout = timeout;
        this.systemResult = systemResult;
        this.numberForTransfersAndConferences = numberForTransfersAndConferences;
    }

    /**
     * Copies every field, including id, so the copy equals the source as long as the source has an
     * id.
     */
    public PDDispositionValue(PDDispositionValue otherValue)
    {
        this.id = otherValue.id;
        this.flags = otherValue.flags;
        this.name = otherValue.name;
        this.description = otherValue.description;
        this.timeout = otherValue.timeout;
        this.systemResult = otherValue.systemResult;
        this.numberForTransfersAndConferences = otherValue.numberForTransfersAndConferences;
    }

    public Long getId()
    {
        return id;
    }

    public void setId(Long id)
    {
        this.id = id;
    }

    public long getSystemResult()
    {
        return systemResult;
    }

    public void setSystemResult(long systemResult)
    {
        this.systemResult = systemResult;
    }

    /**
     * System records are keyed by their own systemResult and others by id, so a map can hold both
     * without the system keys needing ids; for example systemResult -3 gives key -3, while
     * systemResult 5 with id 42 gives key 42.
     */
    public Long getMapKey()
    { 
        if(systemResult <= 0 ) return systemResult;
        
        return id; 
    }

    public long getFlags()
    {
        return flags;
    }

    public void setFlags(long flags)
    {
        this.flags = flags;
    }

    public String getName()
    {
        return name;
    }

    public void setName(String name)
    {
        this.name = name;
    }
    
    /**
     * Builds a short identity label: id 42 with systemResult 5 gives "42", and with systemResult
     * -3 gives "42(-3)"; a null id prints as "null".
     */
    public String dumpId()
    {
        if(systemResult > 0 ) return ""+id;
        
        return ""+id + "("+systemResult+")";
    }

    /**
     * A record built with the no-argument constructor has systemResult 0 and so counts as system
     * until set.
     */
    public boolean isSystem()
    {
        return systemResult <= 0;
    }

    public String getDescription()
    {
        return description;
    }

    public void setDescription(String description)
    {
        this.description = description;
    }

    public long getTimeout()
    {
        return timeout;
    }

    public void setTimeout(long timeout)
    {
        this.timeout = timeout;
    }
    
    public String getNumberForTransfersAndConferences()
    {
        return numberForTransfersAndConferences;
    }

    public void setNumberForTransfersAndConferences(String numberForTransfersAndConferences)
    {
        this.numberForTransfersAndConferences = numberForTransfersAndConferences;
    }

    /**
     * Orders non-system records before system ones, then by name; a null argument sorts before
     * this record (result 1). When both have the same type, this record's name must not be null,
     * since compareTo is called on it.
     */
    public int compareByTypeAndName(PDDispositionValue v)
    {
        if(v == null) return 1;
        
        int system1 = isSystem() ? 1 : 0;
        
        int system2 = v.isSystem() ? 1 : 0;
        
        return system1 == system2 ? getName().compareTo(v.getName()) : (system1 - system2);
    }

    @Override
    public String toString()
    {
        StringBuilder out = new StringBuilder(256);
        out.append('{');
        out.append("id=");
        out.append(getId());
        out.append(" flags=");
        out.append(getFlags());
        out.append(" name=");
        out.append(getName());
        out.append(" description=");
        out.append(getDescription());
        out.append(" timeout=");
        out.append(getTimeout());
        out.append(" systemResult=");
        out.append(getSystemResult());
        out.append(" numberForTransfersAndConferences=");
        out.append(getNumberForTransfersAndConferences());
        out.append('}');
        return out.toString();
    }

    /**
     * Records without an id have no identity, so equals treats them as equal only to themselves.
     */
    protected boolean hasIdentity()
    {
        return id != null;
    }

    /**
     * The canEqual check is made on the other object so that a subclass overriding canEqual can
     * refuse equality and keep the relation symmetric.
     */
    @Override
    public boolean equals(Object other)
    {
        if(this == other) return true;
        if (!hasIdentity()) return false;
        if(other instanceof PDDispositionValue)
        {
            PDDispositionValue that = (PDDispositionValue)other;
            if (!that.hasIdentity()) return false;
            if(!that.canEqual(this)) return false;
            boolean lEquals = true;
            if( id == null)
            {
                lEquals = lEquals && that.id == null;
            }
            else
            {
                lEquals = lEquals && id.equals(that.id);
            }
            // The id alone is not enough: every other field must match too.
            lEquals = lEquals && isIdentical(that);
            return lEquals;
        }
        return false;
    }
    
    @Override
    protected boolean canEqual(Object other)
    {
        return other instanceof PDDispositionValue;
    }
    
    /**
     * Compares all fields except id, so two records with different ids but the same content are
     * identical here though not equal.
     */
    public boolean isIdentical(Object other)
    {
        if(other instanceof PDDispositionValue)
        {
            PDDispositionValue that = (PDDispositionValue)other;
            boolean lEquals = true;
            lEquals = lEquals && flags == that.flags;
            if( name == null)
            {
                lEquals = lEquals && that.name == null;
            }
            else
            {
                lEquals = lEquals && name.equals(that.name);
            }
            if( description == null)
            {
                lEquals = lEquals && that.description == null;
            }
            else
            {
                lEquals = lEquals && description.equals(that.description);
            }
            lEquals = lEquals && timeout == that.timeout;
            lEquals = lEquals && systemResult == that.systemResult;
            if( numberForTransfersAndConferences == null)
            {
                lEquals = lEquals && that.numberForTransfersAndConferences == null;
            }
            else
            {
                lEquals = lEquals && numberForTransfersAndConferences.equals(that.numberForTransfersAndConferences);
            }
            return lEquals;
        }
        return false;
    }
    
    /**
     * Uses the 17/37 mixing scheme over every field; each long is folded into an int by XOR-ing
     * its high and low halves, so flags of 1L<<32 contribute (1<<32 ^ 1) cast to int, which is 1.
     */
    @Override
    public int hashCode()
    {
        int result = 17;
        result = 37 * result + (id != null ? id.hashCode() : 0);
        result = 37 * result + (int) (flags ^ (flags >>> 32));
        result = 37 * result + (name != null ? name.hashCode() : 0);
        result = 37 * result + (description != null ? description.hashCode() : 0);
        result = 37 * result + (int) (timeout ^ (timeout >>> 32));
        result = 37 * result + (int) (systemResult ^ (systemResult >>> 32));
        result = 37 * result + (numberForTransfersAndConferences != null ? numberForTransfersAndConferences.hashCode() : 0);
        return result;
    }
    
    private Long id;
    private long systemResult;
    private long flags;
    private String name;
    private String description;
    private long timeout;
    private String numberForTransfersAndConferences;
}
