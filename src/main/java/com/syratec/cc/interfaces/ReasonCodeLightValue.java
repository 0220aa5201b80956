/*
 * Holds a lightweight, serializable view of a reason code: id, name, type, one-character shortcut
 * and the enabled and paid-time switches, all changeable through setters. A value is built empty,
 * from all six fields, or by copying another value field by field. Equality needs an id on both
 * sides plus matching content from isIdentical. hashCode mixes the id with every other field, so
 * values that equals accepts also share a hash code.
 */
package com.syratec.cc.interfaces;

import com.syratec.inf.interfaces.NamedIdObject;
import com.syratec.inf.interfaces.NamedValue;
import com.syratec.inf.interfaces.ReasonCodeType;

import java.io.Serializable;

public class ReasonCodeLightValue extends NamedValue implements Serializable, NamedIdObject<Long> {
	
	private Long id;
    private String name;
    private ReasonCodeType type;
    private Character shortcut;
    private boolean enabled;
    private boolean paidTime;

    /**
     * Leaves every reference null and both switches false, so equals sees no identity until setId
     * supplies an id.
     */
    public ReasonCodeLightValue() {

    }

    public ReasonCodeLightValue(Long id, String name, ReasonCodeType type, Character shortcut,
        boolean enabled, boolean paidTime) {
        this.id = id;
        this.name = name;
        this.type = type;
        this.shortcut = shortcut;
        this.enabled = enabled;
        this.paidTime = paidTime;
    }

    /**
     * Copies references, so the ReasonCodeType and Character are shared with otherValue; a null
     * otherValue throws NullPointerException.
     */
    public ReasonCodeLightValue(ReasonCodeLightValue otherValue) {
        this.id = otherValue.id;
        this.name = otherValue.name;
        this.type = otherValue.type;
        this.shortcut = otherValue.shortcut;
        this.enabled = otherValue.enabled;
        this.paidTime = otherValue.paidTime;
    }

    public Long getId() {
    	return id;
    }

    public void setId(Long id) {
    	this.id = id;
    }

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}
	
	public ReasonCodeType getType() {
		return type;
	}

	public void setType(ReasonCodeType type) {
		this.type = type;
	}

	public Character getShortcut() {
		return shortcut;
	}

	public void setShortcut(Character shortcut) {
		this.shortcut = shortcut;
	}

    public boolean getEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean getPaidTime() {
        return paidTime;
    }

    public void setPaidTime(boolean paidTime) {
        this.paidTime = paidTime;
    }

    /**
     * Null fields print as the word null, so an empty value renders as {id=null name=null
     * type=null shortcut=null enabled=false paidTime=false}.
     */
    public String toString() {
    	// {id=id name=name type=type shortcut=shortcut enabled=enabled paidTime=paidTime}
    	StringBuilder out = new StringBuilder(256);
        out.append('{');
        out.append("id="); out.append(getId());                 out.append(" ");
        out.append("name="); out.append(getName());             out.append(" ");
        out.append("type="); out.append(getType());             out.append(" ");
        out.append("shortcut="); out.append(getShortcut());     out.append(" ");
        out.append("enabled="); out.append(getEnabled());       out.append(" ");
        out.append("paidTime="); out.append(getPaidTime());
        out.append('}');
        return out.toString();
    }

    /**
     * A non-null id is what lets equals treat two values as the same reason code.
     */
    protected boolean hasIdentity()
    {
    	return id != null;
    }

    public boolean equals(Object other)
    {
    	if(this == other) return true;
    	// Without an id a value equals only itself, so two unsaved values with identical content
    	// are still unequal.
    	if(!hasIdentity()) return false;
    	if(other instanceof ReasonCodeLightValue) {
    		ReasonCodeLightValue that = (ReasonCodeLightValue)other;
    		if(!that.hasIdentity()) return false;
    		boolean lEquals = true;
    		if(id == null) lEquals = lEquals && (that.id == null);
    		else lEquals = lEquals && (id.equals(that.id));
    		// Matching ids are not enough: a value with id 5 and name "Break" is unequal to one
    		// with id 5 and name "Lunch".
    		lEquals = lEquals && (isIdentical(that));
    		return lEquals;
    	}
    	return false;
    }

    /**
     * Compares content only, ignoring id, with null-safe checks so two null names or shortcuts
     * count as equal; any argument that is not a ReasonCodeLightValue yields false.
     */
    public boolean isIdentical(Object other)
    {
    	if(other instanceof ReasonCodeLightValue) {
    		ReasonCodeLightValue that = (ReasonCodeLightValue)other;
    		boolean lEquals = true;
    		if(name == null) lEquals = lEquals && (that.name == null);
    		else lEquals = lEquals && (name.equals(that.name));
    		if(type == null) lEquals = lEquals && (that.type == null);
    		else lEquals = lEquals && (type.equals(that.type));
    		if(shortcut == null) lEquals = lEquals && (that.shortcut == null);
    		else lEquals = lEquals && (shortcut.equals(that.shortcut));
    		lEquals = lEquals && (enabled == that.enabled);
    		lEquals = lEquals && (paidTime == that.paidTime);
    		return lEquals;
    	}
    	return false;
    }

    /**
     * Uses all fields in identity.
     */
    public int hashCode() {
    	int result = 17;
    	result =  37 * result + (id != null ? id.hashCode() : 0);
    	result =  37 * result + (name != null ? name.hashCode() : 0);
    	result =  37 * result + (type != null ? type.hashCode() : 0);
    	result =  37 * result + (shortcut != null ? shortcut.hashCode() : 0);
    	// Booleans contribute 0 for true and 1 for false; the running product wraps on int
    	// overflow without error.
    	result =  37 * result + (enabled ? 0 : 1);
    	result =  37 * result + (paidTime ? 0 : 1);
    	return result;
    }

}
