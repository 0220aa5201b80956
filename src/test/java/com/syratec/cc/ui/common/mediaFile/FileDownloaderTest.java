package com.syratec.cc.ui.common.mediaFile;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

class FileDownloaderTest {

    /**
     * A finished download releases the remote file it opened.
     */
    @Test
    void downloadClosesTheRemoteFile() {
        final List<String> events = new ArrayList<String>();
        RemoteBlockFileMock remote = new RemoteBlockFileMock(new byte[100], 8192) {
            @Override
            public void close() {
                events.add("closed");
            }
        };
        new FileDownloader(() -> remote, new FileDownloader.Listener() {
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
        }).run();

        assertEquals(List.of("done", "closed"), events);
    }
}
