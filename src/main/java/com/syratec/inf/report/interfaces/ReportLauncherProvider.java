/*
 * Supplies the remote ReportLauncher for a tenant id, optionally bound to a locale; both lookups
 * may fail remotely or with ReportException.
 */
package com.syratec.inf.report.interfaces;

import java.rmi.RemoteException;
import java.util.Locale;

public interface ReportLauncherProvider {
    public ReportLauncher getReportLauncher(long tenantId) throws RemoteException, ReportException;
    public ReportLauncher getReportLauncher(long tenantId, Locale locale) throws RemoteException, ReportException;
}
