package com.syratec.inf.interfaces;

import com.syratec.inf.acct.CallLogImpl;
import com.syratec.inf.acct.interfaces.AccountLocal;

import javax.ejb.EJBLocalObject;

/**
 * Local view of a partition (a customer account holding domains).
 */
public interface PartitionLocal extends EJBLocalObject {

    Long getId();

    String getName();

    CompanyLocal getCompany();

    DomainLocal getDomain();

    AccountLocal getAccount();

    /**
     * A call log of the partition that can be read but not written.
     */
    CallLogImpl createReadOnlyCallLog() throws Exception;

    Integer getRTCPXRConfig();

    Integer getRTCPXRPeriod();
}
