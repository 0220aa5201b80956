/*
 * Upload direction of a transfer: each call reads the next chunk of a region from the local file
 * and writes it to the remote at the same offset. A chunk is at most transferBlockSize bytes, 8192
 * unless setTransferSize changes it. The remote's putBlock result is returned as the block size.
 */
package com.syratec.cc.ui.common.mediaFile;

import com.syratec.inf.interfaces.RemoteBlockFile;

import java.io.IOException;
import java.io.RandomAccessFile;

class UploadAction extends TransferAction {

    private int transferBlockSize = 0;

    UploadAction(RemoteBlockFile remote, RandomAccessFile fileStream) {
        super(remote, fileStream);
        transferBlockSize = 8192;
    }
    
    public int performRegionAction(FileRegion region) throws IOException {
        int result = 0;
        // The bytes left in the region bound the chunk, e.g. size 20000 at position 16384 gives
        // min(3616, 8192) = 3616.
        int blockSize = Math.min(region.size - region.position, transferBlockSize);
        byte[] block = new byte[blockSize];
        
		synchronized (fileStream) {
			fileStream.seek(region.offset + region.position);
			// A short read means the local file holds fewer bytes than the region expects, so the
			// call fails instead of sending a partial block.
			if (fileStream.read(block) != blockSize) {
				throw new IOException("program error");
			}
		}
        result = remote.putBlock(region.offset + region.position, block);
        // Position advances only after putBlock returns, so a failing put leaves it unchanged.
        updateRegion(region, block.length);
        
        return result;
    }
    
    public void setTransferSize(int blockSize) {
        this.transferBlockSize = blockSize;
    }
    
}
