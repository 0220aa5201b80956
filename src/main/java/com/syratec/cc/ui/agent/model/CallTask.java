/*
 * Models one agent call as a task whose operations all run as queued commands. Public methods such
 * as answerCall, holdCall or endCall only enqueue a command, and server messages are turned into
 * commands for the same queue by getCommandCreator and Messenger. Each command checks the shared
 * CallState, calls the agent session, then updates state, epoch-millisecond timestamps (0 meaning
 * not reached) and conference participants, and notifies listeners. A call normally ends through
 * callDisconnected, which may start after-call work, and then callEnded, which resets state,
 * records a CallSession and ends the task.
 */
package com.syratec.cc.ui.agent.model;

import com.syratec.cc.cav.SystemCAVAccessor;
import com.syratec.cc.interfaces.Address;
import com.syratec.cc.interfaces.AgentPermissionException;
import com.syratec.cc.interfaces.AppType;
import com.syratec.cc.interfaces.CallInfo;
import com.syratec.cc.interfaces.CallLegAddress;
import com.syratec.cc.interfaces.CallLegAddressType;
import com.syratec.cc.interfaces.CallNotInTimeException;
import com.syratec.cc.interfaces.DialResult;
import com.syratec.cc.interfaces.EndOfPreviewingOption;
import com.syratec.cc.interfaces.MakeCallReason;
import com.syratec.cc.interfaces.PhoneUtils;
import com.syratec.cc.interfaces.RecordingInfo;
import com.syratec.cc.interfaces.RtpQualityInfo;
import com.syratec.cc.interfaces.TaskId;
import com.syratec.cc.ui.agent.model.command.CommandListener;
import com.syratec.cc.ui.agent.model.command.ErrorCause;
import com.syratec.cc.ui.agent.model.command.QueuedCommand;
import com.syratec.cc.ui.agent.model.command.RequestAdapter;
import com.syratec.cc.ui.agent.model.command.RequestListener;
import com.syratec.cc.ui.agent.model.command.TinyQueuedCommand;
import com.syratec.cc.ui.common.CallSession;
import com.syratec.cc.ui.model.InvalidNumberException;
import com.syratec.inf.SecureValue;
import com.syratec.inf.interfaces.CallConstants;
import com.syratec.inf.interfaces.CallExpiredException;
import com.syratec.inf.interfaces.CallNotFoundException;
import com.syratec.inf.interfaces.CallerDisconnectedException;
import com.syratec.inf.interfaces.ConsultCallNotFound;
import com.syratec.inf.interfaces.DNCNumberException;
import com.syratec.inf.interfaces.MultipleCRMLookupException;
import com.syratec.inf.interfaces.TransferedCallNotFound;
import com.syratec.messenger.agent.AgentMessageConsumer;
import com.syratec.util.FieldAppender;
import com.syratec.util.Logger;
import com.syratec.util.StrUtils;

import java.io.FileNotFoundException;
import java.rmi.RemoteException;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.ejb.FinderException;
import javax.jms.JMSException;
import javax.jms.Message;

/**
 * Adds call-specific state to BaseTask: the CallStateEx held in state, the map of established
 * conference legs and a set of timestamps that feed the duration getters and the call-attached
 * variables.
 */
public class CallTask
        extends BaseTask<CallTaskInfo, CallTaskListener, CallTaskErrorListener>
{

    private static final Logger LOG = new Logger(CallTask.class);

    /**
     * Stored by callDisconnected and returned by getDisconnectReason; only WRAP_UP changes
     * behaviour there, by clearing the conference legs, while the other values just record the
     * cause.
     */
    public static enum DisconnectReason
    {
        /**
         * Used when the agent side hangs up, by DisconnectCallCmd and by BaseEndCallCmd when the
         * call was still disconnectable.
         */
        WRAP_UP,
        /**
         * Set when RemoveFromConferenceCmd removes the agent's own session.
         */
        REMOVE_FROM_CONFERENCE,
        /**
         * Set by CallDisconnectedCmd when the server reports this call's own leg gone.
         */
        REMOTE_DISCONNECT,
        /**
         * Set by activeTaskCmd when the call being rebuilt is already disconnected.
         */
        RESTORING,
        /**
         * Set by MakeCallResultCmd when the dial result is not connected.
         */
        FAIL,
    }

    /**
     * Call start; initCallTimes backdates it by the call-length variable, and 0 means no start is
     * known, which getRemainingTime reports as 0.
     */
    private long started;
    /**
     * Queue entry, backdated by the queue-time variable; getQueueTime measures from here.
     */
    private long queued;
    /**
     * Handling start, backdated by the handle-time variable and read by getCallHandleTime.
     */
    private long handled;
    /**
     * Null until callConnected runs, so getBillTime reports 0 for a call that never connected.
     */
    private Long billingStarted;
    /**
     * Stamped by callInitiated on answer, auto-answer or rebuild; it closes the queue-time
     * interval.
     */
    private long accepted;
    /**
     * Connection time, 0 before; addCallSession and elapsedSinceCallConnected report 0 while it is
     * 0.
     */
    private long connected;
    /**
     * First disconnect time: callFinished sets it only while it is still 0, and callEnded may
     * overwrite it with the end time when asked to sync the two.
     */
    private long disconnected;
    /**
     * Set once by callEnded; durations fall back to live values while it is unused.
     */
    private long ended;
    /**
     * Total hold so far, seeded from the hold-time variable and grown by stopHoldTime.
     */
    private long holdDuration;
    /**
     * Start of the current hold, 0 when not on hold; stopHoldTime folds it into holdDuration and
     * resets it.
     */
    private long startHoldTime;
    /**
     * Assigned only in setRecording, which fires one started or stopped event per real change.
     */
    private boolean recording;
    /**
     * Turned on by initRecording and never turned off in this class.
     */
    private boolean recordingAllowed;
    /**
     * A CallStateEx, so its overridden setters also fire callStateChanged.
     */
    private final CallStateEx state = new CallStateEx();
    private DisconnectReason disconnectReason;
    /**
     * Null for tasks built by the first and third constructors.
     */
    private final MakeCallReason.Type makeCallReason;
    private boolean autoRecording;
    /**
     * Established conference legs keyed by call session id, in join order; ringing, consultant and
     * incomplete legs are kept in state instead.
     */
    private final Map<String, ConferenceParticipant> conferenceParticipants = new LinkedHashMap<>();
    /**
     * Latest quality sample, kept only while isCallQualityEnabled holds and reset to null
     * otherwise.
     */
    private RtpQualityInfo qualityInfo;
    // If a Post Call Disposition was set this field will contains its identifier.
    // When call dispositioning in multiple steps e.g. wrap up a call and then disposition it to finish ACW
    // ensures that all steps of disposition will be performed using the same disposition Id
    private Long wrapUpDispositionId;
    /**
     * Set once endCallAndPreview has dispositioned the call's preview.
     */
    private boolean previewDispositioned;
    // Will contain last call session id for this agent session
    private static String lastCallSessionId;

    CallTask( TaskManager taskManager )
    {
        // The cast picks the MakeCallReason.Type overload; a bare null would match both
        // two-argument constructors.
        this( taskManager, (MakeCallReason.Type)null );
    }

    CallTask( TaskManager taskManager, MakeCallReason.Type makeCallReason )
    {
        super( taskManager, LOG, CallTaskListener.class, CallTaskErrorListener.class );
        this.makeCallReason = makeCallReason;
    }

    /**
     * Hands a CRMRecordManager to the base class; tasks built this way carry no make-call reason.
     */
    CallTask( TaskManager taskManager, CRMRecordManager crmRecordManager )
    {
        super( taskManager, crmRecordManager, LOG, CallTaskListener.class, CallTaskErrorListener.class );
        makeCallReason = null;
    }

    public CallData getCallData( PhoneUtils.NumberFormat nf )
    {
        // Builds a fresh snapshot on every call from the current task info and CRM record,
        // formatted with the given number format.
        return new CallDataImpl( getTaskInfo(), getCRMRecord(), nf );
    }

    public DisconnectReason getDisconnectReason()
    {
        return disconnectReason;
    }

    public MakeCallReason.Type getMakeCallReason()
    {
        return makeCallReason;
    }

    public boolean isAfterCallWork()
    {
        // After-call work means the main leg is disconnected and no established conference leg
        // remains; with legs still joined the agent is still in a call.
        return callState().isDisconnected() && conferenceParticipants.isEmpty();
    }

    public boolean isRecording()
    {
        return recording;
    }

    public boolean isAutoRecording()
    {
        return autoRecording;
    }

    public boolean isRecordingAllowed()
    {
        return recordingAllowed;
    }

    public void answerCall()
    {
        // Like most public operations here, this returns at once; the queued command does the work
        // later and reports through listeners.
        addCommand( new AnswerCallCmd() );
    }

    public void rejectCall()
    {
        addCommand( new RejectCallCmd() );
    }

    public void toggleRecording( boolean value )
    {
        addCommand( new ToggleRecordingCmd( value ) );
    }

    public void endCall( long dispositionId, long dispositionTimeout )
    {
        endCall( dispositionId, dispositionTimeout, null );
    }

    public void endCall( long dispositionId, long dispositionTimeout, RequestListener<?> listener )
    {
        endCall( dispositionId, dispositionTimeout, false, listener );
    }

    public void endCallAndPreview( long dispositionId, long dispositionTimeout, RequestListener<?> listener )
    {
        // Unlike endCall, the disposition goes to the linked preview task rather than the call;
        // the command is wrapped in the task-completion check.
        addTaskCompletionCmd( new EndCallAndPreviewCmd( dispositionId, dispositionTimeout, listener ) );
    }

    boolean isPreviewDispositioned()
    {
        return previewDispositioned;
    }

    public void wrapUpPreviewCall( long dispositionId, long dispositionTimeout, RequestListener<?> listener )
    {
        // Wraps up without ending the task: the call is disconnected and the preview record
        // updated, but callEnded is never reached.
        addCommand( new WrapUpPreviewCallCmd( dispositionId, dispositionTimeout, listener ) );
    }

    public void wrapUpExpired()
    {
        addCommand( new WrapUpExpiredCallCmd() );
    }

    public void disconnectCall()
    {
        // The inner command only pushes DisconnectCallCmd to the head of the queue when it runs,
        // so the disconnect goes ahead of anything queued later.
        addCommand( new TinyQueuedCommand( LOG, "disconnectCall" )
        {
            @Override
            protected void work()
            {
                doDisconnectCall();
            }
        } );
    }

    public void holdCall()
    {
        LOG.entering( "holdCall" );

        addCommand( new HoldCallCmd() );
    }

    public void unholdCall()
    {
        LOG.entering( "unholdCall" );

        addCommand( new UnholdCallCmd() );
    }

    public void parkCall( long dispositionId )
    {
        LOG.entering( "parkCall" );

        // UNCOMPLETED_TASK is passed as a completion condition to skip; the other
        // completion-wrapped operations pass none.
        addTaskCompletionCmd( new ParkCallCmd( dispositionId ), TaskManager.TaskCompletionCondition.UNCOMPLETED_TASK );
    }

    public void beginOnePhaseTransfer( Address address, int timeout,
            long disposition, long dispositionTimeout, RequestListener<?> listener )
    {
        LOG.entering( "beginOnePhaseTransfer", address, timeout, disposition, dispositionTimeout, listener );

        // A one-phase transfer ends this agent's task, so it goes through the completion wrapper.
        addTaskCompletionCmd(
                new BeginOnePhaseTransferCmd( address, timeout, disposition, dispositionTimeout, listener ) );
    }

    public void beginTwoPhaseTransfer( Address address, int timeout,
            long disposition, long dispositionTimeout, RequestListener<?> listener )
    {
        LOG.entering( "beginTwoPhaseTransfer", address, timeout, disposition, dispositionTimeout, listener );

        // Queued as a plain command although it is a FinalizationCmd; the task stays open until
        // completeTwoPhaseTransfer, which is wrapped.
        addCommand( new BeginTwoPhaseTransferCmd( address, timeout, disposition, dispositionTimeout, listener ) );
    }


    public void completeTwoPhaseTransfer( long dispositionId, long dispositionTimeout, RequestListener<?> listener )
    {
        LOG.entering( "completeTwoPhaseTransfer", dispositionId, dispositionTimeout, listener );

        addTaskCompletionCmd( new CompleteTwoPhaseTransferCmd( dispositionId, dispositionTimeout, listener ) );
    }

    public void cancelTwoPhaseTransfer()
    {
        LOG.entering( "cancelTwoPhaseTransfer" );

        addCommand( new CancelTwoPhaseTransferCmd() );
    }

    public void addToConference( CallDataEx callData, RequestListener<ConferenceParticipant> listener )
    {
        addCommand( new AddToConferenceCmd( callData, listener ) );
    }

    public void leaveConference( long dispositionId, long dispositionTimeout, String dispositionCallId )
    {
        // Leaving ends this agent's part of the call, hence the wrapper; a null dispositionCallId
        // skips the participant check in LeaveConferenceCmd.
        addTaskCompletionCmd( new LeaveConferenceCmd( dispositionId, dispositionTimeout, dispositionCallId ) );
    }

    public void conferenceIn( Address address, boolean warm, boolean sendCallerInfo,
            RequestListener<ConferenceParticipant> listener )
    {
        // warm makes the new leg a consultant that completeConference later joins; otherwise the
        // leg rings and joins itself when connected.
        addCommand( new ConferenceInCmd( address, warm, sendCallerInfo, listener ) );
    }

    public void completeConference( RequestListener<?> listener )
    {
        addCommand( new CompleteConferenceCmd( listener ) );
    }

    public void extendCall()
    {
        addCommand( new ExtendCallCmd() );
    }

    public void cancelExtendCall()
    {
        addCommand( new CancelExtendCallCmd() );
    }

    public long getRemainingTime()
    {
        // Session budget minus elapsed time: with an average session time of 300000 and a start
        // 120000 ago the result is 180000. It turns negative once the budget is used and is 0 when
        // no start is known.
        return started == 0
               ? 0 : getTaskInfo().getAvgSessionTime() - System.currentTimeMillis() + started;
    }

    public void removeFromConference( String callSessionId, boolean park, CommandListener listener )
    {
        LOG.entering( "removeFromConference", callSessionId, park );

        // Parking is accepted only for an established participant; see
        // RemoveFromConferenceCmd.init.
        addCommand( new RemoveFromConferenceCmd( callSessionId, park, listener ) );
    }

    public void playAudioFile( AudioFileId fileId, RequestListener<?> listener )
    {
        LOG.entering( "playAudioFile", fileId, listener );

        addCommand( new PlayAudioFileCmd( fileId, listener ) );
    }

    public void pausePlaying( RequestListener<?> listener )
    {
        LOG.entering( "pausePlaying", listener );

        addCommand( new PausePlayingCmd( listener ) );
    }

    public void stopPlaying( RequestListener<?> listener )
    {
        LOG.entering( "stopPlaying", listener );

        addCommand( new StopPlayingCmd( listener ) );
    }

    public CallState callState()
    {
        return state;
    }

    public boolean isDisconnectable()
    {
        // Established conference legs keep the call disconnectable even when CallState alone says
        // otherwise.
        return state.callDisconnectable() || !conferenceParticipants.isEmpty();
    }

    public long getCallStart()
    {
        return started;
    }

    public long getCallEnd()
    {
        return ended;
    }

    public long getCallLength()
    {
        // Runs up to now while the state reports the call initiated; afterwards it is fixed at
        // ended - started.
        return state.callInitiated() ? System.currentTimeMillis() - started : ended - started;
    }

    public long getQueueTime()
    {
        // Agent-type calls report no queue time. Otherwise, while the state reports initiated but
        // not accepted, the clock still runs; after that it is accepted - queued, e.g. queued 1000
        // and accepted 9000 give 8000.
        return getTaskInfo().getCallType() == CallConstants.CALL_TYPE_AGENT ? 0 :
               state.callInitiated() && !state.accepted()
               ? System.currentTimeMillis() - queued
               : accepted - queued;
    }

    public long getCallHandleTime()
    {
        return state.callInitiated() ? System.currentTimeMillis() - handled : ended - handled;
    }

    public long getCallWrapupTime()
    {
        // Cases in order: connected gives 0, disconnected gives the live wrap-up since disconnect,
        // a started call otherwise gives 0, and anything else gives the final ended -
        // disconnected, e.g. 80000 - 50000 = 30000.
        return state.callConnected() ? 0
               : state.isDisconnected() ? System.currentTimeMillis() - disconnected
                 : state.callStarted() ? 0 : ended - disconnected;
    }

    public long getHoldTime()
    {
        return holdDuration;
    }

    public long getBillTime()
    {
        // No billing interval exists before the first connection.
        if( billingStarted == null )
        {
            return 0;
        }

        // Example: connected at 10000 with a bill-time variable of 2000 sets billingStarted to
        // 8000, so at now 15000 the bill time is 7000; once no longer connected it stops at
        // disconnected.
        return (state.callConnected() ? System.currentTimeMillis() : disconnected) - billingStarted;
    }

    public Collection<ConferenceParticipant> getConferenceParticipants()
    {
        // A read-only view of the live map, so it reflects later joins and leaves.
        return Collections.unmodifiableCollection( conferenceParticipants.values() );
    }

    public ConferenceParticipant getConferenceParticipant( String callSessionId )
    {
        return conferenceParticipants.get( callSessionId );
    }

    public RtpQualityInfo getQualityInfo()
    {
        return qualityInfo;
    }

    @Override
    public void visit( AgentTaskVisitor visitor )
    {
        visitor.visit( this );
    }

    @Override
    public Map<Long,SecureValue> createUpdatedCallAttachedVariables()
    {
        // Starts from the base class's map and overlays call timings and disposition; the getters
        // are read now, so an ongoing call gets live values.
        Map<Long,SecureValue> callAttachedVariables = super.createUpdatedCallAttachedVariables();

        SystemCAVAccessor accessor = getCAVAccessor( callAttachedVariables );

        accessor.setCallStartTimestamp( getCallStart() );
        accessor.setCallEndTimestamp( getCallEnd() );

        accessor.setCallLength( getCallLength() );
        accessor.setCallQueueTime( getQueueTime() );
        accessor.setCallHandleTime( getCallHandleTime() );
        accessor.setCallWrapupTime( getCallWrapupTime() );
        accessor.setCallHoldTime( getHoldTime() );
        accessor.setBillTime( getBillTime() );

        Long dispositionId = getDispositionId();
        accessor.setDispositionId( dispositionId );

        // The name comes from the cached dispositions and stays null when no disposition is set.
        accessor.setDispositionName( dispositionId != null ?
                getObjectsCache().getDispositions().getName( dispositionId ) : null );

        return callAttachedVariables;
    }

// 'static' methods
// ////////////////////////////////////////////////////////////

    public static String getLastCallSessionId()
    {
        // Shared by every CallTask: it holds the session id last passed through setInfo by any
        // task.
        return lastCallSessionId;
    }

// 'protected' methods
// ////////////////////////////////////////////////////////////

    @Override
    protected void connectionLost()
    {
        // Closes the task when the connection is lost: a connected call is treated as parked, a
        // call that exists but is not connected is ended, and with no call the task just finishes.
        LOG.entering( "connectionLost" );

        // The same fixed disposition id is used on both closing paths; the park path syncs
        // disconnect and end times, the end path keeps an earlier disconnect time.
        long dispositionId = -12L;
        if( state.callConnected() )
        {
            callParked( dispositionId );
        }
        else if( state.hasCall() )
        {
            callEnded( dispositionId, false );
        }
        else
        {
            callFinished();
        }
    }

    @Override
    protected QueuedCommand incomingTaskCmd( CallInfo info )
    {
        // The base class uses this to start the answering flow for an offered call.
        return new IncomingCallCmd( info );
    }

    @Override
    protected QueuedCommand activeTaskCmd( final CallInfo callInfo,
            final boolean disconnected, final RecordingInfo recInfo )
    {
        // Rebuilds an already active call: times come from the call-attached variables, the call
        // starts held, and it is then marked either disconnected with RESTORING or connected with
        // a hold timer started.
        return new TinyQueuedCommand( LOG, "activeCall" )
        {
            {
                // Instance initializer, run at construction, so the timestamps are anchored to
                // when the command was created rather than when it runs.
                initCallTimes( callInfo );
            }

            @Override
            protected void work()
            {
                // The rebuilt call is modelled as held; the connected branch below starts timing
                // that hold.
                state.setMain( CallState.MainState.ON_HOLD );

                setInfo( callInfo );

                // Listeners are told the call was initiated with the auto-answer flag set.
                callInitiated( true );

                if( disconnected )
                {
                    callDisconnected( DisconnectReason.RESTORING );
                }
                else
                {
                    callConnected();

                    startHoldTime = System.currentTimeMillis();

                    notifier().callOnHold( CallTask.this );
                }

                // Recording info is applied after the connected or disconnected state is in place.
                initRecording( recInfo );
            }
        };
    }

    @Override
    protected void nowNotifyCRMRecordChanged()
    {
        nowNotifier().callCRMRecordChanged( this );
    }

    @Override
    protected void notifyLoadedCRMRecordsChanged()
    {
        notifier().callLoadedCRMRecordsChanged( this );
    }

    @Override
    protected void notifyTaskEnded()
    {
        notifier().callEnded( this );
    }

    @Override
    protected CallTaskInfo createTaskInfo()
    {
        return new CallTaskInfo();
    }

    @Override
    protected void setInfo( CallInfo info )
    {
        // Every info update, including CallInfoUpdateCmd, also refreshes the shared
        // lastCallSessionId.
        super.setInfo( info );
        setLastCallSessionId( info.getCallSessionId() );
    }

    QueuedCommand onSoftphoneHangupCmd()
    {
        // A softphone hang-up while answering counts as a reject, otherwise as a disconnect;
        // either command goes to the head of the queue.
        return new TinyQueuedCommand( LOG, "onSoftphoneHangup" )
        {
            @Override
            protected void work()
            {
                // callState cannot be null
                if( callState().answering() )
                {
                    addCommandFirst( new RejectCallCmd() );
                }
                else
                {
                    doDisconnectCall();
                }
            }
        };
    }

    long elapsedSinceCallConnected()
    {
        // Measured to now with no stop at disconnect; 0 if the call never connected.
        return connected == 0 ? 0 : System.currentTimeMillis() - connected;
    }

    static MessageCommandCreator<CallTask> getCommandCreator( int messageType, Message message, Object body )
            throws JMSException
    {
        // Maps a message type to a creator that builds the command once the owning CallTask is
        // known; each case casts the body to the type it expects. Unlisted types go to
        // AgentMessageConsumer, which calls back into a Messenger whose creator is returned.
        switch( messageType )
        {
        case 31:
        {
            LOG.trace( "CALL_INFO_UPDATE" );

            final CallInfo callInfo = (CallInfo)body;
            return new MessageCommandCreator<CallTask>()
            {
                @Override
                public QueuedCommand create( CallTask callTask )
                {
                    return callTask.new CallInfoUpdateCmd( callInfo );
                }
            };
        }

        case 32:
        {
            LOG.trace( "CALL_QUALITY_UPDATE" );

            final RtpQualityInfo qualityInfo = (RtpQualityInfo)body;
            return new MessageCommandCreator<CallTask>()
            {
                @Override
                public QueuedCommand create( CallTask callTask )
                {
                    return callTask.new CallQualityUpdateCmd( qualityInfo );
                }
            };
        }

        case 40:
        {
            LOG.trace( "DIALING_TASK_CANCELED" );

            return new MessageCommandCreator<CallTask>()
            {
                @Override
                public QueuedCommand create( CallTask callTask )
                {
                    return callTask.new IncomingCallRingingCanceledCmd();
                }
            };
        }

        case 24:
        {
            LOG.trace( "CONSULT_CALL_DISCONNECTED" );

            return new MessageCommandCreator<CallTask>()
            {
                @Override
                public QueuedCommand create( CallTask callTask )
                {
                    return callTask.new ConsultCallDisconnectedCmd();
                }
            };
        }

        case 43:
        {
            LOG.trace( "WITHDRAW_CALL" );

            final String sessionId = (String)body;
            // The offer id comes from a long message property rather than the body;
            // getLongProperty can throw the declared JMSException.
            final long offerId = message.getLongProperty( "offerId" );
            return new MessageCommandCreator<CallTask>()
            {
                @Override
                public QueuedCommand create( CallTask callTask )
                {
                    return callTask.new WithdrawCallCmd( sessionId, offerId );
                }
            };
        }

        default:
        {
            // A fresh Messenger per message, so a creator set for one message cannot carry over to
            // another.
            Messenger messenger = new Messenger();
            AgentMessageConsumer.getInstance().consumeMessage( messenger, message );

            return messenger.getCommandCreator();
        }
        }
    }

    static MessageCommandCreator<CallTask> agentDisconnectedTaskCreator()
    {
        return new MessageCommandCreator<CallTask>()
        {
            @Override
            public QueuedCommand create( CallTask callTask )
            {
                return callTask.new AgentDisconnectedCmd();
            }
        };
    }

// 'private' methods
// ////////////////////////////////////////////////////////////

    private AgentData getAgentData()
    {
        return getConnection().getAgentData();
    }


    private QueuedCommand createTaskCompletionCmd( FinalizationCmd cmd,
            TaskManager.TaskCompletionCondition... skipTaskCompletionConditions )
    {

        // Wraps the finalization command in TaskManager's completion check; the varargs list
        // completion conditions to skip and are empty for most callers.
        return getTaskManager().new CheckTaskCompletionCmd( cmd, skipTaskCompletionConditions );
    }

    private void addTaskCompletionCmd( FinalizationCmd cmd,
            TaskManager.TaskCompletionCondition... skipTaskCompletionConditions )
    {
        addCommand( createTaskCompletionCmd( cmd, skipTaskCompletionConditions ) );
    }

    private void addTaskCompletionCmdFirst( FinalizationCmd cmd,
            TaskManager.TaskCompletionCondition... skipTaskCompletionConditions )
    {
        // Head-of-queue variant, used when a follow-up must run before anything already queued.
        addCommandFirst( createTaskCompletionCmd( cmd, skipTaskCompletionConditions ) );
    }

    private void addCallSession( long dispositionId )
    {
        // Talk time is disconnected - connected, or 0 if never connected; wrap-up is ended -
        // disconnected, so ended and disconnected must already be final. Example: 1000, 61000 and
        // 91000 give 60000 talk and 30000 wrap-up; synced times give 0 wrap-up.
        long talkTime = connected == 0 ? 0 : disconnected - connected;
        long wrapUpTime = ended - disconnected;
        // Internal calls record the ANI as the number, others the customer number.
        String number = getTaskInfo().isInternal()
                ? getTaskInfo().getAni() : getTaskInfo().getCustomerNumber();
        int callType = getTaskInfo().getCallType();
        // The preview flag is ORed into the call type bits, so the original call type stays in the
        // value.
        if( getTaskInfo().getPreviewSessionId() != null )
        {
            LOG.trace( "Preview, call type: " + callType );
            // mark the session as a preview call
            callType |= CallConstants.TASK_CATEGORY_PREVIEW;
        }

        final CallSession result = new CallSession(
                number, getTaskInfo().getAni(), getTaskInfo().getDnis(),
                callType, new Date( started ), talkTime, wrapUpTime,
                dispositionId, getTaskInfo().getCampaignId(), getComments(),
                getTaskInfo().getCallSkillId(), getTaskInfo().getCallSessionId(),
                getTaskInfo().getCDRSessionLongId(), getTaskInfo().getRemoteNumber() );

        // Added to local agent data at once; server registration runs on the connection's executor
        // and a RemoteException there is only logged, so the local record stays.
        getAgentData().addCallResult( result );

        getConnection().execute( new Runnable()
        {
            @Override
            public void run()
            {
                try
                {
                    getAgentSession().registerCallSession( result );
                }
                catch( RemoteException e )
                {
                    LOG.info( "failed to register call session", e );
                }
            }
        } );
    }

    private void doDisconnectCall()
    {
        addCommandFirst( new DisconnectCallCmd() );
    }

    /**
     * forcedSync makes callEnded copy the end time over the disconnect time even when the call was
     * no longer disconnectable at init.
     */
    private void endCall( long dispositionId, long dispositionTimeout,
            boolean forcedSyncDisconnectedEndedTimes, RequestListener<?> listener )
    {
        addTaskCompletionCmd( new EndCallCmd( dispositionId, dispositionTimeout,
                        forcedSyncDisconnectedEndedTimes, listener ) );
    }

    private void endInternalCallConditionally()
    {
        // An internal call ends itself once nothing keeps it alive: not connected, no consultant
        // and no established legs. The end goes to the front with the internal-call result, a
        // timeout of -1 and synced times.
        if( getTaskInfo().isInternal()
                && !state.callConnected() && !state.hasConsultant() && conferenceParticipants.isEmpty() )
        {
            addTaskCompletionCmdFirst( new EndCallCmd(
                    CallConstants.CALL_RESULT_INTERNAL_CALL,
                    -1L, true, null ) );
        }
    }

    private void initRecording( RecordingInfo recInfo )
    {
        // Recording becomes allowed as soon as any recording info arrives, and listeners hear that
        // before the recording flag changes.
        this.recordingAllowed = true;
        this.autoRecording = recInfo.isAuto();
        this.notifier().recordingAllowed( this );
        // The recording flag is taken from canBeStopped, so a started or stopped event fires only
        // when that differs from the current flag.
        setRecording( recInfo.canBeStopped() );
    }


    private void setRecording( boolean value )
    {
        if( recording != value )
        {
            recording = value;
            if( value )
            {
                notifier().recordingStarted( this );
            }
            else
            {
                notifier().recordingStopped( this );
            }
        }
    }

    private void initCallTimes( CallInfo callInfo )
    {
        // Each duration variable becomes an absolute start by subtracting it from one shared now:
        // length 5000 and queue time 2000 at now 100000 give started 95000 and queued 98000.
        // Missing variables count as 0; hold is copied as a total, not a start.
        long time = System.currentTimeMillis();

        SystemCAVAccessor accessor = getCAVAccessor( callInfo.getCallAttachedVariables() );

        Long callLength = accessor.getCallLength();
        started = time - ( callLength != null ? callLength : 0 );
        Long callQueueTime = accessor.getCallQueueTime();
        queued = time - ( callQueueTime != null ? callQueueTime : 0 );
        Long callHandleTime = accessor.getCallHandleTime();
        handled = time - ( callHandleTime != null ? callHandleTime : 0 );
        Long callHoldTime = accessor.getCallHoldTime();
        holdDuration = callHoldTime != null ? callHoldTime : 0;
    }

    private void callInitiated( boolean autoAnswering )
    {
        // Stamping accepted here closes the queue-time interval.
        accepted = System.currentTimeMillis();
        notifier().callInitiated( this, autoAnswering );
    }

    private void callFinished( CallState.MainState mainState )
    {
        LOG.entering( "callFinished", mainState );

        // Common tail when the conversation stops: stop recording and the hold timer, keep the
        // first disconnect time, optionally set the main state, then drop quality info if the call
        // no longer qualifies.
        setRecording( false );
        stopHoldTime();

        if( disconnected == 0 )
        {
            disconnected = System.currentTimeMillis();
        }

        // Null leaves the main state as it is; transfer and park pass null because callEnded
        // resets the state right after.
        if( mainState != null )
        {
            state.setMain( mainState );
        }

        checkCallQualityReset();
    }

    private void callEnded( long dispositionId, boolean syncDisconnectedEndedTimes )
    {
        // Participants and state are reset before the timestamps, and ended and disconnected must
        // be final before addCallSession computes durations; taskEnded runs last.
        LOG.entering( "callEnded", dispositionId, syncDisconnectedEndedTimes );

        stopHoldTime();
        clearConferenceParticipants();
        state.reset();
        checkCallQualityReset();
        ended = System.currentTimeMillis();
        // Syncing makes disconnected equal ended, so the recorded wrap-up is 0; without it an
        // earlier disconnect is kept, e.g. 60000 and 90000 keep 30000.
        if( disconnected == 0 || syncDisconnectedEndedTimes )
        {
            disconnected = ended;
        }
        addCallSession( dispositionId );
        taskEnded( dispositionId );
    }

    private void callFinished()
    {
        LOG.entering( "callFinished" );

        // The old state is read before NONE is set, since the switch must know if the call was
        // still being answered.
        CallState.MainState mainStateOriginal = state.getMain();
        state.setMain( CallState.MainState.NONE );

        switch( mainStateOriginal )
        {
        case ANSWERING:
            // the call was still being answered, so stop the ringback tone
            getConnection().getAudioDeviceManager().stopRingbackTone();
            break;
        default:
            break;
        }

        // Unlike callEnded, no CallSession is recorded on this path.
        taskFinished();
    }

    private void callRejectedOrWithdrawn()
    {
        // Listeners hear the reject or withdrawal before the task finishes.
        notifier().callRejectedOrWithdrawn( this );
        callFinished();
    }

    private void callConnected()
    {
        LOG.entering( "callConnected" );

        // Connection and billing start share one timestamp; billing is backdated by any bill time
        // already carried in the call-attached variables.
        long currentTime = System.currentTimeMillis();
        connected = currentTime;

        SystemCAVAccessor accessor = getCAVAccessor( getCallAttachedVariables() );
        Long billTime = accessor.getBillTime();
        billingStarted = currentTime - ( billTime != null ? billTime : 0 );

        notifier().callConnected( this );
    }

    private void callDisconnected( DisconnectReason reason )
    {
        LOG.entering( "callDisconnected", reason );

        // wasDisconnectable is read before callFinished changes the main state, so the
        // disconnected event fires only when the call was disconnectable beforehand.
        disconnectReason = reason;

        boolean wasDisconnectable = state.callDisconnectable();

        if( reason == DisconnectReason.WRAP_UP )
        {
            // The silent reset adds no event of its own; callFinished's setMain to DISCONNECTED
            // notifies if the main state changes.
            state.doResetIncompleteParticipant();
            clearConferenceParticipants();
        }

        callFinished( CallState.MainState.DISCONNECTED );

        if( wasDisconnectable )
        {
            notifier().callDisconnected( this );
        }

        // Runs after WRAP_UP has cleared the conference legs, so after-call work can start right
        // away.
        checkAfterCallWork();
    }

    private void callTransferred( long dispositionId )
    {
        LOG.entering( "callTransferred", dispositionId );

        // The main state is kept until callEnded resets it; listeners hear of the transfer between
        // those steps.
        callFinished( null );
        notifier().callTransferred( this );
        callEnded( dispositionId, true );
    }

    private void callParked( long dispositionId )
    {
        LOG.entering( "callParked", dispositionId );

        callFinished( null );
        notifier().callParked( this );
        callEnded( dispositionId, true );
    }

    private void callPlacedOnHold()
    {
        // Callers start the hold timer themselves; this sets the state, notifies and clears
        // quality info.
        state.setMain( CallState.MainState.ON_HOLD );
        notifier().callOnHold( this );
        setQualityInfo( null );
    }

    private void stopHoldTime()
    {
        // Hold from 10000 to 25000 adds 15000; the 0 check makes repeated calls harmless.
        if( startHoldTime != 0 )
        {
            holdDuration += System.currentTimeMillis() - startHoldTime;
            startHoldTime = 0;
        }
    }

    private void clearConferenceParticipants()
    {
        // Fires the change event only when something was actually removed.
        if( !conferenceParticipants.isEmpty() )
        {
            conferenceParticipants.clear();
            notifier().conferenceParticipantsChanged( this );
        }
    }

    private void addConferenceParticipant( ConferenceParticipant cp )
    {
        conferenceParticipants.put( cp.getCallData().getCallSessionId(), cp );
        notifier().conferenceParticipantsChanged( this );
    }

    private ConferenceParticipant removeConferenceParticipant( String sessionId )
    {
        // An unknown id returns null with no events; a real removal re-checks after-call work and
        // quality, since the last leg leaving can change both.
        ConferenceParticipant result = conferenceParticipants.remove( sessionId );
        if( result != null )
        {
            notifier().conferenceParticipantsChanged( this );
            checkAfterCallWork();
            checkCallQualityReset();
        }
        return result;
    }

    private void checkAfterCallWork()
    {
        if( isAfterCallWork() )
        {
            // Fires on every call where the condition holds, stamped with the current time.
            notifier().afterCallWorkStarted( this, System.currentTimeMillis() );
        }
    }

    private void checkCallQualityReset()
    {
        // The stored sample is dropped whenever the call stops qualifying for quality tracking.
        if( !isCallQualityEnabled() )
        {
            setQualityInfo( null );
        }
    }

    private boolean isCallQualityEnabled()
    {
        // it's possible to be CallState that call is not disconnectable and there is some
        // conferenceParticipants. They are: IncompleteParticipant and ConsultantParticipant
        return isDisconnectable();
    }

    private void setQualityInfo( RtpQualityInfo qualityInfo )
    {
        // Reference comparison: a new sample object always notifies, while null replaced by null
        // does not.
        if(this.qualityInfo != qualityInfo)
        {
            this.qualityInfo = qualityInfo;
            notifier().callQualityUpdated( this );
        }
    }

    private ErrorCause checkIfCanTransfer()
    {
        // Checks run in this order and the first match wins: test call, not connected, answering
        // machine, established legs, incomplete participant, transfer consultant. Null means the
        // transfer may proceed.
        if( getTaskInfo().isTest() )
        {
            LOG.warn( "Cannot transfer a test call." );
            return ErrorCause.INVALID_ARGUMENT;
        }
        if( !state.callConnected() )
        {
            LOG.warn( "Illegal call state: " + state );
            return ErrorCause.CALLER_DISCONNECTED;
        }
        if( state.isAnswerMachine() )
        {
            LOG.warn( "Illegal call state: " + state );
            return ErrorCause.ANSWER_MACHINE;
        }
        if( conferenceParticipants.size() != 0 )
        {
            LOG.warn( "Cannot transfer a conference call." );
            return ErrorCause.CONFERENCE;
        }
        else if( state.getIncompleteParticipant() != null )
        {
            LOG.warn( "Illegal call state: " + state );
            return ErrorCause.INCOMPLETE_CONFERENCE;
        }
        else if( state.hasTransferConsultant() )
        {
            LOG.warn( "Illegal call state: " + state );
            return ErrorCause.INCOMPLETE_TRANSFER;
        }

        return null;
    }

    /**
     * Same shape as checkIfCanTransfer, except that a non-connected call gives ILLEGAL_STATE,
     * established legs are allowed and a held call is refused.
     */
    private ErrorCause checkIfCanAddConferenceParticipant()
    {
        if( getTaskInfo().isTest() )
        {
            LOG.warn( "Cannot conference a test call" );
            return ErrorCause.INVALID_ARGUMENT;
        }
        else if( !state.callConnected() )
        {
            LOG.warn( "Illegal call state: " + state );
            return ErrorCause.ILLEGAL_STATE;
        }
        else if( state.isAnswerMachine() )
        {
            LOG.warn( "Illegal call state: " + state );
            return ErrorCause.ANSWER_MACHINE;
        }
        else if( state.getIncompleteParticipant() != null )
        {
            LOG.warn( "Illegal call state: " + state );
            return ErrorCause.INCOMPLETE_CONFERENCE;
        }
        else if( state.hasTransferConsultant() )
        {
            LOG.warn( "Illegal call state: " + state );
            return ErrorCause.INCOMPLETE_TRANSFER;
        }
        else if( state.getMain() == CallState.MainState.ON_HOLD )
        {
            LOG.warn( "Illegal call state: " + state );
            return ErrorCause.CALL_ON_HOLD;
        }

        return null;
    }

    private void autoHangupSoftphone()
    {
        // The task manager call is named synchronous; commands use it after their server request.
        getTaskManager().autoHangupSynchronously();
    }

    private static void setLastCallSessionId( String callSessionId )
    {
        lastCallSessionId = callSessionId;
    }

// inner classes
// ////////////////////////////////////////////////////////////

    class MakeCallCmd
            extends InternalAsyncCmd
    {
        /**
         * Fields keep the request so failure can report the same address, campaign and reason.
         */
        private final Address address;
        private final long campaignId;
        private final MakeCallReason makeCallReason;

        public MakeCallCmd( Address address, long campaignId, MakeCallReason makeCallReason )
        {
            super( "makeCall" );

            this.address = address;
            this.campaignId = campaignId;
            this.makeCallReason = makeCallReason;
        }

        @Override
        protected boolean init()
        {
            // Dialing state is set and auto-answer enabled before any server call; failure
            // disables auto-answer again.
            state.setMain( CallState.MainState.DIALING );
            notifier().dialingStarted( CallTask.this, address );
            getConnection().getSoftphoneManager().setAutoAnswerEnabled( true );
            return true;
        }

        @Override
        protected boolean process()
        {
            try
            {
                // Only external addresses are checked against the agent's number format, so a bad
                // number fails as INVALID_ARGUMENT before the server is called.
                if( address.getType() == Address.Type.EXTERNAL )
                {
                    AgentModel.checkNumber( address.getExternal().getNumber(),
                            getConnection().getPersonalInfo().getPhoneNumberFormat() );
                }

                // Each known exception maps to its own ErrorCause and anything else to GENERAL.
                getAgentSession().makeCall( address, campaignId, makeCallReason );
                return true;
            }
            catch( RemoteException e )
            {
                return failed( ErrorCause.REMOTE, e );
            }
            catch( InvalidNumberException e )
            {
                return failed( ErrorCause.INVALID_ARGUMENT, e );
            }
            catch( DNCNumberException e )
            {
                return failed( ErrorCause.DNC_NUMBER, e );
            }
            catch( FinderException e )
            {
                return failed( ErrorCause.FINDER, e );
            }
            catch( CallNotInTimeException e )
            {
                return failed( ErrorCause.SEE_EXCEPTION, e );
            }
            catch( MultipleCRMLookupException e )
            {
                return failed( ErrorCause.SEE_EXCEPTION, e );
            }
            catch( Exception e )
            {
                return failed( ErrorCause.GENERAL, e );
            }
        }

        /**
         * Nothing changes on success; the state stays DIALING until another command moves it.
         */
        @Override
        protected void done()
        {
        }

        @Override
        protected void failure()
        {
            getConnection().getSoftphoneManager().setAutoAnswerEnabled( false );
            notifier().dialingFailed( CallTask.this, address );
            errorNotifier().makeCallError( address, campaignId, makeCallReason, error, details );
            // Ends the task without recording a CallSession.
            callFinished();
        }
    }

    class IncomingCallRingingStartedCmd
            extends TinyQueuedCommand
    {
        private final CallInfo callInfo;

        public IncomingCallRingingStartedCmd( CallInfo callInfo )
        {
            super( LOG, "incomingCallRingingStarted" );

            this.callInfo = callInfo;
            // Times are anchored at construction, as in IncomingCallCmd.
            initCallTimes( callInfo );
        }

        @Override
        protected void work()
        {
            state.setMain( CallState.MainState.RINGING_ON_OUR_SIDE );
            setInfo( callInfo );
            notifier().incomingCallRingingStarted( CallTask.this );
        }
    }

    private class IncomingCallCmd
            extends TinyQueuedCommand
    {
        private final CallInfo callInfo;

        public IncomingCallCmd( CallInfo callInfo )
        {
            super( LOG, "incomingCall" );

            this.callInfo = callInfo;
            initCallTimes( callInfo );
        }

        @Override
        protected void work()
        {
            // A second offer while the state already reports offered is logged and dropped,
            // leaving the current call untouched.
            if( state.offered() )
            {
                LOG.error( "Attempting to take an incoming call while already involved into another call" );
                return;
            }
            // Auto-answer is reset to off first; AnswerCallCmd enables it only while the answer is
            // in progress.
            getConnection().getSoftphoneManager().setAutoAnswerEnabled( false );

            state.setMain( CallState.MainState.ANSWERING );
            setInfo( callInfo );

            QueuedCommand command = autoAnswer()
                                    ? new AutoAnswerCallCmd()
                                    : new AskForAnswerCallCmd();
            // The chosen command goes to the front, ahead of anything queued behind this offer.
            addCommandFirst( command );
        }

        private boolean autoAnswer()
        {
            // Defaults to true. Only when the server does not force auto-answer and the agent may
            // configure it does the call type pick a task manager setting; unlisted types keep
            // true, and a forced call auto-answers regardless of the agent's choice.
            boolean autoAnswer = true;
            // Override agent session config auto-answer
            if( !callInfo.isAutoAnswerForced()
                    && getConnection().getAgentPermissions().canConfigureAutoAnswer() )
            {
                switch( callInfo.getCallType() )
                {
                case CallConstants.CALL_TYPE_OUTBOUND:
                case CallConstants.CALL_TYPE_AGENT:
                case CallConstants.CALL_TYPE_QUEUE_CALLBACK:
                    autoAnswer = getTaskManager().autoAnswerOutbound();
                    break;
                case CallConstants.CALL_TYPE_INBOUND:
                case CallConstants.CALL_TYPE_AUTODIAL:
                    autoAnswer = getTaskManager().autoAnswerInboundAutodial();
                    break;
                case CallConstants.CALL_TYPE_INTERNAL:
                    autoAnswer = getTaskManager().autoAnswerInternal();
                    break;
                }
            }

            LOG.exiting( "autoAnswer", autoAnswer );
            return autoAnswer;
        }
    }

    private class AskForAnswerCallCmd
            extends TinyQueuedCommand
    {
        public AskForAnswerCallCmd()
        {
            super( LOG, "askForAnswerCall" );
        }

        @Override
        protected void work()
        {
            // Rings locally and asks listeners to offer an answer; AnswerCallCmd, RejectCallCmd or
            // a softphone hang-up act on the agent's choice later.
            getConnection().getAudioDeviceManager().playRingbackTone();
            notifier().callAnswering( CallTask.this );
        }
    }

    private class AutoAnswerCallCmd
            extends BaseAnswerCallCmd
    {
        public AutoAnswerCallCmd()
        {
            super( "autoAnswerCall", true );
        }

        @Override
        protected boolean init()
        {
            if( !super.init() )
            {
                return false;
            }

            // Listeners learn of auto-answering only after the base init has announced initiation.
            notifier().callAutoAnswering( CallTask.this );

            return true;
        }
    }

    private class AnswerCallCmd
            extends BaseAnswerCallCmd
    {
        public AnswerCallCmd()
        {
            super( "answerCall", false );
        }

        @Override
        protected boolean init()
        {
            // Refuses unless the call is still answering, e.g. after a withdrawal; this logs but
            // reports no error.
            if( !callState().answering() )
            {
                logFail( "Call is not in answering state. Call state: " + state );
                return false;
            }

            // Stop ringback tone ASAP (before answering call)
            getConnection().getAudioDeviceManager().stopRingbackToneOnPc();
            // Set auto-answering mode while the call is initiating
            getConnection().getSoftphoneManager().setAutoAnswerEnabled( true );

            return super.init();
        }

        @Override
        protected boolean process()
        {
            try
            {
                // The second ringback stop runs synchronously before the task is accepted, and its
                // failure aborts the answer.
                getConnection().getAudioDeviceManager().stopRingbackToneOnVccSynchronously();
            }
            catch( RemoteException e )
            {
                return failed( ErrorCause.REMOTE, e );
            }
            catch( Exception e )
            {
                return failed( ErrorCause.GENERAL, e );
            }

            return super.process();
        }

        @Override
        protected void done()
        {
            super.done();
            finished();
        }

        @Override
        protected void failure()
        {
            super.failure();
            finished();
        }

        /**
         * Auto-answer goes back off after both success and failure.
         */
        private void finished()
        {
            getConnection().getSoftphoneManager().setAutoAnswerEnabled( false );
        }
    }

    private abstract class BaseAnswerCallCmd
            extends InternalAsyncCmd
    {
        /**
         * True only for AutoAnswerCallCmd; passed to callInitiated for listeners.
         */
        private final boolean autoAnswer;

        protected BaseAnswerCallCmd( String taskName, boolean autoAnswer )
        {
            super( taskName );

            this.autoAnswer = autoAnswer;
        }

        @Override
        protected boolean init()
        {
            notifier().callInitiating( CallTask.this );
            return true;
        }

        @Override
        protected boolean process()
        {
            try
            {
                try
                {
                    // The inner catch hangs up the softphone on any error and rethrows, so the
                    // outer catches still map the exception to an ErrorCause.
                    CallInfo callInfo = getCallInfo();
                    // The last argument is true when the call info carries a positive inbound
                    // pause.
                    getAgentSession().taskAccepted(
                            createTaskId( callInfo.getCallSessionId() ),
                            callInfo.getOfferId(), isToPlayTone( callInfo ), (callInfo.getInboundPause() > 0) );
                }
                catch( Exception e )
                {
                    // restore state
                    autoHangupSoftphone();
                    throw e;
                }

                return true;
            }
            catch( RemoteException e )
            {
                return failed( ErrorCause.REMOTE, e );
            }
            catch( CallerDisconnectedException e )
            {
                return failed( ErrorCause.CALLER_DISCONNECTED, e );
            }
            catch( CallExpiredException e )
            {
                return failed( ErrorCause.EXPIRED, e );
            }
            catch( Exception e )
            {
                return failed( ErrorCause.GENERAL, e );
            }
        }

        @Override
        protected void done()
        {
            CallInfo callInfo = getCallInfo();

            // A still-dialing call rings on the other side, a positive inbound pause starts held,
            // otherwise the call is talking; e.g. an inbound pause of 5 gives ON_HOLD.
            state.setMain( callInfo.isDialing()
                        ? CallState.MainState.RINGING_ON_OTHER_SIDE
                        : callInfo.getInboundPause() > 0
                          ? CallState.MainState.ON_HOLD : CallState.MainState.TALKING );
            callInitiated( autoAnswer );

            // Connection and billing times are stamped only when the new state counts as
            // connected.
            if( state.callConnected() )
            {
                callConnected();
            }

            // A call that starts held begins its hold timer here.
            if( state.getMain() == CallState.MainState.ON_HOLD )
            {
                startHoldTime = System.currentTimeMillis();
                notifier().callOnHold( CallTask.this );
            }

            // A callback is marked done only after a successful answer.
            if( callInfo.getCallbackId() != null )
            {
                getConnection().getCallbackManager()
                        .markCallbackDone( callInfo.getCallbackId() );
            }
        }

        @Override
        protected void failure()
        {
            notifier().callInitiatingFailed( CallTask.this );
            callFinished();
        }

        private CallInfo getCallInfo()
        {
            return getTaskInfo().getInfo();
        }
    }

    private class RejectCallCmd extends InternalAsyncCmd
    {
        public RejectCallCmd()
        {
            super( "rejectCall" );
        }

        @Override
        protected boolean init()
        {
            // A wrong state is reported as ILLEGAL_STATE; failure below adds nothing.
            if( !callState().answering() )
            {
                return failed( ErrorCause.ILLEGAL_STATE, null,
                        "Call is not in answering state. Call state: " + state );
            }

            return true;
        }

        @Override
        protected boolean process()
        {
            try
            {
                // CallerDisconnected and CallExpired count as success, so done still closes the
                // task when the caller is already gone.
                getAgentSession().taskRejected(
                        createTaskId( getTaskInfo().getCallSessionId() ), getTaskInfo().getOfferId() );
                return true;
            }
            catch( RemoteException e )
            {
                return failed( ErrorCause.REMOTE, e );
            }
            catch( CallerDisconnectedException e )
            {
                // no problem
                return true;
            }
            catch( CallExpiredException e )
            {
                // no problem
                return true;
            }
            catch( Exception e )
            {
                return failed( ErrorCause.GENERAL, e );
            }
        }

        @Override
        protected void done()
        {
            callRejectedOrWithdrawn();
        }

        @Override
        protected void failure()
        {
        }
    }

    private class WithdrawCallCmd extends WithdrawTaskCmd<CallTaskInfo, CallTaskListener, CallTaskErrorListener>
    {
        public WithdrawCallCmd( String callSessionId, long offerId )
        {
            // The base command gets the session and offer ids; doWithdraw closes the task the same
            // way as a reject.
            super( CallTask.this, "withdrawCall", callSessionId, offerId );
        }

        @Override
        protected void doWithdraw()
        {
            callRejectedOrWithdrawn();
        }
    }

    private class ToggleRecordingCmd extends InternalAsyncCmd
    {
        private final boolean value;

        public ToggleRecordingCmd( boolean value )
        {
            super( "toggleRecording" );

            this.value = value;
        }

        @Override
        protected boolean init()
        {
            // Test calls and non-operable calls fail with an error; asking for the current
            // recording state only logs.
            if( getTaskInfo().isTest() )
            {
                return failed( ErrorCause.INVALID_ARGUMENT, null, "Cannot record a test call." );
            }
            else if( !state.callOperable() )
            {
                return failed( ErrorCause.ILLEGAL_STATE, null,
                        "Call is not operable. Call state: " + state );
            }
            else if( recording == value )
            {
                logFail( "Recording state is already " + recording );
                return false;
            }

            return true;
        }

        @Override
        protected boolean process()
        {
            try
            {
                if( value )
                {
                    getAgentSession().startRecordingCall( getTaskInfo().getCallSessionId() );
                }
                else
                {
                    getAgentSession().stopRecordingCall( getTaskInfo().getCallSessionId() );
                }

                return true;
            }
            catch( RemoteException e )
            {
                return failed( ErrorCause.REMOTE, e );
            }
            catch( Exception e )
            {
                return failed( ErrorCause.GENERAL, e );
            }
        }

        @Override
        protected void done()
        {
            // The local flag changes only after the server accepted, and setRecording notifies.
            setRecording( value );
        }

        @Override
        public void failure()
        {
            errorNotifier().callToggleRecordingFailed( CallTask.this, error, details );
        }
    }

    private class DisconnectCallCmd
            extends InternalAsyncCmd
    {
        public DisconnectCallCmd()
        {
            super( "disconnectCall" );
        }

        @Override
        protected boolean init()
        {
            // Allowed while the state is disconnectable or established legs remain.
            if( !isDisconnectable() )
            {
                logFail( "Call cannot be disconnected. Call state: " + state +
                        ", conference participants count: " + conferenceParticipants.size() );
                return false;
            }

            return true;
        }

        @Override
        protected boolean process()
        {
            try
            {
                // The softphone is hung up whether or not this request threw.
                getAgentSession().callDisconnected( getTaskInfo().getCallSessionId() );
            }
            catch( Exception e )
            {
                failed( ErrorCause.GENERAL, e );
            }

            autoHangupSoftphone();

            return true;
        }

        @Override
        protected void done()
        {
            // WRAP_UP clears the conference legs before an internal call may end itself.
            callDisconnected( DisconnectReason.WRAP_UP );

            endInternalCallConditionally();
        }

        @Override
        protected void failure()
        {
            errorNotifier().callDisconnectFailed( CallTask.this, error, details );
        }
    }

    private class BaseDisconnectedCmd
            extends InternalAsyncCmd
    {
        public BaseDisconnectedCmd( String name )
        {
            super( name );
        }

        @Override
        protected boolean init()
        {
            // Shared by the remote-disconnect commands and the failed-dial cleanup; it refuses
            // while the call is still connected.
            if( state.callConnected() )
            {
                logFail( "Nothing else to do with call state: " + state );
                return false;
            }

            return true;
        }

        @Override
        protected boolean process()
        {
            autoHangupSoftphone();
            return true;
        }

        @Override
        protected void done()
        {
            endInternalCallConditionally();
        }

        @Override
        protected void failure()
        {
        }
    }

    private class CallDisconnectedCmd
            extends BaseDisconnectedCmd
    {
        /**
         * The leg that went away: this call's own session, or an established, consultant or
         * incomplete leg.
         */
        private final String legID;
        /**
         * True when the server already dispositioned the call; done then ends the task directly.
         */
        private final boolean isSystemDispositioned;

        public CallDisconnectedCmd( String legID, boolean isSystemDispositioned )
        {
            super( "callDisconnected" );
            this.legID = legID;
            this.isSystemDispositioned = isSystemDispositioned;
        }

        @Override
        protected boolean init()
        {
            // The call disconnected
            if( legID.equals( getTaskInfo().getCallSessionId() ) )
            {
                if( isSystemDispositioned )
                {
                    return true;
                }

                // Connected with no consultant, the command continues and done records the remote
                // disconnect. With a consultant, the disconnect is recorded here and the command
                // stops, so no softphone hang-up runs.
                if( state.callConnected() )
                {
                    if( !state.hasConsultant() )
                    {
                        return true;
                    }

                    callDisconnected();
                }
            }
            else
            {
                // Someone disconnected from a conference
                ConferenceParticipant conferenceParticipant = removeConferenceParticipant( legID );
                // An established leg leaving only updates the map and notifies; the command then
                // stops without a hang-up.
                if( conferenceParticipant != null )
                {
                    notifier().conferenceParticipantDisconnected( CallTask.this, conferenceParticipant );
                }
                else
                {
                    // Two phase transfer or conference add
                    ConferenceParticipant incompleteParticipant = state.getIncompleteParticipant();
                    // A matching incomplete leg is cleared and reported, and the base check
                    // continues cleanup only if the main call is no longer connected.
                    if( incompleteParticipant != null
                            && incompleteParticipant.getCallData().getCallSessionId().equals( legID ) )
                    {
                        state.resetIncompleteParticipant();
                        notifier().conferenceParticipantDisconnected( CallTask.this, incompleteParticipant );
                        return super.init();
                    }
                }
            }

            logFail( "Nothing else to do with call state: " + state );
            return false;
        }

        @Override
        protected void done()
        {
            // Finishes, reports the call as abandoned and ends the task with a fixed disposition
            // id, syncing disconnect and end times.
            if( isSystemDispositioned )
            {
                callFinished( null );
                notifier().callAbandoned( CallTask.this );
                callEnded( -34L, true );
            }
            else
            {
                // The remote disconnect is recorded only if the state still reads connected; the
                // base done may then end an internal call.
                if( state.callConnected() )
                {
                    callDisconnected();
                }
                super.done();
            }
        }

        private void callDisconnected()
        {
            CallTask.this.callDisconnected( DisconnectReason.REMOTE_DISCONNECT );
        }
    }

    private abstract class BaseEndCallCmd
            extends FinalizationCmd
    {
        private final RequestListener<?> listener;
        /**
         * Captured in doInit before any hang-up, because doProcess and doDone need the state as it
         * was at the start.
         */
        private boolean wasDisconnectable;

        public BaseEndCallCmd( String name, long dispositionId, long timeout, RequestListener<?> listener )
        {
            super( name, dispositionId, timeout );

            this.listener = listener;
        }

        @Override
        protected boolean doInit()
        {
            if( !CallTask.this.callState().hasCall() )
            {
                logFail( "No call established. Call state: " + state );
                return false;
            }

            wasDisconnectable = state.callDisconnectable();

            return true;
        }

        @Override
        protected boolean doProcess()
        {
            if( wasDisconnectable )
            {
                autoHangupSoftphone();
            }

            return true;
        }

        @Override
        protected void doDone()
        {
            // A call already disconnected is not disconnected again; only the listener is told.
            if( wasDisconnectable )
            {
                callDisconnected( DisconnectReason.WRAP_UP );
            }

            notifyDone();
        }

        @Override
        protected void doFailure()
        {
            // Both the request listener and the error listeners hear a failure.
            if( listener != null )
            {
                listener.failed( error, details );
            }

            errorNotifier().callEndFailed( CallTask.this, error, details );
        }

        protected void notifyDone()
        {
            if( listener != null )
            {
                listener.done( null );
            }
        }

        protected boolean wasDisconnectable()
        {
            return wasDisconnectable;
        }
    }

    private class EndCallCmd
            extends BaseEndCallCmd
    {
        private final boolean forcedSyncDisconnectedEndedTimes;

        public EndCallCmd( long dispositionId, long dispositionTimeout,
                boolean forcedSyncDisconnectedEndedTimes, RequestListener<?> listener )
        {
            this( "endCall", dispositionId, dispositionTimeout, forcedSyncDisconnectedEndedTimes, listener );
        }

        protected EndCallCmd( String name, long dispositionId, long dispositionTimeout,
                boolean forcedSyncDisconnectedEndedTimes, RequestListener<?> listener )
        {
            super( name, dispositionId, dispositionTimeout, listener );

            LOG.entering( "EndCallCmd.<init>",
                    dispositionId, dispositionTimeout, forcedSyncDisconnectedEndedTimes );

            this.forcedSyncDisconnectedEndedTimes = forcedSyncDisconnectedEndedTimes;
        }

        @Override
        protected boolean doInit()
        {
            // A disposition already stored by WrapUpPreviewCallCmd replaces the one passed in.
            if (!super.doInit()) return false;
            // if this is not first dispositioning of call during post call wrap up then
            // use disposition id provided during first call dispositioning
            if (wrapUpDispositionId != null && wrapUpDispositionId != getDispositionId())
            {
                LOG.warn("The call will be dispositioned with another disposition Id = " + wrapUpDispositionId
                        + " that was used for wrapping up the call before.");

                setDispositionId(wrapUpDispositionId);
            }

            return true;
        }

        @Override
        protected boolean doProcess()
        {
            super.doProcess();
            // taskDispositioned comes from the superclass and is overridden by
            // EndCallAndPreviewCmd; its result becomes the command result.
            return taskDispositioned();
        }

        @Override
        protected void doDone()
        {
            super.doDone();
            // Times are synced when the call was still disconnectable at init or when forced;
            // otherwise an earlier disconnect is kept as wrap-up.
            callEnded( getDispositionId(), wasDisconnectable() || forcedSyncDisconnectedEndedTimes );
        }
    }

    private class EndCallAndPreviewCmd
            extends EndCallCmd
    {
        public EndCallAndPreviewCmd( long dispositionId, long dispositionTimeout,
                RequestListener<?> listener )
        {
            super( "endCallAndPreview", dispositionId, dispositionTimeout, false, listener );

            LOG.entering( "EndCallAndPreviewCmd.<init>",
                    dispositionId, dispositionTimeout );
        }

        @Override
        protected boolean taskDispositioned()
        {
            try
            {
                // Dispositions the preview task, identified by the preview task mask and preview
                // session id; the flag is set only on success.
                getAgentSession().taskDispositioned( new TaskId( TaskCategory.PREVIEW.getTaskMask(),
                        getTaskInfo().getPreviewSessionId() ), getDispositionId(), getDispositionTimeout() );
                previewDispositioned = true;
                return true;
            }
            catch( RemoteException e )
            {
                return failed( ErrorCause.REMOTE, e );
            }
            catch( RuntimeException e )
            {
                return failed( ErrorCause.GENERAL, e );
            }
        }
    }

    private class WrapUpPreviewCallCmd
            extends BaseEndCallCmd
    {
        public WrapUpPreviewCallCmd( long dispositionId, long timeout, RequestListener<?> listener )
        {
            super( "wrapUpPreviewCall", dispositionId, timeout, listener );

            LOG.entering( "WrapUpPreviewCall.<init>",
                    dispositionId, timeout );
        }

        @Override
        protected boolean doInit()
        {
            if( !super.doInit() )
            {
                return false;
            }

            // A second wrap-up is refused but still reports done to the listener, so a chained
            // step continues.
            if (wrapUpDispositionId != null)
            {
                logFail("Call is already wrapped up with disposition Id = " + wrapUpDispositionId);
                notifyDone();
                return false;
            }

            return true;
        }

        @Override
        protected boolean doProcess()
        {
            try
            {
                // The server hears of the disconnect only if the call was still disconnectable;
                // the preview record is updated in both cases, and super.doProcess then hangs up
                // the softphone.
                if( wasDisconnectable() )
                {
                    getAgentSession().callDisconnected( callSessionId );
                }

                getAgentSession().updateRecordState( getTaskInfo().getPreviewSessionId(),
                        getDispositionId(), getDispositionTimeout() );

                return super.doProcess();
            }
            catch( RemoteException e )
            {
                return failed( ErrorCause.REMOTE, e );
            }
            catch( Exception e )
            {
                return failed( ErrorCause.GENERAL, e );
            }

        }

        @Override
        protected void doDone()
        {
            // Stored before the base done so a later EndCallCmd reuses this disposition; the task
            // stays open in after-call work.
            wrapUpDispositionId = getDispositionId();

            super.doDone();
        }
    }

    private class WrapUpExpiredCallCmd
            extends TinyQueuedCommand
    {
        public WrapUpExpiredCallCmd()
        {
            super( LOG, "wrapUpExpiredCall" );
        }

        @Override
        protected void work()
        {
            // Runs the wrap-up timeout chain, each step added first and started from the previous
            // step's listener: wrap up a related preview, optionally go not ready, then end the
            // call, always with the configured wrap-up disposition.
            if( !callState().hasCall() )
            {
                logFail( "No call established. Call state: " + state );
                return;
            }

            // A preview task linked to this call is wrapped up first; its listener continues the
            // chain.
            final PreviewTask previewTask = getTaskManager().getPreviewTask();
            if( previewTask != null && previewTask.isRelatedToCall( CallTask.this ) )
            {
                addCommandFirst( new WrapUpPreviewCallCmd(
                        getTaskInfo().getCallWrapupData().getDispositionId(), -1,
                        new RequestAdapter<Object>()
                        {
                            @Override
                            public void done( Object value )
                            {
                                doWrapUpExpiredCall( previewTask );
                            }
                        } ) );
            }
            else
            {
                doWrapUpExpiredCall( null );
            }
        }

        private void doWrapUpExpiredCall( PreviewTask previewTask )
        {
            CallInfo.CallWrapupData callWrapupData = getTaskInfo().getCallWrapupData();
            if( !callWrapupData.isSetAgentNotReady() )
            {
                doEndCall( previewTask );
            }
            else
            {
                // The configured reason code is used only when present and reason codes are
                // enabled for the agent; otherwise -1 is passed.
                long notReadyReasonCodeId = (callWrapupData.reasonCodeId() != null
                         && getConnection().getAgentPermissions().getReasonCodesEnabled())
                        ? callWrapupData.reasonCodeId() : -1;
                addCommandFirst( getTaskManager().new ChangeReadyStateCmd( new ReadyState( notReadyReasonCodeId ),
                        new RequestAdapter<Object>()
                        {
                            @Override
                            public void done( Object value )
                            {
                                doEndCall( previewTask );
                            }
                        } ) );
            }
        }

        private void doEndCall( PreviewTask previewTask )
        {
            // The preview relation is checked again when this step runs.
            if( previewTask != null && previewTask.isRelatedToCall( CallTask.this ) )
            {
                addTaskCompletionCmdFirst(
                        new EndCallAndPreviewCmd( getTaskInfo().getCallWrapupData().getDispositionId(), -1,
                        new RequestAdapter<Object>()
                        {
                            @Override
                            public void done( Object value )
                            {
                                notifier().callEndedByACW( CallTask.this );

                                // After the call ends, the preview is finalized as canceled by the
                                // user, queued first.
                                addCommandFirst( previewTask.new FinalizePreviewingCmd(
                                        EndOfPreviewingOption.PREVIEW_CANCELED_BY_USER ) );
                            }
                        } ) );
            }
            else
            {
                addTaskCompletionCmdFirst(
                        new EndCallCmd( getTaskInfo().getCallWrapupData().getDispositionId(), -1, false,
                        new RequestAdapter<Object>()
                        {
                            @Override
                            public void done( Object value )
                            {
                                notifier().callEndedByACW( CallTask.this );
                            }
                        } ) );
            }
        }
    }


    private class HoldCallCmd
            extends InternalAsyncCmd
    {
        public HoldCallCmd()
        {
            super( "holdCall" );
        }

        @Override
        protected boolean init()
        {
            if( getTaskInfo().isTest() )
            {
                return failed( ErrorCause.INVALID_ARGUMENT, null, "Cannot place a test call on hold." );
            }
            // Hold is only possible from TALKING, so a held, dialing or ringing call is refused.
            if( state.getMain() != CallState.MainState.TALKING )
            {
                return failed( ErrorCause.ILLEGAL_STATE, null,
                        "Call is not in talking state. Call state: " + state );
            }

            return true;
        }

        @Override
        protected boolean process()
        {
            try
            {
                getAgentSession().placeCallOnHold( getTaskInfo().getCallSessionId() );
                return true;
            }
            catch( Exception e )
            {
                return failed( ErrorCause.GENERAL, e );
            }
        }

        @Override
        protected void done()
        {
            // The timer starts only after the server accepted the hold.
            startHoldTime = System.currentTimeMillis();
            callPlacedOnHold();
        }

        @Override
        protected void failure()
        {
            errorNotifier().callHoldFailed( CallTask.this, error, details );
        }
    }

    private class UnholdCallCmd
            extends InternalAsyncCmd
    {
        public UnholdCallCmd()
        {
            super( "unholdCall" );
        }

        @Override
        protected boolean init()
        {
            if( state.getMain() == CallState.MainState.ON_HOLD )
            {
                return true;
            }

            LOG.warn( "Call is not on hold. Call state: " + state );
            return failed( ErrorCause.ILLEGAL_STATE, null );
        }

        @Override
        protected boolean process()
        {
            try
            {
                String callSession = getTaskInfo().getCallSessionId();
                getAgentSession().takeCallOffHold( callSession );
                return true;
            }
            catch( CallNotFoundException e )
            {
                // A missing call counts as success, so the model leaves hold even when the server
                // no longer knows the call; the exception is still logged at debug level.
                LOG.debug( "The call to take off hold was not found on VCC core server. Most probably this " +
                        "is because the remote party has already disconnected, but to leave some cues " +
                        "in case of real error we still log this exception",
                        new Exception( "Strack trace for debugging puprposes", e ) );

                return true;
            }
            catch( Exception e )
            {
                return failed( ErrorCause.GENERAL, e );
            }
        }

        @Override
        protected void done()
        {
            // Closes the hold interval into holdDuration before switching to TALKING.
            stopHoldTime();
            state.setMain( CallState.MainState.TALKING );
            notifier().callOffHold( CallTask.this );
        }

        @Override
        protected void failure()
        {
            errorNotifier().callUnholdFailed( CallTask.this, error, details );
        }
    }

    private class ParkCallCmd
            extends FinalizationCmd
    {
        public ParkCallCmd( long dispositionId )
        {
            // Parking carries no disposition timeout, passed as -1.
            super( "parkCall", dispositionId, -1 );
        }

        @Override
        protected boolean doInit()
        {
            if( getTaskInfo().isTest() )
            {
                return failed( ErrorCause.INVALID_ARGUMENT, null, "Cannot park a test call." );
            }
            else if( !state.callOperable() )
            {
                return failed( ErrorCause.ILLEGAL_STATE, null,
                        "Call is not operable. Call state: " + state );
            }

            return true;
        }

        @Override
        protected boolean doProcess()
        {
            try
            {
                getAgentSession().parkCall( callSessionId );

                autoHangupSoftphone();

                return true;
            }
            catch( RemoteException e )
            {
                return failed( ErrorCause.REMOTE, e );
            }
            catch( Exception e )
            {
                return failed( ErrorCause.GENERAL, e );
            }
        }

        @Override
        protected void doDone()
        {
            // The parked call is recorded with the current time before callParked ends the task.
            getAgentData().addParkedCall( new ParkedCall( makeCallDataEx(), new Date() ) );

            callParked( getDispositionId() );
        }

        @Override
        protected void doFailure()
        {
            errorNotifier().parkCallFailed( CallTask.this, error, details );
        }
    }

    private class BeginOnePhaseTransferCmd
            extends FinalizationCmd
    {
        private final Address address;
        private final int timeout;
        private final RequestListener<?> listener;

        public BeginOnePhaseTransferCmd( Address address, int timeout, long dispositionId,
                long dispositionTimeout, RequestListener<?> listener )
        {
            super( "beginOnePhaseTransfer", dispositionId, dispositionTimeout );

            this.address = address;
            this.timeout = timeout;
            this.listener = listener;
        }

        @Override
        protected boolean doInit()
        {
            ErrorCause error = checkIfCanTransfer();
            if( error != null )
            {
                return failed( error, null );
            }

            return true;
        }

        @Override
        protected boolean doProcess()
        {
            try
            {
                // false in the fourth argument selects the one-phase form;
                // BeginTwoPhaseTransferCmd passes true.
                getAgentSession().transfer( createTaskId( getTaskInfo().getCallSessionId() ),
                        address, timeout, false, getDispositionId(), getDispositionTimeout() );
                // The softphone is hung up right after the server accepts the transfer.
                autoHangupSoftphone();

                return true;
            }
            catch( RemoteException e )
            {
                return failed( ErrorCause.REMOTE, e );
            }
            catch( AgentPermissionException e )
            {
                return failed( ErrorCause.PERMISSIONS, e );
            }
            catch( DNCNumberException e )
            {
                return failed( ErrorCause.DNC_NUMBER, e );
            }
            catch( MultipleCRMLookupException e )
            {
                return failed( ErrorCause.SEE_EXCEPTION, e );
            }
            catch( Exception e )
            {
                return failed( ErrorCause.GENERAL, e );
            }
        }

        @Override
        protected void doDone()
        {
            // Listener first, then the transfer counter, then the task ends through
            // callTransferred with synced times.
            listener.done( null );
            getAgentData().modifyTransferCallCount( 1 );

            callTransferred( getDispositionId() );
        }

        @Override
        protected void doFailure()
        {
            listener.failed( error, details );
        }
    }

    private class BeginTwoPhaseTransferCmd
            extends FinalizationCmd
    {
        private final Address address;
        private final int timeout;
        private final RequestListener<?> listener;
        /**
         * Set by failedWithCallOnHold for caller-disconnected and general errors; doFailure then
         * marks the call held in the model.
         */
        private boolean callOnHoldAfterFail = false;

        public BeginTwoPhaseTransferCmd( Address address, int timeout, long disposition,
                long dispositionTimeout, RequestListener<?> listener )
        {
            super( "beginTwoPhaseTransfer", disposition, dispositionTimeout );

            this.address = address;
            this.timeout = timeout;
            this.listener = listener;
        }

        @Override
        protected boolean doInit()
        {
            ErrorCause error = checkIfCanTransfer();
            if( error != null )
            {
                return failed( error, null );
            }

            return true;
        }

        @Override
        protected boolean doProcess()
        {
            try
            {
                getAgentSession().transfer(
                        createTaskId( getTaskInfo().getCallSessionId() ),
                        address, timeout, true, getDispositionId(), getDispositionTimeout() );
                return true;
            }
            catch( RemoteException e )
            {
                return failed( ErrorCause.REMOTE, e );
            }
            catch( AgentPermissionException e )
            {
                return failed( ErrorCause.PERMISSIONS, e );
            }
            catch( DNCNumberException e )
            {
                return failed( ErrorCause.DNC_NUMBER, e );
            }
            catch( MultipleCRMLookupException e )
            {
                return failed( ErrorCause.SEE_EXCEPTION, e );
            }
            catch( CallerDisconnectedException e )
            {
                return failedWithCallOnHold( ErrorCause.CALLER_DISCONNECTED, e );
            }
            catch( Exception e )
            {
                return failedWithCallOnHold( ErrorCause.GENERAL, e );
            }
        }

        @Override
        protected void doDone()
        {
            // The consultant flag makes checkIfCanTransfer and checkIfCanAddConferenceParticipant
            // refuse until completion or cancel.
            state.setHasTransferConsultant( true );

            callPlacedOnHold();

            listener.done( null );

            notifier().warmTransferInitiated( CallTask.this );
        }

        @Override
        protected void doFailure()
        {
            if( callOnHoldAfterFail )
            {
                callPlacedOnHold();
            }

            listener.failed( error, details );
        }

        private boolean failedWithCallOnHold( ErrorCause error, Throwable details )
        {
            callOnHoldAfterFail = true;
            return failed( error, details );
        }
    }

    private class CompleteTwoPhaseTransferCmd
            extends FinalizationCmd
    {
        private final RequestListener<?> listener;

        public CompleteTwoPhaseTransferCmd( long dispositionId, long dispositionTimeout, RequestListener<?> listener )
        {
            super("completeTwoPhaseTransfer", dispositionId, dispositionTimeout);

            this.listener = listener;
        }

        @Override
        protected boolean doInit()
        {
            // Both the caller and the transfer consultant must still be present.
            if( !state.callConnected() )
            {
                return failed( ErrorCause.CALLER_DISCONNECTED, null,
                        "Call is not connected. Call state: " + state );
            }
            else if( !state.hasTransferConsultant() )
            {
                return failed( ErrorCause.CONSULTANT_DISCONNECTED, null,
                        "No transfer consultant. call state: " + state );
            }

            return true;
        }

        @Override
        protected boolean doProcess()
        {
            try
            {
                // A missing transferred call maps to CALLER_DISCONNECTED and a missing consult
                // call to CONSULTANT_DISCONNECTED.
                getAgentSession().transferComplete( callSessionId );

                autoHangupSoftphone();

                return true;
            }
            catch( RemoteException e )
            {
                return failed( ErrorCause.REMOTE, e );
            }
            catch( TransferedCallNotFound e )
            {
                return failed( ErrorCause.CALLER_DISCONNECTED, e );
            }
            catch( ConsultCallNotFound e )
            {
                return failed( ErrorCause.CONSULTANT_DISCONNECTED, e );
            }
            catch( Exception e )
            {
                return failed( ErrorCause.GENERAL, e );
            }

        }

        @Override
        protected void doDone()
        {
            // Here the task ends before the listener is told, the reverse of the one-phase order.
            callTransferred( getDispositionId() );
            listener.done( null );
            getAgentData().modifyTransferCallCount( 1 );
        }

        @Override
        protected void doFailure()
        {
            listener.failed( error, details );
        }
    }

    private class CancelTwoPhaseTransferCmd
            extends InternalAsyncCmd
    {
        public CancelTwoPhaseTransferCmd()
        {
            super( "cancelTwoPhaseTransfer" );
        }

        @Override
        protected boolean init()
        {
            // Without a consultant the command stops with no error reported.
            if( !state.hasTransferConsultant() )
            {
                LOG.warn( "No transfer consultant. Call state: " + state );
                return false;
            }

            return true;
        }

        @Override
        protected boolean process()
        {
            try
            {
                getAgentSession().transferCancel( getTaskInfo().getCallSessionId() );
                // The softphone is hung up only when the main call is no longer connected.
                if( !state.callConnected() )
                {
                    autoHangupSoftphone();
                }

                return true;
            }
            catch( RemoteException e )
            {
                return failed( ErrorCause.REMOTE, e );
            }
            catch( Exception e )
            {
                return failed( ErrorCause.GENERAL, e );
            }
        }

        @Override
        protected void done()
        {
            state.setHasTransferConsultant( false );
            // Clearing the consultant may leave an internal call with no parties, which then ends.
            endInternalCallConditionally();
        }

        @Override
        protected void failure()
        {
            errorNotifier().callCancelTwoPhaseTransferFailed( CallTask.this, error, details );
        }
    }

    private class AddToConferenceCmd
            extends RequestCmd<ConferenceParticipant>
    {
        private final CallDataEx data;

        public AddToConferenceCmd( CallDataEx data, RequestListener<ConferenceParticipant> listener )
        {
            super( "addToConference", listener );

            this.data = data;
        }

        @Override
        protected boolean init()
        {
            ErrorCause error = checkIfCanAddConferenceParticipant();
            if( error != null )
            {
                return failed( error, null );
            }

            return true;
        }

        @Override
        protected ConferenceParticipant doProcess()
        {
            try
            {
                // Joins the given session into this call; on success that session is removed from
                // the parked calls.
                getAgentSession().addCallToConference( getTaskInfo().getCallSessionId(), data.getCallSessionId() );

                return new ConferenceParticipant( data );
            }
            catch( Exception e )
            {
                return processFailed( ErrorCause.GENERAL, e );
            }
        }

        @Override
        protected void doDone()
        {
            getAgentData().removeParkedCall( data.getCallSessionId() );
            addConferenceParticipant( result );
        }
    }

    private class LeaveConferenceCmd
            extends FinalizationCmd
    {
        private final String dispositionCallId;

        public LeaveConferenceCmd( long dispositionId, long dispositionTimeout, String dispositionCallId )
        {
            super( "leaveConference", dispositionId, dispositionTimeout );

            this.dispositionCallId = dispositionCallId;
        }

        @Override
        protected boolean doInit()
        {
            if( !state.callConnected() )
            {
                logFail( "Call is not connected. Call state: " + state );
                return false;
            }
            if( conferenceParticipants.size() != 1 )
            {
                logFail( "This is not a conference call." );
                return false;
            }
            // When dispositionCallId is given, the single remaining participant must be an agent
            // leg with that session id; otherwise this check is skipped.
            if( dispositionCallId != null )
            {
                ConferenceParticipant conferenceParticipant =
                        conferenceParticipants.entrySet().iterator().next().getValue();
                CallDataEx callData = conferenceParticipant.getCallData();
                if( callData.getAddress().getType() != CallLegAddressType.AGENT
                        || !dispositionCallId.equals( callData.getCallSessionId() ) )
                {
                    logFail( "Unexpected participant is found in the conference: " + conferenceParticipant );
                    return false;
                }
            }

            return true;
        }

        @Override
        protected boolean doProcess()
        {
            try
            {
                // Catching Throwable maps even errors to GENERAL.
                getAgentSession().leaveConference(
                        callSessionId, getDispositionId(), getDispositionTimeout(), dispositionCallId );

                autoHangupSoftphone();

                return true;
            }
            catch( Throwable e )
            {
                return failed( ErrorCause.GENERAL, e );
            }
        }

        @Override
        protected void doDone()
        {
            // The agent's part ends with synced times, recording zero wrap-up.
            callEnded( getDispositionId(), true );
        }

        @Override
        protected void doFailure()
        {
            errorNotifier().callLeaveConferenceFailed( CallTask.this, error, details );
        }
    }

    private class ConferenceInCmd
            extends FinalizationCmd
    {
        private final Address address;
        private final boolean warm;
        private final boolean sendCallerInfo;
        private final RequestListener<ConferenceParticipant> listener;
        private ConferenceParticipant conferenceParticipant;

        public ConferenceInCmd( Address address, boolean warm, boolean sendCallerInfo,
                RequestListener<ConferenceParticipant> listener )
        {
            // Passes disposition 0 and timeout -1; conferencing in does not end the task.
            super( "conferenceIn", 0, -1 );

            this.address = address;
            this.warm = warm;
            this.sendCallerInfo = sendCallerInfo;
            this.listener = listener;
        }

        @Override
        protected boolean doInit()
        {
            ErrorCause error = checkIfCanAddConferenceParticipant();
            if( error != null )
            {
                return failed( error, null );
            }

            return true;
        }

        @Override
        protected boolean doProcess()
        {
            try
            {
                // The server returns call info for the new leg, wrapped as a participant with the
                // cache and number format.
                CallInfo callInfo = getAgentSession()
                        .conferenceIn( getTaskInfo().getCallSessionId(), address, warm, sendCallerInfo );
                conferenceParticipant = new ConferenceParticipant( new CallDataExImpl(
                                callInfo, getObjectsCache(), getTaskManager().getNumberFormat() ) );
                return true;
            }
            catch( RemoteException e )
            {
                return failed( ErrorCause.REMOTE, e );
            }
            catch( DNCNumberException e )
            {
                return failed( ErrorCause.DNC_NUMBER, e );
            }
            catch( MultipleCRMLookupException e )
            {
                return failed( ErrorCause.SEE_EXCEPTION, e );
            }
            catch( Exception e )
            {
                return failed( ErrorCause.GENERAL, e );
            }
        }

        @Override
        protected void doDone()
        {
            // A warm add becomes the consultant, joined later by CompleteConferenceCmd; a cold add
            // rings and is promoted by ConferenceCallConnectedCmd.
            if( warm )
            {
                state.setConsultantParticipant( conferenceParticipant );
            }
            else
            {
                state.setRingingParticipant( conferenceParticipant );
            }

            listener.done( conferenceParticipant );
        }

        @Override
        protected void doFailure()
        {
            listener.failed( error, details );
        }
    }

    private class RemoveFromConferenceCmd
            extends InternalListenableCmd
    {
        private final String callSessionId;
        private final boolean park;

        public RemoveFromConferenceCmd( String callSessionId, boolean park, CommandListener listener )
        {
            super( "removeFromConference", listener );
            this.callSessionId = callSessionId;
            this.park = park;
        }

        @Override
        protected boolean init()
        {
            // Accepted ids: an established participant, or, when not parking, this call's own
            // session or the incomplete participant. Anything else fails with INVALID_ARGUMENT.
            if( conferenceParticipants.containsKey( callSessionId ) )
            {
                // an established conference participant
                return true;
            }
            if( !park )
            {
                if( getTaskInfo().getCallSessionId().equals( callSessionId ) )
                {
                    return true;
                }

                ConferenceParticipant incompleteParticipant = state.getIncompleteParticipant();
                if( incompleteParticipant != null &&
                        incompleteParticipant.getCallData().getCallSessionId().equals( callSessionId ) )
                {
                    // 2-phase transfer or making conference
                    return true;
                }
            }

            failed( ErrorCause.INVALID_ARGUMENT, null, "Unknown conference participant: " + callSessionId );
            return false;
        }

        @Override
        protected boolean process()
        {
            try
            {
                getAgentSession().removeCallFromConference( getTaskInfo().getCallSessionId(), callSessionId, park );
                // Hang-up happens only if the main call is no longer connected after the removal.
                if( !state.callConnected() )
                {
                    autoHangupSoftphone();
                }

                return true;
            }
            catch( RemoteException e )
            {
                failed( ErrorCause.REMOTE, e );
                return false;
            }
            catch( Exception e )
            {
                failed( ErrorCause.GENERAL, e );
                return false;
            }
        }

        @Override
        protected void doDone()
        {
            // An established leg is dropped and, when parking, stored as a parked call; the
            // agent's own session is disconnected with REMOVE_FROM_CONFERENCE; otherwise the
            // incomplete leg is cleared and an internal call may end.
            ConferenceParticipant conferenceParticipant = removeConferenceParticipant( callSessionId );
            if( conferenceParticipant != null )
            {
                if( park )
                {
                    getAgentData().addParkedCall(
                            new ParkedCall( conferenceParticipant.getCallData(), new Date() ) );
                }
            }
            else
            {
                if( getTaskInfo().getCallSessionId().equals( callSessionId ) )
                {
                    callDisconnected( DisconnectReason.REMOVE_FROM_CONFERENCE );
                }
                else
                {
                    state.resetIncompleteParticipant();
                    endInternalCallConditionally();
                }
            }
        }
    }

    private class ConsultCallConnectedCmd
            extends TinyQueuedCommand
    {
        private final CallLegAddress address;
        private final String legID;

        public ConsultCallConnectedCmd( String legID, CallLegAddress address )
        {
            super( LOG, "consultCallConnected" );
            this.legID = legID;
            this.address = address;
        }

        @Override
        public void work()
        {
            ConferenceParticipant consultantParticipant = state.getConsultantParticipant();
            // Events for any leg other than the current consultant are ignored silently.
            if( consultantParticipant == null ||
                    !consultantParticipant.getCallData().getCallSessionId().equals( legID ) )
            {
                return;
            }

            // A new participant carrying the connected address replaces the old one.
            consultantParticipant = new ConferenceParticipant( CallDataExImpl
                    .update( consultantParticipant.getCallData(), address, getObjectsCache(),
                             getTaskManager().getNumberFormat() ) );

            state.setConsultantParticipant( consultantParticipant );
            notifier().consultCallConnected( CallTask.this, consultantParticipant );
        }
    }

    private class ConsultCallDisconnectedCmd
            extends BaseDisconnectedCmd
    {
        public ConsultCallDisconnectedCmd()
        {
            super( "consultCallDisconnected" );
        }

        @Override
        protected boolean init()
        {
            // The consultant flag is cleared and listeners told first; the base check then
            // continues cleanup only when the main call is not connected.
            if( !state.hasTransferConsultant() )
            {
                logFail( "No transfer consultant. Call state: " + state );
                return false;
            }

            state.setHasTransferConsultant( false );
            notifier().consultCallDisconnected( CallTask.this );

            return super.init();
        }
    }

    private class ConferenceCallConnectedCmd
            extends TinyQueuedCommand
    {
        private final CallLegAddress address;
        private final String legID;

        public ConferenceCallConnectedCmd( String legID, CallLegAddress address )
        {
            super( LOG, "conferenceCallConnected" );
            this.legID = legID;
            this.address = address;
        }

        @Override
        public void work()
        {
            // Unlike the consult case, an unknown leg is logged as a failure.
            ConferenceParticipant ringingParticipant = state.getRingingParticipant();
            if( ringingParticipant == null ||
                    !ringingParticipant.getCallData().getCallSessionId().equals( legID ) )
            {
                logFail( "Unknown conference participant: " + legID );
                return;
            }

            // Moves the leg from ringing to the established map, which fires a participants event,
            // then reports the connection.
            state.setRingingParticipant( null );
            ConferenceParticipant conferenceParticipant = new ConferenceParticipant(
                    CallDataExImpl.update( ringingParticipant.getCallData(), address,
                                           getObjectsCache(), getTaskManager().getNumberFormat() ) );
            addConferenceParticipant( conferenceParticipant );

            notifier().conferenceCallConnected( CallTask.this, conferenceParticipant );
        }
    }

    private class ExtendCallCmd
            extends InternalAsyncCmd
    {
        public ExtendCallCmd()
        {
            super( "extendCall" );
        }

        @Override
        protected void done() {
        }

        @Override
        protected void failure()
        {
            errorNotifier().callExtendFailed( CallTask.this, error, details );
        }

        @Override
        protected boolean init()
        {
            return true;
        }

        @Override
        protected boolean process()
        {
            try
            {
                getAgentSession().extendCall();
                return true;
            }
            catch( RemoteException e )
            {
                return failed( ErrorCause.REMOTE, e );
            }
            catch( Exception e )
            {
                return failed( ErrorCause.GENERAL, e );
            }
        }
    }

    private class CancelExtendCallCmd
            extends InternalAsyncCmd
    {
        public CancelExtendCallCmd()
        {
            super( "cancelExtendCall" );
        }

        @Override
        protected void done()
        {
        }

        @Override
        protected void failure()
        {
            errorNotifier().callCancelExtendFailed( CallTask.this, error, details );
        }

        @Override
        protected boolean init()
        {
            return true;
        }

        @Override
        protected boolean process()
        {
            try
            {
                // Sends the current remaining time, which is negative once the average session
                // time has passed.
                getAgentSession().cancelExtendCall( getTaskInfo().getCallSessionId(),
                        getTaskInfo().getCampaignId(), getRemainingTime() );
                return true;
            }
            catch( RemoteException e )
            {
                return failed( ErrorCause.REMOTE, e );
            }
            catch( Exception e )
            {
                return failed( ErrorCause.GENERAL, e );
            }
        }
    }

    private class CompleteConferenceCmd
            extends InternalAsyncCmd
    {
        private final RequestListener<?> listener;

        public CompleteConferenceCmd( RequestListener<?> listener )
        {
            super( "completeConference" );

            this.listener = listener;
        }

        @Override
        protected boolean init()
        {
            // Needs a connected caller and a waiting consultant.
            if( !state.callConnected() )
            {
                return failed( ErrorCause.CALLER_DISCONNECTED, null,
                        "Call is not connected. Call state: " + state );
            }
            else if( state.getConsultantParticipant() == null )
            {
                return failed( ErrorCause.CONSULTANT_DISCONNECTED, null,
                        "No consultant participant. Call state: " + state );
            }

            return true;
        }

        @Override
        protected boolean process()
        {
            try
            {
                getAgentSession().completeConference( getTaskInfo().getCallSessionId() );

                return true;
            }
            catch( RemoteException e )
            {
                return failed( ErrorCause.REMOTE, e );
            }
            catch( Exception e )
            {
                return failed( ErrorCause.GENERAL, e );
            }
        }

        @Override
        protected void done()
        {
            // The consultant is read before it is cleared, then added to the established map.
            ConferenceParticipant conferenceParticipant = state.getConsultantParticipant();
            state.setConsultantParticipant( null );
            addConferenceParticipant( conferenceParticipant );

            listener.done( null );
        }

        @Override
        protected void failure()
        {
            listener.failed( error, details );
        }
    }

    private class CallInfoUpdateCmd
            extends TinyQueuedCommand
    {
        private final CallInfo callInfo;

        public CallInfoUpdateCmd( CallInfo callInfo )
        {
            super( LOG, "callInfoUpdate" );

            this.callInfo = callInfo;
        }

        @Override
        public void work()
        {
            // setInfo also refreshes lastCallSessionId.
            setInfo( callInfo );

            notifier().callInfoUpdated( CallTask.this );
        }
    }

    private class IncomingCallRingingCanceledCmd
            extends TinyQueuedCommand
    {
        public IncomingCallRingingCanceledCmd()
        {
            super( LOG, "incomingCallRingingCanceled" );
        }

        @Override
        protected void work()
        {
            // Listeners hear the cancel, then the rejection, then the task finishes.
            notifier().incomingCallRingingCanceled( CallTask.this );
            callRejectedOrWithdrawn();
        }
    }

    private class CallQualityUpdateCmd
            extends TinyQueuedCommand
    {
        private final RtpQualityInfo qualityInfo;

        public CallQualityUpdateCmd( RtpQualityInfo qualityInfo )
        {
            super( LOG, "callQualityUpdate" );

            this.qualityInfo = qualityInfo;
        }

        @Override
        public void work()
        {
            // Samples arriving while quality is not enabled are dropped without clearing the
            // stored one.
            if( isCallQualityEnabled() )
            {
                setQualityInfo( qualityInfo );
            }
        }
    }

    private class AgentDisconnectedCmd
            extends TinyQueuedCommand
    {
        public AgentDisconnectedCmd()
        {
            super( LOG, "agentDisconnected" );
        }

        @Override
        protected void work()
        {
            // In PBX mode the call is ended with disposition 0 and no listener; otherwise it is
            // only disconnected, leaving after-call work.
            if( getTaskManager().pbxMode() )
            {
                addTaskCompletionCmdFirst( new EndCallCmd( 0, -1, false, null ) );
            }
            else
            {
                doDisconnectCall();
            }
        }
    }

    private class MakeCallResultCmd
        extends TinyQueuedCommand
    {
        private final String number;
        private final AppType appType;
        private final DialResult dialResult;

        public MakeCallResultCmd( String number, AppType appType, DialResult dialResult )
        {
            super( LOG, "makeCallResult" );

            this.number = number;
            this.appType = appType;
            this.dialResult = dialResult;
        }

        @Override
        public void work()
        {
            LOG.entering( "makeCallResult:work", number, appType, dialResult, state );

            // Results are acted on only while ringing on the other side; any other state just logs
            // an error.
            switch( state.getMain() )
            {
            case RINGING_ON_OTHER_SIDE:
                if( dialResult.isConnected() )
                {
                    state.setMain( CallState.MainState.TALKING );
                    // A VOICEMAIL application type marks an answering machine, which then blocks
                    // transfer and conference.
                    state.setAnswerMachine( appType == AppType.VOICEMAIL );

                    // For internal calls the dialed number becomes the DNIS.
                    if( getTaskInfo().isInternal() && number != null )
                    {
                        getTaskInfo().setDnis( number );
                    }

                    callConnected();
                }
                else
                {
                    errorNotifier().makeCallFailed( CallTask.this, number,
                            dialResult, ErrorCause.GENERAL, null );
                    // The failed dial is disconnected with FAIL, then a cleanup command placed
                    // first hangs up the softphone and may end an internal call.
                    callDisconnected( DisconnectReason.FAIL );
                    addCommandFirst( new BaseDisconnectedCmd( "makeCallFailed" ) );
                }
                break;

            default:
                LOG.error( "Unexpected call state: " + state.getMain() );
            }
        }
    }

    private class PlayAudioFileCmd
            extends BaseAudioFileCmd
    {
        private final AudioFileId fileId;

        public PlayAudioFileCmd( AudioFileId fileId, RequestListener<?> listener )
        {
            super( "playAudioFile", listener );

            this.fileId = fileId;
        }

        @Override
        protected boolean process()
        {
            try
            {
                String callSessionId = getTaskInfo().getCallSessionId();
                Long id = fileId.getId();
                // SKILL files play as prompts and IVR files as recordings; a type matched by
                // neither case makes no server call yet still succeeds.
                switch( fileId.getType() )
                {
                case SKILL:
                    getAgentSession().playPrompt( callSessionId, id );
                    break;

                case IVR:
                    getAgentSession().playRecording( callSessionId, id );
                    break;
                }
                return true;
            }
            catch( RemoteException e )
            {
                return failed( ErrorCause.REMOTE, e );
            }
            catch( FileNotFoundException e )
            {
                return failed( ErrorCause.FINDER, e );
            }
            catch( Exception e )
            {
                return failed( ErrorCause.GENERAL, e );
            }
        }
    }

    private class PausePlayingCmd
            extends BaseAudioFileCmd
    {
        public PausePlayingCmd( RequestListener<?> listener )
        {
            super( "pausePlaying", listener );
        }

        @Override
        protected boolean process()
        {
            try
            {
                getAgentSession().pausePlaying( getTaskInfo().getCallSessionId() );
                return true;
            }
            catch( RemoteException e )
            {
                return failed( ErrorCause.REMOTE, e );
            }
            catch( Exception e )
            {
                return failed( ErrorCause.GENERAL, e );
            }
        }
    }

    private class StopPlayingCmd
            extends BaseAudioFileCmd
    {
        public StopPlayingCmd( RequestListener<?> listener )
        {
            super( "stopPlaying", listener );
        }

        @Override
        protected boolean process()
        {
            try
            {
                getAgentSession().stopPlaying( getTaskInfo().getCallSessionId() );
                return true;
            }
            catch( RemoteException e )
            {
                return failed( ErrorCause.REMOTE, e );
            }
            catch( Exception e )
            {
                return failed( ErrorCause.GENERAL, e );
            }
        }
    }

    private class AutoRecordingInfoCmd
            extends TinyQueuedCommand
    {
        private final String callSessionId;
        private final RecordingInfo recInfo;

        public AutoRecordingInfoCmd( String callSessionId, RecordingInfo recInfo )
        {
            super( LOG, "autoRecordingInfo" );
            this.callSessionId = callSessionId;
            this.recInfo = recInfo;
        }

        @Override
        protected void work()
        {
            // Info for a different session, such as an earlier call, is ignored.
            if( !StrUtils.equals( getTaskInfo().getCallSessionId(), callSessionId ) )
            {
                return;
            }

            initRecording( recInfo );
        }
    }

    private static class Messenger
            extends BaseTaskMessenger<CallTask>
    {
        @Override
        public void makeCallResult( long agentId, final String callID, final String number,
                final AppType appType, final DialResult dialResult )
        {
            // Each callback stores a creator that captures its arguments; getCommandCreator
            // returns the creator set while the message was consumed.
            LOG.entering( "makeCallResult", agentId, callID, number, appType, dialResult );

            setCommandCreator( new MessageCommandCreator<CallTask>()
            {
                @Override
                public QueuedCommand create( CallTask callTask )
                {
                    return callTask.new MakeCallResultCmd( number, appType, dialResult );
                }
            } );
        }

        @Override
        public void callDisconnected( long agentID, final String legID, final boolean isSystemDispositioned )
        {
            // The flag is passed on to CallDisconnectedCmd, where it selects the abandoned path.
            LOG.entering( "callDisconnected", agentID, legID, isSystemDispositioned );
            setCommandCreator( new MessageCommandCreator<CallTask>()
            {
                @Override
                public QueuedCommand create( CallTask callTask )
                {
                    return callTask.new CallDisconnectedCmd( legID, isSystemDispositioned );
                }
            } );
        }

        @Override
        public void consultCallConnected( long agentId, final String legID, final CallLegAddress address )
        {
            LOG.entering( "consultCallConnected", agentId, legID, address );

            setCommandCreator( new MessageCommandCreator<CallTask>()
            {
                @Override
                public QueuedCommand create( CallTask callTask )
                {
                    return callTask.new ConsultCallConnectedCmd( legID, address );
                }
            } );
        }

        @Override
        public void conferenceCallConnected( long agentId, final String legID, final CallLegAddress address )
        {
            LOG.entering( "conferenceCallConnected", agentId, legID, address );

            setCommandCreator( new MessageCommandCreator<CallTask>()
            {
                @Override
                public QueuedCommand create( CallTask callTask )
                {
                    return callTask.new ConferenceCallConnectedCmd( legID, address );
                }
            } );
        }

        @Override
        public void recordingInfo( long agentID, final String callSessionId,
                final RecordingInfo recInfo )
        {
            setCommandCreator( new MessageCommandCreator<CallTask>()
            {
                @Override
                public QueuedCommand create( CallTask callTask )
                {
                    return callTask.new AutoRecordingInfoCmd( callSessionId, recInfo );
                }
            } );
        }
    }



    // call state that notifies the listeners about its changes
    private class CallStateEx extends CallState
    {
        @FieldAppender.Ignore
        private final Logger LOG = new Logger( CallStateEx.class );

        @Override
        void setMain( MainState main )
        {
            LOG.entering( "setMain", main );
            // Setting the same main state again is silent, so repeated setMain calls add no
            // events.
            if( getMain() != main )
            {
                super.setMain( main );
                notifier().callStateChanged( CallTask.this );
            }
        }

        @Override
        void setHasTransferConsultant( boolean hasTransferConsultant )
        {
            LOG.entering( "setHasTransferConsultant", hasTransferConsultant );
            // This and the other setters below notify on every call, even when the value is
            // unchanged.
            super.setHasTransferConsultant( hasTransferConsultant );
            notifier().callStateChanged( CallTask.this );
        }

        @Override
        void setRingingParticipant( ConferenceParticipant ringingParticipant )
        {
            LOG.entering( "setRingingParticipant", ringingParticipant );
            super.setRingingParticipant( ringingParticipant );
            notifier().callStateChanged( CallTask.this );
        }

        @Override
        void setConsultantParticipant( ConferenceParticipant consultantParticipant )
        {
            LOG.entering( "setConsultantParticipant", consultantParticipant );
            super.setConsultantParticipant( consultantParticipant );
            notifier().callStateChanged( CallTask.this );
        }

        @Override
        void resetIncompleteParticipant()
        {
            LOG.entering( "resetIncompleteParticipant" );
            super.resetIncompleteParticipant();
            notifier().callStateChanged( CallTask.this );
        }

        @Override
        void reset()
        {
            LOG.entering( "reset" );
            super.reset();
            notifier().callStateChanged( CallTask.this );
        }

        /**
         * Same reset without an event; callDisconnected uses it so only the following setMain
         * notifies.
         */
        void doResetIncompleteParticipant()
        {
            LOG.entering( "doResetIncompleteParticipant" );
            super.resetIncompleteParticipant();
        }
    }

    private abstract class BaseAudioFileCmd
            extends InternalAsyncCmd
    {
        private final RequestListener<?> listener;

        private BaseAudioFileCmd( String commandName, RequestListener<?> listener )
        {
            super( commandName );

            this.listener = listener;
        }

        @Override
        protected boolean init()
        {
            // All audio commands require TALKING, so a held call cannot play, pause or stop audio.
            if( state.getMain() != CallState.MainState.TALKING )
            {
                return failed( ErrorCause.ILLEGAL_STATE, null,
                        "Call is not in talking state. Call state: " + state );
            }

            return true;
        }

        @Override
        protected void done()
        {
            listener.done( null );
        }

        @Override
        protected void failure()
        {
            listener.failed( error, details );
        }
    }

    @Override
    public String toString()
    {
        // Only the hash code and call state are included.
        FieldAppender fa = new FieldAppender();
        fa.append( "hashCode", hashCode() );
        fa.append( "callState", callState() );
        return "CallTask: " + fa.toString();
    }

}
