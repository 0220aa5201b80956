package com.syratec.inf.acct.interfaces;

import javax.ejb.EJBLocalObject;

/**
 * Local view of a bill rate of a rate plan.
 */
public interface BillRateLocal extends EJBLocalObject
{
}
