package com.syratec.inf.interfaces;

import javax.ejb.EJBLocalObject;

/**
 * Local view of the company a partition belongs to.
 */
public interface CompanyLocal extends EJBLocalObject {

    Long getId();
}
