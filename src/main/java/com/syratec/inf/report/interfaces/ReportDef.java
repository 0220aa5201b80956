/*
 * Describes a report definition: identity, folder, type, names, timezone, edit and delete rights
 * and display flags; name, description and timezone are the only values it lets callers change.
 */
package com.syratec.inf.report.interfaces;

import java.io.Serializable;

public interface ReportDef extends Serializable {

    public Long getId();

    public Long getFolderId();

    public ReportType getType();

    public String getName();

    public void setName(String name);

    public String getDescription();

    public void setDescription(String description);

    public boolean canEdit();

    public boolean canDelete();

    public String getTimezone();

    public void setTimezone(String timezone);

    boolean isTimeZoneCriteriaRequired();

    boolean getHideDetails();

    ReportKinds getReportKind();

    Boolean isChartExportEnabled();

    String getDataSourceName();

}
