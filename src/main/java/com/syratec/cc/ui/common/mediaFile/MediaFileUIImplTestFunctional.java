/*
 * Functional checks for MediaFileUIImpl, run from main against in-memory RemoteBlockFileMock
 * buffers filled with random bytes and a temporary local file. main runs the steps in a fixed
 * order: a download into the temp file, an upload from it, round trips at two sizes, an upload
 * with alternating block sizes, then the progress and cancel tests. Each transfer gets a fresh
 * MediaFileUIImpl. The progress and cancel tests drive it from a java.util.Timer thread while the
 * transfer runs on the calling thread. Failures surface as exceptions whose message carries the
 * collected log text.
 */
package com.syratec.cc.ui.common.mediaFile;

import com.syratec.inf.interfaces.RemoteBlockFile;

import java.io.File;
import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

public class MediaFileUIImplTestFunctional {
    /**
     * Fills a new array of sz bytes with random content; sz must not be negative.
     */
    static byte[] createWeirdBuf(int sz) {
        byte result[] = new byte[sz];
        Random gen = new Random();
        gen.nextBytes(result);
        return result;
    }
    
    /**
     * Sizes the mock from the file's current length, not its content, with an 8192-byte block
     * size; the int cast assumes the length fits in an int.
     */
    static RemoteBlockFileMock createByFile(File inputFile) {
        return new RemoteBlockFileMock(createWeirdBuf((int)inputFile.length()), 8192);
    }
    
    static RemoteBlockFileMock createByFile(File inputFile, int blockSize) {
        return new RemoteBlockFileMock(createWeirdBuf((int)inputFile.length()), blockSize);
    }
    
    /**
     * Schedules cancel() on a timer thread after 10 * tick ms (50 ms for tick 5) and expects the
     * transfer to end with InterruptedException. A normal return means the transfer finished first
     * and counts as failure, and any other exception is kept as the cause. Download is checked
     * first, then upload on a fresh instance.
     */
    String testCancel(final File file, int tick) throws Exception {
        int blockSize = 1024;
        final MediaFileUIImpl mediaFile1 = new MediaFileUIImpl(createByFile(file, blockSize));
        StringBuilder buf = new StringBuilder();
        Exception ex = null;
        boolean success = true;
        
        Timer timer = new Timer();
        TimerTask cancelTask = new TimerTask() {
            public void run() {
                mediaFile1.cancel();
            }
        };
        timer.schedule(cancelTask, 10 * tick);
        try {
            mediaFile1.download(file);
            buf.append("file has been downloaded before cancel was invoked?\n");
            success = false;
        } catch (InterruptedException ie) {
            // ok
        } catch (Exception e) {
            buf.append("cancel on download failed: unexpected exception\n");
            ex = e;
        } finally {
            // Stops the timer thread whether or not cancel fired, so a late cancel cannot hit the
            // instance after this step.
            timer.cancel();
        }
        
        final MediaFileUIImpl mediaFile2 = new MediaFileUIImpl(createByFile(file, blockSize));
        timer = new Timer();
        cancelTask = new TimerTask() {
            public void run() {
                mediaFile2.cancel();
            }
        };
        timer.schedule(cancelTask, 10 * tick);
        try {
            mediaFile2.upload(file);
            buf.append("file has been uploaded before cancel was invoked?\n");
            success = false;
        } catch (InterruptedException ie) {
            // ok
        } catch (Exception e) {
            buf.append("cancel on upload failed: unexpected exception\n");
            ex = e;
        } finally {
            timer.cancel();
        }
        
        // An unexpected exception takes precedence over a transfer that completed too early, and
        // only the last such exception is kept.
        if (ex != null) {
            throw new Exception(buf.toString(), ex);
        }
        if (!success) {
            throw new Exception(buf.toString());
        }
        
        return "ok";
    }
    
    /**
     * Samples getProgress each period and appends it as a whole percentage. It flags an error when
     * a sample is lower than the one before, e.g. 0.42 then 0.40 logs 42%, then the inversion
     * marker, then 40%.
     */
    class ProgressTask extends TimerTask {
        StringBuffer buf;
        MediaFileUIImpl mediaFile;
        /**
         * Null until the first sample, so the first run cannot report an inversion.
         */
        Double previous = null;
        boolean error = false;
        
        public ProgressTask(StringBuffer buf, MediaFileUIImpl mediaFile) {
            this.buf = buf;
            this.mediaFile = mediaFile;
        }
        
        public boolean isError() {
            return error;
        }
        
        public void run() {
            double current = mediaFile.getProgress();
            
            if (previous != null) {
                if (previous > current) {
                    buf.append(" * inversion * ");
                    error = true;
                }
            }
            previous = current;
            
            buf.append((int)(current * 100));
            buf.append("% ");
        }
    }
    
    /**
     * Samples progress every 10 * tick ms, after an initial delay of the same length, during a
     * download and then an upload, and returns the percentage log. An inversion flag replaces any
     * transfer exception recorded before it is checked. An upload exception overwrites one left
     * from the download phase.
     */
    String testProgress(File file, int tick) throws Exception {
        Timer timer = new Timer();
        int blockSize = 1024;
        MediaFileUIImpl mediaFile1 = new MediaFileUIImpl(createByFile(file, blockSize));
        // StringBuffer is synchronized; both the timer thread and this thread append to it.
        StringBuffer buf = new StringBuffer();
        
        ProgressTask progressTask = new ProgressTask(buf, mediaFile1);
        Exception ex = null;
        
        buf.append("download:\n");
        
        timer.schedule(progressTask, 10 * tick, 10 * tick);
        try {
            mediaFile1.download(file);
        } catch (Exception e) {
            buf.append("cancel on download failed: unexpected exception\n");
            ex = e;
        }
        timer.cancel();
        
        buf.append("\n");
        buf.append("upload:\n");
        
        // Only the download task's flag is read here; progressTask is replaced below, so this is
        // its last check.
        if (progressTask.isError()) {
            ex = new Exception("error from timer task, see log");
        }
        
        timer = new Timer();
        MediaFileUIImpl mediaFile2 = new MediaFileUIImpl(createByFile(file, blockSize));
        progressTask = new ProgressTask(buf, mediaFile2);
        timer.schedule(progressTask, 10 * tick, 10 * tick);
        try {
            mediaFile2.upload(file);
        } catch (Exception e) {
            buf.append("cancel on upload failed: unexpected exception\n");
            ex = e;
        }
        timer.cancel();
        
        buf.append("\n");
        if (progressTask.isError()) {
            ex = new Exception("error[s] from timer task, see log");
        }
        if (ex != null) {
            throw new Exception(buf.toString(), ex);
        }
        
        return buf.toString();
    }
    
    /**
     * Round trip: download buffer into file, then upload that file into a second mock of the same
     * length holding other random bytes, and require equal contents. RemoteBlockFileMock.equals
     * compares only the byte arrays, so buffer2's 8192 block size need not match buffer's.
     */
    void testTransition(File file, RemoteBlockFile buffer) throws Exception {
        write(file, buffer);
        
        RemoteBlockFileMock buffer2 = createByFile(file);
        read(file, buffer2);
        
        if (!buffer.equals(buffer2)) {
            throw new Exception("buffer changes after write/read");
        }
    }
    
    /**
     * Uploads the local file into buffer through a new MediaFileUIImpl.
     */
    void read(File file, RemoteBlockFile buffer) throws Exception {
        MediaFileUIImpl mediaFile = new MediaFileUIImpl(buffer);
        mediaFile.upload(file);
    }
    
    /**
     * Downloads buffer into the local file through a new MediaFileUIImpl.
     */
    void write(File file, RemoteBlockFile buffer) throws Exception {
        MediaFileUIImpl mediaFile = new MediaFileUIImpl(buffer);
        mediaFile.download(file);
    }

    /**
     * Stops at the first exception and prints its stack trace. createByFile sizes mocks from the
     * file, so the second temp file, written from the 16000-byte mock, sets the size used by
     * testProgress and testCancel.
     */
    public static void main(String[] args) {
        try {
            MediaFileUIImplTestFunctional test = new MediaFileUIImplTestFunctional();
            
            File file = File.createTempFile("MediaFileUIImplTest", ".tmp");
            
            RemoteBlockFileMock memFile = new RemoteBlockFileMock(createWeirdBuf(100), 8192);
            
            System.out.print("write...");
            test.write(file, memFile);
            System.out.print("done\nread...");
            test.read(file, memFile);
            System.out.print("done\ntestTransition(small)...");
            memFile = new RemoteBlockFileMock(createWeirdBuf(100), 8192);
            test.testTransition(file, memFile);
            System.out.print("done\ntestTransition(big)...");
            memFile = new RemoteBlockFileMock(createWeirdBuf(600000), 100000);
            test.testTransition(file, memFile);
            System.out.print("done\nwrite(variable blockSize)...");
            // Uploads into a mock that alternates between 8192 and 32768 byte block sizes.
            memFile = new RemoteBlockFileMock(createWeirdBuf(600000), 8192, 8192 * 4);
            test.read(file, memFile);
            System.out.print("done\ntest 'getProgress()' operation...");
            // 16000 bytes in 320-byte blocks means about 50 slowed operations, enough for several
            // progress samples at a 50 ms period.
            memFile = new RemoteBlockFileMock(createWeirdBuf(16000), 320);
            file = File.createTempFile("MediaFileUIImplTest", ".tmp");
            test.write(file, memFile);
            System.out.print("\n" + test.testProgress(file, 5) + "\n");
            System.out.print("done\ntest 'cancel()' operation...");
            System.out.print("\n" + test.testCancel(file, 5) + "\n");
            System.out.println("done");
            
        } catch (Exception e) {
            System.out.println("\n\nException occurs:");
            e.printStackTrace();
        }
    }

}
