package com.syratec.inf.interfaces;

import javax.ejb.EJBLocalObject;

/**
 * Local view of a telephony provider that phone numbers come from.
 */
public interface ProviderLocal extends EJBLocalObject {

    Long getId();
}
