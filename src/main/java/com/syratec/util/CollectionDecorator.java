package com.syratec.util;

import java.util.AbstractCollection;
import java.util.Collection;
import java.util.Iterator;

/**
 * Static factory providing decorated collections.
 */
public class CollectionDecorator {
    private static final String RCSID = "$Id$";

    /**
     * Cast the collection as a generic collection.  This is intended to be used for
     * application of a decorator via generic methods.
     * 
     * @param collection
     *            the un-decorated collection.
     * @return the same collection, typed generically
     */
    @SuppressWarnings("unchecked")
    public static <T> Collection<T> genericsCast(Collection collection) {
        return (Collection<T>) collection;
    }

    /**
     * Produce a new {@link Collection} which decorates each retrieved element of the
     * input {@link Collection} using the given {@link Getter}.
     * 
     * @param <TObject>
     *            the type of Objects in the input {@link Collection}
     * @param <TValue>
     *            the decorated type
     * @param collection
     *            the input {@link Collection}
     * @param getter
     *            the {@link Getter} used to decorate type {@link TObject} with type {@link TValue}
     * 
     * @return a new {@link Collection}
     */
    public static <TObject, TValue> Collection<TValue> create(final Collection<? extends TObject> collection, final Getter<TObject, TValue> getter) {
        return new AbstractCollection<TValue>() {
            @Override
            public Iterator<TValue> iterator() {
                return IteratorDecorator.create(collection.iterator(), getter);
            }

            @Override
            public int size() {
                return collection.size();
            }
        };
    }

    /**
     * Produce a new {@link Collection} which decorates each retrieved element of the
     * input {@link Collection} using the given {@link Getter}.
     * 
     * @param <TObject>
     *            the type of Objects in the input {@link Collection}
     * @param <TValue>
     *            the decorated type
     * @param collection
     *            the input {@link Collection}
     * @param getter
     *            the {@link Getter} used to decorate type {@link TObject} with type {@link TValue}
     * @param adder
     *            the {@link Getter} used to undecorate added values of type {@link TValue}
     * 
     * @return a new {@link Collection}
     */
    public static <TObject, TValue> Collection<TValue> create(final Collection<TObject> collection,
            final Getter<TObject, TValue> getter, final Getter<TValue, TObject> adder) {
        return new AbstractCollection<TValue>() {
            @Override
            public Iterator<TValue> iterator() {
                return IteratorDecorator.create(collection.iterator(), getter);
            }

            @Override
            public int size() {
                return collection.size();
            }

            @Override
            public boolean add(TValue newValue) {
                return collection.add(adder.get(newValue));
            }
        };
    }

    /**
     * hide the constructor.
     */
    private CollectionDecorator() {
    }

}
