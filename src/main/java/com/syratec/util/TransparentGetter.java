/*
 * Identity Getter returning its argument unchanged; getInstance hands out one shared stateless
 * instance, cast to the requested type since get never inspects its argument.
 */
package com.syratec.util;

public class TransparentGetter<T> implements Getter<T, T> {
  private static final Getter<Object, Object> getter = new TransparentGetter<>();

  private TransparentGetter() {
  }

  @Override
  public T get(T obj) {
    return obj;
  }

  @SuppressWarnings("unchecked")
  public static <E> TransparentGetter<E> getInstance() {
    return (TransparentGetter<E>) getter;
  }
}
