/*
 * Drives a preview offer through the agent model from start to finish. An agent server fixture
 * logs in, and a PreviewTimerManager is built on the Swing thread over the connection. A
 * task-offered message is then published to the agent, carrying a zero-timeout preview and a CRM
 * lookup with one record. The test polls the operations recorded on the server's last session for
 * a makeCall and checks its address and reason. The connection is closed in finally whatever the
 * outcome.
 */
package com.syratec.cc.ui.agent.model;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.syratec.cc.interfaces.Address;
import com.syratec.cc.interfaces.CallInfo;
import com.syratec.cc.interfaces.MakeCallReason;
import com.syratec.cc.spi.CCAgentSessionImpl;
import com.syratec.inf.interfaces.CRMLookupResult;
import com.syratec.inf.interfaces.CRMRecordValue;

import java.util.List;

import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;

/**
 * A preview whose timeout is zero is dialed as soon as the agent has it: the previewed record's
 * number, for the preview's session.
 */
class PreviewTaskTest {

    @Test
    void previewWithoutTimeoutDialsThePreviewedRecord() throws Exception {
        AgentServer server = AgentServer.get();
        AgentConnection connection = server.login();
        // Read straight after login, because lastSession is the session that this login opened,
        // and its getOperations list is where the dial appears.
        CCAgentSessionImpl session = server.lastSession;
        try {
            // Created on the event dispatch thread before the offer is published; the test keeps
            // no reference to it.
            SwingUtilities.invokeAndWait(() -> new PreviewTimerManager(connection));

            CRMRecordValue record = new CRMRecordValue(21L);
            record.setField("number1", "4155550155");
            CallInfo.Preview preview = new CallInfo.Preview();
            // Zero is the case under test: there is no countdown, so the dial should follow the
            // offer at once.
            preview.setTimeout(0);
            CallInfo info = new CallInfo();
            info.setCallSessionId("PREVIEW-2");
            info.setOfferId(6);
            info.setCallType(513);
            info.setPreview(preview);
            info.setCRMLookupResult(new CRMLookupResult(List.of(record), null, false));
            server.publishToAgent(TaskManager.MSG_TASK_OFFERED, info, null);

            // Polls every 50 ms for up to 15 seconds, since the dial happens asynchronously after
            // the offer; each pass takes the first recorded operation named makeCall.
            long end = System.currentTimeMillis() + 15000;
            List<Object> makeCall = null;
            while (makeCall == null && System.currentTimeMillis() < end) {
                Thread.sleep(50);
                makeCall = session.getOperations().stream().filter(o -> o.get(0).equals("makeCall")).findFirst().orElse(null);
            }
            // Index 1 of the recorded operation is the Address argument and index 3 the
            // MakeCallReason; the number and CRM record id 21 must match the record set up above.
            Address.External dialed = ((Address) makeCall.get(1)).getExternal();
            assertEquals("4155550155", dialed.getNumber());
            assertEquals(21L, dialed.getCRMRecordId());
            MakeCallReason reason = (MakeCallReason) makeCall.get(3);
            assertEquals("PREVIEW-2", reason.getPreview().getID());
        } finally {
            connection.close(0L);
        }
    }
}
