/*
 * Builds readable strings from objects by reading their fields reflectively, and also serves as a
 * builder for hand-written toString methods. The static entry points create an instance, feed it
 * each class of the object's hierarchy, and put the object's simple class name in front of the
 * result. The instance methods collect "name=value" pairs in one buffer, joined by the separator
 * and wrapped in the prefix and suffix. Field annotations steer the output: ignored fields are
 * skipped, password fields are masked, and class-and-hash fields print only their identity. The
 * deep variants recurse into nested values down to a level limit.
 */
package com.syratec.util;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.Arrays;
import java.util.Collection;
import java.util.Map;

public class FieldAppender {
  /**  Annotation for ignored fields */
  @Retention(RetentionPolicy.RUNTIME)
  @Target({ElementType.FIELD})
  public @interface Ignore{
    /*marker interface */
  }

  /**  Annotation for password fields, whose values are masked */
  @Retention(RetentionPolicy.RUNTIME)
  @Target({ElementType.FIELD})
  public @interface Pwd{
    /*marker interface */
  }

  /**  Annotation for fields printed as class name and hash code */
  @Retention(RetentionPolicy.RUNTIME)
  @Target({ElementType.FIELD})
  public @interface ClassAndHash
  {
    /*marker interface */
  }

  /**
   * Fixed mask shown for any non-null password; a null password stays null, so its absence stays
   * visible.
   */
  private static final String PWD_REPLACEMENT = "****";
  private final String separator;
  private final String operator;
  private final String prefix;
  private final String suffix;

  /**
   * Holds the pairs only; prefix and suffix are added in toString, so isEmpty and the separator
   * checks see the pairs alone.
   */
  private final StringBuilder sb = new StringBuilder();

  public static String objectToString(Object object) {
    if (object == null) {
      return null;
    }
    FieldAppender fa = new FieldAppender();
    // Walks from the runtime class up through every superclass, so subclass fields come first: for
    // B extending A, with fields b and a, the result is "B{b=..., a=...}".
    for (Class<?> cls = object.getClass(); cls != null; cls = cls.getSuperclass()) {
      fa.appendObject(object, cls);
    }
    return object.getClass().getSimpleName() + fa.toString();
  }

  public static String objectToString(Collection<?> collection){
    if (collection == null) {
      return null;
    }
    // Each item, strings and boxed numbers included, goes through the Object overload and so is
    // rendered reflectively, not by its own toString.
    FieldAppender fa = new FieldAppender(", ", "", "[", "]");
    for (Object item : collection) {
      fa.appendValue(FieldAppender.objectToString(item));
    }
    return fa.toString();
  }

  public static String objectToString(Map<?,?> map){
    if (map == null) {
      return null;
    }
    return objectToString(map.entrySet());
  }

  public static String deepObjectToString(Object object, int deepLevel) {
    if (object == null) {
      return null;
    }
    if (deepLevel <= 0) {
      return FieldAppender.objectToString(object);
    }
    FieldAppender fa = new FieldAppender();
    for (Class<?> cls = object.getClass(); cls != null; cls = cls.getSuperclass()) {
      fa.deepAppendObject(object, cls, deepLevel);
    }
    return object.getClass().getSimpleName() + fa.toString();
  }

  public static String deepObjectToString(Collection<?> collection, int deepLevel){
    if (collection == null) {
      return null;
    }
    FieldAppender fa = new FieldAppender(", ", "", "[", "]");
    for (Object item : collection) {
      // Null items and items with their own toString are appended as they are, and null prints
      // "null"; other items are expanded at the same level, because field-level callers have
      // already decremented it.
      fa.appendValue(item == null || overridesToString(item.getClass()) ? item : FieldAppender.deepObjectToString(item, deepLevel));
    }
    return fa.toString();
  }

  public static String deepObjectToString(Map<?,?> map, int deepLevel){
    if (map == null) {
      return null;
    }
    return deepObjectToString(map.entrySet(), deepLevel);
  }

  /**
   * Nesting depth used by the overloads that take no level.
   */
  private static final int DEFAULT_DEEP_LEVEL = 5;
  
  public static String deepObjectToString(Object object) {
    return deepObjectToString( object, DEFAULT_DEEP_LEVEL );
  }

  public static String deepObjectToString(Collection<?> collection) {
    return deepObjectToString( collection, DEFAULT_DEEP_LEVEL );
  }

  public static String deepObjectToString(Map<?,?> map) {
    return deepObjectToString( map, DEFAULT_DEEP_LEVEL );
  }

  public FieldAppender(){
    this(", ", "=");
  }

  public FieldAppender(String separator, String operator){
    this(separator, operator, "{", "}");
  }

  public FieldAppender(String separator, String operator, String prefix, String suffix) {
    this.separator = separator;
    this.operator = operator;
    this.prefix = prefix;
    this.suffix = suffix;
  }

  /**
   * The separator goes in only when the buffer already holds text, so the first pair gets none;
   * StringBuilder prints a null value as "null". Returns this for chaining.
   */
  public FieldAppender append(Object fieldName, Object fieldValue) {
    if (sb.length() > 0) {
      sb.append(separator);
    }
    sb.append(fieldName).append(operator).append(fieldValue);
    return this;
  }

  /**
   * Arrays go through Arrays.toString so their contents appear rather than their identity, e.g.
   * "[1, 2]".
   */
  public FieldAppender append(Object fieldName, boolean[] fieldValue) {
    return append(fieldName, Arrays.toString(fieldValue));
  }

  public FieldAppender append(Object fieldName, byte[] fieldValue) {
    return append(fieldName, Arrays.toString(fieldValue));
  }

  public FieldAppender append(Object fieldName, char[] fieldValue) {
    return append(fieldName, Arrays.toString(fieldValue));
  }

  public FieldAppender append(Object fieldName, double[] fieldValue) {
    return append(fieldName, Arrays.toString(fieldValue));
  }

  public FieldAppender append(Object fieldName, float[] fieldValue) {
    return append(fieldName, Arrays.toString(fieldValue));
  }

  public FieldAppender append(Object fieldName, int[] fieldValue) {
    return append(fieldName, Arrays.toString(fieldValue));
  }

  public FieldAppender append(Object fieldName, long[] fieldValue) {
    return append(fieldName, Arrays.toString(fieldValue));
  }

  public FieldAppender append(Object fieldName, short[] fieldValue) {
    return append(fieldName, Arrays.toString(fieldValue));
  }

  public FieldAppender append(Object fieldName, Object[] fieldValue) {
    return append(fieldName, Arrays.toString(fieldValue));
  }

  public FieldAppender appendPassword(Object fieldName, String password) {
    return append(fieldName, passwordToString(password));
  }

  public FieldAppender appendValue(Object value) {
    if (sb.length() > 0) {
      sb.append(separator);
    }
    sb.append(value);
    return this;
  }

  public boolean isEmpty() {
    return sb.length() == 0;
  }

  public String toString() {
    return prefix + sb.toString() + suffix;
  }

  private FieldAppender appendObject(Object obj, Class<?> cls) {
    // Only fields declared by cls itself are read; callers cover inherited fields by calling once
    // per class in the hierarchy.
    for (Field field : cls.getDeclaredFields()) {
      if (!Modifier.isStatic(field.getModifiers()) &&
          !field.isAnnotationPresent(Ignore.class) &&
          !field.isSynthetic()) {
        Object fieldValue = getFieldValue(field, obj);
        // Pwd wins over ClassAndHash when a field carries both.
        if (field.isAnnotationPresent(Pwd.class)) {
          fieldValue = passwordToString(fieldValue);
        }
        else if (  field.isAnnotationPresent(ClassAndHash.class) )
        {
          fieldValue = classAndHash(fieldValue);
        }
        append(field.getName(), fieldValue);
      }
    }
    return this;
  }

  private FieldAppender deepAppendObject(Object obj, Class<?> cls, int deepLevel) {
    for (Field field : cls.getDeclaredFields()) {
      if (!Modifier.isStatic(field.getModifiers()) &&
          !field.isAnnotationPresent(Ignore.class) &&
          !field.isSynthetic()) {
        Object fieldValue = getFieldValue(field, obj);
        if (field.isAnnotationPresent(Pwd.class)) {
          fieldValue = passwordToString(fieldValue);
        }
        else if (  field.isAnnotationPresent(ClassAndHash.class) )
        {
          fieldValue = classAndHash(fieldValue);
        }
        String value;
        if (fieldValue != null) {
          // Arrays print their contents. Other values without their own toString are expanded
          // reflectively, one level down. Maps and Collections are expanded too. Other types print
          // their own toString.
          if (fieldValue.getClass().isArray()) {
            value = arrayToString(fieldValue);
          }
          else if (!overridesToString(fieldValue.getClass())) {
            // The level drops by one per nesting. With level 2: top-level fields are expanded at
            // level 1, their fields at level 0 through objectToString, and values below that print
            // their own toString.
            value = deepObjectToString(fieldValue, deepLevel - 1);
          }
          else {
            // Reached only for types with their own toString; Maps and Collections are still
            // rendered item by item at the lower level, while other types use that toString.
            if (fieldValue instanceof Map) {
              value = deepObjectToString((Map<?,?>) fieldValue, deepLevel - 1);
            }
            else if (fieldValue instanceof Collection) {
              value = deepObjectToString((Collection<?>) fieldValue, deepLevel - 1);
            }
            else {
              value = fieldValue.toString();
            }
          }
        } else {
          value = null;
        }
        append(field.getName(), value);
      }
    }
    return this;
  }

  /**
   * setAccessible lets private fields be read; if reading still fails with IllegalAccessException,
   * a fixed message stands in for the value, so the rest of the string is still built.
   */
  private static Object getFieldValue(Field field, Object obj) {
    try {
      field.setAccessible(true);
      return field.get(obj);
    } catch (IllegalAccessException e) {
      return "can't read field value due to IllegalAccessException";
    }
  }

  /**
   * getMethod also finds an inherited public toString, so a toString declared anywhere below
   * Object counts; any lookup failure counts as no override.
   */
  private static boolean overridesToString(Class<?> cls){
    try {
      Method m = cls.getMethod("toString");
      return m.getDeclaringClass() != Object.class;
    }
    catch (Exception e ){
      return false;
    }
  }

  private static String arrayToString(Object array) {
    // Wrapping the array in a one-element Object array lets deepToString handle primitive and
    // nested arrays alike; the outer brackets are then cut off, e.g. int[]{1,2} gives "[[1, 2]]"
    // and then "[1, 2]".
    String s = Arrays.deepToString(new Object[] {array});
    return s.substring(1, s.length() - 1);
  }

  private static String classAndHash(Object value) {
    // Uses the value's own hashCode, which may be overridden, in hex after the fully qualified
    // class name; null stays null.
    return value == null ? null : value.getClass().getName() + "@" + Integer.toHexString(value.hashCode());
  }

  private static String passwordToString(Object password) {
    return password == null ? null : PWD_REPLACEMENT;
  }
}
