package com.syratec.cc.interfaces;

import com.syratec.i18n.ObjectTextKey;

import java.io.Serializable;

import lombok.Data;
import lombok.NonNull;

/**
 * A translation of one field of a configuration object as an administrator enters it.
 */
@Data
public class AdminConfigTranslationValue implements Serializable {

    @NonNull
    private final ObjectTextKey objectTextKey;

    private final String value;

}
