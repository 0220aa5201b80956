package com.syratec.datamodel;

import javax.ejb.EJBLocalHome;
import javax.ejb.EJBLocalObject;
import javax.ejb.FinderException;

/**
 * Local home of an entity bean whose primary key is of type K.
 */
public interface EntityHome<K> extends EJBLocalHome {

    EJBLocalObject findByPrimaryKey(K key) throws FinderException;
}
