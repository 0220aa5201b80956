/*
 * Remote handle to one report run. Callers poll its state and read the result whole, or part by
 * part by pairing getReportPartCount with the indexed getResultStream and getResultSize. They may
 * also cancel the run.
 */
package com.syratec.inf.report.interfaces;

import java.io.IOException;
import java.rmi.Remote;
import java.rmi.RemoteException;

public interface ReportTask extends Remote, AutoCloseable {
    ReportExecutionState getState() throws RemoteException;
    long getStartTime() throws RemoteException;
    String getReportTaskId() throws RemoteException;

    int getReportPartCount() throws RemoteException, ReportException;

    RemoteInputStream getResultStream() throws RemoteException, ReportException, IOException;
    RemoteInputStream getResultStream(int partIndex) throws RemoteException, ReportException, IOException;
    ReportFormats getOutputFormat() throws RemoteException, ReportException;

    long getResultSize() throws RemoteException, ReportException;
    long getResultSize(int partIndex) throws RemoteException, ReportException;

	String getListUpdateResultDescription() throws RemoteException;
	
    void cancel() throws RemoteException, ReportException;

    /**
     * Narrows AutoCloseable.close to RemoteException, so try-with-resources on a ReportTask needs
     * no catch for plain Exception.
     */
    @Override
    void close() throws RemoteException;
}
