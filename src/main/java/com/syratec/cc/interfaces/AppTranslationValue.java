package com.syratec.cc.interfaces;

import java.io.Serializable;

import lombok.Data;

/**
 * A stored translation of one application text, by key. oldValue holds the value it replaces when
 * the translation is being changed.
 */
@Data
public class AppTranslationValue implements Serializable {

    private final Long id;

    private final String key;

    private final String value;

    private final String oldValue;

    private final String comment;

}
