/*
 * Pairs are built once in the constructor and then reused by every conversion call. Each REST
 * field is matched by name against every CRUD field, including fields inherited from superclasses.
 * convertToRest walks the pairs to fill a new REST item, and convertFromRest walks them to write
 * into an existing CRUD item.
 */
package com.syratec.sat.rest.converter;

import com.syratec.inf.interfaces.KnownException;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;

/**
 * Copies the fields of a REST item to and from the CRUD item fields of the same name, as their
 * CrudMapping says. REST fields with no CRUD field, ignored or final ones are left alone. A value
 * the CRUD field cannot take, such as no value for a primitive, is refused with a KnownException.
 */
public class ReflectionConverter<C, R> {

    /**
     * Used only to create a fresh REST item on each convertToRest call.
     */
    private final Class<R> restClass;
    /**
     * Ordered by REST field, then by CRUD field. If a CRUD class and its superclass both declare
     * the matched name, both fields get a pair.
     */
    private final List<FieldPair> pairs = new ArrayList<>();

    public ReflectionConverter(Class<C> crudClass, Class<R> restClass) {
        this.restClass = restClass;
        for (Field restField : fields(restClass)) {
            CrudMapping mapping = restField.getAnnotation(CrudMapping.class);
            if (mapping != null && mapping.ignore()) {
                continue;
            }
            // For example, a REST field ownerId annotated with crudFieldName "owner" pairs with
            // the CRUD field owner. With no annotation, or an empty crudFieldName, the REST
            // field's own name is used.
            String name = mapping == null || mapping.crudFieldName().isEmpty() ? restField.getName()
                    : mapping.crudFieldName();
            for (Field crudField : fields(crudClass)) {
                if (crudField.getName().equals(name)) {
                    FieldConverter<Object, Object> converter = null;
                    // The interface class itself stands for "no converter", so only a concrete
                    // converter class is instantiated.
                    if (mapping != null && mapping.converter() != FieldConverter.class) {
                        // Each pair gets its own converter instance. A class without a usable
                        // no-arg constructor fails here, at construction, with
                        // IllegalStateException.
                        converter = newInstance(mapping.converter());
                    }
                    pairs.add(new FieldPair(restField, crudField, converter));
                }
            }
        }
    }

    public R convertToRest(C crudItem) {
        R restItem = newInstance(restClass);
        try {
            for (FieldPair pair : pairs) {
                Object value = pair.crudField.get(crudItem);
                pair.restField.set(restItem, pair.converter == null ? value : pair.converter.toRest(value));
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
        return restItem;
    }

    /**
     * Stops at the first field that fails, so the fields before it have already been written to
     * crudItem.
     */
    public void convertFromRest(R restItem, C crudItem) throws KnownException {
        for (FieldPair pair : pairs) {
            try {
                Object value = pair.restField.get(restItem);
                if (pair.converter != null) {
                    value = pair.converter.toCrud(value);
                }
                // This check runs after the converter, so a converter that turns null into a value
                // passes. Without it, set on a primitive would fail and be reported as a wrong
                // value instead of a required one.
                if (value == null && pair.crudField.getType().isPrimitive()) {
                    throw KnownException.createFmt("%s is required", pair.restField.getName());
                }
                pair.crudField.set(crudItem, value);
            } catch (IllegalAccessException | IllegalArgumentException e) {
                throw KnownException.createFmt(e, "%s has a wrong value", pair.restField.getName());
            }
        }
    }

    private static List<Field> fields(Class<?> type) {
        List<Field> fields = new ArrayList<>();
        // Walks up to, but not including, Object, listing subclass fields before inherited ones.
        for (Class<?> c = type; c != null && c != Object.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                if ((field.getModifiers() & (Modifier.STATIC | Modifier.FINAL)) == 0 && !field.isSynthetic()) {
                    // Granting access once here lets the later get and set calls reach private
                    // fields.
                    field.setAccessible(true);
                    fields.add(field);
                }
            }
        }
        return fields;
    }

    @SuppressWarnings("unchecked")
    private static <T> T newInstance(Class<?> type) {
        try {
            return (T) type.getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot create " + type.getName(), e);
        }
    }

    private static final class FieldPair {
        private final Field restField;
        private final Field crudField;
        private final FieldConverter<Object, Object> converter;

        private FieldPair(Field restField, Field crudField, FieldConverter<Object, Object> converter) {
            this.restField = restField;
            this.crudField = crudField;
            this.converter = converter;
        }
    }
}
