package com.syratec.inf.interfaces;

import javax.ejb.EJBLocalObject;

/**
 * Local view of a country calling code.
 */
public interface CountryCodeLocal extends EJBLocalObject
{
}
