package com.syratec.cc.ui.common.mediaFile;

import com.syratec.inf.interfaces.RemoteBlockFile;

import java.io.IOException;
import java.io.RandomAccessFile;

/**
 * Download action
 */
class DownloadAction extends TransferAction {
	DownloadAction(RemoteBlockFile remote, RandomAccessFile fileStream) {
		super(remote, fileStream);
	}

	@Override
	public int performRegionAction(FileRegion region) throws IOException {
		if (log.isDebugEnabled()) {
			log.debug("download " + region);
		}
		// The fetch stays outside the lock so threads can wait on the remote side in parallel.
		final byte[] block = remote.getBlock(region.offset + region.position);
		// the stream is shared between threads, so seek and write
		// must be done as one operation
		synchronized (fileStream) {
			fileStream.seek(region.offset + region.position);
			fileStream.write(block);
		}
		// Progress is capped at the bytes left in the region, while the full block length is
		// returned.
		updateRegion(region, Math.min(block.length, region.size - region.position));
		return block.length;
	}
}
