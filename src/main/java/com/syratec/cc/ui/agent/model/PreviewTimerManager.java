/*
 * Runs a countdown for a preview task, driven only by task events. The constructor registers an
 * inner listener with the connection's task manager. Its callbacks call startTimer, stopTimer or
 * disableTimer, which change the shared state, timeout and startTime fields and notify
 * PreviewTimerListener subscribers. getTime reads those fields to report the time left.
 */
package com.syratec.cc.ui.agent.model;

import com.syratec.util.BaseListenable;
import com.syratec.util.Logger;

/**
 * Manages preview timer.
 */
public class PreviewTimerManager extends BaseListenable<PreviewTimerListener, Object> {
	private static final Logger LOG = new Logger(PreviewTimerManager.class);

	/**
	 * Starts DISABLED, becomes STARTED on processing or renewal, STOPPED on pause, and DISABLED
	 * again when the task ends.
	 */
	private PreviewTimerState state = PreviewTimerState.DISABLED;
	private long timeout;
	private long startTime;

	public PreviewTimerManager(AgentConnection connection) {
		super(PreviewTimerListener.class, Object.class, LOG.getImpl());
		connection.getTaskManager().addTaskSubscriber(new SimpleTaskSubscriber(new PreviewTaskListenerImpl()));
	}

	public PreviewTimerState getState() {
		return state;
	}

	public long getTime() {
		if (state == PreviewTimerState.STARTED) {
			// Time left is timeout minus elapsed milliseconds, clamped at zero: with timeout 30000
			// and 12000 ms elapsed it returns 18000, and after 31000 ms it returns 0.
			long elapsed = (System.currentTimeMillis() - startTime);
			return Math.max(timeout - elapsed, 0);
		}
		return 0;
	}

	/**
	 * Restarts from the current time even when already STARTED, and notifies on every call.
	 */
	private void startTimer(PreviewTask previewTask, long timeout) {
		this.timeout = timeout;
		state = PreviewTimerState.STARTED;
		startTime = System.currentTimeMillis();
		notifier().started(previewTask, timeout);
	}

	/**
	 * Only a running timer can be stopped, so repeated pause events notify once.
	 */
	private void stopTimer() {
		if (state == PreviewTimerState.STARTED) {
			state = PreviewTimerState.STOPPED;
			notifier().stoppedOrDisabled();
		}
	}

	/**
	 * Works from STARTED or STOPPED; an already DISABLED timer stays silent.
	 */
	private void disableTimer() {
		if (state == PreviewTimerState.STARTED || state == PreviewTimerState.STOPPED) {
			state = PreviewTimerState.DISABLED;
			notifier().stoppedOrDisabled();
		}
	}

	private class PreviewTaskListenerImpl extends PreviewTaskListenerAdapter {
		@Override
		public void previewStateChanged(PreviewTask previewTask) {
			LOG.entering("previewStateChanged", previewTask);
			// Postponed is checked before processing; a state that is neither leaves the timer
			// unchanged.
			if (previewTask.previewState().postponed()) {
				onPreviewPaused();
			} else {
				if (previewTask.previewState().processing()) {
					onPreviewStarted(previewTask);
				}
			}
		}

		@Override
		public void previewDialingStarted(PreviewTask previewTask) {
			LOG.entering("previewDialingStarted", previewTask);
			onPreviewPaused();
		}

		@Override
		public void previewCallInitiated(PreviewTask previewTask) {
			LOG.entering("callInitiated", previewTask);
			onPreviewPaused();
		}

		@Override
		public void previewRenewed(PreviewTask previewTask) {
			LOG.entering("previewRenewed", previewTask);
			onPreviewStarted(previewTask);
		}

		@Override
		public void previewEnded(PreviewTask previewTask) {
			LOG.entering("previewEnded", previewTask);
			onPreviewEnded();
		}

		private void onPreviewStarted(PreviewTask previewTask) {
			long time = previewTask.getTaskInfo().getTimeout();
			// A timeout of -1 leaves the timer as it is, and 0 dials at once instead of counting
			// down.
			if (time == -1) {
				return;
			}

			if (time == 0) {
				previewTask.makeCall();
			} else {
				startTimer(previewTask, time);
			}
		}

		private void onPreviewPaused() {
			stopTimer();
		}

		private void onPreviewEnded() {
			disableTimer();
		}
	}
}
