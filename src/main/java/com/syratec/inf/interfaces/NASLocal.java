package com.syratec.inf.interfaces;

import javax.ejb.EJBLocalObject;

/**
 * Local view of a NAS storage.
 */
public interface NASLocal extends EJBLocalObject
{
}
