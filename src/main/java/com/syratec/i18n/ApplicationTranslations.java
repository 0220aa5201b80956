/*
 * Serializable Lombok data holder pairing a locale and an application with that application's
 * translated string descriptors.
 */
package com.syratec.i18n;

import com.syratec.cc.interfaces.I18nAppName;

import java.io.Serializable;

import lombok.Data;

@Data
public class ApplicationTranslations implements Serializable {
	private String locale;
	private I18nAppName application;
	private ApplicationStringDescriptor[] resources;
}
