/*
 * Remote (RMI) entry point for starting report runs. Each runReport overload takes criteria,
 * locale, output format, the HTML zip flag, list update parameters and a timeout, and returns a
 * remote ReportTask handle for following and fetching the run. Overloads differ by whether the
 * report is given as a definition id or as a ReportDefinitionValue, and by an optional
 * ReportPriorityType. Only the id-based ones declare ReportNotFoundException.
 */
package com.syratec.inf.report.interfaces;

import java.rmi.Remote;
import java.rmi.RemoteException;
import java.util.Collection;

public interface ReportLauncher extends Remote {
    public void setDomain(String domainName) throws RemoteException, ReportException;

    /**
     * zipHtmlForExport is the same flag that makes ReportFormats give HTML the "zip" extension and
     * application/zip MIME type.
     */
    ReportTask runReport(long reportDefinitionId, Collection<ReportCriteria> criteria, 
            String reportLocale, ReportFormats outputFormat, boolean zipHtmlForExport,
            ListUpdateParameters listUpdateParams, int timeoutSeconds) throws RemoteException,
            ReportNotFoundException, ReportExecutionException,
            ReportAccessRightsException;

    ReportTask runReport(ReportDefinitionValue report, Collection<ReportCriteria> criteria,
            String reportLocale, ReportFormats outputFormat, boolean zipHtmlForExport,
            ListUpdateParameters listUpdateParams, int timeoutSeconds) throws RemoteException,
            ReportExecutionException, ReportAccessRightsException;

    ReportTask runReport(long reportDefinitionId, Collection<ReportCriteria> criteria, 
            String reportLocale, ReportFormats outputFormat, boolean zipHtmlForExport,
            ListUpdateParameters listUpdateParams, int timeoutSeconds,
            ReportPriorityType priority) throws RemoteException,
            ReportNotFoundException, ReportExecutionException,
            ReportAccessRightsException;

    ReportTask runReport(ReportDefinitionValue report, Collection<ReportCriteria> criteria,
            String reportLocale, ReportFormats outputFormat, boolean zipHtmlForExport,
            ListUpdateParameters listUpdateParams, int timeoutSeconds,
            ReportPriorityType priority) throws RemoteException,
            ReportExecutionException, ReportAccessRightsException;


}
