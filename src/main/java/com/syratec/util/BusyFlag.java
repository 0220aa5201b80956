package com.syratec.util;

import com.syratec.constants.client.nt.LogConstants;

import java.text.MessageFormat;

/**
 * Marks the something busy and allows to check if something busy.
 * <br>
 * Normally you'll use this class in way:
 * <pre>
 * BusyFlag flag;
 * ..
 * flag.getFlag();
 * ...
 * flag.freeFlag();
 * </pre>
 * 
 */
public class BusyFlag {

    /**
     * Owner thread, or null when free. busyCount is how many times the owner has taken it.
     */
    private Thread busyFlag  = null;
    private int    busyCount = 0;

    /**
     * Gets flag. Waits (sleeps) until the flag become free
     */
    public void getFlag() {
	// Polls every 100 ms instead of waiting for a release. An interrupt is logged and polling
	// continues.
	while (!tryGetFlag()) {
	    try {
		Thread.sleep(100);
	    } catch (Exception e) {
		System.err.println(MessageFormat.format(LogConstants.LOG_ERROR_WHILE_SLEEPING, e.getMessage()));
		e.printStackTrace();
	    }
	}
    }

    /**
     * Tries to get the flag
     * @return true if flag was got or this thread already own this flag
     */
    synchronized public boolean tryGetFlag() {
	if (busyFlag == null) {
	    busyFlag = Thread.currentThread();
	    busyCount = 1;
	    return true;
	} else if (busyFlag == Thread.currentThread()) {
	    ++busyCount;
	    return true;
	}
	return false;
    }

    /**
     * Frees flag
     */
    synchronized public void freeFlag() {
	// A call from a thread that does not own the flag is ignored, and so is a call when the flag
	// is free.
	if (getFlagOwner() == Thread.currentThread()) {
	    --busyCount;
	    if (busyCount == 0) {
		busyFlag = null;
	    }
	}
    }

    /**
     * Returns a thread that holds the flag or <b>null</b> if the flag is free
     * @return owner of the flag
     */
    synchronized public Thread getFlagOwner() {
	return busyFlag;
    }
}
