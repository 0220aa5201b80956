package com.syratec.filerepl.interfaces;

import javax.ejb.EJBLocalObject;

/**
 * Local view of a file replication from one NAS to another.
 */
public interface NASFileReplicationLocal extends EJBLocalObject
{
}
