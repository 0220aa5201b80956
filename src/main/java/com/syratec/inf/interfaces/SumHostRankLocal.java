package com.syratec.inf.interfaces;

import javax.ejb.EJBLocalObject;

/**
 * Local view of the rank of a SUM host for a host.
 */
public interface SumHostRankLocal extends EJBLocalObject
{
}
