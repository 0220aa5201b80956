package com.syratec.cc.ui.common.mediaFile;

import com.syratec.inf.media.interfaces.RemoteFileException;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.rmi.RemoteException;

public interface MediaFileUI {

    /**
     * Upload the content of passed file. The file is divided into regions
     * which are transferred separately.
     * 
     * @param file
     *            is the source file
     */
    abstract public void upload(File file) throws FileNotFoundException, RemoteException, IOException, RemoteFileException, InterruptedException,
        IllegalStateException;

    /**
     * Download the data of current MediaFile object to passed file.
     * 
     * @param file
     *            is a destination file
     */
    abstract public boolean download(File file) throws FileNotFoundException, RemoteException, IOException, RemoteFileException, InterruptedException,IllegalStateException;

    /**
     * The extension of the remote file, used as the suffix of the local copy.
     */
    abstract public String getExtension() throws RemoteException, RemoteFileException;

    abstract public void close() throws RemoteException, RemoteFileException;

    /**
     * Requests that a running transfer stop; it may be called from another thread.
     */
    public boolean cancel();

    /**
     * The fraction of the file transferred so far, 0 before anything is known.
     */
    public double getProgress();
}
