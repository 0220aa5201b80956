package com.syratec.ws.utils;

import java.beans.BeanInfo;
import java.beans.IntrospectionException;
import java.beans.Introspector;
import java.beans.PropertyDescriptor;
import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;
import java.util.function.Function;
import java.util.stream.Collectors;

/**
 * Helpers of the web services: collection conversion, and the copy between the data types of two contract
 * versions.
 */
public final class CommonUtils {

    private CommonUtils() {
    }

    /** Converts each element; null gives null. */
    public static <A, B> Collection<B> convertCollection(Collection<A> source, Function<A, B> converter) {
        return source == null ? null : source.stream().map(converter).collect(Collectors.toList());
    }

    /** Converts each element and leaves out the elements that convert to null; null gives null. */
    public static <A, B> Collection<B> convertCollectionNoNulls(Collection<A> source, Function<A, B> converter) {
        return source == null ? null : source.stream().map(converter).filter(Objects::nonNull).collect(Collectors.toList());
    }

    /**
     * Copies the properties of one data type into the property of the same name of another, converting between
     * versions of the same type: an enum by constant name (null where the target has no such constant), a bean
     * property by property, a collection element by element. Returns the target; a null source gives null.
     */
    public static <T> T copy(Object source, T target) {
        if (source == null) {
            return null;
        }
        Map<String, PropertyDescriptor> from = properties(source.getClass());
        for (PropertyDescriptor to : properties(target.getClass()).values()) {
            PropertyDescriptor pd = from.get(to.getName());
            if (to.getWriteMethod() == null || pd == null || pd.getReadMethod() == null) {
                continue;
            }
            try {
                Method setter = to.getWriteMethod();
                Object value = convert(pd.getReadMethod().invoke(source), setter.getGenericParameterTypes()[0]);
                if (value != null || !setter.getParameterTypes()[0].isPrimitive()) {
                    setter.invoke(target, value);
                }
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("Can't copy " + to.getName() + " of " + source.getClass().getName(), e);
            }
        }
        return target;
    }

    /** The constant of the same name of another version of an enum, or null where it has none. */
    public static <E extends Enum<E>> E convertEnum(Enum<?> value, Class<E> type) {
        if (value != null) {
            for (E constant : type.getEnumConstants()) {
                if (constant.name().equals(value.name())) {
                    return constant;
                }
            }
        }
        return null;
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private static Object convert(Object value, Type type) throws ReflectiveOperationException {
        Class<?> cls = type instanceof ParameterizedType ? (Class<?>) ((ParameterizedType) type).getRawType() : (Class<?>) type;
        if (value == null || wrap(cls).isInstance(value) && !(value instanceof Collection)) {
            return value;
        }
        if (value instanceof Collection && Collection.class.isAssignableFrom(cls)) {
            Type element = type instanceof ParameterizedType ? ((ParameterizedType) type).getActualTypeArguments()[0] : Object.class;
            Collection<Object> result = new ArrayList<>();
            for (Object o : (Collection<?>) value) {
                result.add(convert(o, element));
            }
            return result;
        }
        if (cls.isEnum() && value instanceof Enum) {
            return convertEnum((Enum<?>) value, (Class<? extends Enum>) cls);
        }
        if (value instanceof String || value instanceof Number || value instanceof Boolean || value instanceof Date) {
            throw new IllegalArgumentException(value.getClass().getName() + " is no " + cls.getName());
        }
        return copy(value, cls.getDeclaredConstructor().newInstance());
    }

    private static Class<?> wrap(Class<?> cls) {
        if (!cls.isPrimitive()) {
            return cls;
        }
        return cls == boolean.class ? Boolean.class : cls == int.class ? Integer.class : cls == long.class ? Long.class
                : cls == double.class ? Double.class : cls == float.class ? Float.class : cls == short.class ? Short.class
                : cls == byte.class ? Byte.class : Character.class;
    }

    private static Map<String, PropertyDescriptor> properties(Class<?> cls) {
        try {
            BeanInfo info = Introspector.getBeanInfo(cls, Object.class);
            Map<String, PropertyDescriptor> result = new HashMap<>();
            for (PropertyDescriptor pd : info.getPropertyDescriptors()) {
                result.put(pd.getName(), pd);
            }
            return result;
        } catch (IntrospectionException e) {
            throw new IllegalStateException(e);
        }
    }
}
