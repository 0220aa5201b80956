package com.syratec.inf.interfaces;

import javax.ejb.EJBLocalObject;

/**
 * Local view of a blacklisted password pattern.
 */
public interface BlacklistedPasswordLocal extends EJBLocalObject
{
}
