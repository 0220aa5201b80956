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
	 * When full, the oldest element (the head) is evicted before adding, so these add methods
	 * never grow the list past maxSize.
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
		// The head is removed first, so index counts positions in the shortened list.
		if (size() >= maxSize) {
			removeFirst();
		}
		super.add(index, element);
	}
}
