/*
 * Checked exception for failures while getting application translations, classified by a
 * ReasonCode and an optional argument string. The shorter constructors pass null for the missing
 * cause or argument and delegate to the full one.
 */
package com.syratec.i18n;

public class ApplicationTranslationsGetException extends Exception {
	public enum ReasonCode {
		INCORRECT_FILE_FORMAT,
		CANT_GET_UI_VERSIONS,
		NO_FARM_FOUND,
		NO_ENABLED_CLUSTER_WITH_UI_MEMBER_FOUND,
		NO_TRANSLATIONS_FOUND,
		FAILED_TO_READ_TRANSLATIONS_FILE,
		FAILED_TO_GET_TRANSLATIONS_FROM_SERVER,
		RESOURCE_NOT_FOUND,
		;
	}

	private final ReasonCode code;
	private final String argument;

	public ApplicationTranslationsGetException(ReasonCode code) {
		this(code, null, null);
	}

	public ApplicationTranslationsGetException(ReasonCode code, Throwable cause) {
		this(code, cause, null);
	}

	public ApplicationTranslationsGetException(ReasonCode code, String argument) {
		this(code, null, argument);
	}

	public ApplicationTranslationsGetException(ReasonCode code, Throwable cause, String argument) {
		// The message text is the same for every reason, so handlers must branch on getCode and
		// read getArgument for detail.
		super("Failed to get application translations", cause);

		this.code = code;
		this.argument = argument;
	}

	public ReasonCode getCode() {
		return code;
	}

	public String getArgument() {
		return argument;
	}
}
