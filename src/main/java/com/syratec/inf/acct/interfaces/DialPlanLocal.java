package com.syratec.inf.acct.interfaces;

import javax.ejb.EJBLocalObject;

/**
 * Local view of a dial (rate) plan: the rates a DNIS or a partition is billed by.
 */
public interface DialPlanLocal extends EJBLocalObject {
    Long getId();

    String getName();

    Double getMinBalanceForCall();

    Boolean getIsDnisDialPlan();
}
