/*
 * Sorted list model of named id objects, ordered by their names through StringComparator; the
 * no-argument constructor starts it empty.
 */
package com.syratec.cc.ui;

import com.syratec.cc.utils.StringComparator;
import com.syratec.inf.interfaces.NamedIdObject;
import com.syratec.ui.SortedListModel;

import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;

public class NamedValueListModel<T extends NamedIdObject<Long>> extends SortedListModel<T>
{
	public NamedValueListModel()
	{
		this(Collections.<T>emptyList());
	}

	public NamedValueListModel(Collection<T> elements)
	{
		super(elements, new Comparator<T>()
		{
			public int compare(T o1, T o2)
			{
				// Only names are compared, so two objects with equal names sort as equal.
				return StringComparator.comparator().compare(o1.getName(), o2.getName());
			}
		});
	}
}
