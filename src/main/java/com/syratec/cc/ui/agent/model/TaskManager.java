package com.syratec.cc.ui.agent.model;

import com.syratec.cc.interfaces.ActiveCallInfo;
import com.syratec.cc.interfaces.Address;
import com.syratec.cc.interfaces.CallInfo;
import com.syratec.cc.interfaces.MakeCallReason;
import com.syratec.cc.interfaces.PhoneUtils;
import com.syratec.cc.interfaces.StateUpdate;
import com.syratec.cc.ui.agent.model.command.AsyncQueuedCommand;
import com.syratec.cc.ui.agent.model.command.CommandQueue;
import com.syratec.cc.ui.agent.model.command.ErrorCause;
import com.syratec.cc.ui.agent.model.command.QueuedCommand;
import com.syratec.cc.ui.agent.model.command.RequestListener;
import com.syratec.cc.ui.login.LoginType;
import com.syratec.messenger.agent.AgentMessageConsumer;
import com.syratec.util.Logger;

import java.io.IOException;
import java.io.StringReader;
import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Properties;

import javax.jms.JMSException;
import javax.jms.Message;
import javax.swing.SwingUtilities;

/**
 * Keeps the agent's tasks (calls, previews, live callbacks, voicemails), runs all their commands
 * one at a time through one command queue, and routes the agent-topic messages of tasks: an offer
 * or a restored active task creates a task of the category its call type names, any other task
 * message goes to the live task of the category whose command creator claims it. Task subscribers
 * are attached to every task for its whole life. It also holds the agent's ready state and the
 * agent's answer and tone settings, which come from the UI settings the agent session keeps for
 * the agent (properties text, keyed by the names of their getters). Task listeners hear of the
 * ready state, of each task starting and finishing, and of a reconnect.
 */
public class TaskManager extends BaseManager<TaskListener, Object> {

    private static final Logger LOG = new Logger(TaskManager.class);

    /** A task offered to the agent; the body is its CallInfo. */
    public static final int MSG_TASK_OFFERED = 2;
    /** The agent's phone rings for an incoming call; the body is its CallInfo. */
    public static final int MSG_INCOMING_CALL_RINGING = 3;
    /** The agent's station left the call. */
    public static final int MSG_AGENT_DISCONNECTED = 5;
    /** The server changed the agent's ready state; the body is the StateUpdate. */
    public static final int MSG_READY_STATE_UPDATE = 9;

    /**
     * What is settled before a task completes: UNCOMPLETED_TASK hands the agent's end-of-call
     * ready state to the server. A finalization that leaves its call uncompleted, such as parking,
     * skips it.
     */
    public enum TaskCompletionCondition {
        UNCOMPLETED_TASK
    }

    private final CommandQueue commandQueue = new CommandQueue(this);
    private final List<BaseTask<?, ?, ?>> tasks = new ArrayList<BaseTask<?, ?, ?>>();
    private final List<TaskSubscriber> subscribers = new ArrayList<TaskSubscriber>();
    private final CallState noCallState = new CallState();
    private AgentState agentState = new AgentState(ReadyState.NOT_READY);
    private ReadyState readyStateBeforeReconnect = ReadyState.NOT_READY;
    private Properties settings = new Properties();

    TaskManager(AgentConnection connection) {
        super(connection, "TaskManager", TaskListener.class, Object.class);
    }

    // Tasks ===================================================================

    public void addTaskSubscriber(TaskSubscriber subscriber) {
        subscribers.add(subscriber);
        for (BaseTask<?, ?, ?> task : new ArrayList<BaseTask<?, ?, ?>>(tasks))
            subscriber.subscribe(task);
    }

    public void removeTaskSubscriber(TaskSubscriber subscriber) {
        if (subscribers.remove(subscriber))
            for (BaseTask<?, ?, ?> task : new ArrayList<BaseTask<?, ?, ?>>(tasks))
                subscriber.unsubscribe(task);
    }

    public CallTask getCallTask() {
        return findTask(CallTask.class);
    }

    public PreviewTask getPreviewTask() {
        return findTask(PreviewTask.class);
    }

    public CallState callState() {
        CallTask callTask = getCallTask();
        return callTask != null ? callTask.callState() : noCallState;
    }

    public PreviewState previewState() {
        PreviewTask previewTask = getPreviewTask();
        return previewTask != null ? previewTask.previewState() : PreviewState.NONE;
    }

    /**
     * The postponed task to resume first once the agent is free: a postponed preview, else the
     * voicemail postponed longest.
     */
    public BaseTask<?, ?, ?> getHightPriorityPostponedTask() {
        if (previewState().postponed())
            return getPreviewTask();
        for (BaseTask<?, ?, ?> task : tasks)
            if (task instanceof VoicemailTask && ((VoicemailTask) task).voicemailState().postponed())
                return task;
        return null;
    }

    boolean isTaskAlive(BaseTask<?, ?, ?> task) {
        return tasks.contains(task);
    }

    void taskFinished(BaseTask<?, ?, ?> task) {
        LOG.entering("taskFinished", task);
        if (tasks.remove(task)) {
            for (TaskSubscriber subscriber : new ArrayList<TaskSubscriber>(subscribers))
                subscriber.unsubscribe(task);
            notifier().taskFinished(task);
        }
        // Once the call is over, the ready state chosen for its end becomes the agent's state; a
        // call that never connected (one that rang and was not taken) counts as not answered.
        if (task instanceof CallTask && getCallTask() == null && agentState.resetHasCall()) {
            LOG.info("End-of-call ready state applied: " + agentState.getReadyStateVisible());
            notifier().readyStateChanged(agentState.getReadyStateVisible(), new ReadyStateEnforcement(
                    ((CallTask) task).getBillTime() == 0 ? StateUpdateSourceNonVcc.INTERACTION_NOT_ANSWERED
                            : StateUpdateSourceNonVcc.TASK_COMPLETION));
        }
    }

    /**
     * Dials out: a new call task is started and its make-call command queued.
     */
    public void makeCall(Address address, long campaignId, MakeCallReason reason) {
        LOG.entering("makeCall", address, campaignId, reason);
        CallTask task = new CallTask(this, reason.getType());
        addTask(task);
        addCommand(task.new MakeCallCmd(address, campaignId, reason));
    }

    void addCommand(QueuedCommand command) {
        commandQueue.add(command);
    }

    void addCommandFirst(QueuedCommand command) {
        commandQueue.addFirst(command);
    }

    public PhoneUtils.NumberFormat getNumberFormat() {
        return getConnection().getPersonalInfo().getPhoneNumberFormat();
    }

    /**
     * Hangs the local softphone up at once, where it is in auto-hangup mode.
     */
    void autoHangupSynchronously() {
        SoftphoneManager softphoneManager = getConnection().getSoftphoneManager();
        if (softphoneManager != null)
            softphoneManager.autoHangup();
    }

    // Agent settings ==========================================================

    /**
     * Calls the agent dials are answered at once unless the agent's settings say otherwise; the
     * other answer and tone settings, and PBX mode, are off unless set.
     */
    public boolean autoAnswerOutbound() {
        return setting("autoAnswerOutbound", true);
    }

    public boolean autoAnswerInboundAutodial() {
        return setting("autoAnswerInboundAutodial", false);
    }

    public boolean autoAnswerInternal() {
        return setting("autoAnswerInternal", false);
    }

    public boolean playOutboundTone() {
        return setting("playOutboundTone", false);
    }

    public boolean playInboundTone() {
        return setting("playInboundTone", false);
    }

    public boolean playAutodialTone() {
        return setting("playAutodialTone", false);
    }

    public boolean playPreviewTone() {
        return setting("playPreviewTone", false);
    }

    public boolean pbxMode() {
        return setting("pbxMode", false);
    }

    // Manager =================================================================

    @Override
    void connectionLost() {
        LOG.entering("connectionLost");
        commandQueue.clear();
        for (BaseTask<?, ?, ?> task : new ArrayList<BaseTask<?, ?, ?>>(tasks))
            task.connectionLost();
        for (BaseTask<?, ?, ?> task : new ArrayList<BaseTask<?, ?, ?>>(tasks))
            taskFinished(task);
        readyStateBeforeReconnect = agentState.getReadyState();
        agentState = new AgentState(ReadyState.NOT_READY);
    }

    @Override
    void startWork() throws RemoteException, Exception {
        loadSettings();
    }

    /**
     * The settings are read again from the new session; listeners are told the ready state the
     * agent had before the connection was lost, the new session starting not ready.
     */
    @Override
    void postReconnect(final LoginType loginType) throws RemoteException, Exception {
        loadSettings();
        SwingUtilities.invokeLater(new Runnable() {
            public void run() {
                notifier().postReconnect(readyStateBeforeReconnect, loginType);
            }
        });
    }

    @Override
    Runnable getMessageCommand(int type, Message message, final Object data) throws JMSException {
        switch (type) {
            case MSG_TASK_OFFERED:
                LOG.trace("TASK_OFFERED");
                return new Runnable() {
                    public void run() {
                        CallInfo info = (CallInfo) data;
                        TaskCategory category = getTaskCategory(info);
                        // The call the agent dials, or that already rings on the agent's phone, is
                        // the task offered.
                        CallTask waiting = getCallTask();
                        CallState.MainState state = waiting != null ? waiting.callState().getMain() : null;
                        BaseTask<?, ?, ?> task = category == TaskCategory.CALL && (state == CallState.MainState.DIALING
                                || state == CallState.MainState.RINGING_ON_OUR_SIDE) ? waiting : createTask(category);
                        addCommand(task.incomingTaskCmd(info));
                    }
                };
            case MSG_INCOMING_CALL_RINGING:
                LOG.trace("INCOMING_CALL_RINGING");
                return new Runnable() {
                    public void run() {
                        if (getCallTask() != null) {
                            LOG.error("Incoming call rings while the agent has a call");
                            return;
                        }
                        CallTask task = (CallTask) createTask(TaskCategory.CALL);
                        addCommand(task.new IncomingCallRingingStartedCmd((CallInfo) data));
                    }
                };
            case MSG_AGENT_DISCONNECTED:
                LOG.trace("AGENT_DISCONNECTED");
                return taskCommand(TaskCategory.CALL, CallTask.agentDisconnectedTaskCreator());
            case MSG_READY_STATE_UPDATE:
                LOG.trace("READY_STATE_UPDATE");
                return new Runnable() {
                    public void run() {
                        StateUpdate update = (StateUpdate) data;
                        updateAgentState(update, new ReadyStateEnforcement(update.getSource()));
                    }
                };
            default:
                break;
        }

        TaskMessenger messenger = new TaskMessenger();
        AgentMessageConsumer.getInstance().consumeMessage(messenger, message);
        if (messenger.getCommand() != null)
            return messenger.getCommand();

        for (TaskCategory category : TaskCategory.values()) {
            MessageCommandCreator<? extends BaseTask<?, ?, ?>> creator =
                    category.getTaskFactory().getCommandCreator(type, message, data);
            if (creator != null)
                return taskCommand(category, creator);
        }
        return null;
    }

    // Private methods =========================================================

    /**
     * The preview and voicemail masks of the call type name those tasks; a call that carries a
     * callback number is a live callback offer; anything else is a call.
     */
    private static TaskCategory getTaskCategory(CallInfo info) {
        int callType = info.getCallType();
        if ((callType & TaskCategory.PREVIEW.getTaskMask()) != 0)
            return TaskCategory.PREVIEW;
        if ((callType & TaskCategory.VOICEMAIL.getTaskMask()) != 0)
            return TaskCategory.VOICEMAIL;
        if (info.getCallbackNumber() != null)
            return TaskCategory.LIVECALLBACK;
        return TaskCategory.CALL;
    }

    /**
     * Reads the agent's UI settings from the session, on the calling thread; they apply on the
     * event thread.
     */
    private void loadSettings() throws RemoteException, Exception {
        final Properties loaded = new Properties();
        String text = getAgentSession().loadUISettings();
        if (text != null) {
            try {
                loaded.load(new StringReader(text));
            } catch (IOException e) {
                LOG.error("Unreadable UI settings", e);
            }
        }
        SwingUtilities.invokeLater(new Runnable() {
            public void run() {
                settings = loaded;
            }
        });
    }

    private boolean setting(String name, boolean defaultValue) {
        String value = settings.getProperty(name);
        return value != null ? Boolean.parseBoolean(value.trim()) : defaultValue;
    }

    /**
     * Listeners hear of the state that now applies when it changes, or only that the states
     * changed when just the end-of-call state did.
     */
    private void updateAgentState(StateUpdate update, ReadyStateEnforcement enforcement) {
        ReadyState visibleBefore = agentState.getReadyStateVisible();
        ReadyState endOfCallBefore = agentState.getReadyState();
        agentState.update(update, callState().callStarted());
        readyStateUpdated(visibleBefore, endOfCallBefore, enforcement);
    }

    private void readyStateUpdated(ReadyState visibleBefore, ReadyState endOfCallBefore,
            ReadyStateEnforcement enforcement) {
        if (!agentState.getReadyStateVisible().equals(visibleBefore))
            notifier().readyStateChanged(agentState.getReadyStateVisible(), enforcement);
        else if (!agentState.getReadyState().equals(endOfCallBefore))
            notifier().readyStatesChanged();
    }

    private BaseTask<?, ?, ?> createTask(TaskCategory category) {
        BaseTask<?, ?, ?> task = category.getTaskFactory().createTask(this);
        addTask(task);
        return task;
    }

    private void addTask(BaseTask<?, ?, ?> task) {
        LOG.entering("addTask", task);
        tasks.add(task);
        for (TaskSubscriber subscriber : new ArrayList<TaskSubscriber>(subscribers))
            subscriber.subscribe(task);
        notifier().taskStarted(task);
    }

    @SuppressWarnings("unchecked")
    private <T> T findTask(Class<T> taskClass) {
        for (BaseTask<?, ?, ?> task : tasks)
            if (task.getClass() == taskClass)
                return (T) task;
        return null;
    }

    /**
     * The task is looked up when the command runs, on the event thread, so a task that an earlier
     * message started is found.
     */
    private Runnable taskCommand(final TaskCategory category,
            final MessageCommandCreator<? extends BaseTask<?, ?, ?>> creator) {
        return new Runnable() {
            @SuppressWarnings({ "unchecked", "rawtypes" })
            public void run() {
                BaseTask task = (BaseTask) findTask(category.getTaskClass());
                if (task == null) {
                    LOG.warn("No " + category + " task for the message");
                    return;
                }
                addCommand(((MessageCommandCreator) creator).create(task));
            }
        };
    }

    private static boolean isReadyForCalls(ReadyState readyState) {
        return readyState.isVoiceReady();
    }

    /**
     * Restores the tasks the server still holds for the agent, after a reconnect.
     */
    private final class TaskMessenger extends BaseAgentMessenger {
        @Override
        public void activeCallInfo(long agentID, final ActiveCallInfo activeInfo, final boolean isDroppedActiveCall) {
            LOG.entering("activeCallInfo", activeInfo, isDroppedActiveCall);
            setCommand(new Runnable() {
                public void run() {
                    CallInfo info = activeInfo.getCallInfo();
                    BaseTask<?, ?, ?> task = createTask(getTaskCategory(info));
                    addCommand(task.activeTaskCmd(info, isDroppedActiveCall, activeInfo.getRecordingInfo()));
                }
            });
        }
    }

    // Inner commands ==========================================================

    /**
     * Goes ahead of a task's finalization. The ready state the agent chose for the end of the
     * call is handed to the server first, so that it applies when the task completes; then the
     * finalization runs next. A finalization that leaves its task uncompleted (parking) skips
     * UNCOMPLETED_TASK, and the end-of-call state waits for the real end.
     */
    class CheckTaskCompletionCmd extends AsyncQueuedCommand {
        private final QueuedCommand command;
        private final boolean skipUncompletedTask;
        private ReadyState endOfCallState;
        private StateUpdate update;

        CheckTaskCompletionCmd(BaseTask<?, ?, ?>.FinalizationCmd command, TaskCompletionCondition... skipConditions) {
            super(LOG, "checkTaskCompletion");
            this.command = command;
            this.skipUncompletedTask = Arrays.asList(skipConditions).contains(TaskCompletionCondition.UNCOMPLETED_TASK);
        }

        @Override
        protected boolean init() {
            if (!skipUncompletedTask && !agentState.getReadyState().equals(agentState.getReadyStateVisible()))
                endOfCallState = agentState.getReadyState();
            return true;
        }

        @Override
        protected boolean process() {
            if (endOfCallState == null)
                return true;
            try {
                update = getAgentSession().changeReadyStateAtEndOfCall(isReadyForCalls(endOfCallState), false,
                        endOfCallState.getNotReadyReasonCodeId());
                return true;
            } catch (RemoteException e) {
                return failed(ErrorCause.REMOTE, e);
            } catch (Exception e) {
                return failed(ErrorCause.GENERAL, e);
            }
        }

        @Override
        protected void done() {
            if (update != null)
                updateAgentState(update, new ReadyStateEnforcement(update.getSource()));
            addCommandFirst(command);
        }

        @Override
        protected void failure() {
            addCommandFirst(command);
        }
    }

    /**
     * Asks the server for a new ready state and keeps what it answers.
     */
    class ChangeReadyStateCmd extends AsyncQueuedCommand {
        private final ReadyState readyState;
        private final RequestListener<Object> listener;
        private StateUpdate update;

        ChangeReadyStateCmd(ReadyState readyState, RequestListener<Object> listener) {
            super(LOG, "changeReadyState");
            this.readyState = readyState;
            this.listener = listener;
        }

        @Override
        protected boolean init() {
            return true;
        }

        @Override
        protected boolean process() {
            try {
                update = getAgentSession().changeReadyState(isReadyForCalls(readyState), false,
                        readyState.getNotReadyReasonCodeId());
                return true;
            } catch (RemoteException e) {
                return failed(ErrorCause.REMOTE, e);
            } catch (Exception e) {
                return failed(ErrorCause.GENERAL, e);
            }
        }

        @Override
        protected void done() {
            if (update != null) {
                updateAgentState(update, new ReadyStateEnforcement(update.getSource()));
            } else {
                ReadyState visibleBefore = agentState.getReadyStateVisible();
                ReadyState endOfCallBefore = agentState.getReadyState();
                agentState.setReadyState(readyState, callState().callStarted());
                readyStateUpdated(visibleBefore, endOfCallBefore, null);
            }
            listener.done(null);
        }

        @Override
        protected void failure() {
            listener.failed(error, details);
        }
    }
}
