/*
 * Serializable value key for one translatable text, made of object type, field and id. Lombok
 * rejects a null type or field at construction.
 */
package com.syratec.i18n;

import com.syratec.cc.interfaces.I18nObjectField;
import com.syratec.cc.interfaces.I18nObjectType;

import java.io.Serializable;

import lombok.Data;
import lombok.NonNull;

@Data
public class ObjectTextKey implements Serializable {
	@NonNull
	private final I18nObjectType objectType;
	@NonNull
	private final I18nObjectField objectField;
	private final long objectId;
}
