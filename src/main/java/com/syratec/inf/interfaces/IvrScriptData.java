/*
 * Serializable holder for one IVR script: XML text, description and icon value, each held in a
 * final field set once by the constructor and read back through plain getters.
 */
package com.syratec.inf.interfaces;

import com.syratec.cc.interfaces.IvrScriptIconValue;

import java.io.Serializable;

/**
 * Структура для представления IVR скрипта
 */
public class IvrScriptData implements Serializable
{
	private final String xml;
	private final String description;
	private final IvrScriptIconValue icons;

	public IvrScriptData(String xml, String description, IvrScriptIconValue icons)
	{
		this.xml = xml;
		this.description = description;
		this.icons = icons;
	}

	public String getXml()
	{
		return xml;
	}

	public String getDescription()
	{
		return description;
	}

	public IvrScriptIconValue getIcons()
	{
		return icons;
	}
}
