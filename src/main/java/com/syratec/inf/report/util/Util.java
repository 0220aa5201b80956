/*
 * Static helpers that tolerate nulls: coalesce returns the first non-null argument, in tests
 * membership using eq, and eq compares two possibly-null values.
 */
package com.syratec.inf.report.util;

public final class Util {

  private Util() {}

  @SafeVarargs
  public static <T> T coalesce(T... list) {
    for (T element : list)
      if (element != null)
        return element;
    return null;
  }

  @SafeVarargs
  public static <T> boolean in(T arg, T... list) {
    // A null array matches only a null arg.
    if (list == null)
      return arg == null;

    for (T val : list) {
      if (eq(val, arg))
        return true;
    }
    return false;
  }

  public static boolean eq(Object obj1, Object obj2) {
    return obj1 != null ? obj1.equals(obj2) : obj2 == null;
  }
}
