/*
 * Contract listing ids and, for each id, a field-holder string and a typed value.
 */
package com.syratec.util;

import java.util.Collection;

public interface FieldKeeper<TValue> {

  abstract Collection<?>getIds();

  abstract String getFieldHolder(Object id); 

  abstract TValue getValue(Object id);
}
