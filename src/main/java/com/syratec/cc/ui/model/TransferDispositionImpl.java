/*
 * Mutable pair of a disposition id and a timeout, set by the constructor and changeable through
 * setters. Neither value is checked, so zero or negative values are stored as given.
 */
package com.syratec.cc.ui.model;

public class TransferDispositionImpl {

    private long dispositionId;

    /**
     * No unit is applied here; the value is stored and returned exactly as passed.
     */
    private long dispositionTimeout;

    public TransferDispositionImpl(long dispositionId, long dispositionTimeout) {
        this.dispositionId = dispositionId;
        this.dispositionTimeout = dispositionTimeout;
    }

    public void setDispositionId(long id) {
        this.dispositionId = id;
    }

    public long getDispositionId() {
        return dispositionId;
    }

    public void setDispositionTimeout(long timeout) {
        this.dispositionTimeout = timeout;
    }

    public long getDispositionTimeout() {
        return dispositionTimeout;
    }

}
