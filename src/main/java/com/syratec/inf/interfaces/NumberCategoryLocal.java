package com.syratec.inf.interfaces;

import javax.ejb.EJBLocalObject;

/**
 * Local view of a phone number category.
 */
public interface NumberCategoryLocal extends EJBLocalObject {

    Long getId();
}
