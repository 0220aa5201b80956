/*
 * Base for one direction of a transfer between a RemoteBlockFile and a local RandomAccessFile.
 * Subclasses move one chunk of a FileRegion per performRegionAction call. updateRegion advances
 * the region's position while holding the region's own lock, serializing it with other code that
 * locks the same region.
 */
package com.syratec.cc.ui.common.mediaFile;

import com.syratec.inf.interfaces.RemoteBlockFile;
import com.syratec.inf.media.interfaces.RemoteFileException;

import java.io.IOException;
import java.io.RandomAccessFile;
import java.rmi.RemoteException;

import org.apache.log4j.Logger;

abstract class TransferAction {
    final RemoteBlockFile remote;
    /**
     * Shared local file; subclasses lock on it around seek plus read so the pair is not
     * interleaved between threads.
     */
    final RandomAccessFile fileStream;

    TransferAction(RemoteBlockFile remote, RandomAccessFile fileStream) {
        this.remote = remote;
        this.fileStream = fileStream;
    }
    
    protected static final Logger log = Logger.getLogger(TransferAction.class);
    
    protected static void updateRegion(FileRegion region, int size) {
        if (log.isDebugEnabled()) {
            log.debug("updateRegion: " + region + ", size += " + size);
        }
        
        synchronized (region) {
            region.updatePosition(size);
        }
    }
    
    /**
     * Moves the next chunk of region and returns a block size that TransferThread passes to
     * TransferController.updateBlockSize.
     */
    public abstract int performRegionAction(FileRegion region) throws RemoteFileException, RemoteException, IOException;
}
