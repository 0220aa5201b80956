/*
 * Runs the agent model end to end inside one JVM: a BeforeAll logs agent1 in through AgentServer,
 * and the tests publish agent-topic messages as the server would, call the model's task, CRM,
 * callback, permission and file managers, then check both the listener events the model raised and
 * the operations the server session recorded. The connection and its session are static and shared
 * by all tests, whose order is not fixed, so the session's log keeps operations from earlier tests
 * and listeners added by one test stay on the task manager. await polls a condition after draining
 * the Swing event queue.
 */
package com.syratec.cc.ui.agent.model;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.syratec.cc.interfaces.Address;
import com.syratec.cc.interfaces.CRMRecordDialingRestriction;
import com.syratec.cc.interfaces.CallInfo;
import com.syratec.cc.interfaces.DialResult;
import com.syratec.cc.interfaces.MakeCallReason;
import com.syratec.cc.interfaces.CallbackValue;
import com.syratec.cc.interfaces.NumberDialingRestriction;
import com.syratec.cc.interfaces.RestrictionCause;
import com.syratec.cc.interfaces.StateUpdate;
import com.syratec.cc.interfaces.StateUpdateSource;
import com.syratec.cc.interfaces.UserAttributes;
import com.syratec.cc.spi.CCAgentSessionImpl;
import com.syratec.cc.ui.agent.model.command.LongRequestListener;
import com.syratec.cc.ui.agent.model.command.RequestListener;
import com.syratec.cc.ui.agent.model.command.ErrorCause;
import com.syratec.inf.acct.interfaces.ExtentsFlags;
import com.syratec.inf.interfaces.CRMLookupResult;
import com.syratec.inf.interfaces.CRMRecordValue;
import com.syratec.inf.interfaces.RemoteBlockFile;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;
import java.util.function.Predicate;
import java.util.stream.Collectors;

import javax.swing.SwingUtilities;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/**
 * The agent model driven as a desktop drives it: logged in through the session provider, told of
 * calls over the agent topic, and calling the server session for what the agent does.
 */
class AgentConnectionTest {

    /**
     * The single process-wide server; its public fields decide what the next login gets.
     */
    private static AgentServer server;
    /**
     * agent1's connection and the server session it was given, opened once in login and closed in
     * logout.
     */
    private static AgentConnection connection;
    private static CCAgentSessionImpl session;

    @BeforeAll
    static void login() throws Exception {
        server = AgentServer.get();
        server.userFlags[UserAttributes.CAN_MAKE_RECORDINGS_FLAG] = true;    // may record calls
        server.userFlags[UserAttributes.CAN_CONFIGURE_AUTO_ANSWER] = true;   // may choose auto-answer: inbound calls ring (by default)
        server.extentsFlags = 1L << ExtentsFlags.RECORDING_ENABLED;          // the domain allows recording
        server.uiSettings = "autoAnswerInboundAutodial=false";
        // uiSettings is read while the provider builds the session, so clearing it in finally
        // keeps this value to this login.
        try {
            connection = server.login();
        } finally {
            server.uiSettings = null;
        }
        // lastSession is the session built during the login just made; it has to be read before
        // another login replaces it.
        session = server.lastSession;
        // Draining the event queue lets anything the login queued on the event thread run before a
        // test starts.
        flushEventQueue();
    }

    @AfterAll
    static void logout() throws Exception {
        // connection stays null if login threw, and then there is nothing to close.
        if (connection != null) {
            connection.close(0L);
            assertTrue(session.isLoggedOut());
        }
    }

    @Test
    void loginOpensTheSessionAndLoadsTheObjectsCache() throws Exception {
        assertEquals(AgentServer.USER_ID, connection.getPersonalInfo().getUserId());
        assertNotNull(connection.getSession());
        assertNotNull(connection.getTopicSession());
        // -3 is the id of the one disposition the server session hands out, named Sale, so finding
        // it shows the cache was filled from the session.
        assertEquals("Sale", connection.getObjectsCache().getDispositions().getName(-3L));
    }

    @Test
    void readyStateUpdateOnTheAgentTopicReachesTaskListeners() throws Exception {
        List<Object> changes = new CopyOnWriteArrayList<>();
        SwingUtilities.invokeAndWait(() -> connection.getTaskManager().addListener(new TaskAdapter() {
            @Override public void readyStateChanged(ReadyState newState, ReadyStateEnforcement enforcement) {
                changes.add(newState);
                changes.add(enforcement.getSourceVcc());
            }
        }));
        // A supervisor-sourced update; the test expects its two true ready flags to come out as
        // CALLS_VM_READY and the source to reach the enforcement.
        server.publishToAgent(TaskManager.MSG_READY_STATE_UPDATE, new StateUpdate(new StateUpdate.ReadyState(true, true, 0),
                null, null, false, StateUpdateSource.SUPERVISOR), null);
        await(() -> !changes.isEmpty());
        assertEquals(List.of(ReadyState.CALLS_VM_READY, StateUpdateSource.SUPERVISOR), changes);
    }

    @Test
    void offeredCallIsAnsweredHeldAndEndedWithDisposition() throws Exception {
        List<String> events = new CopyOnWriteArrayList<>();
        AtomicReference<CallTask> task = new AtomicReference<>();
        // taskFinished for another task is noted as other, so only this call's end satisfies the
        // await below.
        TaskListener taskListener = new TaskAdapter() {
            @Override public void taskStarted(AgentTask started) { events.add("taskStarted"); }
            @Override public void taskFinished(AgentTask finished) { events.add(finished == task.get() ? "taskFinished" : "other"); }
        };
        SwingUtilities.invokeAndWait(() -> connection.getTaskManager().addListener(taskListener));
        // callAnswering stores the task, which every later step of the test acts on.
        SwingUtilities.invokeAndWait(() -> connection.getTaskManager().addTaskSubscriber(new SimpleTaskSubscriber(new CallTaskListenerAdapter() {
            @Override public void callAnswering(CallTask callTask) { task.set(callTask); events.add("answering"); }
            @Override public void callConnected(CallTask callTask) { events.add("connected"); }
            @Override public void callOnHold(CallTask callTask) { events.add("onHold"); }
            @Override public void callEnded(CallTask callTask) { events.add("ended"); }
        })));

        CallInfo info = new CallInfo();
        // Each test's offer uses its own call session id and offer id, so its task is not confused
        // with another test's.
        info.setCallSessionId("CALL-1");
        info.setOfferId(11);
        info.setCallType(2);
        info.setAni("4155550100");
        info.setDnis("8005550199");
        server.publishToAgent(TaskManager.MSG_TASK_OFFERED, info, null);

        await(() -> events.contains("answering"));
        // The server side of answerCall is checked through the taskAccepted operation it records.
        SwingUtilities.invokeAndWait(() -> task.get().answerCall());
        await(() -> events.contains("connected"));
        assertTrue(operations().contains("taskAccepted"));

        SwingUtilities.invokeAndWait(() -> task.get().holdCall());
        await(() -> events.contains("onHold"));
        assertTrue(operations().contains("placeCallOnHold"));

        // endCall gets disposition -3, the Sale disposition, which the server is expected to
        // record as element 2 of taskDispositioned.
        SwingUtilities.invokeAndWait(() -> task.get().endCall(-3, 0));
        await(() -> events.contains("taskFinished"));
        // Removing the listener keeps it from reporting later tests' tasks.
        SwingUtilities.invokeAndWait(() -> connection.getTaskManager().removeListener(taskListener));
        List<Object> dispositioned = session.getOperations().stream()
                .filter(o -> o.get(0).equals("taskDispositioned")).findFirst().orElseThrow();
        assertEquals(-3L, dispositioned.get(2));
        assertFalse(connection.getTaskManager().callState().callStarted());
        // The full list pins the order: the task starts before ringing, and finishes after the
        // call ends.
        assertEquals(List.of("taskStarted", "answering", "connected", "onHold", "ended", "taskFinished"), events);
    }

    @Test
    void inboundCallIsAnsweredAtOnceForAnAgentWhoChoseAutoAnswer() throws Exception {
        // agent2's saved UI settings choose auto-answer; with CAN_CONFIGURE_AUTO_ANSWER still set
        // from the BeforeAll, the offer should be answered without ringing.
        server.uiSettings = "autoAnswerInboundAutodial=true";
        AgentConnection agent2;
        try {
            agent2 = server.login(AgentServer.USER2, AgentServer.PASSWORD2);
        } finally {
            server.uiSettings = null;
        }
        // Read at once, before another login can replace lastSession.
        CCAgentSessionImpl session2 = server.lastSession;
        try {
            List<String> events = new CopyOnWriteArrayList<>();
            SwingUtilities.invokeAndWait(() -> agent2.getTaskManager().addTaskSubscriber(new SimpleTaskSubscriber(new CallTaskListenerAdapter() {
                @Override public void callAnswering(CallTask callTask) { events.add("ringing"); }
                @Override public void callAutoAnswering(CallTask callTask) { events.add("autoAnswering"); }
                @Override public void callConnected(CallTask callTask) { events.add("connected"); }
            })));
            CallInfo info = new CallInfo();
            info.setCallSessionId("CALL-4");
            info.setOfferId(14);
            info.setCallType(2);
            info.setAni("4155550166");
            // Addressed to agent2 through the to property.
            server.publishToAgent(AgentServer.USER2_ID, TaskManager.MSG_TASK_OFFERED, info, null);
            await(() -> events.contains("connected"));
            // No ringing entry: an auto-answered call raises callAutoAnswering instead of
            // callAnswering.
            assertEquals(List.of("autoAnswering", "connected"), events);
            assertTrue(session2.getOperations().stream().anyMatch(o -> o.get(0).equals("taskAccepted")));
        } finally {
            // Closing agent2 in finally ends its session even when a check fails.
            agent2.close(0L);
        }
    }

    @Test
    void callTheAgentDialsIsConnectedByTheDialResult() throws Exception {
        List<String> events = new CopyOnWriteArrayList<>();
        AtomicReference<CallTask> task = new AtomicReference<>();
        SwingUtilities.invokeAndWait(() -> connection.getTaskManager().addTaskSubscriber(new SimpleTaskSubscriber(new CallTaskListenerAdapter() {
            @Override public void dialingStarted(CallTask callTask, Address address) { task.set(callTask); events.add("dialing"); }
            @Override public void callInitiated(CallTask callTask, boolean autoAnswer) { events.add("initiated"); }
            @Override public void callConnected(CallTask callTask) { events.add("connected"); }
            @Override public void callEnded(CallTask callTask) { events.add("ended"); }
        })));

        SwingUtilities.invokeAndWait(() -> connection.getTaskManager().makeCall(
                new Address(new Address.External("4155550133")), 0, MakeCallReason.none()));
        // Waiting for the makeCall operation makes sure the request reached the server before the
        // offer for it is published.
        await(() -> operations().contains("makeCall"));

        CallInfo info = new CallInfo();
        info.setCallSessionId("CALL-2");
        info.setOfferId(12);
        info.setCallType(4);
        // The offer is marked as dialing, with DNIS equal to the number dialed above.
        info.setDialing(true);
        info.setDnis("4155550133");
        server.publishToAgent(TaskManager.MSG_TASK_OFFERED, info, null);
        await(() -> events.contains("initiated"));
        // A message of type 18 carrying DialResult.CONNECT and this call's session id; the test
        // expects it, not the offer, to connect the call.
        server.publishToAgent(18, DialResult.CONNECT, Map.of("callSessionId", "CALL-2", "ApplicationType", "AGENT"));
        await(() -> events.contains("connected"));
        assertEquals(List.of("dialing", "initiated", "connected"), events);

        // Ending the call leaves the shared connection without a call for later tests.
        SwingUtilities.invokeAndWait(() -> task.get().endCall(-3, 0));
        await(() -> events.contains("ended"));
    }

    @Test
    void expiredWrapUpSetsTheAgentNotReadyThenEndsTheCall() throws Exception {
        List<String> events = new CopyOnWriteArrayList<>();
        AtomicReference<CallTask> task = new AtomicReference<>();
        SwingUtilities.invokeAndWait(() -> connection.getTaskManager().addTaskSubscriber(new SimpleTaskSubscriber(new CallTaskListenerAdapter() {
            @Override public void callAnswering(CallTask callTask) { task.set(callTask); events.add("answering"); }
            @Override public void callConnected(CallTask callTask) { events.add("connected"); }
            @Override public void callDisconnected(CallTask callTask) { events.add("disconnected"); }
            @Override public void callEndedByACW(CallTask callTask) { events.add("endedByACW"); }
        })));
        // The offer's wrap-up data: disposition -5 and the request to set the agent not ready.
        CallInfo.CallWrapupData wrapUp = new CallInfo.CallWrapupData();
        wrapUp.setDispositionId(-5);
        wrapUp.setSetAgentNotReady(true);
        CallInfo info = new CallInfo();
        info.setCallSessionId("CALL-3");
        info.setOfferId(13);
        info.setCallType(2);
        info.setAni("4155550144");
        info.setCallWrapupData(wrapUp);
        server.publishToAgent(TaskManager.MSG_TASK_OFFERED, info, null);
        await(() -> events.contains("answering"));
        SwingUtilities.invokeAndWait(() -> task.get().answerCall());
        await(() -> events.contains("connected"));
        // A message of type 7 whose body is this call's session id; the test expects it to
        // disconnect the call.
        server.publishToAgent(7, "CALL-3", null);
        await(() -> events.contains("disconnected"));

        // wrapUpExpired on the event thread is expected to end the call through wrap-up, reported
        // as callEndedByACW.
        SwingUtilities.invokeAndWait(() -> task.get().wrapUpExpired());
        await(() -> events.contains("endedByACW"));
        List<String> done = operations();
        // lastIndexOf picks this test's entries, the latest in the shared log; the not-ready
        // change must come before the disposition.
        int notReady = done.lastIndexOf("changeReadyState");
        assertTrue(notReady >= 0 && notReady < done.lastIndexOf("taskDispositioned"));
        // operations() maps the session's log one to one, so the same index picks the full
        // taskDispositioned entry, whose disposition must be the -5 from the wrap-up data.
        assertEquals(-5L, session.getOperations().get(done.lastIndexOf("taskDispositioned")).get(2));
    }

    @Test
    void previewOfferIsWithdrawnOnlyByItsOwnOffer() throws Exception {
        List<String> events = new CopyOnWriteArrayList<>();
        SwingUtilities.invokeAndWait(() -> connection.getTaskManager().addTaskSubscriber(new SimpleTaskSubscriber(new PreviewTaskListenerAdapter() {
            @Override public void previewInitiated(PreviewTask task) { events.add("initiated"); }
            @Override public void previewAbandoned(PreviewTask task) { events.add("abandoned"); }
            @Override public void previewEnded(PreviewTask task) { events.add("ended"); }
        })));

        CallInfo info = new CallInfo();
        info.setCallSessionId("PREVIEW-1");
        info.setOfferId(5);
        info.setCallType(513);
        server.publishToAgent(TaskManager.MSG_TASK_OFFERED, info, null);
        await(() -> events.contains("initiated"));
        assertTrue(connection.getTaskManager().previewState().processing());

        // This withdrawal names PREVIEW-1 but offer id 4, not the offer's 5, and must leave the
        // preview in progress.
        server.publishToAgent(PreviewTask.MSG_WITHDRAW_PREVIEW, "PREVIEW-1", Map.of("offerId", 4L, "withdrawReason", 1));
        // With no event to await, the sleep and the drained queue give the withdrawal time to take
        // effect if it were going to.
        Thread.sleep(500);
        flushEventQueue();
        assertTrue(connection.getTaskManager().previewState().processing());
        // The matching offer id withdraws it: the preview is abandoned, then ended.
        server.publishToAgent(PreviewTask.MSG_WITHDRAW_PREVIEW, "PREVIEW-1", Map.of("offerId", 5L, "withdrawReason", 1));
        await(() -> events.contains("ended"));
        assertEquals(List.of("initiated", "abandoned", "ended"), events);
        assertEquals(PreviewState.NONE, connection.getTaskManager().previewState());
    }

    @Test
    void previewDialsThePreferredNumberIsRenewedAfterItsCallAndEndsWithEndCallAndPreview() throws Exception {
        // Primes the session's answer to getRecordRestriction before the offer, so the preview's
        // number restrictions come from this one.
        session.give("getRecordRestriction", new CRMRecordDialingRestriction(
                List.of(new NumberDialingRestriction().init(RestrictionCause.NO_RESTRICTIONS, 0, 0, 0, 2)), null));
        List<String> events = new CopyOnWriteArrayList<>();
        AtomicReference<PreviewTask> preview = new AtomicReference<>();
        AtomicReference<CallTask> call = new AtomicReference<>();
        SwingUtilities.invokeAndWait(() -> connection.getTaskManager().addTaskSubscriber(new SimpleTaskSubscriber(new PreviewTaskListenerAdapter() {
            @Override public void previewInitiated(PreviewTask task) { preview.set(task); }
            @Override public void numberRestrictionsChanged(PreviewTask task) { events.add("restrictions"); }
            @Override public void previewRenewed(PreviewTask task) { events.add("renewed"); }
            @Override public void previewEnded(PreviewTask task) { events.add("ended"); }
        })));
        SwingUtilities.invokeAndWait(() -> connection.getTaskManager().addTaskSubscriber(new SimpleTaskSubscriber(new CallTaskListenerAdapter() {
            @Override public void callInitiated(CallTask callTask, boolean autoAnswer) { call.set(callTask); }
            @Override public void callEnded(CallTask callTask) { events.add("callEnded"); }
        })));
        // The offered CRM record, id 22, has two numbers; the test expects the second one to be
        // dialed.
        CRMRecordValue record = new CRMRecordValue(22L);
        record.setField("number1", "4155550177");
        record.setField("number2", "4155550188");
        CallInfo info = new CallInfo();
        info.setCallSessionId("PREVIEW-3");
        info.setOfferId(7);
        info.setCallType(513);
        info.setCRMLookupResult(new CRMLookupResult(List.of(record), null, false));
        server.publishToAgent(TaskManager.MSG_TASK_OFFERED, info, null);
        await(() -> events.contains("restrictions"));

        SwingUtilities.invokeAndWait(() -> preview.get().makeCall());
        // An earlier test may have recorded makeCall on the shared session, so only a makeCall
        // whose reason, element 3, carries a preview is taken.
        Predicate<List<Object>> previewCall = o -> o.get(0).equals("makeCall") && ((MakeCallReason) o.get(3)).getPreview() != null;
        await(() -> session.getOperations().stream().anyMatch(previewCall));
        List<Object> makeCall = session.getOperations().stream().filter(previewCall).findFirst().orElseThrow();
        // Element 1 of a makeCall operation is the dialed Address.
        assertEquals("4155550188", ((Address) makeCall.get(1)).getExternal().getNumber());

        CallInfo dialed = new CallInfo();
        dialed.setCallSessionId("CALL-5");
        dialed.setOfferId(15);
        dialed.setCallType(4);
        dialed.setDialing(true);
        // The preview session id ties this dialed call to PREVIEW-3.
        dialed.setPreviewSessionId("PREVIEW-3");
        server.publishToAgent(TaskManager.MSG_TASK_OFFERED, dialed, null);
        // call is set by callInitiated, so this waits until the model has the call task.
        await(() -> call.get() != null);
        server.publishToAgent(18, DialResult.CONNECT, Map.of("callSessionId", "CALL-5", "ApplicationType", "AGENT"));
        SwingUtilities.invokeAndWait(() -> call.get().endCall(-3, 0));
        // After a plain endCall the preview is renewed, and its restrictions are reported again.
        await(() -> events.contains("renewed"));
        assertTrue(operations().contains("previewRenewed"));

        // a call ended through "end call and preview", which dispositions the preview, ends it
        call.set(null);
        SwingUtilities.invokeAndWait(() -> preview.get().makeCall());
        // The same CallInfo is reused with a new call session id and offer id, keeping the preview
        // link.
        dialed.setCallSessionId("CALL-6");
        dialed.setOfferId(16);
        server.publishToAgent(TaskManager.MSG_TASK_OFFERED, dialed, null);
        await(() -> call.get() != null);
        server.publishToAgent(18, DialResult.CONNECT, Map.of("callSessionId", "CALL-6", "ApplicationType", "AGENT"));
        SwingUtilities.invokeAndWait(() -> call.get().endCallAndPreview(-3, 0, null));
        await(() -> events.contains("ended"));
        // Drains the queue so any event after ended is in the list before it is compared.
        flushEventQueue();
        assertEquals(List.of("restrictions", "callEnded", "renewed", "restrictions", "callEnded", "ended"), events);
        // previewRenewed was recorded once, for the first call; ending through endCallAndPreview
        // must not renew the preview again.
        assertEquals(1, Collections.frequency(operations(), "previewRenewed"));
        assertEquals(PreviewState.NONE, connection.getTaskManager().previewState());
    }

    @Test
    void crmLookupFindsTheRecordsMatchingTheCriteria() throws Exception {
        CRMRecordValue record = new CRMRecordValue();
        record.setField("number1", "4155550111");
        record.setField("last_name", "Doe");
        // The record goes straight into the server session's data, which the lookup searches.
        session.getSession().addCRMRecord(record);

        AtomicReference<CRMLookupResult> result = new AtomicReference<>();
        // One criteria map matching on last_name; the call is made on the test thread and answers
        // through the listener.
        connection.getCRMManager().lookupCustomers(Collections.singleton(Collections.singletonMap("last_name", "Doe")),
                new LongRequestListener<CRMLookupResult>() {
                    @Override public void started() { }
                    @Override public void ended() { }
                    @Override public void done(CRMLookupResult value) { result.set(value); }
                    // A failure leaves result empty, so it shows up as the await timing out.
                    @Override public void failed(ErrorCause error, Throwable details) { }
                });
        await(() -> result.get() != null);
        assertEquals(1, result.get().getRecords().size());
        assertEquals("4155550111", result.get().getRecords().iterator().next().getField("number1"));
    }

    @Test
    void callbackIsAddedAndRemoved() throws Exception {
        CallbackManager callbacks = connection.getCallbackManager();
        AtomicReference<Boolean> loaded = new AtomicReference<>(false);
        // callbacksChanged is taken as the sign that the filtered callbacks were loaded.
        callbacks.addListener(new CallbackListenerAdapter() {
            @Override public void callbacksChanged() { loaded.set(true); }
        });
        SwingUtilities.invokeAndWait(() -> callbacks.setFilter(new CallbacksFilter(0, Long.MAX_VALUE, false)));
        // Waits for the load the filter starts before adding a callback.
        await(loaded::get);
        // A callback for agent1, with a time a minute from now.
        CallbackValue callback = new CallbackValue(null, null, "4155550122", AgentServer.USER_ID, null, null, 0,
                System.currentTimeMillis() + 60000, "call back", null);
        SwingUtilities.invokeAndWait(() -> callbacks.addCallback(callback, null));
        await(() -> callbacks.getCallbacks().size() == 1);
        // The server session's store holds the callback too, found by its number.
        assertEquals("4155550122", session.getSession().getCallbacks().iterator().next().getNumber());

        SwingUtilities.invokeAndWait(() -> callbacks.removeCallback(callback));
        await(() -> callbacks.getCallbacks().isEmpty());
        assertTrue(session.getSession().getCallbacks().isEmpty());
    }

    @Test
    void recordingNeedsTheAgentFlagAndTheDomainExtent() throws Exception {
        AgentPermissions permissions = connection.getAgentPermissions();
        // True here because login set both the recording user flag and the RECORDING_ENABLED
        // extent.
        assertTrue(permissions.canMakeRecordings());

        AgentPermissionsImpl withoutExtent = new AgentPermissionsImpl();
        // The same user info, flags included, but an AgentConfig with no extents flags, so the
        // user flag alone does not allow recording.
        withoutExtent.init(session.getSession().getUserInfo(), new com.syratec.cc.interfaces.AgentConfig(0, false,
                new com.syratec.cc.interfaces.agent.AgentMiscConfig(), null, false));
        assertFalse(withoutExtent.canMakeRecordings());
    }

    @Test
    void loadedPromptClosesItsRemoteFile() throws Exception {
        List<String> events = new CopyOnWriteArrayList<>();
        // The session answers getPrompt for id 7 with this file; the key carries the id.
        session.give("getPrompt:7", remoteFile(events, () -> { }));
        connection.getAudioFileManager().loadFile(new AudioFileId(AudioFileId.Type.SKILL, 7L), loadListener(events));
        await(() -> events.containsAll(List.of("done", "closed")));
    }

    @Test
    void downloadedRecordingClosesItsRemoteFile() throws Exception {
        List<String> events = new CopyOnWriteArrayList<>();
        // The same for a recording with id 8.
        session.give("getRecording:8", remoteFile(events, () -> { }));
        connection.getRecordingsManager().downloadSkillRecording(8L, new RequestListener<File>() {
            // The downloaded file is deleted so the test leaves no file behind.
            @Override public void done(File file) { file.delete(); events.add("done"); }
            @Override public void failed(ErrorCause error, Throwable details) { events.add("failed"); }
        });
        await(() -> events.containsAll(List.of("done", "closed")));
    }

    @Test
    void cancelledPromptLoadIsReportedAsCancelled() throws Exception {
        List<String> events = new CopyOnWriteArrayList<>();
        // The load operation is known only once loadFile returns, yet the file cancels it from
        // getBlock; the future hands it over, and join waits until complete has run.
        CompletableFuture<AudioFileManager.LoadAudioFileOperation> operation = new CompletableFuture<>();
        session.give("getPrompt:9", remoteFile(events, () -> operation.join().cancel()));
        operation.complete(connection.getAudioFileManager().loadFile(new AudioFileId(AudioFileId.Type.SKILL, 9L), loadListener(events)));
        await(() -> events.containsAll(List.of("cancelled", "closed")));
        // A cancelled load must report cancelled and still close its remote file, without
        // reporting done.
        assertFalse(events.contains("done"));
    }

    /** Notes the outcome of an audio file load; a loaded file is deleted. */
    private static AudioFileManager.LoadAudioFileListener loadListener(List<String> events) {
        return new AudioFileManager.LoadAudioFileListener() {
            @Override public void done(File file) { file.delete(); events.add("done"); }
            @Override public void failed(ErrorCause error, Throwable details) { events.add("failed"); }
            @Override public void cancelled() { events.add("cancelled"); }
            @Override public void progress(double progress) { }
        };
    }

    /**
     * A remote file of 100 bytes, fetched in one region, that runs onBlock as a block is fetched
     * and notes its close.
     */
    private static RemoteBlockFile remoteFile(List<String> events, Runnable onBlock) {
        return new RemoteBlockFile() {
            @Override public int putBlock(long index, byte[] b) { return 0; }
            // Each block is 100 zero bytes; with block size and file size both 100, the file is
            // one block.
            @Override public byte[] getBlock(long index) { onBlock.run(); return new byte[100]; }
            @Override public int getBlockSize() { return 100; }
            @Override public long getFileSize() { return 100; }
            @Override public String getExtension() { return ".wav"; }
            @Override public int getMaxRegions() { return 1; }
            @Override public void close() { events.add("closed"); }
        };
    }

    /**
     * The names of the session's operations in recorded order; element 0 of each operation is its
     * name.
     */
    private static List<String> operations() {
        return session.getOperations().stream().map(o -> (String) o.get(0)).collect(Collectors.toList());
    }

    /**
     * invokeAndWait with an empty task returns once everything queued on the event thread before
     * it has run.
     */
    private static void flushEventQueue() throws Exception {
        SwingUtilities.invokeAndWait(() -> { });
    }

    /**
     * Polls every 50 ms for up to 15 s, draining the event queue before each check so listener
     * work queued there is seen.
     */
    private static void await(BooleanSupplier condition) throws Exception {
        long end = System.currentTimeMillis() + 15000;
        while (System.currentTimeMillis() < end) {
            flushEventQueue();
            if (condition.getAsBoolean())
                return;
            Thread.sleep(50);
        }
        // The failure message lists the operations recorded so far, copied into a new list.
        throw new AssertionError("timed out; operations: " + new ArrayList<>(operations()));
    }
}
