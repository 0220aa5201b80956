/*
 * Models one voicemail offered to the agent and moves it through the IDLE, PENDING, PROCESSING and
 * POSTPONED states as queued commands run. Server notifications become incoming, active or
 * withdraw commands. Agent actions (accept, reject, disposition, transfer) are queued as
 * asynchronous commands that call the agent session and then change state. All state writes go
 * through the state manager, which notifies listeners only on a real change. Once the voicemail is
 * accepted, the task subscribes to call and preview events so it can postpone and resume itself.
 * Ending the voicemail removes those subscriptions.
 */
package com.syratec.cc.ui.agent.model;

import com.syratec.cc.interfaces.Address;
import com.syratec.cc.interfaces.CallInfo;
import com.syratec.cc.interfaces.RecordingInfo;
import com.syratec.cc.interfaces.TaskId;
import com.syratec.cc.interfaces.VoicemailValue;
import com.syratec.cc.ui.agent.model.command.ErrorCause;
import com.syratec.cc.ui.agent.model.command.QueuedCommand;
import com.syratec.cc.ui.agent.model.command.RequestListener;
import com.syratec.cc.ui.agent.model.command.TinyQueuedCommand;
import com.syratec.cc.ui.i18n.agent.Messages;
import com.syratec.inf.interfaces.CallExpiredException;
import com.syratec.inf.interfaces.CallerDisconnectedException;
import com.syratec.util.FieldAppender;
import com.syratec.util.Logger;

import java.rmi.RemoteException;
import java.text.MessageFormat;

import javax.jms.JMSException;
import javax.jms.Message;

import org.apache.commons.lang.StringUtils;
import org.apache.log4j.Level;

public class VoicemailTask extends BaseTask<VoicemailTaskInfo, VoicemailTaskListener, Object>
{
	private static final Logger LOG = new Logger(VoicemailTask.class);

	/**
	 * Holds the current state, starting at IDLE; it is written only through setVoicemailState so
	 * that listeners hear of every change.
	 */
	private final VoicemailStateManager stateManager = new VoicemailStateManager();
	/**
	 * Set by accepted() and unsubscribed in voicemailEnded(); stays null until the voicemail is
	 * first accepted.
	 */
	private TaskSubscriber[] taskSubscribers;	

	@Override
	public void visit(AgentTaskVisitor visitor)
	{
		visitor.visit(this);
	}
	
	public VoicemailState voicemailState()
	{
		return stateManager.getState();
	}
	
	public void accept(AcceptMode mode)
	{
		LOG.entering("accept", new Object[] { mode });
		// Only queues the command; whether the accept is allowed is decided later in
		// AcceptCmd.init against the state at run time.
		addCommand(new AcceptCmd(mode));
	}
	
	public void reject()
	{
		addCommand(new RejectCmd());
	}

	public void disposition(long dispositionId, RequestListener<?> listener)
	{
		LOG.entering("disposition", new Object[] { dispositionId });
		// The disposition is applied only if the voicemail is PROCESSING when the command runs
		// (see BaseEndVoicemailCmd.doInit).
		addCommand(new EndVoicemailCmd(dispositionId, listener));
	}
	
	public void transfer(Address address, RequestListener<?> listener)
	{
		LOG.entering("transfer", new Object[] { address });
		addCommand(new TransferCmd(address, listener));
	}
	
	@Override
	protected void connectionLost()
	{
		// Ends without a disposition: the state is reset to IDLE and any call/preview
		// subscriptions are dropped.
		voicemailEnded(null);
	}
	
	@Override
	protected QueuedCommand incomingTaskCmd(CallInfo info)
	{
		LOG.entering("incomingTask", new Object[] { info });
		return new IncomingVoicemailCmd(info);
	}
	
	@Override
	protected QueuedCommand activeTaskCmd(CallInfo info, boolean disconnected, RecordingInfo recInfo)
	{
		// The disconnected flag and recording info are not used for voicemails; only the call info
		// is passed on.
		return new ActiveVoicemailCmd(info);
	}
	
	@Override
	protected void nowNotifyCRMRecordChanged()
	{
		nowNotifier().voicemailCRMRecordChanged(this);
	}
	
	@Override
	protected void notifyLoadedCRMRecordsChanged()
	{
		notifier().voicemailLoadedCRMRecordsChanged(this);
	}
	
	@Override
	protected void notifyTaskEnded()
	{
		notifier().voicemailEnded(this);
	}
	
	@Override
	protected VoicemailTaskInfo createTaskInfo()
	{
		return new VoicemailTaskInfo();
	}

	@Override
	public String toString()
	{
		FieldAppender fa = new FieldAppender();
		fa.append("hashCode", super.hashCode());
		fa.append("voicemailState", voicemailState());
		return "VoicemailTask: " + fa.toString();
	}

	VoicemailTask(TaskManager tm)
	{
		super(tm, LOG, VoicemailTaskListener.class, Object.class);
	}
	
	/**
	 * Turns a notification type into a factory for a command on a given task, returning null for
	 * any type other than 26. For 26, ntfMsg is cast to the call session id and the offer id is
	 * read from the JMS property. Both are captured so WithdrawTaskCmd can later compare them with
	 * the task's current info. A JMSException from reading the property propagates to the caller.
	 */
	@SuppressWarnings("unchecked")
	static MessageCommandCreator<VoicemailTask> getCommandCreator(
	        int type, Message msg, Object ntfMsg) throws JMSException
	{
		switch (type)
		{
			// WITHDRAW_VOICE_MAIL
			case 26:
			{
				LOG.trace("WITHDRAW_VOICE_MAIL");
				final String callSessionId = (String)ntfMsg;
				final long offerId = msg.getLongProperty("offerId");
				return new MessageCommandCreator<VoicemailTask>() {
					@Override
					public QueuedCommand create(VoicemailTask target)
					{
						// The command is an inner class, so it binds to the task handed to
						// create(), not to any task known here.
						return target.new WithdrawVoicemailCmd(callSessionId, offerId);
					}
				};
			}
			default:
				return null;
		}
	}

	private void setVoicemailState(VoicemailState vs)
	{
		stateManager.setState(vs);
	}

	private void delivered()
	{
		notifier().voicemailDelivered(this);
	}

	/**
	 * Handles a newly offered voicemail. Only from IDLE does it store the call info, move to
	 * PENDING and fire voicemailDelivered; in any other state it logs an error and drops the info.
	 */
	private class IncomingVoicemailCmd extends TinyQueuedCommand
	{
		private final CallInfo info;
		public IncomingVoicemailCmd(CallInfo info)
		{
			super(LOG, "incomingVoicemail");
			this.info = info;
		}

		@Override
		protected void work()
		{
			if (!voicemailState().idle())
			{
				LOG.error("Attempting to take a voicemail when already processing one");
			}else
			{
				setInfo(info);
				setVoicemailState(VoicemailState.PENDING);
				delivered();
			}
		}
	}

	/**
	 * Handles a voicemail that is already active. It skips PENDING and treats the voicemail as
	 * auto-accepted, landing in POSTPONED if a call has started and in PROCESSING otherwise.
	 */
	private class ActiveVoicemailCmd extends TinyQueuedCommand
	{
		private final CallInfo info;
		public ActiveVoicemailCmd(CallInfo info)
		{
			super(LOG, "activeVoicemail");
			this.info = info;
		}

		@Override
		protected void work()
		{
			if (!voicemailState().idle())
			{
				LOG.error("Attempting to take a voicemail when already processing VM");
			}else
			{
				setInfo(info);
				boolean isPostponed = getTaskManager().callState().callStarted();
				// The state is set before delivered() fires, so listeners of voicemailDelivered
				// already see POSTPONED or PROCESSING. accepted() then subscribes before any
				// postponed notice is sent.
				setVoicemailState(isPostponed ? VoicemailState.POSTPONED :
					VoicemailState.PROCESSING);
				delivered();
				accepted(AcceptMode.AUTO);
				if(isPostponed)
					postponed();
			}
		}
	}

	static public enum AcceptMode
	{
		MANUAL,
		AUTO;
	}

	/**
	 * Notifies acceptance, then creates fresh subscribers so that call and preview state changes
	 * run callOrPreviewStateChanged. The array keeps the exact instances so voicemailEnded can
	 * remove them.
	 */
	private void accepted(AcceptMode mode)
	{
		notifier().voicemailAccepted(this, mode);
		taskSubscribers = new TaskSubscriber[] {
			new SimpleTaskSubscriber(new CallTaskListenerImpl()),
			new SimpleTaskSubscriber(new PreviewTaskListenerImpl())
		};
		for(TaskSubscriber taskSubscriber : taskSubscribers)
		{
			getTaskManager().addTaskSubscriber(taskSubscriber);
		}
	}

	private void postponed()
	{
		notifier().voicemailPostponed(this);
	}

	private void resumed()
	{
		notifier().voicemailResumed(this);
	}

	/**
	 * Resets to IDLE first, unsubscribes, then passes the disposition id to taskEnded (null when
	 * there is none). The null check covers a voicemail that was never accepted, such as one
	 * rejected or withdrawn while PENDING.
	 */
	private void voicemailEnded(final Long dispositionId)
	{
		setVoicemailState(VoicemailState.IDLE);
		if(taskSubscribers != null)
		{
			for(TaskSubscriber taskSubscriber : taskSubscribers)
				getTaskManager().removeTaskSubscriber(taskSubscriber);
		}
		taskEnded(dispositionId);
	}

	private class AcceptCmd extends InternalAsyncCmd
	{
		private final AcceptMode mode;

		public AcceptCmd(AcceptMode mode)
		{
			super("accept");
			this.mode = mode;
		}

		@Override
		protected boolean init()
		{
			// The accept is declined without calling failed(), so no error cause is recorded,
			// unlike RejectCmd, which reports ILLEGAL_STATE. A started call blocks a manual
			// accept.
			if (!voicemailState().pending() ||
				getTaskManager().callState().callStarted())
				return false;

			return true;
		}

		@Override
		protected boolean process()
		{
			try
			{                
				TaskId taskId = createTaskId(getTaskInfo().getCallSessionId());
				getAgentSession().taskAccepted(taskId, getTaskInfo().getOfferId(), false, false);
				return true;
			} catch (RemoteException e)
			{
				return failed(ErrorCause.REMOTE, e);
			} catch (CallerDisconnectedException e)
			{
				return failed(ErrorCause.CALLER_DISCONNECTED, e);
			} catch (CallExpiredException e)
			{
				return failed(ErrorCause.EXPIRED, e);
			} catch (Exception e)
			{
				return failed(ErrorCause.GENERAL, e);
			}
		}

		@Override
		protected void done()
		{
			// PROCESSING is set only after the server has confirmed the accept; accepted() then
			// fires the notice and subscribes to call/preview events.
			setVoicemailState(VoicemailState.PROCESSING);
			accepted(mode);
		}

		@Override
		protected void failure()
		{
			// Only an expired offer ends the task. Other errors leave it PENDING, so it can still
			// be accepted again or rejected.
			if (error == ErrorCause.EXPIRED)
			{
				LOG.info("VM task is normally ended as result of CallExpiredException exception.");
				voicemailEnded(null);
			}
		}
	}

	private class RejectCmd extends InternalAsyncCmd
	{
		public RejectCmd()
		{
			super("reject");
		}

		@Override
		protected boolean init()
		{
			// Rejecting is legal only from PENDING; otherwise the command fails with ILLEGAL_STATE
			// and the current state in the details.
			if (!voicemailState().pending())
			{
				return failed(ErrorCause.ILLEGAL_STATE, null,
						"Voicemail is not in pending state. Voicemail state: " + voicemailState());
			}
			return true;
		}

		@Override
		protected boolean process()
		{
			try
			{                
				TaskId taskId = createTaskId(getTaskInfo().getCallSessionId());
				getAgentSession().taskRejected(taskId, getTaskInfo().getOfferId());
				return true;
			} catch (RemoteException e)
			{
				return failed(ErrorCause.REMOTE, e);
			} catch (CallerDisconnectedException e)
			{
				// A caller who has hung up still counts as a successful reject, so done() ends the
				// voicemail locally.
				return true;
			} catch (CallExpiredException e)
			{
				// An expired offer likewise counts as success and ends the voicemail.
				return true;
			} catch (Exception e)
			{
				return failed(ErrorCause.GENERAL, e);
			}
		}

		@Override
		protected void done()
		{
			voicemailEnded(null);
		}

		@Override
		protected void failure() {}
	}

	/**
	 * Ends the voicemail once WithdrawTaskCmd.work has matched the session and offer ids to the
	 * current ones.
	 */
	private class WithdrawVoicemailCmd extends WithdrawTaskCmd<VoicemailTaskInfo, VoicemailTaskListener, Object>
	{
		public WithdrawVoicemailCmd(String callSessionId, long offerId)
		{
			super(VoicemailTask.this, "withdrawVoicemail", callSessionId, offerId);
		}

		@Override
		protected void doWithdraw()
		{
			voicemailEnded(null);
		}
	}

	private class CallTaskListenerImpl extends CallTaskListenerAdapter
	{
		@Override
		public void callStateChanged(CallTask task)
		{
			callOrPreviewStateChanged();
		}
	}

	private class PreviewTaskListenerImpl extends PreviewTaskListenerAdapter
	{
		@Override
		public void previewStateChanged(PreviewTask task)
		{
			callOrPreviewStateChanged();
		}

	}

	/**
	 * Re-checks state inside a queued command, not directly in the listener callback, so it is
	 * ordered with the other commands. If a call has started or a preview is processing, a
	 * PROCESSING voicemail becomes POSTPONED; PENDING or already POSTPONED ones are left alone.
	 * Otherwise, if the task manager picks this task as its highest-priority postponed task, it
	 * returns to PROCESSING. Example: the agent is processing, a call starts, and the state goes
	 * to POSTPONED with voicemailPostponed fired; the call ends and this task is chosen, so the
	 * state goes back to PROCESSING with voicemailResumed.
	 */
	private void callOrPreviewStateChanged()
	{		
		addCommand(new TinyQueuedCommand(LOG, "callOrPreviewStateChanged") {
			@Override
			protected void work()
			{
				if (getTaskManager().callState().callStarted() || getTaskManager().previewState().processing())
				{
					if (voicemailState().processing())
					{
						setVoicemailState(VoicemailState.POSTPONED);
						postponed();
					}
				}else if (getTaskManager().getHightPriorityPostponedTask() == VoicemailTask.this)
				{
					setVoicemailState(VoicemailState.PROCESSING);
					resumed();
				}
			}
		});
	}

	private class VoicemailStateManager
	{
		private VoicemailState state = VoicemailState.IDLE;

		public VoicemailState getState()
		{
			return state;
		}

		public void setState(VoicemailState state)
		{
			LOG.entering(Level.TRACE, "setState", new Object[] { state });
			// The equality check suppresses duplicate notices, e.g. when voicemailEnded sets IDLE
			// on a task that is already idle.
			if (this.state != state)
			{
				this.state = state;
				notifier().voicemailStateChanged(VoicemailTask.this);
			}
		}
	}

	/**
	 * Transfers the voicemail to an address using the session and user-group ids from the
	 * voicemail value. On success it ends the voicemail with the fixed disposition id given to the
	 * base class, then tells the listener.
	 */
	private class TransferCmd extends BaseEndVoicemailCmd
	{
		private final Address address;
		private final RequestListener<?> listener;
		
		public TransferCmd(Address address, RequestListener<?> listener)
		{
			super("transfer", -20L);
			this.address = address;
			this.listener = listener;
		}

		@Override
		protected boolean doProcess()
		{
			try
			{                
				// If the task info holds no voicemail value, the resulting NullPointerException is
				// caught below and reported as GENERAL.
				VoicemailValue voicemail = getTaskInfo().getVoicemail();
				getAgentSession().transferSkillVoicemail(
					voicemail.getCallSessionId(), voicemail.getUserGroupId(), address);
				return true;
			} catch (RemoteException e)
			{
				return failed(ErrorCause.REMOTE, e);
			} catch (Exception e)
			{
				return failed(ErrorCause.GENERAL, e);
			}
		}

		@Override
		protected void doDone()
		{
			// The voicemail is ended before the listener is told, so listener code sees the task
			// already IDLE.
			voicemailEnded(getDispositionId());
			listener.done(null);
		}

		@Override
		protected void doFailure()
		{
			// Passes on the error cause and details recorded by failed() in doInit or doProcess.
			listener.failed(error, details);
		}
	}
	
	private class EndVoicemailCmd extends BaseEndVoicemailCmd
	{
		private final RequestListener<?> listener;

		public EndVoicemailCmd(long dispositionId, RequestListener<?> listener)
		{
			super("endVoicemail", dispositionId);
			this.listener = listener;
		}

		@Override
		protected boolean doProcess()
		{
			// The disposition itself is sent by the finalization base; success leads to doDone,
			// failure to doFailure.
			return taskDispositioned();
		}

		@Override
		protected void doDone()
		{
			voicemailEnded(getDispositionId());
			listener.done(null);
		}

		@Override
		protected void doFailure()
		{
			listener.failed(error, details);
		}
	}
	
	/**
	 * Shared precondition for the commands that end a processed voicemail. doInit is final, so the
	 * PROCESSING state check and the comment-length check cannot be bypassed by a subclass.
	 */
	private abstract class BaseEndVoicemailCmd extends FinalizationCmd
	{
		protected BaseEndVoicemailCmd(String name, long dispositionId)
		{
			super(name, dispositionId, -1L);
		}
		
		@Override
		protected final boolean doInit()
		{
			// A PENDING or POSTPONED voicemail cannot be dispositioned or transferred; the command
			// is declined with no error cause recorded.
			if (!voicemailState().processing())
				return false;

			// StringUtils.length gives 0 for null, so missing comments pass. A 250-character
			// comment passes; 251 characters fails with INVALID_DATA_FIELD, a localized message
			// formatted with 250, and details holding the actual length and text.
			int commentsLength = StringUtils.length(getComments());
			if(commentsLength > 250)
			{
				return failed(ErrorCause.INVALID_DATA_FIELD,
						new Exception(MessageFormat.format(Messages.ERR_SKILL_VM_COMMENTS_TOO_LONG,
							250)),
					"Voicemail comments are " + commentsLength + " symbols long: \"" +
						getComments() + "\"");
			}

			return true;
		}
	}
}
