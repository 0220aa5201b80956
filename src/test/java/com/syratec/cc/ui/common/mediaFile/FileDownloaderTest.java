/*
 * Runs FileDownloader synchronously over a mock remote block file. It records, in a shared event
 * list, which listener callbacks and remote calls happen and in what order. The listener deletes
 * the downloaded file and logs done, and it also logs failures and cancellation, so each test
 * compares the whole sequence.
 */
package com.syratec.cc.ui.common.mediaFile;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.syratec.inf.media.interfaces.RemoteFileException;

import java.io.File;
import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

class FileDownloaderTest {

    private final List<String> events = new ArrayList<String>();

    /**
     * A finished download releases the remote file it opened.
     */
    @Test
    void downloadClosesTheRemoteFile() {
        // A 100-byte remote file; run is called on the test thread, so everything has happened by
        // the time of the assertion.
        download(new RemoteBlockFileMock(new byte[100], 8192) {
            @Override
            public void close() {
                events.add("closed");
            }
        }).run();

        // done comes before closed: the listener hears of the finished file first, and only then
        // is the remote released.
        assertEquals(List.of("done", "closed"), events);
    }

    /**
     * A download cancelled while it runs is reported as cancelled, not done.
     */
    @Test
    void cancelledDownloadIsReportedAsCancelled() {
        FileDownloader[] downloader = new FileDownloader[1];
        // Cancels from inside the first block read, so the cancel arrives while the download is
        // running; with getMaxRegions at 1 that read is the only path taken.
        downloader[0] = download(new RemoteBlockFileMock(new byte[100], 8192) {
            @Override
            public int getMaxRegions() {
                return 1;
            }

            @Override
            public byte[] getBlock(long offset) throws RemoteFileException, RemoteException {
                downloader[0].cancel();
                return super.getBlock(offset);
            }
        });
        downloader[0].run();

        assertEquals(List.of("cancelled"), events);
    }

    /**
     * The supplier hands out the same mock on every call.
     */
    private FileDownloader download(RemoteBlockFileMock remote) {
        return new FileDownloader(() -> remote, new FileDownloader.Listener() {
            @Override
            public void requestDone(File file) {
                file.delete();
                events.add("done");
            }

            @Override
            public void requestFailed(FileDownloader.ErrorCause cause, Exception e) {
                events.add("failed " + cause);
            }

            @Override
            public void cancelled() {
                events.add("cancelled");
            }

            @Override
            public void progress(double progress) {
            }
        });
    }
}
