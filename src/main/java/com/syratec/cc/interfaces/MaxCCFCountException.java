package com.syratec.cc.interfaces;

/**
 * Checked exception that carries the maximum CCF count alongside its message.
 */
public class MaxCCFCountException extends Exception {

    private final int maxCCFs;

    public MaxCCFCountException(String msg, int maxCCFs) {
        super(msg);
        this.maxCCFs = maxCCFs;
    }

    public int getMaxCCFs() {
        return maxCCFs;
    }
}
