package com.syratec.inf.acct.interfaces;

import javax.ejb.EJBLocalObject;

/**
 * Local view of an account profile.
 */
public interface AccountProfileLocal extends EJBLocalObject
{
}
