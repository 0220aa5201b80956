package com.syratec.inf.interfaces;

import javax.ejb.EJBLocalHome;
import javax.ejb.FinderException;

/**
 * Local home of the partitions.
 */
public interface PartitionLocalHome extends EJBLocalHome {

    PartitionLocal findById(Long id) throws FinderException;
}
