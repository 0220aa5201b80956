package com.syratec.util;

import java.util.Iterator;

/**
 * Class for decorating iterator, i.e. getting the another iterator from given iterator.
 * <p>
 * Static methods of this class may be useful for cases when there is an iterator containing
 * objects of class {@link String}, for example, and it is required to obtain another iterator containing
 * {@link Integer} objects created from that strings.
 * <p>
 * For obtaining values from given objects are used specialized {@link com.syratec.util.Getter Getter} implementations.
 * 
 *
 */
public class IteratorDecorator {

    /**
     * Decorate given iterator of type Iterator<? extends TObject>
     * into iterator of type Iterator<TValue>.
     * - each returning from {@link Iterator#next()} value <code>TObject obj</code>
     * in the first iterator is transformed into <code>TValue value = getter.get(obj)</code>
     * returned in the second iterator.
     * <p>
     * Removal is delegated to the given iterator.
     *
     * @param iterator    an iterator to be decorated
     * @param getter    the getter to get values for the iterator
     *
     * @return    the iterator of objects of type TValue obtained
     *  as <code>getter.get(obj)</code> values
     *  from objects of type TObject
     *  retrieved from given iterator
     */
    public static <TObject, TValue>
    Iterator<TValue> create(final Iterator<? extends TObject> iterator, final Getter<TObject, TValue> getter) {
        // Values are computed lazily on each next(), with nothing cached, so the getter runs once
        // per element read. hasNext() never calls the getter. Getter exceptions surface from
        // next(). remove() works only if the wrapped iterator supports it.
        return new Iterator<TValue>() {

            @Override
            public boolean hasNext() {
                return iterator.hasNext();
            }

            @Override
            public TValue next() {
                return getter.get(iterator.next());
            }

            @Override
            public void remove() {
                iterator.remove();
            }

        };
    }


    /**
     * Disable instantialisation of the class
     */
    private IteratorDecorator() {
    }
}
