/*
 * Static helpers that scan a collection of field restriction values for entries whose restriction
 * type is the same enum constant as the one asked for. The single-value lookups hand off to a
 * private overload that returns the first match or a default, and the presence check is built on
 * that lookup.
 */
package com.syratec.cc.datatype.common;

import com.syratec.cc.interfaces.CRMFieldRestrictionType;
import com.syratec.cc.interfaces.CRMFieldRestrictionValue;

import java.util.ArrayList;
import java.util.Collection;

public final class DataTypeUtils {


	public static Collection<String> getRestrictionValues( final Collection<CRMFieldRestrictionValue> rest, final CRMFieldRestrictionType type )
	{
		final Collection<String> values = new ArrayList<>();
		for ( final CRMFieldRestrictionValue r : rest ) {
			if ( r.getRestrictionType() == type ) {
				values.add( r.getValue() );
			}
		}
		return values;
	}

	public static String getRestrictionValue( final Collection<CRMFieldRestrictionValue> rest, final CRMFieldRestrictionType type )
	{
		return getRestrictionValue(rest, type, null);
	}
	
	public static boolean hasRestrictionValue( final Collection<CRMFieldRestrictionValue> rest, final CRMFieldRestrictionType type )
	{
		return getRestrictionValue(rest, type) != null;
	}

	/**
	 * Returns the first match in iteration order, so when a type appears more than once only the
	 * earliest counts. A matching entry whose value is null looks absent to hasRestrictionValue.
	 */
	private static String getRestrictionValue( final Collection<CRMFieldRestrictionValue> rest, final CRMFieldRestrictionType type, String defaultValue )
	{
		for ( final CRMFieldRestrictionValue r : rest ) {
			if ( r.getRestrictionType() == type ) {
				return r.getValue();
			}
		}
		return defaultValue;
	}
	
	private DataTypeUtils() {}
}
