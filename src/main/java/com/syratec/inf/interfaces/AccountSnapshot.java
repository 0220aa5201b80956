/*
 * An immutable summary of an account's capacity, computed once from an extents record. Line limits
 * add the base and additional counts. The recording allowance is 20% of the agent count, rounded
 * up, plus any additional recordings.
 */
package com.syratec.inf.interfaces;

import com.syratec.inf.acct.interfaces.ExtentsLocal;

public final class AccountSnapshot {
    private final int numAgents;
    private final int maxInboundLines, maxOutboundLines;
    private final int numDomains, maxRecordings;

    public AccountSnapshot(ExtentsLocal extents) {
        numAgents = extents.getNumAgents();
        maxInboundLines = (extents.getNumInboundLines() + extents.getAdditionalInboundLines());
        maxOutboundLines = (extents.getNumOutboundLines() + extents.getAdditionalOutboundLines());
        numDomains = extents.getNumDomains();
        // Why calculate based on numAgents instead of maxInboundLines ?
        maxRecordings = (int)Math.ceil(0.2*extents.getNumAgents()) + extents.getAdditionalRecordings();
    }

    public int getNumAgents() { return numAgents; }
    public int getMaxInboundLines() { return maxInboundLines; }
    public int getMaxOutboundLines() { return maxOutboundLines; }
    public int getNumDomains() { return numDomains; }
    public int getMaxRecordings() { return maxRecordings; }
}
