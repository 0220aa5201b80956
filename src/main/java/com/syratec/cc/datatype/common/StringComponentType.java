/*
 * Names four kinds of string component: email, URL, single-line text and multi-line text.
 */
package com.syratec.cc.datatype.common;

public enum StringComponentType
{
	EMAIL, URL, TEXT, MULTILINE_TEXT;
}
