package com.syratec.sat;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Annotations that describe an entity bean to the SAT advanced search: the names it shows for the
 * entity and its properties, which properties it skips, which it merges in from a related bean,
 * and which long holds bit flags (decoded by the given flags class).
 */
public final class AdvancedSearch {

    private AdvancedSearch() {
    }

    @Target({ElementType.TYPE, ElementType.METHOD})
    @Retention(RetentionPolicy.RUNTIME)
    public @interface Name {
        String value();
    }

    @Target(ElementType.METHOD)
    @Retention(RetentionPolicy.RUNTIME)
    public @interface LongFlags {
        Class<?> value();
    }

    @Target(ElementType.METHOD)
    @Retention(RetentionPolicy.RUNTIME)
    public @interface Merge {
    }

    @Target(ElementType.METHOD)
    @Retention(RetentionPolicy.RUNTIME)
    public @interface Ignore {
    }
}
