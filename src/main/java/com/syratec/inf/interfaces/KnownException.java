/*
 * Checked exception carrying an IExceptionCode and a map of detail values, both exposed through
 * Lombok getters and filled by chained calls. createFmt builds the message with String.format.
 * setCode must come before addDetail, because each key goes to the code's checkDetail before it is
 * stored. addDetails walks the given map, whose parameter shadows the field, and routes each entry
 * through addDetail.
 */
package com.syratec.inf.interfaces;

import java.util.HashMap;
import java.util.Map;

import lombok.Getter;

@Getter
public class KnownException extends Exception
{

	protected IExceptionCode code;
	protected final Map<String, Object> details = new HashMap<String, Object>();

	public KnownException()
	{
		super();
	}

	public KnownException(String message)
	{
		super(message);
	}

	public KnownException(Throwable cause)
	{
		super(cause);
	}

	public KnownException(String message, Throwable cause)
	{
		super(message, cause);
	}

	public static KnownException createFmt(String msg, Object... args)
	{
		return new KnownException(String.format(msg, args));
	}

	public static KnownException createFmt(Throwable t, String msg, Object... args)
	{
		return new KnownException(String.format(msg, args), t);
	}

	public KnownException setCode(IExceptionCode code)
	{
		this.code = code;
		return this;
	}

	public KnownException addDetail(String key, Object value)
	{
		code.checkDetail(key);
		details.put(key, value);
		return this;
	}

	public KnownException addDetails(Map<String, Object> details)
	{
		details.forEach(this::addDetail);
		return this;
	}
}
