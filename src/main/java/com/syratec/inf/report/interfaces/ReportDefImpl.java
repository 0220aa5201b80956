/*
 * Plain serializable holder implementing ReportDef, filled through constructors and setters and
 * bound to XML field by field. The id is written as reportId, and dataSourceName is kept out of
 * XML and out of the copy constructor. The getters return the stored values directly, except that
 * a missing chart-export flag reads as false and deletion is never allowed.
 */
package com.syratec.inf.report.interfaces;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlTransient;
import javax.xml.bind.annotation.XmlType;

@XmlType
@XmlAccessorType(XmlAccessType.FIELD)
public class ReportDefImpl implements ReportDef, Serializable {
    @XmlElement(name = "reportId")
    private Long id;
    private Long folderId;
    private ReportType type;
    private String name;
    private String description;
    private String timezone;
    private boolean canEdit;
    /**
     * Defaults to true, so a definition requires timezone criteria unless told otherwise.
     */
    private boolean isTimeZoneCriteriaRequired = true;
    private ReportKinds reportKind;
    private boolean hideDetails;
    /**
     * Boxed so that "never set" can be told apart; isChartExportEnabled reads null as false.
     */
    private Boolean chartExportEnabled;

    @XmlTransient
    private String dataSourceName;


    public ReportDefImpl() {
        // Sets canEdit explicitly to false, which is also the value the other constructors leave
        // it at.
        this.canEdit = false;
    }

    /**
     * id and folderId stay null with this constructor.
     */
    public ReportDefImpl(final ReportType type, final String name, final String description) {
        this.type = type;
        this.name = name;
        this.description = description;
    }

    public ReportDefImpl(final Long id, final Long folderId, final ReportType type, final String name, final String description) {
        this.id = id;
        this.folderId = folderId;
        this.type = type;
        this.name = name;
        this.description = description;
    }

    /**
     * Copies every field except dataSourceName, which stays null in the copy.
     */
    public ReportDefImpl(ReportDefImpl other) {
        this.id = other.id;
        this.folderId = other.folderId;
        this.type = other.type;
        this.name = other.name;
        this.description = other.description;
        this.timezone = other.timezone;
        this.canEdit = other.canEdit;
        this.isTimeZoneCriteriaRequired = other.isTimeZoneCriteriaRequired;
        this.hideDetails = other.hideDetails;
        this.reportKind = other.reportKind;
        this.chartExportEnabled = other.chartExportEnabled;
    }

    @Override
    public Long getId() {
        return this.id;
    }

    @Override
    public Long getFolderId() {
        return this.folderId;
    }

    @Override
    public ReportType getType() {
        return this.type;
    }

    @Override
    public String getName() {
        return this.name;
    }

    @Override
    public String getDescription() {
        return this.description;
    }

    public void setCanEdit(boolean canEdit) {
        this.canEdit = canEdit;
    }

    public boolean canEdit() {
        return this.canEdit;
    }

    public boolean canDelete() {
        // Always false, whatever canEdit holds.
        return false;
    }

    @Override
    public void setDescription(String description) {
        this.description = description;
    }

    public void setFolderId(Long folderId) {
        this.folderId = folderId;
    }

    public void setId(Long id) {
        this.id = id;
    }

    @Override
    public void setName(String name) {
        this.name = name;
    }

    public void setType(ReportType type) {
        this.type = type;
    }

    @Override
    public String getTimezone() {
        return timezone;
    }

    @Override
    public void setTimezone(String timezone) {
        this.timezone = timezone;
    }

    @Override
    public boolean isTimeZoneCriteriaRequired() {
        return isTimeZoneCriteriaRequired;
    }

    public void setTimeZoneCriteriaRequired(boolean isTimeZoneCriteriaRequired) {
        this.isTimeZoneCriteriaRequired = isTimeZoneCriteriaRequired;
    }

    @Override
    public boolean getHideDetails() {
        return hideDetails;
    }

    public void setHideDetails(boolean hideDetails) {
        this.hideDetails = hideDetails;
    }

    @Override
    public ReportKinds getReportKind() {
        return reportKind;
    }

    public void setReportKind(ReportKinds reportKind) {
        this.reportKind = reportKind;
    }

    @Override
    public Boolean isChartExportEnabled() {
        // For example, a definition never given a value reports Boolean.FALSE rather than null.
        return chartExportEnabled == null ? Boolean.FALSE : chartExportEnabled;
    }

    /**
     * Takes a primitive, so once called the stored flag is never null.
     */
    public void setChartExportEnabled(boolean enabled) {
        this.chartExportEnabled = enabled;
    }

    @Override
    public String getDataSourceName() {
        return dataSourceName;
    }

    public void setDataSourceName(String dataSourceName) {
        this.dataSourceName = dataSourceName;
    }

    @Override
    public String toString() {
        // dataSourceName is left out of this text.
        return "ReportDefImpl [id=" + id + ", folderId=" + folderId + ", type=" + type
                + ", name=" + name + ", description=" + description + ", timezone=" + timezone + ", canEdit=" + canEdit
                + ", isTimeZoneCriteriaRequired=" + isTimeZoneCriteriaRequired + ", reportKind=" + reportKind + ", hideDetails=" + hideDetails +
                ", chartExportEnabled=" + chartExportEnabled + "]";
    }


}
