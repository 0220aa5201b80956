package com.syratec.ui.phonebox;

import java.io.Serializable;

/**
 * Used to process phone box text input
 */
public interface PhoneBoxEditorHook extends Serializable {
	/**
	 * Returns the string to insert in place of each inserted string.
	 */
	String process(final String value);
}
