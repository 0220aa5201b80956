package com.syratec.inf.acct.interfaces;

import javax.ejb.EJBLocalObject;

/**
 * Local view of the extents (purchased limits) of an account.
 */
public interface ExtentsLocal extends EJBLocalObject {
    int getNumAgents();

    int getNumInboundLines();

    int getAdditionalInboundLines();

    int getNumOutboundLines();

    int getAdditionalOutboundLines();

    int getNumDomains();

    int getAdditionalRecordings();
}
