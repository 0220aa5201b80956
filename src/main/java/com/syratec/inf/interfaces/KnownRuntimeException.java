/*
 * Unchecked counterpart of KnownException, with the same IExceptionCode field, detail map, Lombok
 * getters and chained setters. Messages from createFmt come from String.format, and setCode has to
 * be called before any addDetail, since each key is handed to the code's checkDetail first.
 */
package com.syratec.inf.interfaces;

import java.util.HashMap;
import java.util.Map;

import lombok.Getter;

@Getter
public class KnownRuntimeException extends RuntimeException
{

	protected IExceptionCode code;
	protected final Map<String, Object> details = new HashMap<String, Object>();

	public KnownRuntimeException(String message)
	{
		super(message);
	}

	public KnownRuntimeException(Throwable cause)
	{
		super(cause);
	}

	public KnownRuntimeException(String message, Throwable cause)
	{
		super(message, cause);
	}

	public static KnownRuntimeException createFmt(String msg, Object... args)
	{
		return new KnownRuntimeException(String.format(msg, args));
	}

	public static KnownRuntimeException createFmt(Throwable t, String msg, Object... args)
	{
		return new KnownRuntimeException(String.format(msg, args), t);
	}

	public KnownRuntimeException setCode(IExceptionCode code)
	{
		this.code = code;
		return this;
	}

	public KnownRuntimeException addDetail(String key, Object value)
	{
		code.checkDetail(key);
		details.put(key, value);
		return this;
	}

	public KnownRuntimeException addDetails(Map<String, Object> details)
	{
		// Each entry passes through addDetail, so if a key's check throws, the entries handled
		// before it stay in the map.
		details.forEach(this::addDetail);
		return this;
	}
}
