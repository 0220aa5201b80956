package com.syratec.cc.ui.agent.model;

import com.syratec.cc.interfaces.Address;
import com.syratec.cc.interfaces.CRMRecordDialingRestriction;
import com.syratec.cc.interfaces.CallInfo;
import com.syratec.cc.interfaces.EndOfPreviewingOption;
import com.syratec.cc.interfaces.MakeCallReason;
import com.syratec.cc.interfaces.NumberDialingRestriction;
import com.syratec.cc.interfaces.RecordingInfo;
import com.syratec.cc.ui.agent.Utils;
import com.syratec.cc.ui.agent.model.command.ErrorCause;
import com.syratec.cc.ui.agent.model.command.QueuedCommand;
import com.syratec.cc.ui.agent.model.command.TinyQueuedCommand;
import com.syratec.inf.interfaces.CRMRecordValue;
import com.syratec.util.Logger;

import java.rmi.RemoteException;
import java.util.List;

import javax.jms.JMSException;
import javax.jms.Message;

import org.apache.commons.lang.StringUtils;

/**
 * A preview-dial task: the agent sees the record before the call. It is PROCESSING while the agent
 * previews, POSTPONED while another call is running, and NONE once it has ended. The agent (or the
 * preview timer) dials it with makeCall; the call made carries the preview session id. It ends
 * when finalized (end of previewing sent to the server), withdrawn by the server, or when a call
 * it dialed ends through endCallAndPreview. When a call it dialed ends otherwise and the preview
 * goes on, the preview is renewed: its lock on the server is renewed and the preview timer starts
 * again. The dialing restrictions of the record's numbers are loaded when the preview starts and
 * when it is renewed; the agent dials the preferred number they name.
 */
public class PreviewTask extends BaseTask<PreviewTaskInfo, PreviewTaskListener, PreviewTaskErrorListener> {

    private static final Logger LOG = new Logger(PreviewTask.class);

    /**
     * The server withdrew the preview; the body is the preview session id, the properties
     * offerId and withdrawReason.
     */
    public static final int MSG_WITHDRAW_PREVIEW = 23;

    private PreviewState state = PreviewState.NONE;
    private final TaskSubscriber callTaskSubscriber = new SimpleTaskSubscriber(new CallTaskListenerImpl());
    /**
     * The call this preview dialed, known before the call carries the preview session id.
     */
    private CallTask previewCall;
    private List<NumberDialingRestriction> numberRestrictions;

    PreviewTask(TaskManager taskManager) {
        super(taskManager, LOG, PreviewTaskListener.class, PreviewTaskErrorListener.class);
    }

    static MessageCommandCreator<PreviewTask> getCommandCreator(int type, Message message, Object body)
            throws JMSException {
        if (type != MSG_WITHDRAW_PREVIEW)
            return null;

        LOG.trace("WITHDRAW_PREVIEW");
        final String sessionId = (String) body;
        final long offerId = message.getLongProperty("offerId");
        final int withdrawReason = message.getIntProperty("withdrawReason");
        return new MessageCommandCreator<PreviewTask>() {
            @Override
            public QueuedCommand create(PreviewTask task) {
                return new WithdrawPreviewCmd(task, sessionId, offerId, withdrawReason);
            }
        };
    }

    public PreviewState previewState() {
        return state;
    }

    /**
     * The dialing restrictions of the previewed record's numbers, the preferred number first; null
     * until the server has given them.
     */
    public List<NumberDialingRestriction> getNumberRestrictions() {
        return numberRestrictions;
    }

    public boolean isRelatedToCall(CallTask callTask) {
        return state.hasPreview() && (callTask == previewCall
                || StringUtils.equals(getTaskInfo().getCallSessionId(), callTask.getTaskInfo().getPreviewSessionId()));
    }

    /**
     * Dials the previewed record: the preferred number of its restrictions, else its first
     * number, else the number the server gave.
     */
    public void makeCall() {
        addCommand(new TinyQueuedCommand(LOG, "makePreviewCall") {
            @Override
            protected void work() {
                if (!state.processing() || previewCall != null && previewCall.isAlive()) {
                    logFail("Preview is not ready to dial: " + state);
                    return;
                }
                CRMRecordValue record = getCRMRecord();
                int preferred = Utils.getPreferredNumberIndex(numberRestrictions);
                String number = record != null ? record.getField("number" + (Math.max(preferred, 0) + 1)) : null;
                if (StringUtils.isBlank(number))
                    number = CallInfo.getCustomerNumber(getTaskInfo().getInfo());
                String sessionId = getTaskInfo().getCallSessionId();
                notifier().previewDialingStarted(PreviewTask.this);
                getTaskManager().makeCall(new Address(new Address.External(number, getCRMRecordID(), true, false, sessionId)),
                        getTaskInfo().getCampaignId(), MakeCallReason.preview(sessionId));
                previewCall = getTaskManager().getCallTask();
            }
        });
    }

    @Override
    public void visit(AgentTaskVisitor visitor) {
        visitor.visit(this);
    }

    void onWithdrawn(int withdrawReason) {
        LOG.entering("onWithdrawn", withdrawReason);
        notifier().previewAbandoned(this);
        previewEnded();
    }

    @Override
    protected void connectionLost() {
        getTaskManager().removeTaskSubscriber(callTaskSubscriber);
        state = PreviewState.NONE;
        taskFinished();
    }

    @Override
    protected QueuedCommand incomingTaskCmd(CallInfo callInfo) {
        return new StartPreviewCmd("incomingPreview", callInfo);
    }

    @Override
    protected QueuedCommand activeTaskCmd(CallInfo callInfo, boolean disconnected, RecordingInfo recordingInfo) {
        return new StartPreviewCmd("activePreview", callInfo);
    }

    @Override
    protected void nowNotifyCRMRecordChanged() {
        nowNotifier().previewCRMRecordChanged(this);
    }

    @Override
    protected void notifyLoadedCRMRecordsChanged() {
        LOG.trace("loaded CRM records changed");
    }

    @Override
    protected void notifyTaskEnded() {
        notifier().previewEnded(this);
    }

    @Override
    protected PreviewTaskInfo createTaskInfo() {
        return new PreviewTaskInfo();
    }

    private void setState(PreviewState newState) {
        if (state != newState) {
            state = newState;
            notifier().previewStateChanged(this);
        }
    }

    private void previewEnded() {
        getTaskManager().removeTaskSubscriber(callTaskSubscriber);
        setState(PreviewState.NONE);
        taskEnded(null);
    }

    private class StartPreviewCmd extends TinyQueuedCommand {
        private final CallInfo callInfo;

        StartPreviewCmd(String name, CallInfo callInfo) {
            super(LOG, name);
            this.callInfo = callInfo;
        }

        @Override
        protected void work() {
            if (state.hasPreview()) {
                LOG.error("Attempting to take a preview when already processing one");
                return;
            }
            setInfo(callInfo);
            getTaskManager().addTaskSubscriber(callTaskSubscriber);
            notifier().previewInitiated(PreviewTask.this);
            // A preview offered during a call waits until the call is over.
            setState(getTaskManager().callState().callStarted() ? PreviewState.POSTPONED : PreviewState.PROCESSING);
            addCommandFirst(new RefreshPreviewCmd(false));
        }
    }

    /**
     * Renews the preview's lock on the server where asked, then loads the dialing restrictions of
     * the previewed record's numbers (a record not yet saved has none).
     */
    private class RefreshPreviewCmd extends InternalAsyncCmd {
        private final boolean renew;
        private CRMRecordDialingRestriction restriction;

        RefreshPreviewCmd(boolean renew) {
            super(renew ? "renewPreview" : "loadNumberRestrictions");
            this.renew = renew;
        }

        @Override
        protected boolean init() {
            if (!state.hasPreview()) {
                logFail("No preview: " + state);
                return false;
            }
            return true;
        }

        @Override
        protected boolean process() {
            try {
                String sessionId = getTaskInfo().getCallSessionId();
                if (renew)
                    getAgentSession().previewRenewed(sessionId);
                Long recordId = getCRMRecordID();
                if (recordId != null)
                    restriction = getAgentSession().getRecordRestriction(sessionId, getTaskInfo().getOfferId(),
                            NumberDialingRestriction.FIRST_NUMBER_INDEX, recordId);
                return true;
            } catch (RemoteException e) {
                return failed(ErrorCause.REMOTE, e);
            } catch (Exception e) {
                return failed(ErrorCause.GENERAL, e);
            }
        }

        @Override
        protected void done() {
            if (renew)
                notifier().previewRenewed(PreviewTask.this);
            if (restriction != null || numberRestrictions != null) {
                numberRestrictions = restriction != null ? restriction.getNumberRestrictions() : null;
                notifier().numberRestrictionsChanged(PreviewTask.this);
            }
        }

        @Override
        protected void failure() {
        }
    }

    /**
     * Tells the server how the agent leaves previewing, then ends the task.
     */
    class FinalizePreviewingCmd extends InternalAsyncCmd {
        private final EndOfPreviewingOption option;

        FinalizePreviewingCmd(EndOfPreviewingOption option) {
            super("finalizePreviewing");
            this.option = option;
        }

        @Override
        protected boolean init() {
            if (!state.hasPreview()) {
                logFail("No preview: " + state);
                return false;
            }
            return true;
        }

        @Override
        protected boolean process() {
            try {
                getAgentSession().endOfPreviewing(getTaskInfo().getCallSessionId(), getTaskInfo().getCampaignId(), option);
                return true;
            } catch (RemoteException e) {
                return failed(ErrorCause.REMOTE, e);
            } catch (Exception e) {
                return failed(ErrorCause.GENERAL, e);
            }
        }

        @Override
        protected void done() {
            previewEnded();
        }

        @Override
        protected void failure() {
            errorNotifier().endOfPreviewingFailed(error, details);
        }
    }

    private class CallTaskListenerImpl extends CallTaskListenerAdapter {
        @Override
        public void dialingFailed(CallTask callTask, Address address) {
            if (isRelatedToCall(callTask))
                notifier().previewDialingFailed(PreviewTask.this);
        }

        @Override
        public void callInitiated(CallTask callTask, boolean autoAnswer) {
            if (isRelatedToCall(callTask))
                notifier().previewCallInitiated(PreviewTask.this);
        }

        /**
         * The preview goes on after its call, unless it ended meanwhile; a call ended through
         * endCallAndPreview, which dispositioned the preview, ends it.
         */
        @Override
        public void callEnded(CallTask callTask) {
            if (isRelatedToCall(callTask))
                addCommand(callTask.isPreviewDispositioned() ? new TinyQueuedCommand(LOG, "previewDispositioned") {
                    @Override
                    protected void work() {
                        if (state.hasPreview())
                            previewEnded();
                    }
                } : new RefreshPreviewCmd(true));
        }

        /**
         * Another call postpones the preview; the preview goes on once that call is over.
         */
        @Override
        public void callStateChanged(CallTask callTask) {
            if (isRelatedToCall(callTask))
                return;
            if (callTask.callState().callStarted() && state.processing())
                setState(PreviewState.POSTPONED);
            else if (!callTask.callState().callStarted() && state.postponed())
                setState(PreviewState.PROCESSING);
        }
    }
}
