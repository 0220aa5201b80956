/*
 * Mutable, serializable description of a CRM field: id, name, field type, view type, mapping, data
 * type and restrictions. The setters replace null with defaults and keep field type and mapping
 * consistent. SYSTEM forbids a mapping, setting a mapping forces MAPPED, and clearing the mapping
 * of a MAPPED field turns it into CUSTOM. An id of -1 marks a field that has not been persisted.
 * equals and hashCode cover the mutable properties but not fieldSetType or isPermanent.
 */
package com.syratec.inf.interfaces;

import com.syratec.cc.interfaces.CRMFieldRestrictionValue;
import com.syratec.cc.interfaces.FieldSetType;
import com.syratec.util.FieldAppender;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;

public class CRMFieldInfoLight
	implements CRMFieldInfoBase, Serializable, NamedIdObject< Long >
{
	/**
	 * Sentinel id that isPersisted compares against.
	 */
	private static final long NOT_PERSISTED_ID = -1L;

	protected long id;
	protected String name;
	protected CRMFieldType fieldType;
	/**
	 * The constructors overwrite this default through setViewType, which also maps null to SHORT.
	 */
	protected CRMFieldViewType viewType = CRMFieldViewType.SHORT;
	protected CrmMappedContentType mappedContentType;
	protected CRMFieldDataType dataType;
	protected Collection< CRMFieldRestrictionValue > restrictions;
	/**
	 * Derived once from the constructor's restrictions; setRestrictions does not recompute it.
	 */
	private final FieldSetType fieldSetType;
	private final boolean isPermanent;

	/**
	 * Creates an unpersisted field with id -1, STRING data, SHORT view, and after the setters'
	 * defaults, SYSTEM type with NONE mapping.
	 */
	public CRMFieldInfoLight( final String name )
	{
		this( name, NOT_PERSISTED_ID );
	}

	public CRMFieldInfoLight( final String name, long id )
	{
		this( name, id, CRMFieldViewType.SHORT, null, null, CRMFieldDataType.STRING, false,
			  new ArrayList< CRMFieldRestrictionValue >() );
	}

	/**
	 * Not permanent; otherwise identical to the full constructor.
	 */
	public CRMFieldInfoLight( final String name, final long id, final CRMFieldViewType viewType,
							  final CRMFieldType fieldType, final CrmMappedContentType mappedContentType,
							  final CRMFieldDataType dataType, final Collection< CRMFieldRestrictionValue > restrictions )
	{
		this( name, id, viewType, fieldType, mappedContentType, dataType, false, restrictions );
	}

	public CRMFieldInfoLight( final String name, final long id, final CRMFieldViewType viewType,
							  final CRMFieldType fieldType, final CrmMappedContentType mappedContentType,
							  final CRMFieldDataType dataType, final boolean isPermanent, final Collection< CRMFieldRestrictionValue > restrictions )
	{
		this.id = id;
		this.name = name;
		// Computed from the raw argument before setRestrictions stores it.
		this.fieldSetType = FieldSetType.getFieldSetType( restrictions );
		this.isPermanent = isPermanent;

		// Order matters: setFieldType must run before setMappedContentType, which dereferences
		// fieldType. Passing CUSTOM with a real mapping ends as MAPPED, and passing SYSTEM with
		// one throws IllegalArgumentException.
		setViewType( viewType );
		setFieldType( fieldType );
		setMappedContentType( mappedContentType );
		setDataType( dataType );
		setRestrictions( restrictions );
	}

	@Override
	public Long getId()
	{
		return id;
	}

	/**
	 * Setting -1 makes isPersisted return false again.
	 */
	public void setId( final long id )
	{
		this.id = id;
	}

	@Override
	public String getName()
	{
		return name;
	}

	public FieldSetType getFieldSetType()
	{
		return fieldSetType;
	}

	@Override
	public CRMFieldType getFieldType()
	{
		return fieldType;
	}

	/**
	 * Null becomes SYSTEM. SYSTEM and CUSTOM reset the mapping to NONE, while MAPPED leaves the
	 * current mapping as it is, even NONE.
	 */
	public void setFieldType( CRMFieldType fieldType )
	{
		if( fieldType == null )
		{
			fieldType = CRMFieldType.SYSTEM;
		}

		this.fieldType = fieldType;

		if( fieldType.equals( CRMFieldType.SYSTEM ) || fieldType.equals( CRMFieldType.CUSTOM ) )
		{
			mappedContentType = CrmMappedContentType.NONE;
		}
	}

	@Override
	public CRMFieldViewType getViewType()
	{
		return viewType;
	}

	public void setViewType( final CRMFieldViewType viewType )
	{
		this.viewType = viewType == null ? CRMFieldViewType.SHORT : viewType;
	}

	@Override
	public CrmMappedContentType getMappedContentType()
	{
		return mappedContentType;
	}

	/**
	 * Null is treated as NONE. For example, a MAPPED field given null becomes CUSTOM, and a CUSTOM
	 * field given a real mapping becomes MAPPED.
	 */
	public void setMappedContentType( CrmMappedContentType mappedContentType )
	{
		if( mappedContentType == null )
		{
			mappedContentType = CrmMappedContentType.NONE;
		}

		// Checked before any state changes, so a rejected call leaves the object as it was.
		if( fieldType.equals( CRMFieldType.SYSTEM ) && !CrmMappedContentType.isNone( mappedContentType ) )
		{
			throw new IllegalArgumentException("Field type is " + fieldType + ". Cannot set mapping to " + mappedContentType);
		}

		if( CrmMappedContentType.isNone( mappedContentType ) )
		{
			if( fieldType.equals( CRMFieldType.MAPPED ) )
				setFieldType( CRMFieldType.CUSTOM );
		}
		else
		{
			setFieldType( CRMFieldType.MAPPED );
		}

		// Assigned last because the setFieldType(CUSTOM) call above resets the mapping to NONE,
		// and this line must overwrite that with the requested value.
		this.mappedContentType = mappedContentType;
	}

	@Override
	public CRMFieldDataType getDataType()
	{
		return dataType;
	}

	/**
	 * Null falls back to STRING, so getDataType never returns null after construction.
	 */
	public void setDataType( final CRMFieldDataType dataType )
	{
		if( dataType != null )
		{
			this.dataType = dataType;
		}
		else
		{
			this.dataType = CRMFieldDataType.STRING;
		}
	}

	@Override
	public Collection< CRMFieldRestrictionValue > getRestrictions()
	{
		return restrictions;
	}

	/**
	 * Stores the given reference without copying, so later changes to that collection show through
	 * getRestrictions and affect equals and hashCode.
	 */
	public void setRestrictions( Collection< CRMFieldRestrictionValue > restrictions )
	{
		this.restrictions = restrictions;
	}

	public boolean isPersisted()
	{
		// True for any id other than -1, including 0.
		return id != NOT_PERSISTED_ID;
	}

	public boolean isPermanent()
	{
		return isPermanent;
	}

	@Override
	public String toString()
	{
		return FieldAppender.objectToString( this );
	}

	@Override
	public int hashCode()
	{
		final int prime = 31;
		int result = 1;
		result = prime * result + ( ( dataType == null ) ? 0 : dataType.hashCode() );
		result = prime * result + ( ( fieldType == null ) ? 0 : fieldType.hashCode() );
		// Folds the 64-bit id into an int by XORing its upper and lower halves.
		result = prime * result + (int) ( id ^ ( id >>> 32 ) );
		result = prime * result + ( ( mappedContentType == null ) ? 0 : mappedContentType.hashCode() );
		result = prime * result + ( ( name == null ) ? 0 : name.hashCode() );
		result = prime * result + ( ( restrictions == null ) ? 0 : restrictions.hashCode() );
		result = prime * result + ( ( viewType == null ) ? 0 : viewType.hashCode() );
		return result;
	}

	@Override
	public boolean equals( final Object obj )
	{
		if( this == obj )
			return true;
		if( obj == null )
			return false;
		// Exact class comparison, so a subclass instance never equals a CRMFieldInfoLight.
		if( getClass() != obj.getClass() )
			return false;
		final CRMFieldInfoLight other = (CRMFieldInfoLight) obj;
		if( dataType == null )
		{
			if( other.dataType != null )
				return false;
		}
		else if( !dataType.equals( other.dataType ) )
			return false;
		if( fieldType == null )
		{
			if( other.fieldType != null )
				return false;
		}
		else if( !fieldType.equals( other.fieldType ) )
			return false;
		if( id != other.id )
			return false;
		if( mappedContentType == null )
		{
			if( other.mappedContentType != null )
				return false;
		}
		else if( !mappedContentType.equals( other.mappedContentType ) )
			return false;
		if( name == null )
		{
			if( other.name != null )
				return false;
		}
		else if( !name.equals( other.name ) )
			return false;
		if( restrictions == null )
		{
			if( other.restrictions != null )
				return false;
		}
		else if( !restrictions.equals( other.restrictions ) )
			return false;
		if( viewType == null )
		{
			if( other.viewType != null )
				return false;
		}
		else if( !viewType.equals( other.viewType ) )
			return false;
		return true;
	}
}
