/*
 * Factory methods for common filters: accept-all, the negation of another filter, and exclude or
 * include by set membership. include is built as the inverse of the exclude filter, so both use
 * the same equals and hashCode lookup.
 */
package com.syratec.helper;

import java.util.HashSet;
import java.util.Set;

/**
 * Standard filters
 */
public class Filters {
    public static <T> Filter<T> allowAll() {
        return new Filter<T>() {
            @Override
            public final boolean verify(T t) {
                return true;
            }
        };
    }

    public static <T> Filter<T> inverse(final Filter<T> filter) {
        return new Filter<T>() {
            @Override
            public final boolean verify(T t) {
                // The wrapped filter is consulted on every call; a null filter fails only when
                // verify runs.
                return !filter.verify(t);
            }
        };
    }

    private static class FilterExcludeSet<T> implements Filter<T> {
        private final Set<T> exclude;

        public FilterExcludeSet(Set<T> exclude) {
            // Copies the caller's set, so later changes to that set do not affect the filter.
            this.exclude = new HashSet<T>(exclude);
        }

        public FilterExcludeSet(T[] excludes) {
            // Duplicates in the array collapse into one entry in the set.
            this.exclude = new HashSet<T>(excludes.length);
            for (T ex : excludes) {
                this.exclude.add(ex);
            }
        }

        @Override
        public boolean verify(T t) {
            return !exclude.contains(t);
        }
    }

    public static <T> Filter<T> exclude(Set<T> exclude) {
        return new FilterExcludeSet<T>(exclude);
    }

    public static <T> Filter<T> exclude(T[] exclude) {
        return new FilterExcludeSet<T>(exclude);
    }

    public static <T> Filter<T> include(Set<T> include) {
        // Double negation: include({a, b}).verify(a) is !(!contains(a)), which is true.
        return Filters.inverse(new FilterExcludeSet<T>(include));
    }

    public static <T> Filter<T> include(T[] include) {
        return Filters.inverse(new FilterExcludeSet<T>(include));
    }
}
