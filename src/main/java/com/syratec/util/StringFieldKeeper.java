package com.syratec.util;

import java.util.Collection;

/**
 * Keeps named fields of a text: for each id it gives the placeholder written in the text and the
 * value that replaces it (see {@link StrUtils#substituteFieldHolders}).
 */
public interface StringFieldKeeper {
    Collection<?> getIds();

    String getFieldHolder(Object id);

    String getValue(Object id);
}
