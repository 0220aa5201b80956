/*
 * A predicate over items that can also tell registered listeners when its criteria change.
 */
package com.syratec.ui.tables;

public interface Filter<T> {
	boolean check(T item);
	
	void addFilterUpdateListener(FilterUpdateListener listener);
	
	void removeFilterUpdateListener(FilterUpdateListener listener);
}
