package com.syratec.inf.interfaces;

import javax.ejb.EJBLocalObject;

/**
 * Local view of a SIP provider.
 */
public interface SipProviderLocal extends EJBLocalObject
{
}
