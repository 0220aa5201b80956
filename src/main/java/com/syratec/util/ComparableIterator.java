/*
 * Iterates only over the elements that pass a Filter, looking one element ahead so that hasNext
 * already knows the answer; remove is not supported.
 */
package com.syratec.util;

import com.syratec.helper.Filter;

import java.util.Collection;
import java.util.Iterator;

public class ComparableIterator<T> implements Iterator<T> {
	private final Filter<T> filter;
	private final Iterator<T> iter;
	private T next = null;

	public ComparableIterator(Collection<T> src, Filter<T> aFilter) {
		this(src.iterator(), aFilter);
	}

	public ComparableIterator(Iterator<T> src, Filter<T> aFilter) {
		filter = aFilter;
		iter = src;
		findNext();
	}

	@Override
	public boolean hasNext() {
		return next != null;
	}

	@Override
	public T next() {
		T res = next;
		if (next != null) {
			findNext();
		}
		return res;
	}

	@Override
	public void remove() {
		throw new UnsupportedOperationException();
	}

	private void findNext() {
		while (iter.hasNext()) {
			next = iter.next();
			if (filter.verify(next)) {
				return;
			}
		}
		next = null;
	}
}
