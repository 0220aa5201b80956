package com.syratec.ha.interfaces;

import javax.ejb.EJBLocalObject;

/**
 * A host serving domains.
 */
public interface DomainHostLocal extends EJBLocalObject {

    HostLocal getHost();
}
