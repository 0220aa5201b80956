package com.syratec.cc.ui.agent.model;

import com.syratec.cc.interfaces.Address;
import com.syratec.cc.interfaces.CallInfo;
import com.syratec.cc.interfaces.EndOfPreviewingOption;
import com.syratec.cc.interfaces.MakeCallReason;
import com.syratec.cc.interfaces.RecordingInfo;
import com.syratec.cc.ui.agent.model.command.ErrorCause;
import com.syratec.cc.ui.agent.model.command.QueuedCommand;
import com.syratec.cc.ui.agent.model.command.TinyQueuedCommand;
import com.syratec.inf.interfaces.CRMRecordValue;
import com.syratec.util.Logger;

import java.rmi.RemoteException;

import javax.jms.JMSException;
import javax.jms.Message;

import org.apache.commons.lang.StringUtils;

/**
 * A preview-dial task: the agent sees the record before the call. It is PROCESSING while the agent
 * previews, POSTPONED while another call is running, and NONE once it has ended. The agent (or the
 * preview timer) dials it with makeCall; the call made carries the preview session id. It ends
 * when finalized (end of previewing sent to the server) or withdrawn by the server.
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

    public boolean isRelatedToCall(CallTask callTask) {
        return state.hasPreview() && (callTask == previewCall
                || StringUtils.equals(getTaskInfo().getCallSessionId(), callTask.getTaskInfo().getPreviewSessionId()));
    }

    /**
     * Dials the previewed record: its first number, else the number the server gave.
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
                String number = record != null ? record.getField("number1") : null;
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
    protected QueuedCommand activeTaskCmd(CallInfo callInfo, boolean wasInQueue, RecordingInfo recordingInfo) {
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
