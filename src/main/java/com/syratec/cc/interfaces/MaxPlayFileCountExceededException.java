package com.syratec.cc.interfaces;

/**
 * Reports the exceeded play-file maximum; because there is no message, getMessage returns null.
 */
public class MaxPlayFileCountExceededException extends Exception {

    private final int maxCount;

    public MaxPlayFileCountExceededException(int maxCount) {
        this.maxCount = maxCount;
    }

    public int getMaxCount() {
        return maxCount;
    }
}
