package com.syratec.inf.interfaces;

import javax.ejb.EJBLocalHome;
import javax.ejb.FinderException;

/**
 * Local home of the main user records.
 */
public interface UserMainLocalHome extends EJBLocalHome {

    UserMainLocal findByName(String name) throws FinderException;

    UserMainLocal findByPrimaryKey(Long id) throws FinderException;
}
