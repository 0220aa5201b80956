package com.syratec.cc.interfaces;

import com.syratec.i18n.ObjectTextKey;

import java.io.Serializable;

import lombok.Data;
import lombok.NonNull;

/**
 * A stored translation of one field of a configuration object.
 */
@Data
public class ConfigTranslationValue implements Serializable {

    @NonNull
    private final ObjectTextKey objectTextKey;

    private final String value;

}
