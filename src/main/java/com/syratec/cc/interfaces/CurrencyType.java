/*
 * Supported currencies, each with a numeric id, its sign and a US-locale NumberFormat whose
 * pattern puts the sign first; getCurrencyTypeById maps an id back to its constant and throws
 * IllegalArgumentException for any other id.
 */
package com.syratec.cc.interfaces;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.Locale;

public enum CurrencyType
{
	DOLLAR( 0, "$" ),
	EURO( 1, "\u20AC" ),
	POUND( 2, "\u00A3" )
	;

	private final String sign;
	private final int id;
	private final NumberFormat format = NumberFormat.getInstance( Locale.US );

	private CurrencyType( final int aId, final String aSign )
	{
		id = aId;
		sign = aSign;
		// The pattern is applied only when the locale yields a DecimalFormat; DOLLAR formats
		// 1234.5 as $1,234.5, since '#' digits drop trailing zeros.
		if ( format instanceof DecimalFormat )
		{
			((DecimalFormat)format).applyPattern( aSign + "#,###.##" );
		}
	}

	public String getCurrencySign()
	{
		return sign;
	}

	public int getId()
	{
		return id;
	}

	public NumberFormat getFormat()
	{
		return format;
	}

	public static CurrencyType getCurrencyTypeById( final int aId )
	{
		if ( DOLLAR.id == aId )
		{
			return DOLLAR;
		}
		else if ( EURO.id == aId )
		{
			return EURO;
		}
		else if ( POUND.id == aId )
		{
			return POUND;
		}
		throw new IllegalArgumentException( "Uknown currency : " + aId );
	}
}
