/*
 * Mutable holder for transfer parameters (file size, part size, block and transfer sizes, thread
 * count) with a compact toString for logging.
 */
package com.syratec.cc.ui.common.mediaFile;

class TransmissionSettings {
    public long fileSize;
    public int partFileSize;
    public int blockSize;
    public int transferSize;
    public int nThreads;

    @Override
    public String toString() {
        return "FS:" + fileSize + ", pFS:" + partFileSize + ", BS:" + blockSize
                + ", TS:" + transferSize + ", nThr:" + nThreads;
    }
}
