package com.syratec.inf.interfaces;

import javax.ejb.EJBLocalObject;

/**
 * Local view of the extra information kept for a phone number.
 */
public interface DNISInfoLocal extends EJBLocalObject {

    Long getId();
}
