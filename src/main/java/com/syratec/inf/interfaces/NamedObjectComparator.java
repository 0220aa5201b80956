/*
 * Stateless singleton ordering NamedObjects by name through StringComparator. A null object sorts
 * before a non-null one, two nulls are equal, and the names themselves are passed to
 * StringComparator as they are.
 */
package com.syratec.inf.interfaces;

import com.syratec.cc.utils.StringComparator;

import java.util.Comparator;

public final class NamedObjectComparator implements Comparator<NamedObject>
{
	private final static NamedObjectComparator INSTANCE = new NamedObjectComparator();

	private NamedObjectComparator()
	{
	}

	public static NamedObjectComparator getInstance()
	{
		return INSTANCE;
	}

	@Override
	public int compare(NamedObject o1, NamedObject o2)
	{
		return o1 == null ? ( o2 == null ? 0 : -1) : ( o2 == null ? 1 : StringComparator.comparator().compare(o1.getName(), o2.getName()));
	}
}
