package com.syratec.inf.maintenance.interfaces;

import javax.ejb.EJBLocalObject;

/**
 * Local view of a maintenance group.
 */
public interface MaintenanceGroupLocal extends EJBLocalObject
{
}
