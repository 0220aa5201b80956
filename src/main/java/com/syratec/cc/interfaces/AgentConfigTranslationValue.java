/*
 * Lombok @Data pairs a text key with its translated value; because of @NonNull, the generated
 * constructor and setter throw NullPointerException on null.
 */
package com.syratec.cc.interfaces;

import com.syratec.i18n.ObjectTextKey;

import java.io.Serializable;

import lombok.Data;
import lombok.NonNull;

@Data
public class AgentConfigTranslationValue implements Serializable {

    @NonNull
    private final ObjectTextKey objectTextKey;

    @NonNull
    private String value;

}
