/*
 * Callbacks a TransferThread uses to obtain regions, report block sizes and errors, and learn when
 * to stop.
 */
package com.syratec.cc.ui.common.mediaFile;

interface TransferController {
    void updateBlockSize(int blockSize);
    FileRegion fetchRegion();
    boolean shouldStop();
    void riseException(Throwable t);
    void threadStopped();
    long getRemain();
}
