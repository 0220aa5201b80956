/*
 * Copies a whole file between a local RandomAccessFile and a RemoteBlockFile. A download from a
 * remote that allows only one region is read in one sequential loop on the caller's thread. Every
 * other transfer splits the file into FileRegion slices and runs them on a thread pool of
 * TransferThread workers, each given the current transferAction and controller. transfer() builds
 * the regions, starts workers and waits until the pool shuts down, a failure is recorded or cancel
 * is seen. Fields such as regions, executor, failCause and isCancelled are shared between the
 * calling thread, the workers and whoever calls getProgress or cancel.
 */
package com.syratec.cc.ui.common.mediaFile;

import com.syratec.inf.interfaces.RemoteBlockFile;
import com.syratec.inf.interfaces.UploadFile;
import com.syratec.inf.media.interfaces.RemoteFileException;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.rmi.RemoteException;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.RejectedExecutionHandler;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import javax.ejb.CreateException;

import org.apache.log4j.Logger;

/**
 * @see MediaFileUI
 */
public class MediaFileUIImpl implements MediaFileUI{


    private static final String ANOTHER_OPERATION = "another operation is already executed";

    /**
     * Set only by the sequential download path, and it makes getProgress use offset over size
     * instead of the regions.
     */
    private boolean doNotUseRegions = false;
    /**
     * Set by cancel() from another thread and polled by the sequential loop and by transfer()'s
     * wait loop. It is never reset, so a cancelled object stays cancelled.
     */
    private volatile Boolean isCancelled = false;

    /**
     * size and offset hold the sequential download's total and the bytes written so far; the
     * region path leaves them untouched.
     */
    private long size = 0;
    private long offset = 0;

    private RemoteBlockFile remote = null;
    private final TransmissionSettings settings = new TransmissionSettings();

    private List<FileRegion> regions = null;
    private volatile ThreadPoolExecutor executor = null;
    private TransferAction transferAction = null;

    protected final static Logger log = Logger.getLogger(TransferThread.class);

    /**
     * Holds the first Throwable passed to riseException. While it is non-null, isOk() is false,
     * and transfer() rethrows it from its finally block.
     */
    private Throwable failCause = null;

    private TransferController controller = null;

    /**
     * Holds the file size when a transfer starts and the controller's remaining count when it
     * ends, so getProgress has a value while controller is null.
     */
    private long remainIfControllerIsAbsent = 0L; /* before 1st download & 
					   * after completing download*/

	private UploadFile uploadFile = null;

    /**
     * Creates operation object
     *
     * @param uploadFile provides the upload interface
     */
	public MediaFileUIImpl(UploadFile uploadFile)
    {
    	this.uploadFile = uploadFile;
    }

	/**
     * Creates operation object
     *
     * @param remote represents the remote file
     */
	public MediaFileUIImpl(RemoteBlockFile remote)
    {
    	this.remote = remote;
    }

	/**
	 * Makes up to three attempts. Each gets a fresh remote from uploadFile, installs a new
	 * UploadAction and controller, and runs transfer(). A RemoteException clears transferAction
	 * and failCause so the next attempt passes checkTransferActionNull and isOk(); after the third
	 * one it is rethrown. Each attempt's remote is closed in finally.
	 */
	private void uploadWithRetry(RandomAccessFile iStream) throws RemoteException, RemoteFileException, IllegalStateException, IOException, InterruptedException
	{
		log.debug("uploadWithRetry() entering");

		// on RemoteException a new upload interface is obtained and the upload is retried
		final int MAX_RETRY_CNT = 3;
		RemoteException remoteException = null;

		for (int i=0; i<MAX_RETRY_CNT; ++i)
		{
			// Cleared first, so a failing getUploadInterface leaves the previous attempt's already
			// closed remote out of the finally block.
			remote = null;
			remoteException = null;
			try
			{
				remote = uploadFile.getUploadInterface();

				synchronized (this)
				{
					checkTransferActionNull();
					transferAction = new UploadAction(remote, iStream);
					controller = new UploadController();
				}

				transfer();
			} catch (RemoteException re)
			{
				log.debug("uploadWithRetry() i = " + i + ", RemoteException ", re); 
				remoteException = re;
				synchronized (this)
				{
					transferAction = null;
					failCause = null;
				}
				continue;
			}
			catch (CreateException ce)
			{
				throw new IllegalStateException(ce);
			}
			finally
			{
				if (remote != null)
				{
					remote.close();
				}
			}
			// Reached only when the attempt threw no RemoteException, so success ends the retries.
			break;
		}
		if ( remoteException != null)
		{
			throw remoteException;
		}
	}
	
    /* (non-Javadoc)
	 * @see com.syratec.cc.ui.common.mediaFile.MediaFileUI#upload(java.io.File)
	 */
    @Override
	public void upload(File file) throws FileNotFoundException, RemoteException, IOException, RemoteFileException, InterruptedException,IllegalStateException
    {
    	// The same length seeds settings.fileSize and the progress fallback; an empty file is
    	// refused before any stream is opened.
    	settings.fileSize = remainIfControllerIsAbsent = file.length();
        if (settings.fileSize == 0)
        {
            throw new IOException("file " + file + " has size 0");
        }
        try (RandomAccessFile iStream = new RandomAccessFile(file, "r"))
        {
        	// With an upload provider the remote is fetched per attempt; otherwise the remote
        	// given to the constructor is used.
        	if (uploadFile != null)
        	{
        		uploadWithRetry(iStream);
        	}
        	else
        	{
	            synchronized (this)
	            {
	                checkTransferActionNull();
	                transferAction = new UploadAction(remote, iStream);
	                controller = new UploadController();
	            }
	            transfer();
        	}
        }
    }

    @Override

	public boolean download(File file) throws FileNotFoundException, RemoteException, IOException, RemoteFileException, InterruptedException,IllegalStateException
    {
    	settings.fileSize = remainIfControllerIsAbsent = remote.getFileSize();

        if (settings.fileSize == 0)
        {
            throw new IOException("file size is 0");
        }

        try
        {
        	// In rw mode the file is created if absent. The stream is closed before the outer
        	// finally runs, so a cancelled download's file is no longer open when it is deleted.
        	try (RandomAccessFile oStream = new RandomAccessFile(file, "rw"))
        	{
	        	// Here each getBlock(offset) returns the next chunk, which is written in order
	        	// until size is reached or cancel is seen. Example: 20000 bytes in 8192-byte
	        	// blocks take calls at offsets 0, 8192 and 16384, and offset ends at 20000.
	        	if (remote.getMaxRegions() == 1)
	        	{
	        		if (log.isDebugEnabled())
	        		{
	            		log.debug("download(file=" + file + ") doNotUseRegions = true");
	        		}
	        		// Set before the loop, so getProgress reads offset over size from the start.
	        		doNotUseRegions = true;

	        		size = settings.fileSize;
		            offset = 0;

		            while ((offset < size) && !isCancelled)
		            {
		            	byte[] block = remote.getBlock(offset);
		            	offset += block.length;
		            	oStream.write(block);
		            }
	        		if (log.isDebugEnabled())
	        		{
	            		log.debug("download( file=" + file + ") doNotUseRegions done "+ offset + "/" + size +" isCancelled = " + isCancelled);
	        		}
	        	}
	        	else
	        	{
		            synchronized (this)
		            {
		                checkTransferActionNull();
		                transferAction = new DownloadAction(remote, oStream);
		                controller = new DownloadController();
		            }
		            transfer();
		            // False means cancel() was seen; the finally block below then deletes the
		            // partial file.
		            return !isCancelled;
	        	}
        	}
        }
        finally
        {
            // Both paths pass here, and the log line reports whether the delete succeeded.
            if (isCancelled)
            {
        		log.debug("download( file = " + file +") cancelled, delete temporary file " + file.delete());
            }
        }
        return !isCancelled;
    }

    @Override
    public String getExtension() throws RemoteException,
            RemoteFileException {
        return remote.getExtension();
    }

    @Override
    public void close() throws RemoteException, RemoteFileException {
        remote.close();
    }

    /**
     * Only raises the flag. The sequential loop and transfer()'s wait loop poll it, and transfer()
     * then shuts the pool down. It always returns true.
     */
    @Override
    public synchronized boolean cancel() {
        isCancelled = true;
        return true;
    }

	/* (non-Javadoc)
	 * @see com.syratec.cc.ui.common.mediaFile.MediaFileUI#getProgress()
	 */
	@Override
	public synchronized double getProgress()
	{

		// The region path gives (fileSize - remain) / fileSize, with remain from the live
		// controller or, if none, from the saved fallback. Example: fileSize 100000 with 25000
		// bytes left gives 0.75. It returns 0 until regions exist.
		if (doNotUseRegions)
		{
			if (size == 0)
			{
				return 0;
			}

			return ((double)offset)/size;
		}

		if (regions == null)
		{
		   return 0;
		}

		if (settings.fileSize == 0)
		{
			return 0;
		}

		return (settings.fileSize - ((controller==null) ? remainIfControllerIsAbsent : controller.getRemain())) / ((double) settings.fileSize);
	}


    /**
     * Class defines behaviour of operation
     * in according with its feature
     *
     */
	abstract class CommonController implements TransferController
	{
	    /**
	     * goingToStop counts workers told by shouldStop to exit, and stopped counts calls to
	     * threadStopped. updateBlockSize subtracts one from the other.
	     */
	    private int goingToStop = 0;
	    private int stopped = 0;

	    protected abstract void doUpdateBlockSize(int blockSize);

	    /**
	     * Returns null, meaning no work, after a failure, before regions or executor exist, or
	     * when more than nThreads workers are active. Otherwise it scans in order, drops FINISHED
	     * regions met on the way, moves the first READY one to the tail so later calls try the
	     * others first, and marks it RUNNING.
	     */
	    @Override
	    public synchronized FileRegion fetchRegion()
	    {
	        if (!isOk() ||
	                regions == null ||
	                regions.isEmpty() ||
	                executor == null ||
	                executor.getActiveCount() > settings.nThreads)
	        {
	            return null;
	        }

	        if (log.isDebugEnabled())
	        {
	            log.debug("fetchRegion - search region");
	        }

	        FileRegion result = null;
	        for(final Iterator<FileRegion> it = regions.iterator(); it.hasNext() ;)
	        {
	            FileRegion region = it.next();
	            if (region.isReady())
	            {
	                result = region;
	                it.remove();
	                // Re-added at the tail; the loop breaks right away, so the iterator is not
	                // used after the list changes.
	                regions.add(region);
	                break;
	            } else 
	            if (region.isFinished())
            	{
            	    // Removed regions no longer count in getRemain, allRegionsDone or transfer()'s
            	    // final region check.
            	    it.remove();
            	}
	        }

	        if (result == null)
	        {
	            if (log.isDebugEnabled())
	            {
	                log.debug("stop - no avaliable regions");
	            }
	            return null;
	        }

	        if (log.isDebugEnabled())
	        {
	            log.debug("fetchRegion - found region");
	        }

	        try
	        {
	            // takeRegion throws if the region is not READY; that is logged and handled as no
	            // region.
	            result.takeRegion();
	        } catch (Exception e)
	        {
	            log.debug("fetchRegion - exception in takeRegion()", e);
	            return null;
	        }
	        return result;
	    }

	    @Override
	    public synchronized void riseException(Throwable th)
	    {
	        // Only the first failure is kept. shutdownNow interrupts running workers, and the
	        // non-null failCause makes transfer()'s wait loop end.
	        if (failCause == null)
	        {
	            failCause = th;
	            log.debug("before shutdownNow");
	            executor.shutdownNow();
	            log.debug("after shutdownNow");
	        }
	    }

	    @Override
	    public synchronized boolean shouldStop()
	    {
	        // if some thread has been stopped,
	        // we should take this information into account
	        final boolean result = !isOk() ||  executor.getActiveCount() - goingToStop > settings.nThreads;
	        // Example: with nThreads 4, six active and one already told to stop, 6 - 1 > 4, so
	        // this worker is told to stop and goingToStop becomes 2.
	        if (result)
	            goingToStop++;
	        return result;
	    }

	    @Override
	    public synchronized void threadStopped()
	    {
	        // Counted so the next updateBlockSize removes that many from goingToStop.
	        stopped++;
	        // The last active worker, or any worker once every region is done, shuts the pool
	        // down, which ends the wait loop in transfer().
	        if (executor != null && (executor.getActiveCount()<=1 || allRegionsDone()) && isOk())
	        {
	            executor.shutdown();
	        }
	    }

	    /**
	     * True only if every region still in the list is FINISHED with position exactly equal to
	     * size, so an overshoot counts as not done; an empty list gives true.
	     */
	    private boolean allRegionsDone()
	    {
	        if (regions == null)
	        {
	            return false;
	        }
	        for (FileRegion region : regions)
	        {
	            if (!(region.isFinished() && region.position == region.size))
	            {
	                return false;
	            }
	        }
	        return true;
	    }

	    @Override
	    public void updateBlockSize(int blockSize)
	    {
	        // The counters are reconciled under the lock, and the subclass hook runs after it is
	        // released.
	        synchronized (this)
	        {
	            // all stopped threads have been considered
	            goingToStop-=stopped;
	            stopped=0;
	        }
	        doUpdateBlockSize(blockSize);
	    }

	    @Override
	    public synchronized long getRemain()
	    {

	        // Sums size minus position over the regions still in the list, reading each one under
	        // its own monitor.
	        if (regions == null || regions.isEmpty())
	        {
	           return 0;
	        }

	        log.debug("getProgress - lookup");
	        long remain = 0;
	        for (FileRegion region : regions)
	        {
	        	synchronized (region)
	        	{
	        		remain += region.size - region.position;
	        	}

	        }

	        if (log.isDebugEnabled())
	        {
	            log.debug("getProgress - remain = " + remain);
	        }
	        return remain;
	    }
	}

	public class UploadController extends CommonController
	{
	    @Override
	    protected void doUpdateBlockSize(int blockSize)
	    {
	        // Acts only on a positive block size that differs from the current one. The new size
	        // is then read from the remote, not taken from the argument; settings are recomputed
	        // and the pool resized with up to 32 new workers. A RemoteException is only logged.
	        if (isOk() && blockSize > 0 && blockSize != settings.blockSize)
	        {
	            try
	            {
	                settings.blockSize = remote.getBlockSize();
	                updateSettings();
	                updateThreads(32);
	                if (log.isDebugEnabled())
	                {
	                    log.debug("threads updated");
	                }
	            } catch (RemoteException e)
	            {
	                log.debug("caught exception during updateBlockSize", e);
	            }
	        }
	    }
	};

    /**
     * Download ignores block size changes, so its pool keeps the thread count set at the start.
     */
    public class DownloadController extends CommonController
    {
        @Override
        protected void doUpdateBlockSize(int blockSize)
        {
            // ignore
        }
    };

    private synchronized void setupTransmissionSettings() throws RemoteException {
        // A region is one thirty-second of the file, rounded down to a multiple of 8192, and never
        // less than 8192. Example: 1000000 bytes gives 31250, rounded to 24576, so 41 regions, the
        // last one 1000000 - 40*24576 = 16960 bytes.
        settings.partFileSize = Math.max(8192, (int) (settings.fileSize / 32));
        settings.partFileSize -= settings.partFileSize%8192;
        settings.blockSize = remote.getBlockSize();

        updateSettings();

        // creation of regions
        int nRegions = (int) Math.ceil(((double) settings.fileSize / settings.partFileSize));
        regions = new LinkedList<FileRegion>();

        long regionOffset = 0;
        for (int i = 0; i < nRegions; ++i)
        {
            regions.add(new FileRegion(regionOffset, (int) Math.min(settings.partFileSize, settings.fileSize - regionOffset)));
            regionOffset += settings.partFileSize;
        }

        if (log.isDebugEnabled())
        {
            log.debug(settings.toString());
        }
    }

    private void updateSettings()
    {
        // transferSize is at most 8192, and nThreads is how many transferSize chunks fit in one
        // block, capped at 32. Example: blockSize 65536 with a larger file gives 8192 and 8
        // threads; a 3000-byte file gives 3000 and 1 thread.
        final int minSize = (int) Math.min(settings.blockSize, settings.fileSize);
        settings.transferSize =  Math.min(8192, minSize);
        settings.nThreads = Math.min(32, (int) Math.ceil(((double) minSize)
                / settings.transferSize));
    }

    private ThreadPoolExecutor getExecutor()
    {
        // A fixed pool of nThreads with a 32-slot queue; a task rejected when the queue is full is
        // only logged and never runs.
        return new ThreadPoolExecutor(settings.nThreads, settings.nThreads, 2,
                TimeUnit.SECONDS, new LinkedBlockingQueue<Runnable>(
                        32),
                new RejectedExecutionHandler()
                {

                    @Override
                    public void rejectedExecution(Runnable r,
                            ThreadPoolExecutor executor)
                    {
                        if (log.isDebugEnabled())
                        {
                            log.debug(" \nreject\n ");
                        }
                    }
                });
    }

    private void updateThreads(int maxThreadsToCreate)
    {
        if (log.isDebugEnabled())
        {
            log.debug("nThreads = " + executor.getActiveCount());
        }

        // ThreadPoolExecutor refuses a core size above its maximum. When shrinking, the core is
        // lowered first; when growing, the maximum is raised first.
        if (executor.getCorePoolSize() > settings.nThreads)
        {
            executor.setCorePoolSize(settings.nThreads);
            executor.setMaximumPoolSize(settings.nThreads);
        } else
        {
            executor.setMaximumPoolSize(settings.nThreads);
            executor.setCorePoolSize(settings.nThreads);
        }

        // Starts enough workers to reach nThreads active, but no more than the caller's limit; a
        // zero or negative result starts none.
        int nThreadToCreate = Math.min(settings.nThreads - executor.getActiveCount(), maxThreadsToCreate);

        while (nThreadToCreate-- > 0)
        {
            if (log.isDebugEnabled())
            {
                log.debug(" . another one thread has been run");
            }

            final Runnable thread = new TransferThread(transferAction, controller);
            executor.execute(thread);
        }
    }

    private void transfer() throws IOException, InterruptedException,
            RemoteException ,RemoteFileException,IllegalStateException {
        try
        {
            // A failure recorded earlier is only cleared before an upload retry, so other later
            // transfers on this object return at once.
            if (!isOk())
            {
                return;
            }

            initTransfer();

            setupTransmissionSettings();

            // The upload action gets the chunk size that setupTransmissionSettings just computed.
            if (transferAction instanceof  UploadAction)
            {
                ((UploadAction)transferAction).setTransferSize(settings.transferSize);
            }

            if (!isOk())
            {
                return;
            }

            // A new pool for each transfer; the finally block nulls it, so fetchRegion and
            // threadStopped see none afterwards.
            executor = getExecutor();

            int maxThreadsToCreate = 0;
            synchronized (this)
            {
                for (FileRegion region : regions)
                {
                    if (region.isFinished() && region.position == region.size)
                    {
                        continue;
                    }
                    // Counts regions not yet complete; this count caps the number of workers
                    // started.
                    maxThreadsToCreate ++;
                }
            }

            if (maxThreadsToCreate > 0)
            {
                updateThreads(maxThreadsToCreate);

                // Polls once per second until the pool is shut down by threadStopped or
                // riseException, a failure is recorded, or cancel is seen.
                while (false == executor.isShutdown() && isOk() && !isCancelled)
                {
                    executor.awaitTermination(1, TimeUnit.SECONDS);
                }
            }

            if (isCancelled)
            {
            	// shutdown stops new tasks from starting but does not interrupt workers already
            	// running.
            	executor.shutdown();
            }

            if (isCancelled || !isOk())
            {
                return;
            }

            final StringBuilder errMsg = new StringBuilder();
            // After a normal finish, every region still in the list must be complete; any other
            // one is listed and the transfer fails with IOException.
            for (FileRegion region : regions)
            {
                if (region.isFinished() && region.position == region.size)
                {
                    continue;
                }
                errMsg.append("wrong region: " + region + "\n");
            }

            if (errMsg.length() != 0)
            {
                throw new IOException("Program error, incorrect regions: "
                        + errMsg.toString());
            }

            if (log.isDebugEnabled())
            {
                log.debug("done ");
            }
        } finally
        {
            synchronized (this)
            {
            	// Saves the final remaining count for getProgress before the controller is
            	// dropped.
            	remainIfControllerIsAbsent = controller.getRemain();
            	controller = null;
                executor = null;

                if (failCause != null)
                {
                    if (log.isDebugEnabled())
                    {
                        log.debug(failCause.toString() + ":"
                                + failCause.getMessage());
                    }
                    // The recorded failure is rethrown as its own type where the signature allows
                    // it. Anything else is wrapped in an InterruptedException that keeps it as
                    // cause. An exception thrown here replaces any exception already leaving the
                    // try block.
                    if (failCause instanceof  IOException)
                    {
                        throw (IOException) failCause;
                    }

                    if (failCause instanceof InterruptedException)
                    {
                        throw (InterruptedException) failCause;
                    }

                    if (failCause instanceof RemoteException)
                    {
                        throw (RemoteException) failCause;
                    }

                    if (failCause instanceof RemoteFileException)
                    {
                        throw (RemoteFileException) failCause;
                    }
                    
                    if (failCause instanceof IllegalStateException)
                    {
                    	throw (IllegalStateException) failCause;
                    }

                    InterruptedException exception = new InterruptedException(
                            "transfer has been interrupted : "
                                    + failCause.getMessage());
                    exception.initCause(failCause);
                    throw exception;
                }
            }
        }
    }

    private void initTransfer() {
    }

    private boolean isOk() {
        return failCause == null;
    }

    /**
     * Throws when a transfer action is already set. transferAction is only reset before an upload
     * retry, so each object otherwise runs one transfer.
     */
    private void checkTransferActionNull() throws IllegalArgumentException {
        if (transferAction == null)
            return;
        throw new IllegalArgumentException(ANOTHER_OPERATION);
    }

	/**
	 * @return the uploadFile
	 */
	public UploadFile getUploadFile()
	{
		return uploadFile;
	}

	/**
	 * @param uploadFile the uploadFile to set
	 */
	public void setUploadFile(UploadFile uploadFile)
	{
		// A non-null provider makes the next upload take the retry path with a fresh remote per
		// attempt.
		this.uploadFile = uploadFile;
	}
}
