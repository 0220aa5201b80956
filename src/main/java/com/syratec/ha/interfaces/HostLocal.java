package com.syratec.ha.interfaces;

import javax.ejb.EJBLocalObject;

/**
 * A machine of the platform.
 */
public interface HostLocal extends EJBLocalObject {

    String getName();
}
