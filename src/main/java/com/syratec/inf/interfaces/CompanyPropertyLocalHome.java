package com.syratec.inf.interfaces;

import java.util.Map;

import javax.ejb.EJBLocalHome;

/**
 * Local home of the per-company properties.
 */
public interface CompanyPropertyLocalHome extends EJBLocalHome {

    /**
     * All properties of the company, name to value; company 0 holds the defaults.
     */
    Map<String, String> getCompanyProperties(Long companyId);
}
