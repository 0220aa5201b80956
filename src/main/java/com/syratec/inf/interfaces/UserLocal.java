package com.syratec.inf.interfaces;

import javax.ejb.EJBLocalObject;

/**
 * Local view of a domain user.
 */
public interface UserLocal extends EJBLocalObject {

    Long getId();

    UserLightValue getUserLightValue();
}
