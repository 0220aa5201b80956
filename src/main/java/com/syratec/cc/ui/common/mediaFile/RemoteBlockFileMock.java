/*
 * In-memory RemoteBlockFile backed by a byte array, for the functional tests. getBlock and
 * putBlock copy directly to and from the array at the given offset. Each of them first calls
 * onOperation, which sleeps about 10 ms and may rotate the reported block size. Block sizes sit in
 * a queue, and each rotation moves the head to the tail and adopts the new head, so a mock built
 * with two sizes alternates between them. Equality compares only the byte contents.
 */
package com.syratec.cc.ui.common.mediaFile;

import com.syratec.inf.interfaces.RemoteBlockFile;
import com.syratec.inf.media.interfaces.RemoteFileException;

import java.io.IOException;
import java.rmi.RemoteException;
import java.util.Arrays;
import java.util.LinkedList;

class RemoteBlockFileMock implements RemoteBlockFile {
    
    public RemoteBlockFileMock(byte[] buf, int blockSize) {
        this.buf = buf;
        this.blockSize = blockSize;
        blockSizes.add(blockSize);
    }

    public RemoteBlockFileMock(byte[] buf, int blockSize, int secondBlockSize) {
        this.buf = buf;
        this.blockSize = blockSize;
        blockSizes.add(blockSize);
        blockSizes.add(secondBlockSize);
    }

    public void addBlockSize(int blockSize) {
        blockSizes.add(blockSize);
    }
    
    public void setSwitchingPeriod(int nCalls) {
        period = nCalls;
    }
    
    /**
     * Sleeps 5 ms on each side of the block-size check to slow transfers, and swallows
     * interruptions. The check runs under the object's lock so concurrent callers update counter
     * and blockSize together.
     */
    private void onOperation() {
        try {
            Thread.sleep(5);
        } catch (InterruptedException ie) {}
        
        synchronized (this) {
            // counter++ compares the old value, so with period 10 the rotation happens on the 12th
            // call after a reset; with a single size it never rotates.
            if (counter++ > period && blockSizes.size() > 1) {
                int element = blockSizes.remove();
                blockSizes.add(element);
                if (blockSize != blockSizes.element()) {
                    System.out.println("switching from " + blockSize + " to " + blockSizes.element());
                    blockSize = blockSizes.element();
                }
                counter = 0;
            }
        }
        
        try {
            Thread.sleep(5);
        } catch (InterruptedException ie) {}
    }
    
    public void close() throws RemoteFileException, RemoteException {
        // do nothing
    }
    
    /**
     * Returns up to blockSize bytes from offset, also capped at 8192 and at the bytes left. For
     * example, blockSize 100000 at offset 590000 of 600000 gives min(10000, 8192) = 8192 bytes.
     */
    public byte[] getBlock(long offset) throws RemoteFileException,
            RemoteException {
        onOperation();
        int size = Math.min(blockSize, buf.length - (int)offset);
        size = Math.min(size, 8192);
        byte[] block = new byte[size];
        for (int i = 0; i < size; i++)
            block[i] = buf[(int)offset + i];
        return block;
    }

    public int getBlockSize() throws RemoteException {
        return blockSize;
    }
    
    public int getMaxRegions() throws RemoteException {
        return 0;
    }

    public String getExtension() throws RemoteFileException, RemoteException {
        return ".mp3";
    }

    public long getFileSize() throws RemoteException, IOException {
        return buf.length;
    }

    /**
     * Copies block into the array at offset and returns the current blockSize. The array is never
     * grown, so the block must fit within its length.
     */
    public int putBlock(long offset, byte[] block) throws RemoteFileException,
            RemoteException {
        onOperation();
        for (int i = 0; i < block.length; i++)
            buf[(int)offset + i] = block[i];
        return blockSize;
    }

    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj == null)
            return false;
        if (getClass() != obj.getClass())
            return false;
        final RemoteBlockFileMock other = (RemoteBlockFileMock) obj;
        return Arrays.equals(buf, other.buf);
    }

    private byte[] buf;
    private LinkedList<Integer> blockSizes = new LinkedList<Integer>();
    private int blockSize;
    /**
     * Operations allowed between block-size rotations; see onOperation.
     */
    private int period = 10;
    private int counter = 0;
}
