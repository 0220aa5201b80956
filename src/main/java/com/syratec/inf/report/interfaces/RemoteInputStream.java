/*
 * A remote byte stream read over RMI in chunks: next returns the following block of bytes, skip
 * moves forward, and close ends the stream. Because it is AutoCloseable, it works with
 * try-with-resources.
 */
package com.syratec.inf.report.interfaces;

import java.io.IOException;
import java.rmi.Remote;
import java.rmi.RemoteException;

public interface RemoteInputStream extends Remote, AutoCloseable {

    byte[] next() throws RemoteException,IOException;

    long skip(long bytes)throws RemoteException,IOException;

    @Override
	void close() throws RemoteException,IOException;
}
