/*
 * Describes which values a typed domain accepts: every domain tests a value with test, reports its
 * Java type through getType and describes itself through a lazily built property map.
 * ValueDomainBase holds the type and the cached map, and each subclass supplies its own test and,
 * if it has settings, its own propsLazyInit. RegexDomain formats the value to text and matches it,
 * Range compares against two inclusive bounds, ListOfValues looks the value up in a set, and
 * Unbound accepts everything.
 */
package com.syratec.inf.interfaces;

import com.google.common.collect.ImmutableMap;

import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.Map;
import java.util.function.Function;
import java.util.regex.Pattern;

import lombok.Getter;
import lombok.NonNull;

public class ValueDomains {

    /**
     * Throwing here, rather than leaving an empty body, also stops instantiation through
     * reflection.
     */
    private ValueDomains() {
        throw new IllegalStateException("Utility classes should not be instantiated");
    }

    /**
     * Shared Unbound domains whose test returns true for any argument, null included.
     */
    public static final ValueDomain<String>  UNBOUND_STRING = new Unbound<>(String.class);
    public static final ValueDomain<Long>    UNBOUND_LONG   = new Unbound<>(Long.class);
    public static final ValueDomain<Object>  UNBOUND        = new Unbound<>(Object.class);

    public static abstract class ValueDomainBase<T> implements ValueDomain<T> {

        protected final Class<T>    tClass;
        /**
         * Null means not built yet; getProperties fills it on first call and then reuses it.
         */
        protected       Map<String, Object> props = null;

        protected ValueDomainBase(Class<T> tClass) {
            this.tClass = tClass;
        }

        @Override
        public Class<T> getType() {
            return tClass;
        }

        @Override
        public Map<String, Object> getProperties() {
            if (props == null) {
                propsLazyInit();
            }
            return props;
        }

        /**
         * Subclasses without settings keep this empty map, so toString shows "{}", as in
         * "Unbound<String>{}".
         */
        protected void propsLazyInit() {
            props = Collections.emptyMap();
        }

        @Override
        public String toString() {
            // For a Range of 1L and 5L this gives "Range<Long>{low=1, high=5}", because the map's
            // own toString supplies the braces.
            return getClass().getSimpleName() + "<" + getType().getSimpleName() + ">" + getProperties();
        }
    }

    public static class RegexDomain<T> extends ValueDomainBase<T> {

        protected final Pattern           compiled;
        protected final Function<T, String> format;

        public RegexDomain(String pattern, Class<T> cl, Function<T, String> format) {
            super(cl);
            this.compiled = Pattern.compile(pattern);
            this.format = format;
        }

        @Override
        public boolean test(T t) {
            // asPredicate uses find, so a match anywhere in the formatted text is enough: pattern
            // "\\d+" accepts a value that formats to "ab12".
            return compiled.asPredicate().test(format.apply(t));
        }

        @Override
        protected void propsLazyInit() {
            // Both the pattern text and the formatting function are exposed, in that order.
            props = ImmutableMap.<String, Object>builder().put("pattern", compiled.pattern()).put("format", format).build();

        }
    }

    public static class Range<T extends Comparable<T>> extends ValueDomainBase<T> {

        @Getter
        protected final T low;
        @Getter
        protected final T high;

        /**
         * The bounds are swapped when needed so that low is never greater than high: arguments 9L
         * and 3L give low 3 and high 9. The domain's type is taken from the runtime class of the
         * first argument.
         */
        protected Range(T l1, T l2) {
            super((Class<T>) l1.getClass());
            if (l1.compareTo(l2) <= 0) {
                low = l1;
                high = l2;
            } else {
                high = l1;
                low = l2;
            }
        }

        /**
         * Lombok's NonNull rejects a null bound with a NullPointerException before the constructor
         * runs, and the constructor relies on that when it calls l1.getClass() and compareTo.
         */
        public static <C extends Comparable<C>> Range<C> create(@NonNull C l1, @NonNull C l2) {
            return new Range<C>(l1, l2);
        }

        @Override
        public boolean test(T l) {
            // Both bounds are inclusive: with low 3 and high 9, the values 3 and 9 pass and 10
            // fails.
            return low.compareTo(l) <= 0 && high.compareTo(l) >= 0;
        }

        @Override
        protected void propsLazyInit() {
            props = ImmutableMap.<String, Object>builder().put("low", low).put("high", high).build();

        }
    }

    public static class ListOfValues<T> extends ValueDomainBase<T> {

        @Getter
        protected final HashSet<T> lov;

        public ListOfValues(Collection<T> items, Class<T> cl) {
            super(cl);
            // The items are copied into a new set, so later changes to the caller's collection
            // have no effect and duplicates collapse to one entry.
            this.lov = new HashSet<>(items);
        }

        @Override
        public boolean test(T t) {
            // Membership follows the elements' equals and hashCode.
            return lov.contains(t);
        }

        @Override
        protected void propsLazyInit() {
            // The set is exposed only through a read-only view.
            props = ImmutableMap.<String, Object>builder().put("", Collections.unmodifiableCollection(lov)).build();

        }
    }

    public static class Unbound<T> extends ValueDomainBase<T> {

        public Unbound(Class<T> cl) {
            super(cl);
        }

        @Override
        public boolean test(T t) {
            return true;
        }
    }
}
