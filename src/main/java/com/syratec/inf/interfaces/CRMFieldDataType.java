/*
 * Enumerates CRM field value types. Each type has a byte id, the restriction kinds it accepts and
 * a flag for wildcard characters. The constructor also derives persistRestrictions, which is the
 * accepted list with optional restriction kinds removed. getCRMFieldDataTypeFromId maps a stored
 * byte back to a constant by scanning all values.
 */
package com.syratec.inf.interfaces;

import com.syratec.cc.interfaces.CRMFieldRestrictionType;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;

public enum CRMFieldDataType
{
	/**
	 * Wildcards are enabled only for STRING, EMAIL, URL and PHONE, the four constants whose last
	 * argument is true.
	 */
	STRING( 1, Arrays.asList( CRMFieldRestrictionType.REQUIRED,
							  CRMFieldRestrictionType.MULTISET,
							  CRMFieldRestrictionType.SET,
							  CRMFieldRestrictionType.REGEXP,
							  CRMFieldRestrictionType.MIN,
							  CRMFieldRestrictionType.MAX,
							  CRMFieldRestrictionType.DEFAULT_VALUE ), true ),
	NUMBER( 2, Arrays.asList( CRMFieldRestrictionType.REQUIRED,
							  CRMFieldRestrictionType.MULTISET,
							  CRMFieldRestrictionType.SET,
							  CRMFieldRestrictionType.PRECISION,
							  CRMFieldRestrictionType.SCALE,
							  CRMFieldRestrictionType.MIN,
							  CRMFieldRestrictionType.MAX,
							  CRMFieldRestrictionType.DEFAULT_VALUE ), false ),
	DATE( 3, Arrays.asList( CRMFieldRestrictionType.REQUIRED,
							CRMFieldRestrictionType.MIN,
							CRMFieldRestrictionType.MAX,
							CRMFieldRestrictionType.DATE_FORMAT,
							CRMFieldRestrictionType.DEFAULT_VALUE ), false ),
	TIME( 4, Arrays.asList( CRMFieldRestrictionType.REQUIRED,
							CRMFieldRestrictionType.MIN,
							CRMFieldRestrictionType.MAX,
							CRMFieldRestrictionType.TIME_FORMAT,
							CRMFieldRestrictionType.DEFAULT_VALUE ), false ),
	DATE_TIME( 5, Arrays.asList( CRMFieldRestrictionType.REQUIRED,
								 CRMFieldRestrictionType.MIN,
								 CRMFieldRestrictionType.MAX,
								 CRMFieldRestrictionType.DATE_FORMAT,
								 CRMFieldRestrictionType.TIME_FORMAT,
								 CRMFieldRestrictionType.DEFAULT_VALUE ), false ),
	CURRENCY( 6, Arrays.asList( CRMFieldRestrictionType.REQUIRED,
								CRMFieldRestrictionType.MULTISET,
								CRMFieldRestrictionType.SET,
								CRMFieldRestrictionType.PRECISION,
								CRMFieldRestrictionType.SCALE,
								CRMFieldRestrictionType.MIN,
								CRMFieldRestrictionType.MAX,
								CRMFieldRestrictionType.CURRENCY_TYPE,
								CRMFieldRestrictionType.DEFAULT_VALUE ), false ),
	/**
	 * BOOLEAN accepts only DEFAULT_VALUE, so REQUIRED, MIN and every other restriction is rejected
	 * by isValidRestriction.
	 */
	BOOLEAN( 7, Arrays.asList( CRMFieldRestrictionType.DEFAULT_VALUE ), false ),
	PERCENT( 8, Arrays.asList( CRMFieldRestrictionType.REQUIRED,
							   CRMFieldRestrictionType.MULTISET,
							   CRMFieldRestrictionType.SET,
							   CRMFieldRestrictionType.PRECISION,
							   CRMFieldRestrictionType.SCALE,
							   CRMFieldRestrictionType.MIN,
							   CRMFieldRestrictionType.MAX,
							   CRMFieldRestrictionType.DEFAULT_VALUE ), false ),
	EMAIL( 9, Arrays.asList( CRMFieldRestrictionType.REQUIRED,
							 CRMFieldRestrictionType.MULTISET,
							 CRMFieldRestrictionType.SET,
							 CRMFieldRestrictionType.REGEXP,
							 CRMFieldRestrictionType.MIN,
							 CRMFieldRestrictionType.MAX,
							 CRMFieldRestrictionType.DEFAULT_VALUE ), true ),
	URL( 10, Arrays.asList( CRMFieldRestrictionType.REQUIRED,
							CRMFieldRestrictionType.MULTISET,
							CRMFieldRestrictionType.SET,
							CRMFieldRestrictionType.REGEXP,
							CRMFieldRestrictionType.MIN,
							CRMFieldRestrictionType.MAX,
							CRMFieldRestrictionType.DEFAULT_VALUE ), true ),
	/**
	 * PHONE accepts REGEXP and set restrictions but neither MIN nor MAX.
	 */
	PHONE( 11, Arrays.asList( CRMFieldRestrictionType.REQUIRED,
							  CRMFieldRestrictionType.REGEXP,
							  CRMFieldRestrictionType.MULTISET,
							  CRMFieldRestrictionType.SET,
							  CRMFieldRestrictionType.DEFAULT_VALUE ), true ),
	TIME_PERIOD( 12, Arrays.asList( CRMFieldRestrictionType.REQUIRED,
									CRMFieldRestrictionType.MIN,
									CRMFieldRestrictionType.MAX,
									CRMFieldRestrictionType.TIME_PERIOD_FORMAT,
									CRMFieldRestrictionType.DEFAULT_VALUE ), false );

	/**
	 * The int passed to the constructor is narrowed to a byte. All ids from 1 to 12 fit without
	 * loss.
	 */
	public byte getId()
	{
		return id;
	}

	/**
	 * Returns a read-only view over the constant's list, so callers cannot replace entries shared
	 * by every user of the enum.
	 */
	public Collection< CRMFieldRestrictionType > getValidRestrictions()
	{
		return Collections.unmodifiableCollection( restrictions );
	}

	/**
	 * Linear contains check on the accepted list. For example, DATE with PRECISION returns false.
	 */
	public boolean isValidRestriction( CRMFieldRestrictionType type )
	{
		return restrictions.contains( type );
	}

	public boolean isWildCharacterEnabled()
	{
		return isWildCharacterEnabled;
	}

	/**
	 * Runs once per constant at class initialisation, so any exception thrown by isOptional here
	 * would fail loading of the whole enum.
	 */
	private CRMFieldDataType( int id, Collection< CRMFieldRestrictionType > restrictions, boolean wildCharacter )
	{
		this.id = (byte) id;
		this.restrictions = restrictions;

		// A list from Arrays.asList cannot shrink, so the optional kinds are removed from an
		// ArrayList copy. The copy also leaves the accepted list untouched.
		this.persistRestrictions = new ArrayList< CRMFieldRestrictionType >( restrictions );
		// The iterator's own remove is used because removing through the list during a for-each
		// loop would throw ConcurrentModificationException.
		for( Iterator< CRMFieldRestrictionType > it = persistRestrictions.iterator(); it.hasNext(); )
		{
			CRMFieldRestrictionType type = it.next();

			if( type.isOptional() )
				it.remove();
		}

		isWildCharacterEnabled = wildCharacter;
	}

	private final Collection< CRMFieldRestrictionType > restrictions;
	/**
	 * The accepted restrictions minus those whose isOptional() is true, in their original order.
	 */
	private final Collection< CRMFieldRestrictionType > persistRestrictions;
	private final byte id;
	private final boolean isWildCharacterEnabled;

	/**
	 * Returns null both for a null id and for an id that matches no constant.
	 */
	public static CRMFieldDataType getCRMFieldDataTypeFromId( Byte id )
	{
		if( id == null )
			return null;

		for( CRMFieldDataType item : values() )
		{
			// Compares the unboxed byte. For example, 5 matches DATE_TIME, while 0 or 13 matches
			// nothing and falls through to null.
			if( item.getId() == id.byteValue() )
				return item;
		}

		return null;
	}
}
