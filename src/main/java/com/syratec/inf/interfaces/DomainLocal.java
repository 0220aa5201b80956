package com.syratec.inf.interfaces;

import javax.ejb.EJBLocalObject;

/**
 * Local view of a domain.
 */
public interface DomainLocal extends EJBLocalObject {

    Long getId();
}
