/*
 * Adapts any NamedObject subtype to the Getter contract by returning its name; instances come from
 * create.
 */
package com.syratec.inf.interfaces;

import com.syratec.util.Getter;

@SuppressWarnings("unchecked")
public final class NameGetter<T extends NamedObject> implements Getter<T, String>
{
	public static <T extends NamedObject> NameGetter<T> create()
	{
		return new NameGetter<T>();
	}

	@Override
	public String get(T obj)
	{
		return obj.getName();
	}
}
