package com.syratec.i18n;

import java.io.Serializable;

import lombok.Data;

/**
 * One translated string of an application: its key and its text in the locale of the
 * ApplicationTranslations that holds it.
 */
@Data
public class ApplicationStringDescriptor implements Serializable {
	private String key;
	private String value;
}
