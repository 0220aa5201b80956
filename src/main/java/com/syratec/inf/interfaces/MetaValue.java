/*
 * Serializable, cloneable attribute bag backed by a Hashtable; the accessors reject null keys, and
 * setAttribute also null values, with IllegalArgumentException. setAttribute returns the value it
 * replaced. Equality and hash depend only on the table.
 */
package com.syratec.inf.interfaces;

import java.io.Serializable;
import java.util.Hashtable;
import java.util.Objects;

public class MetaValue implements Serializable, Cloneable
{
	private static final long serialVersionUID = 2854204573891374627L;

	private Hashtable<String, Object> attributes = new Hashtable<String, Object>();

	private static final String MSG_ATTRIBUTE_KEY_NOT_BE_NULL = "Attribute key must not be null.";

	private static final String MSG_ATTRIBUTE_VALUE_NOT_BE_NULL = "Attribute value must not be null.";

	public final Object setAttribute(String key, Object value)
	{
		if (key == null)
		{
			throw new IllegalArgumentException(MSG_ATTRIBUTE_KEY_NOT_BE_NULL);
		}
		
		if(value == null)
		{
			throw new IllegalArgumentException(MSG_ATTRIBUTE_VALUE_NOT_BE_NULL);
		}
		
		return this.attributes.put(key, value);
	}

	public final Object getAttribute(String key)
	{
		if (key == null)
		{
			throw new IllegalArgumentException(MSG_ATTRIBUTE_KEY_NOT_BE_NULL);
		}
		return this.attributes.get(key);
	}

	public final Object removeAttribute(String key)
	{
		if (key == null)
		{
			throw new IllegalArgumentException(MSG_ATTRIBUTE_KEY_NOT_BE_NULL);
		}
		return this.attributes.remove(key);
	}

	/**
	 * Returns the backing table itself, not a copy, so changes made through it alter this object
	 * directly.
	 */
	public final Hashtable getAttributes()
	{
		return this.attributes;
	}

	@Override
	public Object clone()
	{
		try
		{
			MetaValue result = (MetaValue) super.clone();
			// super.clone copies only the field reference; cloning the table gives the copy its
			// own map, though the attribute values stay shared.
			result.attributes = (Hashtable) this.attributes.clone();
			return result;
		}
		catch (CloneNotSupportedException e)
		{
			// Not reached in practice: the class implements Cloneable, so Object.clone does not
			// throw here.
			throw new InternalError();
		}
	}

	@Override
	public boolean equals(Object other)
	{
		if (this == other)
		{
			return true;
		}
		if (!(other instanceof MetaValue))
		{
			return false;
		}
		MetaValue that = (MetaValue) other;
		// Asking the other side's canEqual keeps equals symmetric when a subclass overrides it to
		// refuse plain MetaValue instances.
		return that.canEqual(this) && Objects.equals(this.attributes, that.attributes);
	}

	protected boolean canEqual(Object other)
	{
		return other instanceof MetaValue;
	}

	@Override
	public int hashCode()
	{
		return 31 + (this.attributes == null ? 0 : this.attributes.hashCode());
	}
}
