package com.syratec.inf.interfaces;

import javax.ejb.EJBLocalObject;

/**
 * Local view of a station group.
 */
public interface StationGroupLocal extends EJBLocalObject
{
}
