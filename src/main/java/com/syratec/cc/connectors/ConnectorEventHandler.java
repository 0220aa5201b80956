/*
 * Runs every connector configured for an event and reports one combined outcome. processConnectors
 * filters the connectors with doesProcessingNeeded and wraps each match with the context and event
 * in a ConnectorExecutorData. It runs the matches one after another through the executor and sorts
 * each returned code as 2xx or not. processExecutionResult then sends a single
 * ConnectorExecutionResultInfo to the executor's complete method, and only if at least one
 * connector ran.
 */
package com.syratec.cc.connectors;

import com.syratec.cc.interfaces.PhoneUtils;
import com.syratec.inf.interfaces.FlagsUtil;
import com.syratec.util.Logger;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class ConnectorEventHandler {

    private static final Logger LOG = new Logger (ConnectorEventHandler.class);

    private final ConnectorExecutor connectorExecutor;
    private final PhoneUtils.NumberFormat nf;


    public ConnectorEventHandler (final ConnectorExecutor connectorExecutor, final PhoneUtils.NumberFormat nf) {
        LOG.entering("<init>");
        this.connectorExecutor = connectorExecutor;
        this.nf = nf;
    }

    /**
     * True only when bit 16 and the event's flag bit are both set, and the disposition check
     * passes. The disposition check passes when the event has no disposition, when the connector
     * lists none (null or empty), or when the list contains it. Example: with flags carrying bits
     * 16 and 3, an event flag of 3 and disposition 7, a list of {5, 7} gives true and a list of
     * {5} gives false.
     */
    public static boolean doesProcessingNeeded (final long connectorFlags, final Collection<Long> connectorDispositions, final ConnectorEvent event) {
        boolean doesProcessingNeeded = false;
        // bit 16 marks the connector as enabled
        if (FlagsUtil.isSet(connectorFlags, 16)
            && FlagsUtil.isSet(connectorFlags, event.getFlag())
            && (event.getDispositionId() == null
            || (connectorDispositions == null || connectorDispositions.size() == 0
            || connectorDispositions.contains(event.getDispositionId())))) {
            doesProcessingNeeded = true;
        }
        return doesProcessingNeeded;
    }

    public void processConnectors (final Collection<ConnectorExecutorData.ConnectorItem> connectors, final ConnectorEventContext context, final ConnectorEvent event) {
        LOG.entering("processConnectors", connectors, context, event);

        final List<Integer> successReasons = new ArrayList<>();
        final List<Integer> unsuccessReasons = new ArrayList<>();

        for (final ConnectorExecutorData.ConnectorItem connector : connectors) {
            if (doesProcessingNeeded (connector.getFlags(), connector.getPDDispositions(), event)) {
                final ConnectorExecutorData connectorExecutorData = new ConnectorExecutorData(connector, context, event, nf);
                // The returned value is a reason code: an HTTP status, or one of the negative
                // codes in ConnectorExecutionUtil.
                final int reason = connectorExecutor.execute (connectorExecutorData);

                if (ConnectorExecutionUtil.isSuccessHttpResponse (reason)) {
                    successReasons.add(reason);
                } else {
                    unsuccessReasons.add(reason);
                }
            }
        }

        // Called once after the loop, so complete sees the results of all executed connectors
        // together.
        processExecutionResult (successReasons, unsuccessReasons, event);
    }

    private void processExecutionResult (final List<Integer> successReasons, final List<Integer> unsuccessReasons, final ConnectorEvent event) {
        // When no connector matched, complete is not called at all.
        if (unsuccessReasons.isEmpty() && successReasons.isEmpty ()) {
            return;
        }

        ConnectorExecutionResultInfo connectorExecutionResult;

        // A single non-2xx code makes the whole run FAILED. Only FAILED carries the list of
        // failing codes; SUCCESS passes null.
        if (unsuccessReasons.isEmpty()) {
            connectorExecutionResult = new ConnectorExecutionResultInfo (event.getCallSessionId(), ConnectorExecutionResultInfo.ResultCode.SUCCESS, null);
        }
        else {
            connectorExecutionResult = new ConnectorExecutionResultInfo (event.getCallSessionId(), ConnectorExecutionResultInfo.ResultCode.FAILED, unsuccessReasons);
        }

        connectorExecutor.complete(connectorExecutionResult);
    }
}
