package com.syratec.inf.interfaces;

import javax.ejb.EJBLocalObject;

/**
 * Local view of an area code.
 */
public interface AreaCodeLocal extends EJBLocalObject
{
}
