/*
 * Filter that passes a value when any added filter passes it, stopping at the first acceptance;
 * with no filters it rejects everything.
 */
package com.syratec.helper;

public class CompositeOrFilter<T> extends CompositeBase<Filter<T>> implements Filter<T> {
    public CompositeOrFilter(Filter<T>... filters) {
        for (Filter<T> filter : filters) {
            addItem(filter);
        }
    }

    @Override
    public boolean verify(T t) {
        for (Filter<T> filter : getItems()) {
            if (filter.verify(t)) {
                return true;
            }
        }
        return false;
    }
}
