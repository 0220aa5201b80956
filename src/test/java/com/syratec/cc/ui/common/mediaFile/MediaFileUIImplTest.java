/*
 * Uploads a local file through MediaFileUIImpl into mock remote block files and compares the
 * result. The UploadFile stub takes its remote interfaces from an iterator, so each
 * getUploadInterface call gets the next one. The first mock's putBlock always throws
 * RemoteException, and the second is a working target. The target must equal a mock built from the
 * same data with the same second argument, which shows the whole file reached it.
 */
package com.syratec.cc.ui.common.mediaFile;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.syratec.inf.interfaces.RemoteBlockFile;
import com.syratec.inf.interfaces.UploadFile;

import java.io.File;
import java.nio.file.Files;
import java.rmi.RemoteException;
import java.util.Iterator;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class MediaFileUIImplTest {

    /**
     * An upload whose first attempt fails with a remote error is sent again on a fresh upload
     * interface.
     */
    @Test
    void uploadIsRetriedAfterARemoteError(@TempDir File dir) throws Exception {
        // The cast wraps i into a repeating byte pattern, so content differs by position and a
        // misplaced block changes the comparison.
        byte[] data = new byte[20000];
        for (int i = 0; i < data.length; i++) {
            data[i] = (byte) i;
        }
        File file = new File(dir, "greeting.wav");
        Files.write(file.toPath(), data);

        RemoteBlockFile failing = new RemoteBlockFileMock(new byte[data.length], 8192) {
            @Override
            public int putBlock(long offset, byte[] block) throws RemoteException {
                throw new RemoteException("connection reset");
            }
        };
        RemoteBlockFileMock target = new RemoteBlockFileMock(new byte[data.length], 8192);
        // A third call to getUploadInterface would throw NoSuchElementException, so the upload
        // gets exactly one retry.
        Iterator<RemoteBlockFile> remotes = List.of(failing, target).iterator();

        new MediaFileUIImpl(new UploadFile() {
            @Override
            public RemoteBlockFile getUploadInterface() {
                return remotes.next();
            }

            @Override
            public void execute() {
            }
        }).upload(file);

        assertEquals(new RemoteBlockFileMock(data, 8192), target);
    }
}
