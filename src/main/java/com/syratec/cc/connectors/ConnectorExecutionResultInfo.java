/*
 * A serializable record of one connector run for a call session: a SUCCESS or FAILED code plus,
 * for failures, the non-2xx reason codes. toString prints at most five of those codes, and prints
 * NONE when the list is null or empty.
 */
package com.syratec.cc.connectors;

import java.io.Serializable;
import java.util.Collection;
import java.util.Iterator;

public class ConnectorExecutionResultInfo implements Serializable {
    
    public enum ResultCode { SUCCESS,  FAILED }

    private final String sessionId;
    private final ResultCode resultCode;
    private final Collection<Integer> unsuccessReasons;

    public ConnectorExecutionResultInfo (final String sessionId, final ResultCode resultCode, final Collection<Integer> unsuccessReasons) {
        this.sessionId = sessionId;
        this.resultCode = resultCode;
        this.unsuccessReasons = unsuccessReasons;
    }

    public String getSessionId () {
        return sessionId;
    }

    public ResultCode getResultCode () {
        return resultCode;
    }

    public Collection<Integer> getUnsuccessReasons () {
        return unsuccessReasons;
    }

    /**
     * Joins at most maxReasons codes with ", " in iteration order. Example: [500, -7, 404, 503,
     * 502, 400] with maxReasons 5 gives "500, -7, 404, 503, 502".
     */
    private String unsuccessReasonsToString (final int maxReasons) {
        if ((unsuccessReasons == null) || (unsuccessReasons.size() < 1)) {
            return "NONE";
        }

        final StringBuilder buffer = new StringBuilder();
        final Iterator<Integer> reasonsIterator = unsuccessReasons.iterator();

        for (int i = 0; i < maxReasons && reasonsIterator.hasNext(); i++) {
            if (buffer.length () > 0) {
                buffer.append (", ");
            }

            buffer.append (reasonsIterator.next());
        }

        return buffer.toString();
    }

    @Override
    public String toString() {
        return "{ sessionId=" + sessionId + ", resultCode=" + resultCode + ", unsuccessReasons={" + unsuccessReasonsToString(5) + "}}";
    }
    
}
