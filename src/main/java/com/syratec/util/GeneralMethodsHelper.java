/*
 * Builds toString, hashCode and equals results from explicit lists of field values, and can
 * collect an object's instance fields by reflection. Callers fill a FieldsHolder with plain values
 * or a NamedFieldsHolder with name and value pairs, then pass it to doToString, doHashCode or
 * doEquals. The named variants hash and compare only the values, and the names appear only in the
 * string form. With the default initial 1 and prime 31, the hash equals java.util.List.hashCode of
 * the same values.
 */
package com.syratec.util;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

public abstract class GeneralMethodsHelper {

    private static final int DEFAULT_HASH_PRIME = 31;
    private static final int DEFAULT_HASH_INITIAL = 1;

    public static class FieldsHolder extends ArrayList<Object> 
    {
        public FieldsHolder() {
            super();
        }

        public FieldsHolder(Collection<Object> c) {
            super(c);
        }

        public FieldsHolder append(Object fieldValue) {
            add(fieldValue);
            return this;
        }

        /**
         * Each argument becomes its own element, so a two-argument call such as append(name,
         * value) adds two entries, not one pair. Calling it with no arguments adds nothing.
         */
        public FieldsHolder append(Object ... fieldValues) {
            for (Object fieldValue : fieldValues) {
                add(fieldValue);
            }
            return this;
        }

    }

    public static class NamedFieldsHolder extends ArrayList<Pair<String, Object>> {

        public NamedFieldsHolder() {
            super();
        }

        public NamedFieldsHolder(Collection<Pair<String, Object>> c) {
            super(c);
        }


        public NamedFieldsHolder append(String fieldName, Object fieldValue) {
            add(new Pair<String, Object>(fieldName, fieldValue));
            return this;
        }       

        public NamedFieldsHolder append(Pair<String, Object> field) {
            super.add(field);
            return this;
        }

        public NamedFieldsHolder append(Pair<String, Object> ... fields) {
            for (Pair<String, Object> field : fields)
                add(field);
            return this;
        }

    }

    /**
     * Live, read-only view of a NamedFieldsHolder that yields only each pair's second element, so
     * named fields reuse the value-based hash and equality code. A null holder throws
     * NullPointerException here.
     */
    private static class FieldValuesExtractor implements Iterable<Object> {
        private final NamedFieldsHolder h;

        public FieldValuesExtractor(NamedFieldsHolder h) {
            if (h == null)
                throw new NullPointerException();
            this.h = h;
        }

        @Override
        public Iterator<Object> iterator() {
            return new Iterator<Object>() {
                private Iterator<Pair<String, Object>> i = h.iterator();

                @Override
                public boolean hasNext() {
                    return i.hasNext();
                }

                @Override
                public Object next() {
                    Pair<String, Object> pair = i.next();
                    return pair.second;
                }

                @Override
                public void remove() {
                    throw new UnsupportedOperationException();
                }

            };
        }

    }


    /**
     * Feeds every pair to the appender in list order and returns the appender's text. A null list
     * yields null rather than an empty string.
     */
    private static String evalToString(Iterable<Pair<String, Object>> namedFieldsIterable, FieldAppender appender) {
        if (namedFieldsIterable == null)
            return null;
        for (Pair<String, Object> item : namedFieldsIterable) {
            appender.append(item.first, item.second);
        }
        return appender.toString();
    }

    public static String doToString(NamedFieldsHolder fields) {
        return evalToString(fields, new FieldAppender());
    }

    public static String doToString(NamedFieldsHolder fields, String separator, String operator, String prefix, String suffix) {
        return evalToString(fields, new FieldAppender(separator, operator, prefix, suffix));
    }


    /**
     * Computes prime * result + hash for each value in order, with null counting as 0 and int
     * overflow wrapping. Example with initial 1, prime 31 and values 2 and 3: 31*1+2 = 33, then
     * 31*33+3 = 1026. A null iterable returns initial unchanged.
     */
    private static int evalHashCode(Iterable<Object> fieldsIterable, int initial, int prime) {
        if (fieldsIterable == null)
            return initial;
        int result = initial;
        for (Object field : fieldsIterable) {
            result = prime * result + (field == null? 0 : field.hashCode());
        }
        return result;
    }

    public static int doHashCode(FieldsHolder fields, int initial, int prime) {
        return evalHashCode(fields, initial, prime);
    }

    public static int doHashCode(FieldsHolder fields, int initial) {
        return doHashCode(fields, initial, DEFAULT_HASH_PRIME);
    }

    public static int doHashCode(FieldsHolder fields) {
        return doHashCode(fields, DEFAULT_HASH_INITIAL);
    }

    /**
     * A null holder throws NullPointerException from FieldValuesExtractor, instead of returning
     * initial as the FieldsHolder overload does.
     */
    public static int doHashCode(NamedFieldsHolder fields, int initial, int prime) {
        return evalHashCode(new FieldValuesExtractor(fields), initial, prime);
    }

    public static int doHashCode(NamedFieldsHolder fields, int initial) {
        return doHashCode(fields, initial, DEFAULT_HASH_PRIME);
    }

    public static int doHashCode(NamedFieldsHolder fields) {
        return doHashCode(fields, DEFAULT_HASH_INITIAL);
    }



    /**
     * Values are compared pairwise in order, and two nulls count as equal. Both sequences must
     * also end together, so [1, 2] against [1, 2, 3] passes the loop but returns false at the
     * final check.
     */
    private static boolean evalEquals(Iterable<Object> fields1Iterable, Iterable<Object> fields2Iterable) {
        if (fields1Iterable == fields2Iterable)
            return true;
        if (fields1Iterable == null || fields2Iterable == null)
            return false;
        Iterator<Object> fields1Iterator = fields1Iterable.iterator();
        Iterator<Object> fields2Iterator = fields2Iterable.iterator();
        while (fields1Iterator.hasNext() && fields2Iterator.hasNext()) {
            Object value1 = fields1Iterator.next();
            Object value2 = fields2Iterator.next();
            if (value1 == null? value2 != null : !value1.equals(value2))
                return false;
        }
        return !fields1Iterator.hasNext() && !fields2Iterator.hasNext();
    }

    public static boolean doEquals(FieldsHolder fields1, FieldsHolder fields2) {
        return evalEquals(fields1, fields2);
    }

    /**
     * These checks are needed here because the wrappers built below are always new objects and
     * reject null. Only values are compared, so holders that differ only in field names are equal.
     */
    public static boolean doEquals(NamedFieldsHolder fields1, NamedFieldsHolder fields2) {
        if (fields1 == fields2)
            return true;
        if (fields1 == null || fields2 == null)
            return false;
        return evalEquals(new FieldValuesExtractor(fields1), new FieldValuesExtractor(fields2));
    }


    /**
     * Walks the runtime class and then every superclass, subclass fields first, adding each
     * non-static field's name and value as two separate elements through the varargs append. An
     * IllegalAccessException stores a placeholder value instead. A null object returns null. Any
     * other exception, such as one from setAccessible, prints to standard error and returns null,
     * which discards the partial list.
     */
    public static FieldsHolder getObjectFields(Object object) {
        if (object == null)
            return null;
        FieldsHolder fields = new FieldsHolder();
        try {
            for(Class<?> cls = object.getClass(); cls != null; cls = cls.getSuperclass()) {
                for(Field field : cls.getDeclaredFields()) {
                    if(Modifier.isStatic(field.getModifiers()))
                        continue;
                    try {
                        field.setAccessible(true);
                        fields.append(field.getName(), field.get(object));

                    } catch (IllegalAccessException e) {
                        fields.append(field.getName(), "<exception>");
                    }
                }
            }
            return fields;
        } catch (Exception e) {
            System.err.println("Exception obtaining object fields: " + e);
        }
        return null;
    }


}
