package com.syratec.cc.interfaces;

import java.io.Serializable;

import lombok.Data;

/**
 * A translation of one application text as an administrator enters it.
 */
@Data
public class AdminAppTranslationValue implements Serializable {

    private final String key;

    private final String value;

}
