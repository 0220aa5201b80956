package com.syratec.inf.interfaces;

import javax.ejb.EJBLocalObject;

/**
 * Local view of a station.
 */
public interface StationLocal extends EJBLocalObject
{
}
