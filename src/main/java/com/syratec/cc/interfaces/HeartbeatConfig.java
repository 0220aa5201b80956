/*
 * Holds optional heartbeat settings, where null means unset. merge fills unset fields from a
 * lower-priority config that is only built when needed. The getters resolve each value against a
 * local setting and a default, and vccConfigHasHighPriority decides which side wins when both are
 * set.
 */
package com.syratec.cc.interfaces;

import com.syratec.helper.Supplier;

import java.io.Serializable;

public final class HeartbeatConfig implements Serializable {
	
	private static final long DEFAULT_PONG_TIMEOUT_MSEC = 2000;
	private static final long MIN_PONG_TIMEOUT_MSEC = 2000;
	private final Long pongTimeoutMSec;
    private final Boolean waitForPong;
    private final Boolean vccConfigHasHighPriority; 

    public HeartbeatConfig() {
        this.pongTimeoutMSec = null;
        this.waitForPong = null;
        this.vccConfigHasHighPriority = null;
    }
    
    public HeartbeatConfig(Long pongTimeoutMSec, Boolean waitForPong, Boolean vccConfigHasHighPriority) {
        this.pongTimeoutMSec = pongTimeoutMSec;
        this.waitForPong = waitForPong;
        this.vccConfigHasHighPriority = vccConfigHasHighPriority;
	}

    /**
     * Resolves through getConfigValue and then clamps up to the minimum; for example, a configured
     * 500 with no local value gives max(2000, 500) = 2000.
     */
    public long getPongTimeoutMSec(Long localConfigPongTimeoutMSec) {
        return Math.max(MIN_PONG_TIMEOUT_MSEC, getConfigValue(pongTimeoutMSec, localConfigPongTimeoutMSec, DEFAULT_PONG_TIMEOUT_MSEC));
    }
    
    /**
     * Passes no local value, so this returns waitForPong if it is set and true otherwise.
     */
    public boolean getWaitForPong() {
        return getConfigValue(waitForPong, null, Boolean.TRUE);
    }

    public HeartbeatConfig merge(Supplier<HeartbeatConfig> configSupplier) {
        // When all three fields are set, the supplier is never called.
        if(pongTimeoutMSec != null && waitForPong != null && vccConfigHasHighPriority != null) {
            return this;
        } else {
        	HeartbeatConfig configToMerge = configSupplier.get();
            Long mergedPongTimeoutMSec = merge(pongTimeoutMSec, configToMerge.pongTimeoutMSec);
            Boolean mergedWaitForPong = merge(waitForPong, configToMerge.waitForPong);
            Boolean mergedVccConfigHasHighPriority = merge(vccConfigHasHighPriority, configToMerge.vccConfigHasHighPriority);
            return new HeartbeatConfig(mergedPongTimeoutMSec, mergedWaitForPong, mergedVccConfigHasHighPriority);
        }
    }

	private static <T> T merge(T highPriorityValue, T lowPriorityValue) {
		return highPriorityValue != null ? highPriorityValue : lowPriorityValue;
	}

	@Override
	public String toString() {
		return "HeartbeatConfig [pongTimeoutMSec=" + pongTimeoutMSec + ", waitForPong=" + waitForPong
				+ ", vccConfigHasHighPriority=" + vccConfigHasHighPriority + "]";
	}
	
	/**
	 * Prefers whichever side is non-null. When both are set, the local value wins only if
	 * vccConfigHasHighPriority is exactly FALSE, so a null flag keeps the VCC value.
	 */
	private <T> T getConfigValue(T vccConfigValue, T localConfigValue, T defaultValue) {
	    if(vccConfigValue == null && localConfigValue == null) {
	        return defaultValue;
	    } else if(vccConfigValue == null){
	        return localConfigValue;
        } else if(localConfigValue == null){
        	return vccConfigValue;
        }
	    return Boolean.FALSE.equals(vccConfigHasHighPriority) ? localConfigValue : vccConfigValue; 
    }
	
}
