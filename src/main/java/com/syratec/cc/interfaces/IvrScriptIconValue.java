/*
 * Immutable holder of an IVR script's module icons, keyed by module id.
 */
package com.syratec.cc.interfaces;

import java.io.Serializable;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * Icon images of an IVR script's modules, by module id.
 */
public class IvrScriptIconValue implements Serializable
{
	private static final long serialVersionUID = 1L;

	private final Map<String, byte[]> icons;

	public IvrScriptIconValue(Map<String, byte[]> icons)
	{
		// Copies the caller's map and wraps it read-only, but the byte arrays stay shared; a null
		// map throws NullPointerException.
		this.icons = Collections.unmodifiableMap(new HashMap<String, byte[]>(icons));
	}

	public Map<String, byte[]> getIcons()
	{
		return icons;
	}
}
