package com.syratec.util;

import java.util.LinkedList;

public class MaxSizeLinkedList<T> extends LinkedList<T> {
	protected int maxSize;

	public MaxSizeLinkedList(int maxSize) {
		if (maxSize < 1) {
			throw new RuntimeException("maxSize has to be at least 1");
		}
		this.maxSize = maxSize;
	}

	/**
	 * When full, the oldest element (the head) is evicted, so these add methods never grow the
	 * list past maxSize.
	 */
	@Override
	public boolean add(T o) {
		if (size() >= maxSize) {
			removeFirst();
		}
		return super.add(o);
	}

	@Override
	public void add(int index, T element) {
		// The head is removed after the insert, so index counts positions in the list as it is.
		super.add(index, element);
		if (size() > maxSize) {
			removeFirst();
		}
	}
}
