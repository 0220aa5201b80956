/*
 * Creates HAStatusLocal beans, which give the domain host serving a domain.
 */
package com.syratec.ha.interfaces;

import javax.ejb.CreateException;
import javax.ejb.EJBLocalHome;

public interface HAStatusLocalHome extends EJBLocalHome {

    HAStatusLocal create() throws CreateException;
}
