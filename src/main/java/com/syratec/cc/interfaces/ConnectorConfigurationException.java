/*
 * Checked failure from connector configuration, classified by a Type and holding an optional
 * cause, an optional related attribute object and a warning flag. Every shorter constructor
 * delegates to the five-argument one, passing null for a missing cause or attribute and false for
 * warning unless one is given. Lombok's @Getter supplies getType and isWarning; getAttribute is
 * written out, so Lombok generates nothing for it.
 */
package com.syratec.cc.interfaces;

import lombok.Getter;

@Getter
public class ConnectorConfigurationException
	extends Exception
{
	public enum Type
	{
		NAME_ALREADY_EXISTS,
		ILLEGAL_CONNECTOR_TYPE,
		CONVERTION_CANNOT_BE_MADE,
		FETCH_TO_IS_NOT_IN_RANGE,
		URL_IS_NOT_SPECIFIED,
		METHOD_IS_NOT_SPECIFIED,
		INVALID_PROTOCOL,
		INVALID_DESCRIPTION,
		INVALID_PARAM_NAME,
		INVALID_PARAM_VALUE,
		AMBIGUOUS_ENTITY,
		MIME_TYPE_IS_NOT_SPECIFIED,
		CONTENT_TYPE_IS_NOT_SPECIFIED,
		BAD_ENTITY_FORMAT,
		PROHIBITED_ENTITY_ITEMS,
		ADVANCED_CONNECTOR_CANNOT_BE_USED_BY_IVR,
		BAD_FORMATTED_CAV_PLACEHOLDERS,
		CAV_NOT_FOUND,
		SECURE_CAVS_IS_PROHIBITED_HERE,
		DISPOSITION_NOT_FOUND, 
		AUTH_PROFILE_NOT_FOUND, 
		MAX_REQUEST_SIZE_EXCEEDED,
		UNSUPPORTED_TRIGGER_EVENT, 
		MULTI_TRIGGER_EVENTS, 
		BODY_DOESNT_CORRESPOND_TO_METHOD, 
		WORKSHEET_IS_NOT_ALLOWED_WITH_SUCH_EVENT;
	}

	private final Type type;
	/**
	 * Set only by the constructors that take a boolean; all the others leave it false.
	 */
	private final boolean warning;
	private final Object attribute;

	public ConnectorConfigurationException(Type type, String message)
	{
		this(type, message, (Throwable) null, (Object) null, false);
	}

	public ConnectorConfigurationException(Type type, String message, boolean warning)
	{
		this(type, message, (Throwable) null, (Object) null, warning);
	}

	public ConnectorConfigurationException(Type type, String message, Throwable e)
	{
		this(type, message, e, (Object) null, false);
	}

	public ConnectorConfigurationException(Type type, String message, Throwable e, Object attribute)
	{
		this(type, message, e, attribute, false);
	}

	public ConnectorConfigurationException(Type type, String message, Throwable e, Object attribute, boolean warning)
	{
		super(message, e);
		this.type = type;
		this.attribute = attribute;
		this.warning = warning;
	}

	public Object getAttribute()
	{
		return this.attribute;
	}
}
