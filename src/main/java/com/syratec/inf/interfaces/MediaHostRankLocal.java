package com.syratec.inf.interfaces;

import javax.ejb.EJBLocalObject;

/**
 * Local view of the rank of a media host for a host.
 */
public interface MediaHostRankLocal extends EJBLocalObject
{
}
