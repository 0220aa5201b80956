package com.syratec.inf.interfaces;

import com.syratec.inf.media.interfaces.RemoteFileException;

import java.io.Closeable;
import java.io.IOException;
import java.rmi.Remote;
import java.rmi.RemoteException;

/**
 * Remote file access by block index over RMI. Every call can fail with RemoteException in addition
 * to file errors. close narrows the throws clause of Closeable to RemoteFileException and
 * RemoteException.
 */
public interface RemoteBlockFile extends Remote, Closeable {

    /**
     * Writes bytes to specified block.
     * @param index Block index
     * @param b Bytes to write
     * @return Number of bytes write
     */
    int putBlock(long index, byte[] b) throws RemoteFileException, RemoteException;

    /**
     * Reads bytes from specified block.
     * @param index Block index
     * @return Bytes to read
     */
    byte[] getBlock(long index) throws RemoteFileException, RemoteException;

    /**
     * @return the fixed block file size in bytes
     */
    int getBlockSize() throws RemoteException;

    /**
     * @return file size in bytes
     */
    long getFileSize() throws RemoteException, IOException;

    /**
     * Returns current file extension (with ".")
     */
    String getExtension() throws RemoteFileException, RemoteException;

    /**
     * Returns maximum file's regions count.
     */
    int getMaxRegions() throws RemoteException;

    /**
     * Closes the media file.
     */
    @Override
    void close() throws RemoteFileException, RemoteException;

}
