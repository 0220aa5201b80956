package com.syratec.cc.ui.common.mediaFile;

import com.syratec.cc.interfaces.FieldIsNotDefinedException;
import com.syratec.inf.interfaces.RemoteBlockFile;
import com.syratec.inf.media.interfaces.RemoteFileException;
import com.syratec.util.Logger;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.rmi.RemoteException;
import java.util.Timer;
import java.util.TimerTask;

import javax.ejb.FinderException;

/**
 * The file downloader works as separate thread. For downloading uses {@link MediaFileUI}
 */
public class FileDownloader implements Runnable {

	private static final Logger LOG = new Logger(FileDownloader.class);
	private static final String TMP_FILE_PREFIX = "downloaded_file";

	private final RemoteBlockFileFactory factory;
	private final Listener listener;
	private volatile MediaFileUI mediaFile;
	private volatile boolean cancelled;

	public FileDownloader(RemoteBlockFileFactory factory, Listener listener) {
		this.factory = factory;
		this.listener = listener;
	}

	/**
	 * Cancel current operation. <br>
	 * <b>Make sense only during loading</b>
	 */
	public void cancel() {
		LOG.debug("cancel");
		cancelled = true;
		if (mediaFile != null) {
			mediaFile.cancel();
		}
	}

	@Override
	public void run() {
		LOG.debug("start load file task");
		RemoteBlockFile remoteFile = null;
		try {
			// cancel() may come before this thread starts; checking here avoids contacting the
			// remote side at all.
			if (cancelled) {
				listener.cancelled();
				return;
			}

			// Each downloader runs only once; a second run() fails here.
			if (mediaFile != null) {
				throw new IllegalStateException("operation is already started");
			}

			remoteFile = factory.create();
			mediaFile = new MediaFileUIImpl(remoteFile);

			// A cancel() that arrived while the remote reference was being created saw mediaFile
			// as null and only set the flag; this second check catches it.
			if (cancelled) {
				listener.cancelled();
				return;
			}

			// The temporary file takes the remote file's extension and is removed when the JVM
			// exits.
			final File file = File.createTempFile(TMP_FILE_PREFIX, remoteFile.getExtension());
			file.deleteOnExit();
			LOG.debug("temporary audio file name is: " + file.getPath());

			// Progress is reported every second, starting after one second; the timer is cancelled
			// in finally so it never outlives the download.
			final Timer timer = new Timer("file downloader");
			timer.schedule(new TimerTask() {
				@Override
				public void run() {
					listener.progress(mediaFile.getProgress());
				}
			}, 1000, 1000);

			final boolean downloaded;
			try {
				downloaded = mediaFile.download(file);
			} catch (Exception e) {
				// The partial file is deleted before the exception is rethrown to the cause
				// mapping below; a failed delete is only logged.
				try {
					LOG.debug("going to remove temporary audio file: " + file.getPath());
					file.delete();
				} catch (Exception ex) {
					LOG.error("file deletion", ex);
				}
				throw e;
			} finally {
				timer.cancel();
			}
			// download returns false when cancel() stopped it; it has deleted the partial file.
			if (downloaded) {
				listener.requestDone(file);
			} else {
				listener.cancelled();
			}
		} catch (RemoteException e) {
			LOG.error("load file task", e);
			listener.requestFailed(ErrorCause.REMOTE, e);
		} catch (FinderException e) {
			LOG.error("load file task", e);
			listener.requestFailed(ErrorCause.FINDER, e);
		} catch (FieldIsNotDefinedException e) {
			LOG.warn("load file task", e);
			listener.requestFailed(ErrorCause.NO_FILE, e);
		} catch (FileNotFoundException e) {
			LOG.error("load file task", e);
			listener.requestFailed(ErrorCause.FILE_NOT_FOUND, e);
		} catch (RemoteFileException e) {
			LOG.error("load file task", e);
			listener.requestFailed(ErrorCause.REMOTE, e);
		} catch (IOException e) {
			LOG.error("load file task", e);
			listener.requestFailed(ErrorCause.IO, e);
		} catch (InterruptedException e) {
			LOG.debug("load file task has been cancelled");
			listener.cancelled();
		} catch (Exception e) {
			LOG.error("load file task", e);
			listener.requestFailed(ErrorCause.GENERAL, e);
		} finally {
			// The remote file this run opened is released whatever the outcome.
			if (remoteFile != null) {
				try {
					remoteFile.close();
				} catch (Exception e) {
					LOG.debug("load file task, close", e);
				}
			}
		}
	}

	/**
	 * Reason why file has not been downloaded
	 */
	public enum ErrorCause {
		/**
		 * Unexpected exception
		 */
		GENERAL,
		/**
		 * stream error
		 */
		REMOTE,
		/**
		 * Nothing to download from db
		 */
		NO_FILE,
		/**
		 * File not found
		 */
		FILE_NOT_FOUND,
		/**
		 * Can not find recording
		 */
		FINDER,
		/**
		 * Can not read from stream or can not create temporary file
		 */
		IO
	};

	/**
	 * The listener is called from separate thread (not Action Listener thread)
	 */
	public interface Listener {
		/**
		 * Called when download of the file has finished. Called from downloader thread
		 */
		void requestDone(File file);

		/**
		 * Called when we has trouble to download file. Called from downloader thread
		 */
		void requestFailed(ErrorCause cause, Exception e);

		/**
		 * Called when download has been cancelled or interrupted.
		 */
		void cancelled();

		/**
		 * Called every second with the downloaded part of the file.
		 */
		void progress(double progress);
	}

	/**
	 * Used to get remote reference. Called from separate thread
	 */
	public interface RemoteBlockFileFactory {
		/**
		 * Any exception thrown here reaches the listener through the catch chain in run().
		 */
		RemoteBlockFile create() throws Exception;
	}

}
