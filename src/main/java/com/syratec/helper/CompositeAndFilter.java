/*
 * Filter that passes a value only when every added filter passes it, stopping at the first
 * rejection; with no filters it passes everything.
 */
package com.syratec.helper;

public class CompositeAndFilter<T> extends CompositeBase<Filter<T>> implements Filter<T> {
    public CompositeAndFilter(Filter<T>... filters) {
        for (Filter<T> filter : filters) {
            addItem(filter);
        }
    }

    @Override
    public boolean verify(T t) {
        for (Filter<T> filter : getItems()) {
            if (!filter.verify(t)) {
                return false;
            }
        }
        return true;
    }
}
