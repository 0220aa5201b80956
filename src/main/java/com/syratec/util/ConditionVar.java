/*
 * A condition variable that works with a BusyFlag lock rather than a Java monitor. A waiter must
 * own the flag: it releases every hold it has on the flag, waits for a signal, then takes the flag
 * back as many times as before. Signalling also requires owning the flag. The forms without a flag
 * argument use the flag given at construction.
 */
package com.syratec.util;

import com.syratec.constants.client.nt.LogConstants;

import java.text.MessageFormat;

public class ConditionVar extends ObjectPlus {
	private BusyFlag syncFlag = null;

	public ConditionVar() {
		this(new com.syratec.util.BusyFlag());
	}

	public ConditionVar(BusyFlag aSyncFlag) {
		syncFlag = aSyncFlag;
	}

	public void waitOnCondition() throws InterruptedException {
		timedWaitOnCondition(syncFlag, 0);
	}

	public void waitOnCondition(BusyFlag aSyncFlag) throws InterruptedException {
		timedWaitOnCondition(aSyncFlag, 0);
	}

	public void timedWaitOnCondition(long millis) throws InterruptedException {
		timedWaitOnCondition(syncFlag, millis);
	}

	public void timedWaitOnCondition(BusyFlag aSyncFlag, long millis)
	throws InterruptedException {
		int m;
		InterruptedException iEx = null;
		// The flag is freed while this object's monitor is held, and signal and broadcast need
		// that same monitor, so no signal can be sent between the release and the call to
		// waitSignal. Nested ownership is counted: a flag held twice gives m = 2 and is taken
		// twice afterwards.
		synchronized (this) {
			if (aSyncFlag.getFlagOwner() != Thread.currentThread()) {
				throw new IllegalMonitorStateException(LogConstants.LOG_CURRENT_THREAD_NOT);
			}
			m = 0;
			while (aSyncFlag.getFlagOwner() == Thread.currentThread()) {
				m++;
				aSyncFlag.freeFlag();
			}
			try {
				if (millis == 0) {
					waitSignal();
				} else {
					waitSignal(millis);
				}
			} catch (InterruptedException ie) {
				System.err.println(MessageFormat.format(LogConstants.LOG_WHILE_WAITING, ie.getMessage()));
				ie.printStackTrace();
				iEx = ie;
			}
		}
		// The flag is taken back outside the monitor, so a thread blocked on the flag does not
		// hold this object's lock. This also runs after an interrupt, so the caller owns the flag
		// again before the exception is rethrown.
		while (m > 0) {
			m--;
			aSyncFlag.getFlag();
		}
		if (iEx != null) {
			throw iEx;
		}
	}

	public void signal() {
		signal(syncFlag);
	}

	public synchronized void signal(BusyFlag aSyncFlag) {
		if (aSyncFlag.getFlagOwner() != Thread.currentThread()) {
			throw new IllegalMonitorStateException(LogConstants.LOG_CURRENT_THREAD_NOT);
		}
		sendSignal();
	}

	public void broadcast() {
		broadcast(syncFlag);
	}

	public synchronized void broadcast(BusyFlag aSyncFlag) {
		if (aSyncFlag.getFlagOwner() != Thread.currentThread()) {
			throw new IllegalMonitorStateException(LogConstants.LOG_CURRENT_THREAD_NOT);
		}
		sendSignalAll();
	}
}
