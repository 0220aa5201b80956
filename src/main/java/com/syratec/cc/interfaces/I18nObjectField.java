/*
 * Enumerates two field kinds, NAME and DESCRIPTION, with no extra data.
 */
package com.syratec.cc.interfaces;

public enum I18nObjectField {
	NAME,
	DESCRIPTION
}
