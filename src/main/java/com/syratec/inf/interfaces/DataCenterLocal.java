package com.syratec.inf.interfaces;

import javax.ejb.EJBLocalObject;

/**
 * Local view of a service (data) center.
 */
public interface DataCenterLocal extends EJBLocalObject
{
}
