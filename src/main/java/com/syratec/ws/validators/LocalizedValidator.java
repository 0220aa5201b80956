package com.syratec.ws.validators;

import com.syratec.ws.exceptions.IncorrectArgumentException;
import com.syratec.ws.exceptions.MissedArgumentException;

import javax.validation.constraints.NotNull;
import java.lang.reflect.Field;

/**
 * Checks the arguments of a web method before it runs, naming the argument (as the client sent it) in the fault.
 */
public final class LocalizedValidator {

    private LocalizedValidator() {
    }

    public static void validateArgument(Object value, String name, boolean canBeNull)
            throws MissedArgumentException, IncorrectArgumentException {
        validateArgument(value, name, canBeNull, new ValidationFlags(false));
    }

    /**
     * A missing argument (null, or an empty string) is refused unless it may be null; with
     * {@link ValidationFlags#isValidateFields()} so is a missing {@code @NotNull} field of a data type argument, at
     * any depth.
     */
    public static void validateArgument(Object value, String name, boolean canBeNull, ValidationFlags flags)
            throws MissedArgumentException, IncorrectArgumentException {
        if (value == null || value instanceof String && ((String) value).isEmpty()) {
            if (!canBeNull) {
                throw new MissedArgumentException("Argument '" + name + "' is missed");
            }
            return;
        }
        if (flags != null && flags.isValidateFields() && value.getClass().getName().startsWith("com.syratec.")
                && !value.getClass().isEnum()) {
            for (Class<?> c = value.getClass(); c != Object.class; c = c.getSuperclass()) {
                for (Field field : c.getDeclaredFields()) {
                    if (java.lang.reflect.Modifier.isStatic(field.getModifiers())) {
                        continue;
                    }
                    Object fieldValue = read(field, value, name);
                    validateArgument(fieldValue, name + "." + field.getName(), !field.isAnnotationPresent(NotNull.class), flags);
                }
            }
        }
    }

    private static Object read(Field field, Object owner, String name) throws IncorrectArgumentException {
        try {
            field.setAccessible(true);
            return field.get(owner);
        } catch (ReflectiveOperationException | RuntimeException e) {
            throw new IncorrectArgumentException("Argument '" + name + "' can't be read: " + e.getMessage());
        }
    }
}
