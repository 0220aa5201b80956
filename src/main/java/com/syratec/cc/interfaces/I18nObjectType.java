package com.syratec.cc.interfaces;

/**
 * Kinds of configuration objects whose name and description can be translated (see
 * I18nObjectField). Constants carry no explicit id, so any use of ordinal() depends on this order.
 */
public enum I18nObjectType {
	CAMPAIGN,
	SKILL,
	DISPOSITION,
	REASON_CODE
}
