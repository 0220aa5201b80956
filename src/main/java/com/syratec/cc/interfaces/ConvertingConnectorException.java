/*
 * Connector configuration failure fixed to type CONVERTION_CANNOT_BE_MADE, with no cause,
 * attribute or warning.
 */
package com.syratec.cc.interfaces;

public class ConvertingConnectorException extends ConnectorConfigurationException
{
	public ConvertingConnectorException(String message)
	{
		super(Type.CONVERTION_CANNOT_BE_MADE, message);
	}
}
