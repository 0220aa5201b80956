/*
 * Runs one live callback offered to the agent, moving it from PENDING through ANSWERING or DIALING
 * to DONE by queuing commands on the base task. A new offer queues IncomingLiveCallbackCmd, which
 * either accepts at once or plays a ringback tone and waits for answerLiveCallback or
 * rejectLiveCallback; an offer that is already active goes through ActiveLiveCallbackCmd instead.
 * Accepting dials the callback number through the task manager and subscribes a call-task listener
 * that ends this task when the outgoing call starts or fails to dial. Reject, withdraw and failed
 * acceptance end the task through endTask, and every state change is announced to
 * LiveCallbackTaskListener.
 */
package com.syratec.cc.ui.agent.model.livecallback;

import com.syratec.cc.interfaces.Address;
import com.syratec.cc.interfaces.CallInfo;
import com.syratec.cc.interfaces.MakeCallReason;
import com.syratec.cc.interfaces.RecordingInfo;
import com.syratec.cc.ui.agent.model.AgentPermissions;
import com.syratec.cc.ui.agent.model.AgentTaskVisitor;
import com.syratec.cc.ui.agent.model.BaseTask;
import com.syratec.cc.ui.agent.model.CallTask;
import com.syratec.cc.ui.agent.model.CallTaskListenerAdapter;
import com.syratec.cc.ui.agent.model.MessageCommandCreator;
import com.syratec.cc.ui.agent.model.SimpleTaskSubscriber;
import com.syratec.cc.ui.agent.model.TaskManager;
import com.syratec.cc.ui.agent.model.TaskSubscriber;
import com.syratec.cc.ui.agent.model.WithdrawTaskCmd;
import com.syratec.cc.ui.agent.model.command.ErrorCause;
import com.syratec.cc.ui.agent.model.command.QueuedCommand;
import com.syratec.cc.ui.agent.model.command.TinyQueuedCommand;
import com.syratec.inf.interfaces.CallExpiredException;
import com.syratec.inf.interfaces.CallerDisconnectedException;
import com.syratec.util.FieldAppender;
import com.syratec.util.Logger;

import java.rmi.RemoteException;

import javax.jms.JMSException;
import javax.jms.Message;

public final class LiveCallbackTask
extends BaseTask<
    LiveCallbackTaskInfo, 
    LiveCallbackTaskListener, 
    LiveCallbackTaskErrorListener>
{
    private static final Logger LOG = new Logger(LiveCallbackTask.class);

    /**
     * Registered only while the callback number is being dialed: done() in the accept path adds it
     * and endTask removes it.
     */
    private final TaskSubscriber callTaskSubscriber = new SimpleTaskSubscriber(new CallTaskListenerImpl());
    /**
     * Changed only through setState, so listeners hear about each real change.
     */
    private LiveCallbackState state;

    public LiveCallbackTask(TaskManager tm) {
        super(
            tm, 
            LOG, 
            LiveCallbackTaskListener.class,
            LiveCallbackTaskErrorListener.class);
        state = LiveCallbackState.PENDING;
    }

    /**
     * Only command code 44 yields a creator; every other code returns null. The session id and
     * offer id are read from the message when this method runs, so the returned creator only binds
     * them to whichever task it is applied to.
     */
    public static MessageCommandCreator<LiveCallbackTask> getCommandCreator(
            final int command, Message msg, Object msgObject)
            throws JMSException 
    {
        MessageCommandCreator<LiveCallbackTask> creator;
        switch (command) {
        case 44: // WITHDRAW_CALLBACK
            LOG.info("WITHDRAW_CALLBACK");
            final String sessionId = (String)msgObject;
            final long offerId = msg.getLongProperty("offerId");
            creator = new MessageCommandCreator<LiveCallbackTask>() {
                public QueuedCommand create(LiveCallbackTask task) {
                    return task.new WithdrawLiveCallbackCmd(sessionId, offerId);
                }
            };
            break;
        default:
            creator = null;
        }
        return creator;
    }

    public LiveCallbackState getState() {
        return state;
    }

    /**
     * Queues acceptance for the case where auto-answer was off; it fails, and the task ends, if
     * the state is NONE or DONE or the agent already has a call task.
     */
    public void answerLiveCallback() {
        addCommand(new AnswerLiveCallbackCmd());
    }

    /**
     * The task ends after the reject is sent, and also when the caller has already hung up or the
     * offer has expired.
     */
    public void rejectLiveCallback() {
        addCommand(new RejectLiveCallbackCmd());
    }

    @Override
    public void visit(AgentTaskVisitor vis) {
        vis.visit(this);
    }

    @Override
    protected void connectionLost() {
        LOG.entering("connectionLost");
        // Unlike endTask, this only finishes the task: the subscriber, the ringback tone and the
        // state are not touched.
        taskFinished();
    }

    @Override
    protected QueuedCommand incomingTaskCmd(CallInfo callInfo) {
        return new IncomingLiveCallbackCmd(callInfo);
    }

    @Override
    public QueuedCommand activeTaskCmd(CallInfo callInfo, boolean disconnected, RecordingInfo recInfo) {
        LOG.entering("activeTask", callInfo, disconnected, recInfo);
        // A disconnected offer is only logged; the command is still built and run.
        if (disconnected) {
            LOG.error("unexpected state: disconnected = " + disconnected );
        }
        return new ActiveLiveCallbackCmd(callInfo);
    }

    @Override
    protected void nowNotifyCRMRecordChanged() {
        nowNotifier().liveCallbackCRMRecordChanged(this);
    }

    @Override
    protected void notifyLoadedCRMRecordsChanged() {
        notifier().liveCallbackLoadedCRMRecordsChanged(this);
    }

    @Override
    protected void notifyTaskEnded() {
        notifier().liveCallbackEnded(this);
    }

    /**
     * Shared teardown for reject, withdraw, failed acceptance and the call-task listener: it
     * unsubscribes first so later call events are ignored, silences the ringback, marks DONE,
     * notifies, then finishes the task.
     */
    private void endTask() {
        LOG.entering("endTask");
        getTaskManager().removeTaskSubscriber(callTaskSubscriber);
        getConnection().getAudioDeviceManager().stopRingbackTone();
        setState(LiveCallbackState.DONE);
        notifier().liveCallbackEnded(this);
        taskFinished();
    }

    private void setState(LiveCallbackState newState) {
        LOG.entering("setState", newState);
        // Setting the same state twice sends no second notification.
        if (state != newState) {
            LOG.info("current state: " + state + ";  new state: " + newState);
            state = newState;
            notifier().liveCallbackStateChanged(this);
        }
    }

    @Override
    protected LiveCallbackTaskInfo createTaskInfo() {
        return new LiveCallbackTaskInfo();
    }

    /**
     * Reads the call info from task info at construction, so it relies on setInfo having run
     * earlier, which IncomingLiveCallbackCmd does before creating or queuing it.
     */
    private class AnswerLiveCallbackCmd extends BaseIncomingLiveCallbackCmd {

        protected AnswerLiveCallbackCmd() {
            super("autoAnswerLiveCallback", getTaskInfo().getInfo());
        }

        /**
         * Each exception type maps to its own ErrorCause; any failure leads to failure(), which
         * notifies and ends the task.
         */
        protected boolean process() {
            try {
                getAgentSession().taskAccepted(
                        createTaskId(getCallInfo().getCallSessionId()), 
                        getCallInfo().getOfferId(),
                        isToPlayTone(getCallInfo()),
                        false
                );
            } catch (RemoteException ex) {
                return failed(ErrorCause.REMOTE, ex);
            } catch (CallerDisconnectedException ex) {
                return failed(ErrorCause.CALLER_DISCONNECTED, ex);
            } catch (CallExpiredException ex) {
                return failed(ErrorCause.EXPIRED, ex);
            } catch (Exception ex) {
                return failed(ErrorCause.GENERAL, ex);
            }
            return true;
        }

    }

    private class IncomingLiveCallbackCmd extends TinyQueuedCommand {
        private final CallInfo callInfo;

        public IncomingLiveCallbackCmd(CallInfo callInfo) {
            super(LOG, "incomingLiveCallback");
            this.callInfo = callInfo;
        }

        @Override
        protected void work() {
            // An offer that arrives while another call task exists is dropped at once, with no
            // listener notification.
            if (getTaskManager().getCallTask() != null) {
                LOG.error("Attempting to take an incoming live callback when already on a call");
                taskFinished();
                return;
            }

            setInfo(callInfo);
            // Softphone auto-answer is turned off here, before the callback call is dialed.
            getConnection().getSoftphoneManager().setAutoAnswerEnabled(false);

            QueuedCommand cmd;
            boolean autoAnswer = autoAnswer(callInfo);
            if (autoAnswer) {
                cmd = new AnswerLiveCallbackCmd();
            } else {
                cmd = new AskForAnswerCallCmd(callInfo);
            }
            // Put at the front of the queue so the answer or prompt runs before any command
            // already waiting.
            addCommandFirst(cmd);
            notifier().liveCallbackInitiating(LiveCallbackTask.this, autoAnswer);
        }

        /**
         * TCPA mode always forces a prompt. Otherwise the callback is auto-answered if the offer
         * forces it, if the agent may not configure auto-answer, or if the agent enabled it.
         * Example: no TCPA, not forced, can configure, setting off, which gives false, so the
         * agent is asked.
         */
        private boolean autoAnswer(CallInfo callInfo) {
            AgentPermissions perms = getConnection().getAgentPermissions();
            boolean tcpaMode = perms.isTcpaMode();
            boolean canConfigureAutoAnswer = perms.canConfigureAutoAnswer();
            boolean autoAnswerIsOn = getTaskManager().autoAnswerInboundAutodial();
            boolean autoAnswer = !tcpaMode 
            && (callInfo.isAutoAnswerForced() || !canConfigureAutoAnswer || autoAnswerIsOn);
            return LOG.exitAndReturn("autoAnswer", autoAnswer);
        }

    }

    private class RejectLiveCallbackCmd
    extends BaseTask<LiveCallbackTaskInfo, LiveCallbackTaskListener, LiveCallbackTaskErrorListener>
    .InternalAsyncCmd
    {
        public RejectLiveCallbackCmd() {
            super("rejectLiveCallback");
        }

        //no init, just send the 'reject' message
        protected boolean init() {
            return true;
        }

        /**
         * A caller who has hung up or an expired offer counts as success, because there is nothing
         * left to reject; done() then ends the task.
         */
        protected boolean process() {
            try {
                getAgentSession().taskRejected(
                        createTaskId(getTaskInfo().getCallSessionId()),
                        getTaskInfo().getOfferId());
            } catch (RemoteException ex) {
                return failed(ErrorCause.REMOTE, ex);
            } catch (CallerDisconnectedException ex) {
                return true;
            } catch (CallExpiredException ex) {
                return true;
            } catch (Exception ex) { //last resort
                return failed(ErrorCause.GENERAL, ex);
            }
            return true;
        }

        protected void done() {
            endTask();
        }

        /**
         * After a failed reject the task and its state are left as they are.
         */
        protected void failure() {
        }

    }

    private class WithdrawLiveCallbackCmd
    extends WithdrawTaskCmd<LiveCallbackTaskInfo, LiveCallbackTaskListener, LiveCallbackTaskErrorListener>
    {
        public WithdrawLiveCallbackCmd(String callId, long offerId) {
            super(LiveCallbackTask.this, "withdrawLiveCallback", callId, offerId);
        }

        /**
         * Withdrawing sends nothing to the agent session; it only tears the task down.
         */
        protected void doWithdraw() {
            endTask();
        }
    }

    /**
     * For an offer that is already active, process() does nothing, so no acceptance is sent to the
     * agent session; init announces the start with autoAnswer true, and done() then dials.
     */
    private class ActiveLiveCallbackCmd extends BaseIncomingLiveCallbackCmd {

        protected ActiveLiveCallbackCmd(CallInfo callInfo) {
            super("activeLiveCallback", callInfo);
        }

        @Override
        protected boolean init() {
            if (!super.init()) {
                return false;
            }
            notifier().liveCallbackInitiating(LiveCallbackTask.this, true);
            return true;
        }

        @Override
        protected boolean process() {
            return true;
        }

    }

    /**
     * Shared accept path: init() guards against a finished callback or an existing call, done()
     * dials, and failure() reports and ends the task.
     */
    private abstract class BaseIncomingLiveCallbackCmd 
    extends BaseTask<LiveCallbackTaskInfo, LiveCallbackTaskListener, LiveCallbackTaskErrorListener>
    .InternalAsyncCmd
    {
        private final CallInfo callInfo;

        public BaseIncomingLiveCallbackCmd(String cmdName, CallInfo callInfo) {
            super(cmdName);
            this.callInfo = callInfo;
        }

        protected boolean init() {
            // liveCallbackStarted is false for NONE and DONE, so answering after a reject or
            // withdraw fails here.
            if (!getState().liveCallbackStarted()) {
                return failed(ErrorCause.ILLEGAL_STATE, null, "Live callback has already gone. Its state: " + state);
            }
            if (getTaskManager().getCallTask() != null) {
                return failed(ErrorCause.ILLEGAL_STATE, null, "The agent is already on call.");
            }
            return true;
        }

        /** Stops the ringback tone and dials the callback number. */
        @Override
        protected void done() {
            getConnection().getAudioDeviceManager().stopRingbackTone();
            setState(LiveCallbackState.DIALING);
            String callSessionId = callInfo.getCallSessionId();
            Address address = new Address(new Address.External(
                    callInfo.getCallbackNumber(), 
                    getCRMRecordID(), 
                    false, 
                    false));
            // Subscribing before makeCall ensures that the initiating or dialing-failed event of
            // the new call reaches the listener.
            getTaskManager().addTaskSubscriber(callTaskSubscriber);

            // Incoming calls pass their DNIS to the queue-callback reason, and any other call
            // passes its ANI.
            String dnis = CallInfo.isIncoming(callInfo) ? callInfo.getDnis() : callInfo.getAni();
            getTaskManager().makeCall(
                    address, 
                    getTaskInfo().getCampaignId(), 
                    MakeCallReason.queueCallback(callSessionId, dnis));
        }

        @Override
        protected void failure() {
            notifier().liveCallbackInitiatingFailed(LiveCallbackTask.this);
            endTask();
        }

        protected CallInfo getCallInfo() {
            return callInfo;
        }

    }

    /**
     * Used when the callback is not auto-answered: the ringback plays until the agent answers or
     * rejects, and both paths stop it.
     */
    private class AskForAnswerCallCmd extends TinyQueuedCommand { 

        private final CallInfo callInfo;

        public AskForAnswerCallCmd(CallInfo callInfo) {
            super(LOG, "askForAnswerCall");
            this.callInfo = callInfo;
        }

        protected void work() {
            setState(LiveCallbackState.ANSWERING);
            setInfo(callInfo);
            getConnection().getAudioDeviceManager().playRingbackTone();
        }

    }

    /**
     * Does not check which call task raised the event; whatever the outcome, the live callback is
     * over and the call task carries on by itself.
     */
    private class CallTaskListenerImpl extends CallTaskListenerAdapter {

        public void dialingFailed(CallTask task, Address address) {
            LOG.entering("dialingFailed", task);
            endTask();
        }

        @Override
        public void callInitiating(CallTask task) {
            LOG.entering("callInitiating", task);
            endTask();
        }

    }

    /**
     * Identifies the instance by its identity hash and shows its current state.
     */
    @Override
    public String toString() {
        FieldAppender fa = new FieldAppender();
        fa.append("hashCode", hashCode());
        fa.append("state", state);

        return "LiveCallbackTask: " + fa.toString();
    }
}
