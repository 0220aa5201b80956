package com.syratec.cc.ui;

import org.apache.commons.lang.StringUtils;

/**
 * Turns a server exception into the text shown to the user: its message, or its type's name when
 * the server sent none.
 */
public final class ExceptionsTranslator {

    private ExceptionsTranslator() {
    }

    public static String translate(Exception e) {
        String msg = e.getLocalizedMessage();
        return StringUtils.isBlank(msg) ? e.getClass().getSimpleName() : msg;
    }
}
