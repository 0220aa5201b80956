/*
 * Tracks one slice of a file being transferred: its start offset, byte size, how many bytes are
 * done, and a READY, RUNNING or FINISHED state. takeRegion moves READY to RUNNING, updatePosition
 * adds transferred bytes, and releaseRegion puts a RUNNING region back to READY. Once position
 * reaches size the region is FINISHED, and release leaves it that way.
 */
package com.syratec.cc.ui.common.mediaFile;

import org.apache.log4j.Logger;

class FileRegion {

	public enum FileRegionTransferState {
		READY, RUNNING, FINISHED
	}

	private FileRegionTransferState state = FileRegionTransferState.READY;

	long offset;
	int size;
	int position = 0;

	private static final Logger LOG = Logger
			.getLogger(FileRegion.class);

	public FileRegion(long offset, int size) {
		super();
		this.offset = offset;
		this.size = size;
	}

	public boolean isReady() {
		return state == FileRegionTransferState.READY;
	}

	public boolean isFinished() {
		return state == FileRegionTransferState.FINISHED;
	}

	public void updatePosition(int size) {
		position += size;
		// Position may pass size; any value at or beyond size finishes the region.
		if (position >= this.size) {
			state = FileRegionTransferState.FINISHED;
		}
		if (LOG.isDebugEnabled()) {
			LOG.debug("updatePosition(): " + this.toString());
		}
	}

	public void takeRegion() throws Exception {
		if (state != FileRegionTransferState.READY) {
			throw new Exception("ProgramError : region couldn't be taken");
		}
		state = FileRegionTransferState.RUNNING;
	}

	public void releaseRegion() throws Exception {
		switch (state) {
		case RUNNING:
			state = FileRegionTransferState.READY;
			break;
		case FINISHED:
			// protection against abnormal thread's aborting
			break;
		default:
			throw new Exception("Program error : unexpected state");
		}

		if (LOG.isDebugEnabled()) {
			LOG.debug("releaseRegion(): " + this.toString());
		}
	}

	@Override
	public String toString() {
		return "off:" + offset + ", sz:" + size + ", pos:" + position
				+ ", state:" + state;
	}

}
